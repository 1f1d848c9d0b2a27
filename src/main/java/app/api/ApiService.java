/*
 * Declares the Retrofit endpoints that ApiRepository calls, each a POST that returns an RxJava
 * Observable. Every endpoint except postJson wraps its payload in BaseResponse. Map parameters are
 * serialized as the JSON body, while uploadListFile sends a multipart form.
 */
package app.api;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Multipart;
import retrofit2.http.Url;
import retrofit2.http.Body;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import com.velronor.calories.model.BaseResponse;
import com.velronor.calories.model.BlockAndFollowModel;
import com.velronor.calories.model.FileModel;
import com.velronor.calories.model.NullResult;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public interface ApiService {

    /**
     * Each Part in the list becomes one section of the same multipart request.
     */
    @POST("/api/v2/third/resource/uploadListFile")
    @Multipart
    Observable<BaseResponse<List<FileModel>>> uploadListFile(@Part List<MultipartBody.Part> filePart);

    @POST("/api/v1/wallet/googlePay/googlePayNotify")
    Observable<BaseResponse<NullResult>> googlePayNotify(@Body Map<String, Object> params);
    /**
     * There is no fixed path, because the caller supplies the target URL. The raw ResponseBody
     * comes back unparsed for the caller to read.
     */
    @POST
    Observable<ResponseBody> postJson(@Url String url,@Body JsonObject param);

    @POST("/api/v1/ums/relation/getFollow")
    Observable<BaseResponse<BlockAndFollowModel>> getFollow(@Body Map<String, String> params);

    @POST("/api/v1/ums/relation/userBlacklistUser")
    Observable<BaseResponse<NullResult>> blacklistUser(@Body Map<String, String> params);

    @POST("/api/v1/ums/relation/userUnBlacklistUser")
    Observable<BaseResponse<NullResult>> unblacklistUser(@Body Map<String, String> params);

    @POST("/api/v1/wallet/googlePay/subscribeBill")
    Observable<BaseResponse<NullResult>> subscribeBill(@Body Map<String, Object> params);


}
