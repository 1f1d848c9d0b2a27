/*
 * Deserializes a response body into the target type with a Gson TypeAdapter and requires the JSON
 * document to be fully consumed.
 */
package network;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import retrofit2.Converter;

/**
 * 响应体转换器
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * 请求结果转换成对应的bean
     * @param value 响应主体
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        T result = null;
        try {
            result = adapter.read(jsonReader);
            // Rejects content after the first value, e.g. {"a":1}{"b":2} throws instead of
            // returning only the first object.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw  new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed on success and on failure alike.
            value.close();
        }
        return result;
    }
}
