/*
 * Holds one lazily built, process-wide Retrofit and creates service interfaces from it. That
 * Retrofit uses RequestInterceptor, 60-second connect, read and write timeouts, the local Gson
 * converter and the RxJava 2 call adapter.
 */
package network;

import config.AppBuildConfig;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 网络请求客户端
 */
public class ApiClient {

    /**
     * volatile lets the double-checked locking in getInstance() publish a fully built client to
     * other threads.
     */
    public static volatile ApiClient instance;

    // 接口地址
    public static String baseUrl = AppBuildConfig.baseUrl;

    public final Retrofit retrofit;

    public ApiClient() {
        // 创建 OkHttpClient 并添加拦截器，同时设置连接、读取和写入超时
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // 使用 Gson 作为 JSON 解析器，并设置基础 URL
        retrofit = new Retrofit.Builder()
                // 设置 OkHttpClient 对象
                .client(client)
                // 设置基本的 URL
                .baseUrl(baseUrl)
                // 设置数据解析器，用于将 JSON 响应体转换为对象
                .addConverterFactory(GsonConverterFactory.create())
                // 关联到 RxJava，便于在服务调用时返回观察者类型
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    // 懒汉式单例
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    // 创建接口服务实例
    public <T> T create(final Class<T> api) {
        // Goes through getInstance(), so services come from the shared client's Retrofit whichever
        // instance this is called on.
        return getInstance().retrofit.create(api);
    }

}
