/*
 * Declares the client's server calls as one interface: each method names a request, takes its
 * inputs either as loose arguments or as a map, and hands back an RxJava Observable that callers
 * subscribe to for the server's answer. Login, registration and session refresh share one result
 * type; most other calls cover the user's profile and settings, discovery lists, matching and call
 * requests, chat, and balance and payment. Three methods mark their map with Retrofit's @Body, so
 * the converter writes the whole map as the request body. Other maps and arguments carry no
 * annotation on this interface.
 */
package app.api2;

import io.reactivex.Observable;
import retrofit2.http.Body;

import com.obmenex.live.basebean.AnswerCallModel;
import com.obmenex.live.basebean.AppUpgradeModel;
import com.obmenex.live.basebean.CalledTabModel;
import com.obmenex.live.basebean.ChargeStatusModel;
import com.obmenex.live.basebean.CopyWritingModel;
import com.obmenex.live.basebean.DictionaryModel;
import com.obmenex.live.basebean.FaceUrlData;
import com.obmenex.live.basebean.FilterModel;
import com.obmenex.live.basebean.LikeModel;
import com.obmenex.live.basebean.MainModel;
import com.obmenex.live.basebean.MatchInfoModel;
import com.obmenex.live.basebean.MatchModel;
import com.obmenex.live.basebean.MatchQueueModel;
import com.obmenex.live.basebean.MatchSearchData;
import com.obmenex.live.basebean.MatchStateModel;
import com.obmenex.live.basebean.MySelfModel;
import com.obmenex.live.basebean.RandomFaceModel;
import com.obmenex.live.basebean.RecommendSkus;
import com.obmenex.live.basebean.RelationModel;
import com.obmenex.live.basebean.SettingNewModel;
import com.obmenex.live.basebean.ShortHostUserModel;
import com.obmenex.live.basebean.ShortVideoModel;
import com.obmenex.live.basebean.TranslationModel;
import com.obmenex.live.basebean.UserBalanceData;
import com.obmenex.live.basebean.VideoRecordModel;
import com.obmenex.live.basebean.chat.ChatSetModel;
import com.obmenex.live.basebean.chat.ChatUserModel;
import com.obmenex.live.basebean.chat.GiftModel;
import com.obmenex.live.basebean.chat.RecommendUserModel;
import com.obmenex.live.basebean.chat.SearchUserData;
import com.obmenex.live.basebean.init.InitModel;
import com.obmenex.live.basebean.list.DiscoverMenuModel;
import com.obmenex.live.basebean.list.DiscoverModel;
import com.obmenex.live.basebean.list.HotModel;
import com.obmenex.live.basebean.list.NewHostModel;
import com.obmenex.live.basebean.login.RegisterModel;
import com.obmenex.live.basebean.request.RequestInviteData;
import com.obmenex.live.basebean.request.RequestPermissionData;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.basebean.rt.RtmLoginModel;
import com.obmenex.live.basebean.user.ChatOnlineModel;
import com.obmenex.live.basebean.user.FollowersModel;
import com.obmenex.live.basebean.user.FollowingModel;
import com.obmenex.live.basebean.user.LoginModel;
import com.obmenex.live.basebean.user.ProviderChatModel;
import com.obmenex.live.basebean.user.ProviderModel;
import com.obmenex.live.basebean.user.ProviderUserModel;
import com.obmenex.live.basebean.user.UserBalanceModel;
import com.obmenex.live.basebean.user.UserCenterModel;
import com.obmenex.live.basebean.user.UserFuncModel;
import com.obmenex.live.basebean.user.UserModel;
import com.obmenex.live.vccommonmanager.pay.entity.SkuServerInfo;
import com.velronor.calories.model.BaseResponse;
import com.velronor.calories.model.KeyModel;
import com.velronor.calories.model.NullResult;
import com.velronor.calories.model.PageListModel;

import java.util.List;
import java.util.Map;

/**
 * Every call returns an Observable around a BaseResponse. Calls with no payload use NullResult, and paged
 * lists use PageListModel.
 */
public interface ObmeNexApi {

    /**
     * Takes an int access together with a code, phone, nation and devToken. The result has the
     * same LoginModel type that registerUser and refreshLogin give, so one handler can serve all
     * three calls.
     */
    Observable<BaseResponse<LoginModel>> loginWithCode(int access,
                                                   String code,
                                                   String phone,
                                                   String nation,
                                                   String devToken);

    Observable<BaseResponse<LoginModel>> registerUser(RegisterModel model);

    Observable<BaseResponse<UserModel>> fetchUser();

    /**
     * updateSetting and deleteSetting take the same key and value pair and return no payload; only
     * the method chosen tells them apart.
     */
    Observable<BaseResponse<NullResult>> updateSetting(String key, String value);

    Observable<BaseResponse<NullResult>> deleteSetting(String key, String value);

    Observable<BaseResponse<LoginModel>> refreshLogin();

    Observable<BaseResponse<PageListModel<GiftModel>>> fetchGiftPage(@Body Map<String, Object> params);

    Observable<BaseResponse<CopyWritingModel>> fetchCopyWriting(String type);

    Observable<BaseResponse<UserFuncModel>> fetchUserFunc(String to);

    Observable<BaseResponse<MySelfModel>> fetchMySelf(String channel_id);

    Observable<BaseResponse<NullResult>> saveTriple(String appId, String agoraUid, String agoraToken);

    Observable<BaseResponse<DiscoverMenuModel>> fetchDiscoverMenu(Map<String, String> params);

    Observable<BaseResponse<NullResult>> submitKey(KeyModel key);

    Observable<BaseResponse<UserCenterModel>> fetchUserCenter();

    Observable<BaseResponse<MainModel>> fetchMain();

    /**
     * Answers with a plain List of SettingNewModel. It has no PageListModel around it, unlike the
     * paged calls.
     */
    Observable<BaseResponse<List<SettingNewModel>>> fetchSettings(String type);

    Observable<BaseResponse<RtcChannelData>> requestInviteChannel(RequestInviteData inviteModel);

    Observable<BaseResponse<List<DictionaryModel>>> fetchDictionaries(Map<String, String> params);

    Observable<BaseResponse<RtmLoginModel>> fetchRtmLogin();

    Observable<BaseResponse<NullResult>> requestPermission(RequestPermissionData permissionData);

    Observable<BaseResponse<AppUpgradeModel>> fetchAppUpgrade();

    Observable<BaseResponse<ChatUserModel>> fetchChatUser(String toKey);

    Observable<BaseResponse<NullResult>> cancelItem(String codeId);

    Observable<BaseResponse<NullResult>> removeItem(String codeId);

    Observable<BaseResponse<AnswerCallModel>> fetchAnswerCall(String callId);

    Observable<BaseResponse<NullResult>> setCount(String key, int to);

    /**
     * fetchNewHostPage, fetchHotPage, fetchShortVideoPage, fetchLikePage and fetchDiscoverPage
     * take their page request as a Map of objects. fetchFollowingPage and fetchFollowersPage take
     * page and pageSize as plain ints.
     */
    Observable<BaseResponse<PageListModel<NewHostModel>>> fetchNewHostPage(Map<String, Object> params);

    Observable<BaseResponse<PageListModel<HotModel>>> fetchHotPage(Map<String, Object> params);

    Observable<BaseResponse<PageListModel<ShortVideoModel>>> fetchShortVideoPage(Map<String, Object> params);

    Observable<BaseResponse<ShortHostUserModel>> fetchShortHostUser(String user);

    Observable<BaseResponse<PageListModel<FollowingModel>>> fetchFollowingPage(int page, int pageSize);

    Observable<BaseResponse<PageListModel<FollowersModel>>> fetchFollowersPage(int page, int pageSize);

    Observable<BaseResponse<PageListModel<LikeModel>>> fetchLikePage(Map<String, Object> params);

    /**
     * blockUser and unblockUser take the same app_id and followType pair; only the method chosen
     * differs.
     */
    Observable<BaseResponse<NullResult>> blockUser(String app_id, String followType);

    Observable<BaseResponse<NullResult>> unblockUser(String app_id, String followType);

    Observable<BaseResponse<TranslationModel>> translateText(String text, String source);

    Observable<BaseResponse<SearchUserData>> searchUsers(String key, String type);

    /**
     * Reaches the same ProviderUserModel as fetchProviderUser, but by one user value instead of a
     * codeId and cardId pair.
     */
    Observable<BaseResponse<ProviderUserModel>> fetchProviderUserById(String user);

    Observable<BaseResponse<ProviderUserModel>> fetchProviderUser(String codeId, String cardId);

    Observable<BaseResponse<RecommendUserModel>> fetchRecommendUser(String user);

    Observable<BaseResponse<RecommendSkus>> fetchRecommendSkus();

    Observable<BaseResponse<NullResult>> sendRequestPair(String settingId,
                                                     String result);

    Observable<BaseResponse<NullResult>> sendActionPair(String resId,
                                                    String actionType);

    Observable<BaseResponse<MatchModel>> fetchMatch();

    /**
     * fetchMatchQueue and fetchMatchQueueStatus both answer with MatchQueueModel, so one parser
     * handles either result.
     */
    Observable<BaseResponse<MatchQueueModel>> fetchMatchQueue();

    Observable<BaseResponse<MatchInfoModel>> fetchMatchInfo();

    Observable<BaseResponse<MatchQueueModel>> fetchMatchQueueStatus();

    /**
     * Sends an int target together with a matchId, the same kind of key that fetchMatchState
     * takes.
     */
    Observable<BaseResponse<NullResult>> updateStatus(int target, String matchId);

    Observable<BaseResponse<MatchStateModel>> fetchMatchState(String matchId);

    Observable<BaseResponse<MatchSearchData>> fetchMatchSearch();

    Observable<BaseResponse<FilterModel>> fetchFilter();

    Observable<BaseResponse<NullResult>> confirmPair(String callId, String channel);

    /**
     * Takes no input and returns no payload.
     */
    Observable<BaseResponse<NullResult>> ping();

    /**
     * rejectRequest and acceptRequest take the same requestId and channel pair; only the method
     * chosen differs.
     */
    Observable<BaseResponse<NullResult>> rejectRequest(String requestId, String channel);

    Observable<BaseResponse<NullResult>> acceptRequest(String requestId, String channel);

    Observable<BaseResponse<NullResult>> reportIssue(String to, String k, String other);

    /**
     * Sends a List of usersStr and answers with one ChatOnlineModel list. fetchRelations takes the
     * same list shape and answers with RelationModel.
     */
    Observable<BaseResponse<List<ChatOnlineModel>>> fetchOnlineUsers(List<String> usersStr);

    Observable<BaseResponse<List<RelationModel>>> fetchRelations(List<String> usersStr);

    Observable<BaseResponse<ChatSetModel>> fetchChatSettings(String to);

    /**
     * The payload type is Object, so Gson yields untyped maps, lists, strings or doubles here.
     * Callers turn the payload into a model with JsonUtils.convert or JsonUtils.parseList.
     */
    Observable<BaseResponse<Object>> postPayload(@Body Map<String, Object> map);

    Observable<BaseResponse<NullResult>> submitPayload(@Body Map<String, Object> map);

    Observable<BaseResponse<UserBalanceModel>> fetchUserBalance();

    /**
     * Answers with a plain list of SkuServerInfo rather than a paged result.
     */
    Observable<BaseResponse<List<SkuServerInfo>>> fetchSkus();

    Observable<BaseResponse<List<FaceUrlData>>> fetchFaceUrls(String appId);

    /**
     * Takes a gender text and an int code, and answers with a list of RandomFaceModel.
     */
    Observable<BaseResponse<List<RandomFaceModel>>> fetchRandomFaces(
            String gender,
            int code
    );

    /**
     * Sends all five profile texts in one call; the answer carries no payload.
     */
    Observable<BaseResponse<NullResult>> saveProfileFields(String nickname,
                                                       String cover,
                                                       String gender,
                                                       String birthday,
                                                       String personalSignature);

    /**
     * Reads the ChargeStatusModel for one orderNo.
     */
    Observable<BaseResponse<ChargeStatusModel>> fetchChargeStatus(String orderNo);

    /**
     * A paged call that takes a userId and a type alongside the int page and pageSize.
     */
    Observable<BaseResponse<PageListModel<VideoRecordModel>>> fetchVideoRecordPage(String userId,
                                                                               int page,
                                                                               int pageSize,
                                                                               String type);

    Observable<BaseResponse<PageListModel<DiscoverModel>>> fetchDiscoverPage(Map<String, Object> params);

    /**
     * fetchInit, fetchProvider and fetchProviderChat take a Map of String to String. Every value
     * must therefore already be text, unlike the Object maps of the paged calls.
     */
    Observable<BaseResponse<InitModel>> fetchInit(Map<String, String> params);

    Observable<BaseResponse<ProviderModel>> fetchProvider(Map<String, String> params);

    Observable<BaseResponse<ProviderChatModel>> fetchProviderChat(Map<String, String> params);

    /**
     * Returns UserBalanceData, a different type from the UserBalanceModel that fetchUserBalance
     * gives.
     */
    Observable<BaseResponse<UserBalanceData>> fetchUserBalanceData();

    /**
     * Answers with a plain list of CalledTabModel for one tag.
     */
    Observable<BaseResponse<List<CalledTabModel>>> fetchCalledTabs(String tag);
}
