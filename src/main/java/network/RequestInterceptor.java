package network;

import app.common.CryptoUtils;
import app.common.Logger2;
import app.common.StringUtils;

import app.config.AdInfoHolder;
import app.config.AppBuildConfig;

import c9.amol_2;
import c9.azkm_2;
import c9.gzt_2;
import c9.jpi_2;
import c9.mewb_2;
import c9.nsb_2;
import c9.uzk_2;
import c9.wgxj_2;
import c9.zzcy_2;

import com.velronor.calories.model.RequestModel;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求拦截器（公共参数，加解密，调试模式请求头添加）
 */
public final class RequestInterceptor implements gzt_2 {

    public static final String TAG = "fwiu";

    // 公共参数
    public final Map<String, String> commonParams = new HashMap<>();

    // 媒体类型
    public static final mewb_2 jsonMediaType = mewb_2.jzzn("application/json; charset=utf-8");

    /**
     * Values are captured once. Later changes to the AdInfoHolder fields are not seen by this
     * interceptor.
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
     * 计算请求签名
     *
     * @return 返回签名字符串
     */
    public static String sign(String key, String nonce, String data, String timestamp) {
        // Inputs go in the order key, data, nonce, timestamp, which is not the parameter order.
        // Keep that order when changing the inputs.
        return mewb.rgz_2.kbka(n9.rbl_2.qpgd(new String[]{key, data, nonce, timestamp}));
    }

    /**
     * 对请求参数进行加密
     */
    public final RequestModel encryptRequest(amol_2 request) throws IOException {
        // With no request body, the model is returned without a request set.
        RequestModel model = new RequestModel();
        // 获取请求的主体部分
        nsb_2 requestBody = request.rbl();

        // 检查主体部分是否存在
        if (requestBody != null) {
            // 检查是否为多部分请求体
            if (requestBody instanceof uzk_2) {
                // Multipart bodies are sent unchanged. isFile later skips the key, nonce and sign
                // headers and skips response decryption.
                model.request = request;
                model.isFile = true;
                return model;
            }

            // 初始化字符串变量
            String data;
            // 表单请求体转换为json
            if (requestBody instanceof jpi_2) {
                // Form fields are re-sent as a JSON body; the body built below always carries the
                // JSON media type.
                data = formToJson((jpi_2) requestBody);
            } else {
                // 将请求主体写入字节缓冲区
                m9.fwiu_2 buffer = new m9.fwiu_2();
                requestBody.kbka(buffer);

                // 设置编码为UTF-8
                Charset charset = Charset.forName("UTF-8");
                // 从请求主体获取编码信息
                mewb_2 contentType = requestBody.qpgd();
                if (null != contentType) {
                    // 根据请求主体的编码设置，获取字符集
                    charset = contentType.qpgd(charset);
                }

                // 将缓冲区内容解码为字符串
                data = buffer.nsb(charset);
            }

            // 日志记录请求参数
            Logger2.logWarning(TAG, "-->request JSON-Params：" + data);

            // 判断是否开启调试模式，如果是debug模式，不做加密处理
            if (!AppBuildConfig.debug) {
                // 使用自定义的加密方法加密请求参数
                Map<String, String> encryptMap = CryptoUtils.encryptPayload(data);
                // 获取密钥
                String accKey = encryptMap.get("key");
                // 获取随机数
                String nonce = encryptMap.get("nonce");
                // key and nonce must accompany this exact ciphertext. buildRequest() sends them as
                // headers and signs model.data with them.
                model.key = accKey;
                model.nonce = nonce;
                // 获取加密后的数据
                data = encryptMap.get("data");
            }

            // 重置请求主体
            requestBody = nsb_2.jzzn(jsonMediaType, data);

            // 更新请求对象
            model.request = request.llyw().rgz(requestBody).qpgd();
            // 保存加密后的请求参数， 签名需要使用
            model.data = data;
        }
        return model;
    }

    /**
     * 构建请求
     *
     * @param request 请求元数据封装类
     * @return 返回请求对象
     */
    public final amol_2 buildRequest(RequestModel request) {
        // 请求对象
        amol_2 requestObj = request.request;
        // 请求构造器
        amol_2.rbl_2 builder = requestObj.llyw();
        // 请求头部
        azkm_2 header = requestObj.jzzn();
        // 请求头构造器
        azkm_2.rbl_2 headerBuilder = header.rgz();

        // Read on every request, unlike commonParams, so a changed token applies to the next call.
        String token = AdInfoHolder.token;

        // 添加 token
        if (StringUtils.isNotEmpty(token)) {
            headerBuilder.rbl("token", token);
            Logger2.logWarning(TAG, "-->request token：***");
        }

        // 添加 语言信息
        headerBuilder.rbl("accept-language", AdInfoHolder.acceptLanguage);

        // 添加 其他
        headerBuilder.rbl("appsFlyerId", AdInfoHolder.appsFlyerId);
        headerBuilder.rbl("channel", AdInfoHolder.channel);
        headerBuilder.rbl("reqOrigin", AdInfoHolder.reqOrigin);

        // 时间戳
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The signature below uses this same timestamp string, so the header and the sign always
        // match.
        headerBuilder.rbl("timestamp", timestamp);

        // 判断是否开启调试模式，如果是debug模式，不做加密处理
        // 如果判断为文件类型，不做加密处理
        if (!AppBuildConfig.debug && !request.isFile) {
            // 添加 密钥
            headerBuilder.rbl("key", request.key);
            // 添加 随机数
            headerBuilder.rbl("nonce", request.nonce);
            // 添加 签名
            headerBuilder.rbl("sign", sign(request.key, request.nonce, request.data, timestamp));
        } else {
            // 调试模式 添加请求头部
            headerBuilder.rbl("debugEnabled", "1");
        }

        // 添加 公共参数
        if (this.commonParams.size() > 0) {
            // The constructor always puts ten entries here, so this branch always runs. Without
            // it, none of the headers added above, including token and sign, would be attached.
            // Null values become empty strings.
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                // 检查值是否为null，如果是，则用空字符串替换
                String value = entry.getValue() == null ? "" : entry.getValue();
                // 添加到请求头构建器
                headerBuilder.rbl(entry.getKey(), value);
            }
            // 更新请求
            builder.jzzn(headerBuilder.rls());
        }

        requestObj = builder.qpgd();
        return requestObj;
    }

    @Override
    public zzcy_2 rbl(gzt_2.rbl_2 chain) throws IOException {
        amol_2 request = chain.rls();
        Logger2.logError(TAG, String.format("-->request url=%s, method=%s", request.kbka(), request.rgz()));
        RequestModel encryptModel;
        try {
            // 对请求进行加密，并构造新的请求对象
            encryptModel = this.encryptRequest(request);
            // If anything here throws, the original request is sent unchanged. The fresh model has
            // isFile false, so the response is still checked for a key header.
            request = buildRequest(encryptModel);
        } catch (Exception exception) {
            exception.printStackTrace();
            encryptModel = new RequestModel();
        }
        // 执行请求，并获取响应
        zzcy_2 response = chain.fwiu(request);
        Logger2.logWarning(TAG, "-->response " + response.sgq().kbka());
        // 读取响应内容
        String body;
        // Decrypts only in release builds, for non-multipart requests, when the response carries a
        // non-empty key header. Otherwise the body text is used as it is.
        if (!AppBuildConfig.debug && !encryptModel.isFile) {

            String accKey = response.zzcy().fwiu("key");
            // A non-empty key is masked; only an empty or null value is logged literally.
            Logger2.logWarning(TAG, "-->response Key = " + (StringUtils.isNotEmpty(accKey) ? "***" : accKey));
            if (StringUtils.isNotEmpty(accKey)) {
                // 获取到响应数据后，进行解密操作
                String encryptedData = response.rbl().bmje();
                body = CryptoUtils.decryptPayload(encryptedData,accKey);
            } else {
                body = response.rbl().bmje();
            }

        } else {
            body = response.rbl().bmje();
        }

        Logger2.logWarning(TAG, "-->response body = " + body);

        // The response is rebuilt around the text read above, so later converters see the
        // decrypted content.
        return response.bmje().qpgd(wgxj_2.amol(response.rbl().gzt(), body)).fwiu();
    }

    /**
     * 将表单数据转换为json
     */
    public final String formToJson(jpi_2 requestBody) {
        // 检查请求主体的大小是否为零，如果是零则直接返回空字符串。
        if (requestBody.hbw() == 0) {
            // An empty form becomes an empty string, and that string is what gets encrypted and
            // sent.
            return "";
        }
        // 新建一个json对象
        s9.fwiu_2 json = new s9.fwiu_2();
        // 遍历请求主体中的每一对key-value
        for (int i = 0; i < requestBody.hbw(); i++) {
            // 获取请求主体中第i个key和value
            String key = requestBody.hhqq(i);
            // Values that look like JSON are nested as an object or an array; all other values are
            // stored as strings.
            String value = requestBody.htsb(i);
            // 如果value是JSON格式
            if (StringUtils.isJson(value)) {
                try {
                    // 将value转换为JSON对象
                    s9.fwiu_2 jsonObj = new s9.fwiu_2(value);
                    // 将转换后的JSON对象放入json对象中的key中
                    json.oszu(key, jsonObj);
                } catch (s9.qpgd_2 e) {
                    // Not an object, so the value is retried as an array. If that also fails, the
                    // field is left out of the result.
                    e.printStackTrace();
                    // 记录日志，提示value不是JSON对象
                    Logger2.logIfEnabled("log", "-->not JSONObject, is jsonarray");
                    try {
                        // 将value转换为JSONArray对象
                        s9.rbl_2 jsonArray = new s9.rbl_2(value);
                        // 将转换后的JSONArray对象放入json对象中的key中
                        json.oszu(key, jsonArray);
                    } catch (s9.qpgd_2 ex) {
                        ex.printStackTrace();
                        // 如果value无法转换为JSON对象或JSONArray对象，则记录错误日志
                        Logger2.logIfEnabled("log", "-->Conversion error");
                    }
                }
            } else {
                try {
                    // 将value放入json对象中的key中
                    json.oszu(key, value);
                } catch (s9.qpgd_2 e) {
                    e.printStackTrace();
                }
            }
        }
        // 返回json对象的字符串表示
        return json.toString();
    }

}
