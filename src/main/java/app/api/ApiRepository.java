/*
 * Wraps the Retrofit ApiService in one lazily created, shared instance and turns plain arguments
 * into the request bodies each endpoint expects. Each method either builds a fresh HashMap or
 * passes its arguments straight through. It returns the service's Observable untouched, so
 * subscribing, threading and error handling are left to the caller.
 */
package app.api;

import base.BaseRepository;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import com.velronor.calories.model.BaseResponse;
import com.velronor.calories.model.BlockAndFollowModel;
import com.velronor.calories.model.FileModel;
import com.velronor.calories.model.NullResult;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiRepository extends BaseRepository {
    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    public volatile static ApiRepository mInstance = null;
    public final ApiService service;

    public ApiRepository(ApiService service) {
        this.service = service;
    }

    /**
     * The first call's service is the one kept; later calls return the existing instance and
     * ignore their argument. The second null check inside the lock stops two racing threads from
     * each creating an instance.
     */
    public static ApiRepository getInstance(ApiService service) {
        if (mInstance == null) {
            synchronized (ApiRepository.class) {
                if (mInstance == null) {
                    mInstance = new ApiRepository(service);
                }
            }
        }
        return mInstance;
    }

    public Observable<BaseResponse<List<FileModel>>> uploadFiles(List<MultipartBody.Part> paramsList) {
        return service.uploadListFile(paramsList);
    }
    public Observable<BaseResponse<NullResult>> googlePayNotify(String purchaseToken, String orderNo) {
        Map<String, Object> params = new HashMap<>();
        // The purchase token goes under the key "zza" beside orderNo; subscribeBill builds the
        // same two-key body for its own endpoint.
        params.put("zza", purchaseToken);
        params.put("orderNo", orderNo);
        return service.googlePayNotify(params);
    }

    public Observable<BaseResponse<BlockAndFollowModel>> getFollow(String toUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("toUserId", toUserId);
        return service.getFollow(params);
    }

    public Observable<ResponseBody> postJson(String url, JsonObject params) {
        return service.postJson(url, params);
    }

    public Observable<BaseResponse<NullResult>> subscribeBill(String purchaseToken, String orderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("zza", purchaseToken);
        params.put("orderNo", orderNo);
        return service.subscribeBill(params);
    }

    public Observable<BaseResponse<NullResult>> setUserBlacklisted(int type, String toUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("toUserId", toUserId);
        // Only type 1 removes the block; every other value, including 0 or a negative number, adds
        // it.
        if (type == 1){
            return service.unblacklistUser(params);
        } else {
            return service.blacklistUser(params);
        }
    }
}
