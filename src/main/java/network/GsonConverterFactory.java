/*
 * Retrofit converter factory that serializes request bodies and deserializes response bodies with
 * one Gson instance. It looks up a TypeAdapter for the declared type and wraps it in the matching
 * request or response converter.
 */
package network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    /**
     * Each call builds a new factory with its own default Gson.
     */
    public static GsonConverterFactory create() {
        return new GsonConverterFactory();
    }

    public GsonConverterFactory() {
        gson = new Gson();
    }

    /**
     * 获取响应体转换器
     * @param type 响应体类型
     * @param annotations 注解数组
     * @param retrofit Retrofit
     * @return 响应体转换器
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Never returns null, so Retrofit uses this converter for every response type and never
        // consults any converter factory added after it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    /**
     * 获取请求体转换器
     * @param type 请求体类型
     * @param parameterAnnotations 参数注解数组
     * @param methodAnnotations 方法注解数组
     * @param retrofit Retrofit
     * @return 请求体转换器
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                            Annotation[] methodAnnotations, Retrofit retrofit) {

        // Like the response side, it accepts every type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

}
