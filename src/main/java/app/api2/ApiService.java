package app.api2;

import a6.bcju_2;
import aa.rbl_2;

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
 * Every call returns bcju_2 around a BaseResponse. Calls with no payload use NullResult, and paged
 * lists use PageListModel.
 */
public interface ApiService {

    /**
     * Four String parameters follow the int access, so reordering code, phone, nation or devToken
     * at a call site still compiles.
     */
    bcju_2<BaseResponse<LoginModel>> loginWithCode(int access,
                                                   String code,
                                                   String phone,
                                                   String nation,
                                                   String devToken);

    /**
     * registerUser and refreshLogin also return LoginModel, so callers can handle all three
     * results the same way.
     */
    bcju_2<BaseResponse<LoginModel>> registerUser(RegisterModel model);

    bcju_2<BaseResponse<UserModel>> fetchUser();

    /**
     * This has the same signature as deleteSetting, so swapping the two compiles silently and
     * inverts the effect.
     */
    bcju_2<BaseResponse<NullResult>> updateSetting(String key, String value);

    bcju_2<BaseResponse<NullResult>> deleteSetting(String key, String value);

    bcju_2<BaseResponse<LoginModel>> refreshLogin();

    bcju_2<BaseResponse<PageListModel<GiftModel>>> fetchGiftPage(@rbl_2 Map<String, Object> params);

    bcju_2<BaseResponse<CopyWritingModel>> fetchCopyWriting(String type);

    bcju_2<BaseResponse<UserFuncModel>> fetchUserFunc(String to);

    bcju_2<BaseResponse<MySelfModel>> fetchMySelf(String channel_id);

    /**
     * appId, agoraUid and agoraToken are all String, so their order at call sites is the only
     * guard.
     */
    bcju_2<BaseResponse<NullResult>> saveTriple(String appId, String agoraUid, String agoraToken);

    bcju_2<BaseResponse<DiscoverMenuModel>> fetchDiscoverMenu(Map<String, String> params);

    bcju_2<BaseResponse<NullResult>> submitKey(KeyModel key);

    bcju_2<BaseResponse<UserCenterModel>> fetchUserCenter();

    bcju_2<BaseResponse<MainModel>> fetchMain();

    bcju_2<BaseResponse<List<SettingNewModel>>> fetchSettings(String type);

    bcju_2<BaseResponse<RtcChannelData>> requestInviteChannel(RequestInviteData inviteModel);

    bcju_2<BaseResponse<List<DictionaryModel>>> fetchDictionaries(Map<String, String> params);

    bcju_2<BaseResponse<RtmLoginModel>> fetchRtmLogin();

    bcju_2<BaseResponse<NullResult>> requestPermission(RequestPermissionData permissionData);

    bcju_2<BaseResponse<AppUpgradeModel>> fetchAppUpgrade();

    bcju_2<BaseResponse<ChatUserModel>> fetchChatUser(String toKey);

    /**
     * cancelItem and removeItem share one signature, so the compiler cannot catch one used for the
     * other.
     */
    bcju_2<BaseResponse<NullResult>> cancelItem(String codeId);

    bcju_2<BaseResponse<NullResult>> removeItem(String codeId);

    bcju_2<BaseResponse<AnswerCallModel>> fetchAnswerCall(String callId);

    bcju_2<BaseResponse<NullResult>> setCount(String key, int to);

    bcju_2<BaseResponse<PageListModel<NewHostModel>>> fetchNewHostPage(Map<String, Object> params);

    bcju_2<BaseResponse<PageListModel<HotModel>>> fetchHotPage(Map<String, Object> params);

    bcju_2<BaseResponse<PageListModel<ShortVideoModel>>> fetchShortVideoPage(Map<String, Object> params);

    bcju_2<BaseResponse<ShortHostUserModel>> fetchShortHostUser(String user);

    /**
     * page and pageSize are both int, so the compiler cannot catch them swapped. The same holds
     * for fetchFollowersPage and fetchVideoRecordPage.
     */
    bcju_2<BaseResponse<PageListModel<FollowingModel>>> fetchFollowingPage(int page, int pageSize);

    bcju_2<BaseResponse<PageListModel<FollowersModel>>> fetchFollowersPage(int page, int pageSize);

    bcju_2<BaseResponse<PageListModel<LikeModel>>> fetchLikePage(Map<String, Object> params);

    /**
     * blockUser and unblockUser take identical (app_id, followType) pairs. A mix-up here only
     * shows at run time.
     */
    bcju_2<BaseResponse<NullResult>> blockUser(String app_id, String followType);

    bcju_2<BaseResponse<NullResult>> unblockUser(String app_id, String followType);

    bcju_2<BaseResponse<TranslationModel>> translateText(String text, String source);

    bcju_2<BaseResponse<SearchUserData>> searchUsers(String key, String type);

    /**
     * This looks a user up by one id, while fetchProviderUser needs codeId and cardId. Both return
     * ProviderUserModel.
     */
    bcju_2<BaseResponse<ProviderUserModel>> fetchProviderUserById(String user);

    bcju_2<BaseResponse<ProviderUserModel>> fetchProviderUser(String codeId, String cardId);

    bcju_2<BaseResponse<RecommendUserModel>> fetchRecommendUser(String user);

    bcju_2<BaseResponse<RecommendSkus>> fetchRecommendSkus();

    bcju_2<BaseResponse<NullResult>> sendRequestPair(String settingId,
                                                     String result);

    bcju_2<BaseResponse<NullResult>> sendActionPair(String resId,
                                                    String actionType);

    bcju_2<BaseResponse<MatchModel>> fetchMatch();

    /**
     * This shares MatchQueueModel with fetchMatchQueueStatus, so one result handler can serve
     * both.
     */
    bcju_2<BaseResponse<MatchQueueModel>> fetchMatchQueue();

    bcju_2<BaseResponse<MatchInfoModel>> fetchMatchInfo();

    bcju_2<BaseResponse<MatchQueueModel>> fetchMatchQueueStatus();

    /**
     * target is an int while matchId is a String, so these two arguments cannot be swapped by
     * mistake.
     */
    bcju_2<BaseResponse<NullResult>> updateStatus(int target, String matchId);

    bcju_2<BaseResponse<MatchStateModel>> fetchMatchState(String matchId);

    bcju_2<BaseResponse<MatchSearchData>> fetchMatchSearch();

    bcju_2<BaseResponse<FilterModel>> fetchFilter();

    bcju_2<BaseResponse<NullResult>> confirmPair(String callId, String channel);

    bcju_2<BaseResponse<NullResult>> ping();

    /**
     * rejectRequest and acceptRequest differ only by name. Both take requestId first and channel
     * second.
     */
    bcju_2<BaseResponse<NullResult>> rejectRequest(String requestId, String channel);

    bcju_2<BaseResponse<NullResult>> acceptRequest(String requestId, String channel);

    bcju_2<BaseResponse<NullResult>> reportIssue(String to, String k, String other);

    /**
     * This takes a list of user ids and returns a list. fetchRelations follows the same shape.
     */
    bcju_2<BaseResponse<List<ChatOnlineModel>>> fetchOnlineUsers(List<String> usersStr);

    bcju_2<BaseResponse<List<RelationModel>>> fetchRelations(List<String> usersStr);

    bcju_2<BaseResponse<ChatSetModel>> fetchChatSettings(String to);

    bcju_2<BaseResponse<Object>> postPayload(@rbl_2 Map<String, Object> map);

    bcju_2<BaseResponse<NullResult>> submitPayload(@rbl_2 Map<String, Object> map);

    bcju_2<BaseResponse<UserBalanceModel>> fetchUserBalance();

    bcju_2<BaseResponse<List<SkuServerInfo>>> fetchSkus();

    bcju_2<BaseResponse<List<FaceUrlData>>> fetchFaceUrls(String appId);

    bcju_2<BaseResponse<List<RandomFaceModel>>> fetchRandomFaces(
            String gender,
            int code
    );

    /**
     * These five String fields are positional. Passing them in the wrong order still compiles and
     * saves the values under the wrong fields.
     */
    bcju_2<BaseResponse<NullResult>> saveProfileFields(String nickname,
                                                       String cover,
                                                       String gender,
                                                       String birthday,
                                                       String personalSignature);

    bcju_2<BaseResponse<ChargeStatusModel>> fetchChargeStatus(String orderNo);

    bcju_2<BaseResponse<PageListModel<VideoRecordModel>>> fetchVideoRecordPage(String userId,
                                                                               int page,
                                                                               int pageSize,
                                                                               String type);

    bcju_2<BaseResponse<PageListModel<DiscoverModel>>> fetchDiscoverPage(Map<String, Object> params);

    bcju_2<BaseResponse<InitModel>> fetchInit(Map<String, String> params);

    bcju_2<BaseResponse<ProviderModel>> fetchProvider(Map<String, String> params);

    bcju_2<BaseResponse<ProviderChatModel>> fetchProviderChat(Map<String, String> params);

    bcju_2<BaseResponse<UserBalanceData>> fetchUserBalanceData();

    bcju_2<BaseResponse<List<CalledTabModel>>> fetchCalledTabs(String tag);
}
