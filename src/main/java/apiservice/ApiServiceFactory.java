/*
 * Builds the shared ApiServiceImpl from a RemoteRepository wrapped around the ApiClient-created
 * ApiService and an IM chat service made from NIM's message services. Both delegates are built on
 * every call, but after the first call createInstance ignores them.
 */
package apiservice;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import network.ApiClient;

import app.api2.ApiService;
import remote.ImChatServiceFactory;
import app.remote.RemoteRepository;

public class ApiServiceFactory {

    public static ApiServiceImpl getApiService() {
        return ApiServiceImpl.createInstance(
                RemoteRepository.getInstance(
                        ApiClient.getInstance().create(ApiService.class)),
                ImChatServiceFactory.create(
                        NIMClient.getService(MsgService.class),
                        NIMClient.getService(MsgServiceObserve.class))
        );
    }
}
