/*
 * Rewrites every outgoing request and its response for the API. intercept() first runs
 * encryptRequest(), which turns the body into JSON and, outside debug builds, encrypts it with
 * PayloadCrypto. It then runs buildRequest(), which adds the token, locale, channel, timestamp,
 * signature and common parameters as headers. The RequestModel returned by the first step carries
 * the key, nonce and body text that the second needs for signing. After the call proceeds, outside
 * debug builds a response with a key header is decrypted with that key, and the body is replaced
 * by a string body holding the plain text.
 */
package network;

import app.common.PayloadCrypto;
import app.common.Logger2;
import app.common.StringUtils;

import config.AdInfoHolder;
import config.AppBuildConfig;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.velronor.calories.model.RequestModel;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 请求拦截器（公共参数，加解密，调试模式请求头添加）
 */
public final class RequestInterceptor implements Interceptor {

    public static final String TAG = "fwiu";

    // 公共参数
    public final Map<String, String> commonParams = new HashMap<>();

    // 媒体类型
    public static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");

    /**
     * Values are read from AdInfoHolder once, when the interceptor is built, so later changes to
     * those fields reach requests only through a new interceptor. Null values are kept and later
     * sent as empty headers.
     */
    public RequestInterceptor() {
        // 添加公共参数
        commonParams.put("ver", AdInfoHolder.versionName);
        commonParams.put("vcode", AdInfoHolder.versionCode);
        commonParams.put("did", AdInfoHolder.deviceId);
        commonParams.put("dtype", AdInfoHolder.deviceType);
        commonParams.put("productId", AdInfoHolder.productId);
        commonParams.put("appId", AdInfoHolder.appId);
        commonParams.put("apiVersion", AdInfoHolder.apiVersion);
        commonParams.put("country", AdInfoHolder.country);
        commonParams.put("sysLanguage", AdInfoHolder.sysLanguage);
        commonParams.put("terminal", AdInfoHolder.terminal);
    }

    /**
     * 计算请求签名：key、data、nonce、timestamp 无分隔拼接后取 UTF-8 字节的 MD5，小写十六进制。
     *
     * @return 返回签名字符串
     */
    public static String sign(String key, String nonce, String data, String timestamp) {
        // Concatenation order is key, data, nonce, timestamp, not the parameter order; the MD5
        // digest is 16 bytes, so the result is always 32 lowercase hex characters.
        return ByteString.encodeUtf8(text.StringUtils.join(new String[]{key, data, nonce, timestamp})).md5().hex();
    }

    /**
     * 对请求参数进行加密
     */
    public final RequestModel encryptRequest(Request request) throws IOException {
        // With no request body, the model keeps the request as it is.
        RequestModel model = new RequestModel();
        model.request = request;
        // 获取请求的主体部分
        RequestBody requestBody = request.body();

        // 检查主体部分是否存在
        if (requestBody != null) {
            // 检查是否为多部分请求体
            if (requestBody instanceof MultipartBody) {
                // Multipart uploads go out untouched and are marked isFile, which turns off
                // signing in buildRequest() and response decryption in intercept().
                model.request = request;
                model.isFile = true;
                return model;
            }

            // 初始化字符串变量
            String data;
            // 表单请求体转换为json
            if (requestBody instanceof FormBody) {
                // Form fields become a JSON object; see formToJson().
                data = formToJson((FormBody) requestBody);
            } else {
                // 将请求主体写入字节缓冲区
                Buffer buffer = new Buffer();
                // Other bodies are copied out byte for byte and decoded with the charset from
                // their content type, falling back to UTF-8.
                requestBody.writeTo(buffer);

                // 设置编码为UTF-8
                Charset charset = Charset.forName("UTF-8");
                // 从请求主体获取编码信息
                MediaType contentType = requestBody.contentType();
                if (null != contentType) {
                    // 根据请求主体的编码设置，获取字符集
                    charset = contentType.charset(charset);
                }

                // 将缓冲区内容解码为字符串
                data = buffer.readString(charset);
            }

            // 日志记录请求参数
            Logger2.logWarning(TAG, "-->request JSON-Params：" + data);

            // 判断是否开启调试模式，如果是debug模式，不做加密处理
            if (!AppBuildConfig.debug) {
                // 使用自定义的加密方法加密请求参数
                Map<String, String> encryptMap = PayloadCrypto.encryptPayload(data);
                // 获取密钥
                String accKey = encryptMap.get("key");
                // 获取随机数
                String nonce = encryptMap.get("nonce");
                // PayloadCrypto's map supplies key, nonce and data; key and nonce are kept for the
                // key, nonce and sign headers in buildRequest().
                model.key = accKey;
                model.nonce = nonce;
                // 获取加密后的数据
                data = encryptMap.get("data");
            }

            // 重置请求主体
            requestBody = RequestBody.create(jsonMediaType, data);

            // 更新请求对象
            model.request = request.newBuilder().method(request.method(), requestBody).build();
            // 保存加密后的请求参数， 签名需要使用
            model.data = data;
        }
        // For a request with a body, the model now holds it resent as application/json with the
        // same method, so a form post arrives as JSON. model.data holds exactly the text sent,
        // encrypted outside debug builds, and that text is what sign() uses.
        return model;
    }

    /**
     * 构建请求
     *
     * @param request 请求元数据封装类
     * @return 返回请求对象
     */
    public final Request buildRequest(RequestModel request) {
        // 请求对象
        Request requestObj = request.request;
        // 请求构造器
        Request.Builder builder = requestObj.newBuilder();
        // 请求头部
        Headers header = requestObj.headers();
        // 请求头构造器
        Headers.Builder headerBuilder = header.newBuilder();

        // Read on every request, unlike the common parameters, so a newly set token applies at
        // once; a null or empty token adds no header.
        String token = AdInfoHolder.token;

        // 添加 token
        if (StringUtils.isNotEmpty(token)) {
            headerBuilder.add("token", token);
            Logger2.logWarning(TAG, "-->request token：***");
        }

        // 添加 语言信息
        // Unset values go out empty, like the common params below: OkHttp rejects a null header
        // value, and the request would then leave without any of these headers, token included.
        headerBuilder.add("accept-language", Objects.toString(AdInfoHolder.acceptLanguage, ""));

        // 添加 其他
        headerBuilder.add("appsFlyerId", Objects.toString(AdInfoHolder.appsFlyerId, ""));
        headerBuilder.add("channel", Objects.toString(AdInfoHolder.channel, ""));
        headerBuilder.add("reqOrigin", Objects.toString(AdInfoHolder.reqOrigin, ""));

        // 时间戳
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Milliseconds since the epoch; the same string goes into the header and into sign(), so
        // the two always match.
        headerBuilder.add("timestamp", timestamp);

        // 判断是否开启调试模式，如果是debug模式，不做加密处理
        // 如果判断为文件类型，不做加密处理
        if (!AppBuildConfig.debug && !request.isFile) {
            // 添加 密钥
            headerBuilder.add("key", request.key);
            // 添加 随机数
            headerBuilder.add("nonce", request.nonce);
            // 添加 签名
            headerBuilder.add("sign", sign(request.key, request.nonce, request.data, timestamp));
        } else {
            // 调试模式 添加请求头部
            headerBuilder.add("debugEnabled", "1");
        }

        // 添加 公共参数
        if (this.commonParams.size() > 0) {
            // The constructor puts ten keys, so this branch runs unless the public map is emptied
            // from outside. builder.headers() below is the only step that applies the headers
            // built above; without it the request would keep its original headers. Common
            // parameters travel as request headers, not in the body.
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                // 检查值是否为null，如果是，则用空字符串替换
                String value = entry.getValue() == null ? "" : entry.getValue();
                // 添加到请求头构建器
                headerBuilder.add(entry.getKey(), value);
            }
            // 更新请求
            builder.headers(headerBuilder.build());
        }

        requestObj = builder.build();
        return requestObj;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Logger2.logError(TAG, String.format("-->request url=%s, method=%s", request.url(), request.method()));
        RequestModel encryptModel;
        // If encrypting or building throws, the original request goes out unchanged and an empty
        // model (isFile false) is used for the response, so outside debug builds a keyed response
        // is still decrypted.
        try {
            // 对请求进行加密，并构造新的请求对象
            encryptModel = this.encryptRequest(request);
            request = buildRequest(encryptModel);
        } catch (Exception exception) {
            exception.printStackTrace();
            encryptModel = new RequestModel();
        }
        // 执行请求，并获取响应
        Response response = chain.proceed(request);
        Logger2.logWarning(TAG, "-->response " + response.request().url());
        // 读取响应内容
        String body;
        // Decryption is skipped in debug builds and for multipart uploads; otherwise it depends
        // only on a non-empty key header, and a response without one passes through as plain text.
        if (!AppBuildConfig.debug && !encryptModel.isFile) {

            String accKey = response.headers().get("key");
            Logger2.logWarning(TAG, "-->response Key = " + (StringUtils.isNotEmpty(accKey) ? "***" : accKey));
            if (StringUtils.isNotEmpty(accKey)) {
                // 获取到响应数据后，进行解密操作
                String encryptedData = response.body().string();
                // The key from the response's own header, not the request's, is passed to
                // decryptPayload().
                body = PayloadCrypto.decryptPayload(encryptedData,accKey);
            } else {
                body = response.body().string();
            }

        } else {
            body = response.body().string();
        }

        Logger2.logWarning(TAG, "-->response body = " + body);

        // string() consumed the original body, so a new one is built from the text with the
        // original content type, and later code sees the decrypted text.
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), body)).build();
    }

    /**
     * 将表单数据转换为json
     */
    public final String formToJson(FormBody requestBody) {
        // 检查请求主体的大小是否为零，如果是零则直接返回空字符串。
        if (requestBody.size() == 0) {
            // An empty form yields an empty string rather than {}, so the rewritten body is empty
            // too.
            return "";
        }
        // 新建一个json对象
        JSONObject json = new JSONObject();
        // 遍历请求主体中的每一对key-value
        for (int i = 0; i < requestBody.size(); i++) {
            // 获取请求主体中第i个key和value
            String key = requestBody.name(i);
            // Example: fields a=1 and b={"x":2}, if StringUtils.isJson accepts the latter, produce
            // {"a":"1","b":{"x":2}}. Plain values stay strings, and a repeated name keeps its last
            // value because put() overwrites.
            String value = requestBody.value(i);
            // 如果value是JSON格式
            if (StringUtils.isJson(value)) {
                // Object parsing is tried first; a value that is not an object falls back to array
                // parsing.
                try {
                    // 将value转换为JSON对象
                    JSONObject jsonObj = new JSONObject(value);
                    // 将转换后的JSON对象放入json对象中的key中
                    json.put(key, jsonObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // 记录日志，提示value不是JSON对象
                    Logger2.logIfEnabled("log", "-->not JSONObject, is jsonarray");
                    try {
                        // 将value转换为JSONArray对象
                        JSONArray jsonArray = new JSONArray(value);
                        // 将转换后的JSONArray对象放入json对象中的key中
                        json.put(key, jsonArray);
                    } catch (JSONException ex) {
                        // A value that parses as neither an object nor an array is left out of the
                        // result.
                        ex.printStackTrace();
                        // 如果value无法转换为JSON对象或JSONArray对象，则记录错误日志
                        Logger2.logIfEnabled("log", "-->Conversion error");
                    }
                }
            } else {
                try {
                    // 将value放入json对象中的key中
                    json.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // 返回json对象的字符串表示
        return json.toString();
    }

}
