package network;

/**
 * 网络接口配置
 */
public class NetworkConfig {

    // 令牌
    public static String token = "";

    // 接口地址
    public static String baseUrl = "";

    // RSA 公钥 (加密请求的一次性 AES 密钥)
    public static String rsaPublicKey = "";

    // RSA 私钥 (解密响应的一次性 AES 密钥)
    public static String rsaPrivateKey = "";

}
