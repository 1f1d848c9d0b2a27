package network;

/**
 * 网络接口配置
 */
public class NetworkConfig {

    // 令牌
    public static String token = "";

    // 接口地址
    public static String baseUrl = "";

}
