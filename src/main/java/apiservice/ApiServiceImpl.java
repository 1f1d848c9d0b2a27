/*
 * Single shared facade that implements both the HTTP API interface and the IM chat interface by
 * forwarding every call to one of two delegates fixed at construction. createInstance builds the
 * instance once under a class lock and getInstance reads it afterwards, so createInstance must run
 * first, as ApiServiceFactory does. Network calls go to apiDelegate and the delegate's Observable
 * comes back untouched; message-service calls go to imDelegate and return its InvocationFuture. No
 * method here adds caching, threading, mapping or error handling of its own.
 */
package apiservice;

import androidx.annotation.NonNull;

import base.BaseRepository;

import io.reactivex.Observable;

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
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;
import java.util.Map;

import app.api2.ObmeNexApi;
import app.api2.ImChatService;

/**
 * Because it implements both interfaces, callers can hold it as either ObmeNexApi or
 * ImChatService; a method added to either interface needs a matching forwarder here or this class
 * stops compiling.
 */
public class ApiServiceImpl extends BaseRepository implements ObmeNexApi, ImChatService {

    /**
     * Null until the first createInstance call; volatile so a thread that sees it non-null also
     * sees its delegate fields fully set, which the unlocked first check in createInstance relies
     * on.
     */
    public static volatile ApiServiceImpl instance;

    /**
     * Target of every Observable-returning method; final, so it cannot be swapped after
     * construction.
     */
    public final ObmeNexApi apiDelegate;
    /**
     * Target of the message-service methods getRecentContacts and insertLocalMessage, the only
     * ones returning InvocationFuture.
     */
    public final ImChatService imDelegate;

    public ApiServiceImpl(@NonNull ObmeNexApi apiDelegate, @NonNull ImChatService imDelegate) {
        this.apiDelegate = apiDelegate;
        this.imDelegate = imDelegate;
    }

    /**
     * Creates nothing: returns null if createInstance has not run yet, so code that may run first
     * should go through ApiServiceFactory.getApiService instead.
     */
    public static ApiServiceImpl getInstance() {
        return instance;
    }

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second, inside the lock, stops two threads that both saw null from each building one. Only
     * the first call's delegates are used; arguments on later calls are ignored even if they
     * differ.
     */
    public static ApiServiceImpl createInstance(ObmeNexApi apiDelegate, ImChatService imDelegate) {
        if (instance == null) {
            synchronized (ApiServiceImpl.class) {
                if (instance == null) {
                    instance = new ApiServiceImpl(apiDelegate, imDelegate);
                }
            }
        }
        // Returns the stored instance, which may hold delegates other than the ones just passed.
        return instance;
    }

    @Override
    public Observable<BaseResponse<ProviderUserModel>> fetchProviderUser(String v, String event) {
        // Arguments pass through in the same order, and the Observable is whatever apiDelegate
        // returns, so when the request runs, on which thread and how errors arrive all follow the
        // delegate's rules.
        return apiDelegate.fetchProviderUser(v, event);
    }

    @Override
    public Observable<BaseResponse<NullResult>> sendActionPair(String id, String active) {
        return apiDelegate.sendActionPair(id, active);
    }

    @Override
    public Observable<BaseResponse<List<RandomFaceModel>>> fetchRandomFaces(String v, int count) {
        // count is not range-checked here, so zero or negative values reach the delegate as given.
        return apiDelegate.fetchRandomFaces(v, count);
    }

    @Override
    public Observable<BaseResponse<PageListModel<HotModel>>> fetchHotPage(Map<String, Object> params) {
        // The same map object is handed on, not copied here; paging and filter keys are whatever
        // the caller put in it.
        return apiDelegate.fetchHotPage(params);
    }

    @Override
    public Observable<BaseResponse<TranslationModel>> translateText(String id, String text) {
        return apiDelegate.translateText(id, text);
    }

    @Override
    public Observable<BaseResponse<NullResult>> requestPermission(RequestPermissionData data) {
        return apiDelegate.requestPermission(data);
    }

    @Override
    public InvocationFuture<List<RecentContact>> getRecentContacts() {
        // IM calls return the message service's future instead of an Observable and are routed to
        // imDelegate.
        return imDelegate.getRecentContacts();
    }

    @Override
    public Observable<BaseResponse<InitModel>> fetchInit(Map<String, String> params) {
        // Takes a String-valued map, unlike the page fetches that take Map<String, Object>, so
        // callers must convert numbers or other values to strings first.
        return apiDelegate.fetchInit(params);
    }

    @Override
    public Observable<BaseResponse<PageListModel<NewHostModel>>> fetchNewHostPage(Map<String, Object> params) {
        return apiDelegate.fetchNewHostPage(params);
    }

    @Override
    public Observable<BaseResponse<PageListModel<FollowersModel>>> fetchFollowersPage(int page, int size) {
        // page comes before size; both are ints, so swapping them still compiles.
        return apiDelegate.fetchFollowersPage(page, size);
    }

    @Override
    public Observable<BaseResponse<RecommendSkus>> fetchRecommendSkus() {
        return apiDelegate.fetchRecommendSkus();
    }

    @Override
    public Observable<BaseResponse<ProviderUserModel>> fetchProviderUserById(String id) {
        return apiDelegate.fetchProviderUserById(id);
    }

    @Override
    public Observable<BaseResponse<MatchQueueModel>> fetchMatchQueue() {
        return apiDelegate.fetchMatchQueue();
    }

    @Override
    public Observable<BaseResponse<NullResult>> ping() {
        return apiDelegate.ping();
    }

    @Override
    public Observable<BaseResponse<PageListModel<VideoRecordModel>>> fetchVideoRecordPage(
            String userId, int pageSize, int pageNo, String type) {
        // Order is userId, pageSize, pageNo, type: size before page number, the opposite of
        // fetchFollowersPage and fetchFollowingPage.
        return apiDelegate.fetchVideoRecordPage(userId, pageSize, pageNo, type);
    }

    @Override
    public Observable<BaseResponse<UserBalanceData>> fetchUserBalanceData() {
        return apiDelegate.fetchUserBalanceData();
    }

    @Override
    public Observable<BaseResponse<ProviderChatModel>> fetchProviderChat(Map<String, String> params) {
        return apiDelegate.fetchProviderChat(params);
    }

    @Override
    public Observable<BaseResponse<MatchInfoModel>> fetchMatchInfo() {
        return apiDelegate.fetchMatchInfo();
    }

    @Override
    public Observable<BaseResponse<MatchQueueModel>> fetchMatchQueueStatus() {
        // Yields the same MatchQueueModel type as fetchMatchQueue but through a separate delegate
        // method, so the two are not interchangeable here.
        return apiDelegate.fetchMatchQueueStatus();
    }

    @Override
    public Observable<BaseResponse<Object>> postPayload(Map<String, Object> params) {
        // The body type is plain Object, so callers must cast or inspect it themselves;
        // submitPayload takes the same map type but yields NullResult.
        return apiDelegate.postPayload(params);
    }

    @Override
    public Observable<BaseResponse<NullResult>> submitPayload(Map<String, Object> params) {
        return apiDelegate.submitPayload(params);
    }

    @Override
    public Observable<BaseResponse<NullResult>> sendRequestPair(String id, String active) {
        // Same (id, active) signature as sendActionPair, so the compiler cannot catch a call to
        // the wrong one.
        return apiDelegate.sendRequestPair(id, active);
    }

    @Override
    public Observable<BaseResponse<LoginModel>> loginWithCode(int type, String mobile, String code, String recommendCode, String nickName) {
        // Five parameters in fixed order; the four trailing Strings can be swapped without a
        // compile error, so keep the order in step with the delegate.
        return apiDelegate.loginWithCode(type, mobile, code, recommendCode, nickName);
    }

    @Override
    public Observable<BaseResponse<ChargeStatusModel>> fetchChargeStatus(String orderSn) {
        return apiDelegate.fetchChargeStatus(orderSn);
    }

    @Override
    public InvocationFuture<Void> insertLocalMessage(IMMessage message, String type) {
        // The Void result means the future reports only completion or failure, with no value.
        return imDelegate.insertLocalMessage(message, type);
    }

    @Override
    public Observable<BaseResponse<List<CalledTabModel>>> fetchCalledTabs(String type) {
        return apiDelegate.fetchCalledTabs(type);
    }

    @Override
    public Observable<BaseResponse<LoginModel>> registerUser(RegisterModel model) {
        // Yields the same LoginModel type as loginWithCode and refreshLogin, so one result handler
        // can serve all three.
        return apiDelegate.registerUser(model);
    }

    @Override
    public Observable<BaseResponse<UserModel>> fetchUser() {
        return apiDelegate.fetchUser();
    }

    @Override
    public Observable<BaseResponse<NullResult>> updateSetting(String key, String version) {
        // Parameter order is (key, version), while deleteSetting takes (id, key); all are Strings,
        // so a mix-up compiles.
        return apiDelegate.updateSetting(key, version);
    }

    @Override
    public Observable<BaseResponse<NullResult>> deleteSetting(String id, String key) {
        return apiDelegate.deleteSetting(id, key);
    }

    @Override
    public Observable<BaseResponse<LoginModel>> refreshLogin() {
        return apiDelegate.refreshLogin();
    }

    @Override
    public Observable<BaseResponse<PageListModel<GiftModel>>> fetchGiftPage(Map<String, Object> params) {
        return apiDelegate.fetchGiftPage(params);
    }

    @Override
    public Observable<BaseResponse<CopyWritingModel>> fetchCopyWriting(String v) {
        return apiDelegate.fetchCopyWriting(v);
    }

    @Override
    public Observable<BaseResponse<UserFuncModel>> fetchUserFunc(String id) {
        return apiDelegate.fetchUserFunc(id);
    }

    @Override
    public Observable<BaseResponse<MySelfModel>> fetchMySelf(String id) {
        return apiDelegate.fetchMySelf(id);
    }

    @Override
    public Observable<BaseResponse<NullResult>> saveTriple(String id, String key, String version) {
        // Three Strings in the order id, key, version, matching neither updateSetting nor
        // deleteSetting exactly.
        return apiDelegate.saveTriple(id, key, version);
    }

    @Override
    public Observable<BaseResponse<DiscoverMenuModel>> fetchDiscoverMenu(Map<String, String> params) {
        return apiDelegate.fetchDiscoverMenu(params);
    }

    @Override
    public Observable<BaseResponse<NullResult>> submitKey(KeyModel model) {
        return apiDelegate.submitKey(model);
    }

    @Override
    public Observable<BaseResponse<UserCenterModel>> fetchUserCenter() {
        return apiDelegate.fetchUserCenter();
    }

    @Override
    public Observable<BaseResponse<MainModel>> fetchMain() {
        return apiDelegate.fetchMain();
    }

    @Override
    public Observable<BaseResponse<List<SettingNewModel>>> fetchSettings(String v) {
        return apiDelegate.fetchSettings(v);
    }

    @Override
    public Observable<BaseResponse<AnswerCallModel>> fetchAnswerCall(String orderSn) {
        return apiDelegate.fetchAnswerCall(orderSn);
    }

    @Override
    public Observable<BaseResponse<List<DictionaryModel>>> fetchDictionaries(Map<String, String> params) {
        // String-valued map like fetchInit, not the Object-valued map used by the page fetches.
        return apiDelegate.fetchDictionaries(params);
    }

    @Override
    public Observable<BaseResponse<NullResult>> removeItem(String id) {
        return apiDelegate.removeItem(id);
    }

    @Override
    public Observable<BaseResponse<ChatUserModel>> fetchChatUser(String v) {
        return apiDelegate.fetchChatUser(v);
    }

    @Override
    public Observable<BaseResponse<NullResult>> setCount(String active, int activeId) {
        // String first, int second, the reverse type order of updateStatus(int, String).
        return apiDelegate.setCount(active, activeId);
    }

    @Override
    public Observable<BaseResponse<FilterModel>> fetchFilter() {
        return apiDelegate.fetchFilter();
    }

    @Override
    public Observable<BaseResponse<SearchUserData>> searchUsers(String hosterUserId, String keyword) {
        // hosterUserId comes before keyword; both are Strings, so reversing them still compiles.
        return apiDelegate.searchUsers(hosterUserId, keyword);
    }

    @Override
    public Observable<BaseResponse<PageListModel<ShortVideoModel>>> fetchShortVideoPage(Map<String, Object> params) {
        return apiDelegate.fetchShortVideoPage(params);
    }

    @Override
    public Observable<BaseResponse<NullResult>> cancelItem(String id) {
        return apiDelegate.cancelItem(id);
    }

    @Override
    public Observable<BaseResponse<RtmLoginModel>> fetchRtmLogin() {
        return apiDelegate.fetchRtmLogin();
    }

    /**
     * acceptRequest, rejectRequest and confirmPair share the (id, viewer) signature; only the
     * method name selects the delegate call.
     */
    @Override
    public Observable<BaseResponse<NullResult>> acceptRequest(String id, String viewer) {
        return apiDelegate.acceptRequest(id, viewer);
    }

    @Override
    public Observable<BaseResponse<UserBalanceModel>> fetchUserBalance() {
        return apiDelegate.fetchUserBalance();
    }

    @Override
    public Observable<BaseResponse<RtcChannelData>> requestInviteChannel(RequestInviteData data) {
        // Takes one request object rather than loose fields and yields RtcChannelData for the
        // channel.
        return apiDelegate.requestInviteChannel(data);
    }

    @Override
    public Observable<BaseResponse<MatchSearchData>> fetchMatchSearch() {
        return apiDelegate.fetchMatchSearch();
    }

    @Override
    public Observable<BaseResponse<PageListModel<FollowingModel>>> fetchFollowingPage(int page, int size) {
        return apiDelegate.fetchFollowingPage(page, size);
    }

    @Override
    public Observable<BaseResponse<NullResult>> blockUser(String id, String sockRoomId) {
        // Same (id, sockRoomId) signature as unblockUser; only the name distinguishes the two
        // calls.
        return apiDelegate.blockUser(id, sockRoomId);
    }

    @Override
    public Observable<BaseResponse<NullResult>> rejectRequest(String id, String viewer) {
        return apiDelegate.rejectRequest(id, viewer);
    }

    @Override
    public Observable<BaseResponse<List<RelationModel>>> fetchRelations(List<String> ids) {
        // The list is passed on as given, so an empty list or duplicate ids reach the delegate
        // unchanged.
        return apiDelegate.fetchRelations(ids);
    }

    @Override
    public Observable<BaseResponse<ChatSetModel>> fetchChatSettings(String v) {
        return apiDelegate.fetchChatSettings(v);
    }

    @Override
    public Observable<BaseResponse<NullResult>> unblockUser(String id, String sockRoomId) {
        return apiDelegate.unblockUser(id, sockRoomId);
    }

    @Override
    public Observable<BaseResponse<NullResult>> updateStatus(int status, String id) {
        // int status first, then id; compare setCount, whose types run the other way.
        return apiDelegate.updateStatus(status, id);
    }

    @Override
    public Observable<BaseResponse<MatchStateModel>> fetchMatchState(String id) {
        return apiDelegate.fetchMatchState(id);
    }

    @Override
    public Observable<BaseResponse<List<ChatOnlineModel>>> fetchOnlineUsers(List<String> ids) {
        // Like fetchRelations, the id list is forwarded without filtering or de-duplication.
        return apiDelegate.fetchOnlineUsers(ids);
    }

    @Override
    public Observable<BaseResponse<ProviderModel>> fetchProvider(Map<String, String> params) {
        return apiDelegate.fetchProvider(params);
    }

    @Override
    public Observable<BaseResponse<NullResult>> saveProfileFields(String id, String host, String nikeName, String fullName, String userId) {
        // Five Strings passed positionally as id, host, nikeName, fullName, userId; any reordering
        // still compiles, so keep it aligned with the delegate.
        return apiDelegate.saveProfileFields(id, host, nikeName, fullName, userId);
    }

    @Override
    public Observable<BaseResponse<List<SkuServerInfo>>> fetchSkus() {
        // Separate from fetchRecommendSkus: this yields a plain list of SkuServerInfo, not a
        // RecommendSkus wrapper.
        return apiDelegate.fetchSkus();
    }

    @Override
    public Observable<BaseResponse<List<FaceUrlData>>> fetchFaceUrls(String faceId) {
        return apiDelegate.fetchFaceUrls(faceId);
    }

    @Override
    public Observable<BaseResponse<PageListModel<LikeModel>>> fetchLikePage(Map<String, Object> params) {
        return apiDelegate.fetchLikePage(params);
    }

    @Override
    public Observable<BaseResponse<ShortHostUserModel>> fetchShortHostUser(String id) {
        return apiDelegate.fetchShortHostUser(id);
    }

    @Override
    public Observable<BaseResponse<RecommendUserModel>> fetchRecommendUser(String v) {
        return apiDelegate.fetchRecommendUser(v);
    }

    @Override
    public Observable<BaseResponse<MatchModel>> fetchMatch() {
        return apiDelegate.fetchMatch();
    }

    @Override
    public Observable<BaseResponse<PageListModel<DiscoverModel>>> fetchDiscoverPage(Map<String, Object> params) {
        return apiDelegate.fetchDiscoverPage(params);
    }

    @Override
    public Observable<BaseResponse<AppUpgradeModel>> fetchAppUpgrade() {
        return apiDelegate.fetchAppUpgrade();
    }

    @Override
    public Observable<BaseResponse<NullResult>> reportIssue(String phone, String channelId, String reason) {
        // Three Strings in the order phone, channelId, reason, forwarded unchecked.
        return apiDelegate.reportIssue(phone, channelId, reason);
    }

    @Override
    public Observable<BaseResponse<NullResult>> confirmPair(String id, String viewer) {
        // Last of the (id, viewer) trio with acceptRequest and rejectRequest.
        return apiDelegate.confirmPair(id, viewer);
    }
}
