package app.api;

import a6.bcju_2;

import aa.etzn_2;
import aa.fhh_2;
import aa.hbw_2;
import aa.jgbc_2;
import aa.rbl_2;

import c9.uzk_2;
import c9.wgxj_2;

import com.velronor.calories.model.BaseResponse;
import com.velronor.calories.model.BlockAndFollowModel;
import com.velronor.calories.model.FileModel;
import com.velronor.calories.model.NullResult;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public interface ApiService {

    /**
     * The only v2 endpoint, and the only one sending a list of parts instead of a map.
     */
    @etzn_2("/api/v2/third/resource/uploadListFile")
    @hbw_2
    bcju_2<BaseResponse<List<FileModel>>> uploadListFile(@fhh_2 List<uzk_2.qpgd_2> filePart);

    /**
     * The payment endpoints take Object values; the relation endpoints below take only strings.
     */
    @etzn_2("/api/v1/wallet/googlePay/googlePayNotify")
    bcju_2<BaseResponse<NullResult>> googlePayNotify(@rbl_2 Map<String, Object> params);
    /**
     * Unlike the other methods, no path is given here; the target comes from the url argument.
     */
    @etzn_2
    bcju_2<wgxj_2> postJson(@jgbc_2 String url,@rbl_2 JsonObject param);

    @etzn_2("/api/v1/ums/relation/getFollow")
    bcju_2<BaseResponse<BlockAndFollowModel>> getFollow(@rbl_2 Map<String, String> params);

    @etzn_2("/api/v1/ums/relation/userBlacklistUser")
    bcju_2<BaseResponse<NullResult>> blacklistUser(@rbl_2 Map<String, String> params);

    @etzn_2("/api/v1/ums/relation/userUnBlacklistUser")
    bcju_2<BaseResponse<NullResult>> unblacklistUser(@rbl_2 Map<String, String> params);

    @etzn_2("/api/v1/wallet/googlePay/subscribeBill")
    bcju_2<BaseResponse<NullResult>> subscribeBill(@rbl_2 Map<String, Object> params);


}
