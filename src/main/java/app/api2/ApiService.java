/*
 * Declares the app's HTTP backend calls for Retrofit: each method is bound to one POST path and
 * returns an RxJava Observable of BaseResponse wrapping the payload type the body is decoded into.
 * With Retrofit's RxJava call adapter nothing is sent until something subscribes, and every new
 * subscription sends the request again. Most calls take a Map as the request body, serialized by
 * the Retrofit instance's converter, so key names and value types are agreed only with the server
 * and never checked by the compiler. Methods without a parameter send a POST with no body. Paged
 * lists arrive as PageListModel, and bare acknowledgements as NullResult.
 */
package app.api2;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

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
import com.velronor.calories.model.NullResult;
import com.velronor.calories.model.PageListModel;

import java.util.List;
import java.util.Map;

/**
 * Two paths are each bound to two methods: queryMenu serves queryUserFuncMenu and
 * queryDiscoverMenu, and treeMenu serves getSettingMenuTree and getCalledTabMenuTree, so only the
 * body params tell those calls apart and each reply must fit the model its method declares.
 * userLogin, bindAccount and renewToken all decode into LoginModel, and getMatchQueueIndex and
 * getMatchQueueInfo both into MatchQueueModel, so changing one of those models affects every call
 * sharing it. inviteToChannel and gatherDevicePermissions take typed request objects instead of
 * maps, and sendMessage leaves its payload as Object for callers to inspect.
 */
public interface ApiService {
    //获取用户中心数据
    @POST("/api/v2/ums/info/getUmsCenter")
    Observable<BaseResponse<UserCenterModel>> getUserCenter();

    //获取用户功能菜单
    @POST("/api/v1/app/menu/queryMenu")
    Observable<BaseResponse<UserFuncModel>> queryUserFuncMenu(@Body Map<String,String> params);

    //查询发现菜单
    @POST("/api/v1/app/menu/queryMenu")
    Observable<BaseResponse<DiscoverMenuModel>> queryDiscoverMenu(@Body Map<String,String> params);

    //获取用户信息
    @POST("/api/v1/ums/info/getUserInfo")
    Observable<BaseResponse<UserModel>> getUserInfo();

    //关注
    @POST("/api/v1/ums/relation/userFollowUser")
    Observable<BaseResponse<NullResult>> followUser(@Body Map<String,Object> params);

    //取消关注
    @POST("/api/v1/ums/relation/userUnFollowUser")
    Observable<BaseResponse<NullResult>> unfollowUser(@Body Map<String,Object> params);

    //加入黑名单
    @POST("/api/v1/ums/relation/userBlacklistUser")
    Observable<BaseResponse<NullResult>> blacklistUser(@Body Map<String,String> params);

    //从黑名单移除
    @POST("/api/v1/ums/relation/userUnBlacklistUser")
    Observable<BaseResponse<NullResult>> unblacklistUser(@Body Map<String,String> params);

    //设置列表
    @POST("/api/v2/app/menu/treeMenu")
    Observable<BaseResponse<List<SettingNewModel>>> getSettingMenuTree(@Body Map<String,Object> params);

    //通话页签列表
    @POST("/api/v2/app/menu/treeMenu")
    Observable<BaseResponse<List<CalledTabModel>>> getCalledTabMenuTree(@Body Map<String,Object> params);

    //App升级
    @POST("/api/v1/app/upInfo/getAppUpInfo")
    Observable<BaseResponse<AppUpgradeModel>> getAppUpgradeInfo();

    //退出登录
    @POST("/api/v1/ums/account/logout")
    Observable<BaseResponse<NullResult>> logout();

    //刷新token
    @POST("/api/v2/ums/account/renewToken")
    Observable<BaseResponse<LoginModel>> renewToken();

    //app启动接口
    @POST("/api/v1/app/frame/appInit")
    Observable<BaseResponse<InitModel>> initApp(@Body Map<String,String> params);

    //获取RTM token
    @POST("/api/v2/rtm/token")
    Observable<BaseResponse<RtmLoginModel>> getRtmToken();

    //获取首页数据
    @POST("/api/v1/app/menu/queryHomePage")
    Observable<BaseResponse<MainModel>> getHomePage();

    //保存设置
    @POST("/api/v1/ums/setting/saveSet")
    Observable<BaseResponse<NullResult>> saveSettings(@Body Map<String,Object> params);

    //获取设置
    @POST("/api/v3/ums/setting/getImSet")
    Observable<BaseResponse<ChatSetModel>> getImSettings(@Body Map<String,String> params);

    //获取字典数据
    @POST("/api/v2/sys/dictData/queryDictListByType")
    Observable<BaseResponse<List<DictionaryModel>>> queryDictionaryByType(@Body Map<String,String> params);

    //翻译
    @POST("/api/v1/im/message/translate")
    Observable<BaseResponse<TranslationModel>> translateMessage(@Body Map<String,String> params);

    //保存翻译设置
    @POST("/api/v3/ums/setting/translate/saveSet")
    Observable<BaseResponse<NullResult>> saveTranslateSettings(@Body Map<String,String> params);

    //获取在线主播列表
    @POST("/api/v1/provider/state/list")
    Observable<BaseResponse<List<ChatOnlineModel>>> getOnlineProviders(@Body Map<String,Object> params);

    //上报频道事件
    @POST("/api/v1/rtc/channelEvent/push")
    Observable<BaseResponse<NullResult>> pushChannelEvent(@Body Map<String,Object> params);

    //完善用户信息
    @POST("/api/v2/ums/info/completeUserInfo")
    Observable<BaseResponse<NullResult>> completeUserInfo(@Body Map<String,Object> params);

    //获取标签列表
    @POST("/api/v1/ums/tag/queryTagFilter")
    Observable<BaseResponse<FilterModel>> queryTagFilter(@Body Map<String,Object> params);

    //获取关注页数据
    @POST("/api/v1/ums/relation/selectFollowList")
    Observable<BaseResponse<PageListModel<FollowingModel>>> getFollowingPage(@Body Map<String,Object> params);

    //获取粉丝页数据
    @POST("/api/v1/ums/relation/selectFansList")
    Observable<BaseResponse<PageListModel<FollowersModel>>> getFansPage(@Body Map<String,Object> params);

    //获取发现页数据
    @POST("/api/v3/provider/info/selectUmsIndexDiscoverPage")
    Observable<BaseResponse<PageListModel<DiscoverModel>>> getDiscoverPage(@Body Map<String,Object> params);

    //获取新人页数据
    @POST("/api/v3/provider/info/selectUmsIndexNewPage")
    Observable<BaseResponse<PageListModel<NewHostModel>>> getNewHostPage(@Body Map<String,Object> params);

    //获取最热页数据
    @POST("/api/v3/provider/info/selectUmsIndexPopularPage")
    Observable<BaseResponse<PageListModel<HotModel>>> getPopularPage(@Body Map<String,Object> params);

    //获取喜欢页数据
    @POST("/api/v1/provider/info/selectUmsIndexLikePage")
    Observable<BaseResponse<PageListModel<LikeModel>>> getLikePage(@Body Map<String,Object> params);

    //获取主播首页数据
    @POST("/api/v4/provider/info/selectProviderIndex")
    Observable<BaseResponse<ProviderModel>> getProviderIndex(@Body Map<String,String> params);

    //获取推荐用户信息
    @POST("/api/v1/rtc/recommend/info")
    Observable<BaseResponse<RecommendUserModel>> getRecommendUserInfo(@Body Map<String,Object> params);

    //获取IM用户信息
    @POST("/api/v1/ums/info/queryUserInfoOnIm")
    Observable<BaseResponse<ChatUserModel>> getChatUserInfo(@Body Map<String,Object> params);

    //获取主播IM用户信息
    @POST("/api/v1/provider/info/getInfoOnIm")
    Observable<BaseResponse<ProviderChatModel>> getProviderChatInfo(@Body Map<String,String> params);

    //获取配对状态
    @POST("/api/v1/rtc/match/search")
    Observable<BaseResponse<MatchSearchData>> matchSearch(@Body Map<String,String> params);

    //下一次配对
    @POST("/api/v1/rtc/match/next")
    Observable<BaseResponse<NullResult>> nextMatch(@Body Map<String,Object> params);

    //获取用户余额
    @POST("/api/v1/wallet/info/getUserBalance")
    Observable<BaseResponse<UserBalanceModel>> getUserBalance();

    //获取用户余额扩展信息
    @POST("/api/v1/wallet/info/extInfo")
    Observable<BaseResponse<UserBalanceData>> getUserBalanceExtInfo();

    //获取礼物服务页数据
    @POST("/api/v1/up/item/queryByPage")
    Observable<BaseResponse<PageListModel<GiftModel>>> getGiftPage(@Body Map<String, Object> params);

    //赠送礼物
    @POST("/api/v1/up/item/giveItem")
    Observable<BaseResponse<NullResult>> giveItem(@Body Map<String, Object> params);

    //发送消息
    @POST("/api/v1/im/message/send")
    Observable<BaseResponse<Object>> sendMessage(@Body Map<String, Object> params);

    //获取短视频分页数据
    @POST("/api/v1/provider/video/queryByPageParam")
    Observable<BaseResponse<PageListModel<ShortVideoModel>>> getShortVideoPage(@Body Map<String, Object> params);

    //获取视频主播信息
    @POST("/api/v1/provider/info/getInfoOnVideo")
    Observable<BaseResponse<ShortHostUserModel>> getProviderVideoInfo(@Body Map<String,String> params);

    //查询文案内容
    @POST("/api/v1/sys/dictData/queryDictCollectionByType")
    Observable<BaseResponse<CopyWritingModel>> queryCopyWritingByType(@Body Map<String,String> params);

    //随机头像
    @POST("/api/v1/sys/dictData/queryDictDataListByRandom")
    Observable<BaseResponse<List<RandomFaceModel>>> queryRandomFaces(@Body Map<String, Object> params);

    //获取主播头像列表
    @POST("/api/v5/provider/info/getFaceList")
    Observable<BaseResponse<List<FaceUrlData>>> getFaceList(@Body Map<String, Object> params);

    //提交第三方信息
    @POST("/api/v1/ums/device/submitThirdInfo")
    Observable<BaseResponse<NullResult>> submitThirdPartyInfo(@Body Map<String, Object> params);

    //用户登录
    @POST("/api/v2/ums/account/userLogin")
    Observable<BaseResponse<LoginModel>> userLogin(@Body Map<String, Object> params);

    //绑定账号
    @POST("/api/v2/ums/account/bind/accountBind")
    Observable<BaseResponse<LoginModel>> bindAccount(@Body Map<String, Object> params);

    //获取邀请主播信息
    @POST("/api/v1/provider/info/infoByInvite")
    Observable<BaseResponse<ProviderUserModel>> getProviderInfoByInvite(@Body Map<String, String> params);

    //获取呼叫主播信息
    @POST("/api/v1/provider/info/infoByCalling")
    Observable<BaseResponse<ProviderUserModel>> getProviderInfoByCalling(@Body Map<String, String> params);

    //获取推荐主播信息
    @POST("/api/v1/provider/info/infoByRecommend")
    Observable<BaseResponse<SearchUserData>> getProviderInfoByRecommend(@Body Map<String, Object> params);

    //邀请获取RTC
    @POST("/api/v1/rtc/channel/invite")
    Observable<BaseResponse<RtcChannelData>> inviteToChannel(@Body RequestInviteData params);

    //取消呼叫
    @POST("/api/v1/rtc/channel/cancelInvite")
    Observable<BaseResponse<NullResult>> cancelChannelInvite(@Body Map<String, Object> params);

    //拒绝邀请
    @POST("/api/v1/rtc/channel/rejectInvite")
    Observable<BaseResponse<NullResult>> rejectChannelInvite(@Body Map<String, Object> params);

    //接受邀请
    @POST("/api/v1/rtc/channel/acceptInvite")
    Observable<BaseResponse<AnswerCallModel>> acceptChannelInvite(@Body Map<String, Object> params);

    //获取匹配订单聚合信息
    @POST("/api/v1/rtc/matchOrder/getAggInfo")
    Observable<BaseResponse<MatchInfoModel>> getMatchOrderInfo(@Body Map<String, Object> params);

    //创建销售呼叫
    @POST("/api/v3/rtc/salesCall/create")
    Observable<BaseResponse<NullResult>> createSalesCall(@Body Map<String, Object> params);

    //接受被呼叫
    @POST("/api/v3/rtc/salesCall/accept")
    Observable<BaseResponse<ChargeStatusModel>> acceptSalesCall(@Body Map<String, Object> params);

    //用户获取商品推荐
    @POST("/api/v7/wallet/pay/recommendItem")
    Observable<BaseResponse<RecommendSkus>> getRecommendSkus(@Body Map<String, Object> params);

    //拒绝接受呼叫
    @POST("/api/v3/rtc/salesCall/refuse")
    Observable<BaseResponse<NullResult>> refuseSalesCall(@Body Map<String, Object> params);

    //获取关系状态
    @POST("/api/v1/ums/relation/states")
    Observable<BaseResponse<List<RelationModel>>> getRelationStates(@Body Map<String, Object> params);

    //保持活跃
    @POST("/api/v3/ums/account/keepalive")
    Observable<BaseResponse<NullResult>> keepAlive(@Body Map<String, Object> params);

    //回复策略消息
    @POST("/api/v3/rtm/strategyMessage/reply")
    Observable<BaseResponse<NullResult>> replyStrategyMessage(@Body Map<String, Object> params);

    //创建策略消息
    @POST("/api/v3/rtm/strategyMessage/create")
    Observable<BaseResponse<NullResult>> createStrategyMessage(@Body Map<String, Object> params);

    //自己本人主页
    @POST("/api/v2/ums/info/getUserSelfIndex")
    Observable<BaseResponse<MySelfModel>> getSelfUserIndex(@Body Map<String, Object> params);

    //首页随机匹配
    @POST("/api/v1/rtc/card/getMatchCardPage")
    Observable<BaseResponse<MatchModel>> getMatchCardPage();

    //获取队列索引
    @POST("/api/v1/rtc/queue/getIndex")
    Observable<BaseResponse<MatchQueueModel>> getMatchQueueIndex();

    //获取队列详情
    @POST("/api/v1/rtc/queue/getInfo")
    Observable<BaseResponse<MatchQueueModel>> getMatchQueueInfo();

    //取消配对
    @POST("/api/v1/rtc/queue/cancel")
    Observable<BaseResponse<NullResult>> cancelMatchQueue(@Body Map<String, Object> params);

    //加入配对队列
    @POST("/api/v1/rtc/queue/match")
    Observable<BaseResponse<MatchStateModel>> joinMatchQueue(@Body Map<String, Object> params);


    //收集设备权限信息
    @POST("/api/v1/ums/device/gatherPermissions")
    Observable<BaseResponse<NullResult>> gatherDevicePermissions(@Body RequestPermissionData params);

    //获取全部商品
    @POST("/api/v7/wallet/pay/allItems")
    Observable<BaseResponse<List<SkuServerInfo>>> getAllSkus();

    //获取通话记录分页数据
    @POST("/api/v1/rtc/order/historyByPage")
    Observable<BaseResponse<PageListModel<VideoRecordModel>>> getVideoRecordPage(@Body Map<String, Object> params);

    //上报频道关闭
    @POST("/api/v1/rtc/channel/close")
    Observable<BaseResponse<NullResult>> closeChannel(@Body Map<String, Object> params);


}
