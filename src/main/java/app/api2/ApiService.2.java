package app.api2;

import net.Call;

import http.Body;
import http.POST;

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
 * Declares one POST endpoint per method; each call's reply is read as BaseResponse wrapping the
 * model type in its signature, with NullResult where no payload is used. Some paths are shared by
 * more than one method: queryMenu backs both queryUserFuncMenu and queryDiscoverMenu, and treeMenu
 * backs both getSettingMenuTree and getCalledTabMenuTree. Since the path is the same, only the
 * body params can make the server return the shape each model expects, so the caller must send the
 * matching keys. Most bodies are untyped maps, so key names and value types are not checked at
 * compile time and must match what the server reads. inviteToChannel and gatherDevicePermissions
 * take typed request objects instead. Methods with no parameter still use POST but send no body.
 * The version segment differs between endpoints (v1 up to v7), so it must be kept exactly as
 * written per method; changing it addresses a different server route. sendMessage reads its
 * payload as Object, so callers get no typed result from it.
 */
public interface ApiService {
    //获取用户中心数据
    @POST("/api/v2/ums/info/getUmsCenter")
    Call<BaseResponse<UserCenterModel>> getUserCenter();

    //获取用户功能菜单
    @POST("/api/v1/app/menu/queryMenu")
    Call<BaseResponse<UserFuncModel>> queryUserFuncMenu(@Body Map<String,String> params);

    //查询发现菜单
    @POST("/api/v1/app/menu/queryMenu")
    Call<BaseResponse<DiscoverMenuModel>> queryDiscoverMenu(@Body Map<String,String> params);

    //获取用户信息
    @POST("/api/v1/ums/info/getUserInfo")
    Call<BaseResponse<UserModel>> getUserInfo();

    //关注
    @POST("/api/v1/ums/relation/userFollowUser")
    Call<BaseResponse<NullResult>> followUser(@Body Map<String,Object> params);

    //取消关注
    @POST("/api/v1/ums/relation/userUnFollowUser")
    Call<BaseResponse<NullResult>> unfollowUser(@Body Map<String,Object> params);

    //加入黑名单
    @POST("/api/v1/ums/relation/userBlacklistUser")
    Call<BaseResponse<NullResult>> blacklistUser(@Body Map<String,String> params);

    //从黑名单移除
    @POST("/api/v1/ums/relation/userUnBlacklistUser")
    Call<BaseResponse<NullResult>> unblacklistUser(@Body Map<String,String> params);

    //设置列表
    @POST("/api/v2/app/menu/treeMenu")
    Call<BaseResponse<List<SettingNewModel>>> getSettingMenuTree(@Body Map<String,Object> params);

    //通话页签列表
    @POST("/api/v2/app/menu/treeMenu")
    Call<BaseResponse<List<CalledTabModel>>> getCalledTabMenuTree(@Body Map<String,Object> params);

    //App升级
    @POST("/api/v1/app/upInfo/getAppUpInfo")
    Call<BaseResponse<AppUpgradeModel>> getAppUpgradeInfo();

    //退出登录
    @POST("/api/v1/ums/account/logout")
    Call<BaseResponse<NullResult>> logout();

    //刷新token
    @POST("/api/v2/ums/account/renewToken")
    Call<BaseResponse<LoginModel>> renewToken();

    //app启动接口
    @POST("/api/v1/app/frame/appInit")
    Call<BaseResponse<InitModel>> initApp(@Body Map<String,String> params);

    //获取RTM token
    @POST("/api/v2/rtm/token")
    Call<BaseResponse<RtmLoginModel>> getRtmToken();

    //获取首页数据
    @POST("/api/v1/app/menu/queryHomePage")
    Call<BaseResponse<MainModel>> getHomePage();

    //保存设置
    @POST("/api/v1/ums/setting/saveSet")
    Call<BaseResponse<NullResult>> saveSettings(@Body Map<String,Object> params);

    //获取设置
    @POST("/api/v3/ums/setting/getImSet")
    Call<BaseResponse<ChatSetModel>> getImSettings(@Body Map<String,String> params);

    //获取字典数据
    @POST("/api/v2/sys/dictData/queryDictListByType")
    Call<BaseResponse<List<DictionaryModel>>> queryDictionaryByType(@Body Map<String,String> params);

    //翻译
    @POST("/api/v1/im/message/translate")
    Call<BaseResponse<TranslationModel>> translateMessage(@Body Map<String,String> params);

    //保存翻译设置
    @POST("/api/v3/ums/setting/translate/saveSet")
    Call<BaseResponse<NullResult>> saveTranslateSettings(@Body Map<String,String> params);

    //获取在线主播列表
    @POST("/api/v1/provider/state/list")
    Call<BaseResponse<List<ChatOnlineModel>>> getOnlineProviders(@Body Map<String,Object> params);

    //上报频道事件
    @POST("/api/v1/rtc/channelEvent/push")
    Call<BaseResponse<NullResult>> pushChannelEvent(@Body Map<String,Object> params);

    //完善用户信息
    @POST("/api/v2/ums/info/completeUserInfo")
    Call<BaseResponse<NullResult>> completeUserInfo(@Body Map<String,Object> params);

    //获取标签列表
    @POST("/api/v1/ums/tag/queryTagFilter")
    Call<BaseResponse<FilterModel>> queryTagFilter(@Body Map<String,Object> params);

    //获取关注页数据
    @POST("/api/v1/ums/relation/selectFollowList")
    Call<BaseResponse<PageListModel<FollowingModel>>> getFollowingPage(@Body Map<String,Object> params);

    //获取粉丝页数据
    @POST("/api/v1/ums/relation/selectFansList")
    Call<BaseResponse<PageListModel<FollowersModel>>> getFansPage(@Body Map<String,Object> params);

    //获取发现页数据
    @POST("/api/v3/provider/info/selectUmsIndexDiscoverPage")
    Call<BaseResponse<PageListModel<DiscoverModel>>> getDiscoverPage(@Body Map<String,Object> params);

    //获取新人页数据
    @POST("/api/v3/provider/info/selectUmsIndexNewPage")
    Call<BaseResponse<PageListModel<NewHostModel>>> getNewHostPage(@Body Map<String,Object> params);

    //获取最热页数据
    @POST("/api/v3/provider/info/selectUmsIndexPopularPage")
    Call<BaseResponse<PageListModel<HotModel>>> getPopularPage(@Body Map<String,Object> params);

    //获取喜欢页数据
    @POST("/api/v1/provider/info/selectUmsIndexLikePage")
    Call<BaseResponse<PageListModel<LikeModel>>> getLikePage(@Body Map<String,Object> params);

    //获取主播首页数据
    @POST("/api/v4/provider/info/selectProviderIndex")
    Call<BaseResponse<ProviderModel>> getProviderIndex(@Body Map<String,String> params);

    //获取推荐用户信息
    @POST("/api/v1/rtc/recommend/info")
    Call<BaseResponse<RecommendUserModel>> getRecommendUserInfo(@Body Map<String,Object> params);

    //获取IM用户信息
    @POST("/api/v1/ums/info/queryUserInfoOnIm")
    Call<BaseResponse<ChatUserModel>> getChatUserInfo(@Body Map<String,Object> params);

    //获取主播IM用户信息
    @POST("/api/v1/provider/info/getInfoOnIm")
    Call<BaseResponse<ProviderChatModel>> getProviderChatInfo(@Body Map<String,String> params);

    //获取配对状态
    @POST("/api/v1/rtc/match/search")
    Call<BaseResponse<MatchSearchData>> matchSearch(@Body Map<String,String> params);

    //下一次配对
    @POST("/api/v1/rtc/match/next")
    Call<BaseResponse<NullResult>> nextMatch(@Body Map<String,Object> params);

    //获取用户余额
    @POST("/api/v1/wallet/info/getUserBalance")
    Call<BaseResponse<UserBalanceModel>> getUserBalance();

    //获取用户余额扩展信息
    @POST("/api/v1//wallet/info/extInfo")
    Call<BaseResponse<UserBalanceData>> getUserBalanceExtInfo();

    //获取礼物服务页数据
    @POST("/api/v1/up/item/queryByPage")
    Call<BaseResponse<PageListModel<GiftModel>>> getGiftPage(@Body Map<String, Object> params);

    //赠送礼物
    @POST("/api/v1/up/item/giveItem")
    Call<BaseResponse<NullResult>> giveItem(@Body Map<String, Object> params);

    //发送消息
    @POST("/api/v1/im/message/send")
    Call<BaseResponse<Object>> sendMessage(@Body Map<String, Object> params);

    //获取短视频分页数据
    @POST("/api/v1/provider/video/queryByPageParam")
    Call<BaseResponse<PageListModel<ShortVideoModel>>> getShortVideoPage(@Body Map<String, Object> params);

    //获取视频主播信息
    @POST("/api/v1/provider/info/getInfoOnVideo")
    Call<BaseResponse<ShortHostUserModel>> getProviderVideoInfo(@Body Map<String,String> params);

    //查询文案内容
    @POST("/api/v1/sys/dictData/queryDictCollectionByType")
    Call<BaseResponse<CopyWritingModel>> queryCopyWritingByType(@Body Map<String,String> params);

    //随机头像
    @POST("/api/v1/sys/dictData/queryDictDataListByRandom")
    Call<BaseResponse<List<RandomFaceModel>>> queryRandomFaces(@Body Map<String, Object> params);

    //获取主播头像列表
    @POST("/api/v5/provider/info/getFaceList")
    Call<BaseResponse<List<FaceUrlData>>> getFaceList(@Body Map<String, Object> params);

    //提交第三方信息
    @POST("/api/v1/ums/device/submitThirdInfo")
    Call<BaseResponse<NullResult>> submitThirdPartyInfo(@Body Map<String, Object> params);

    //用户登录
    @POST("/api/v2/ums/account/userLogin")
    Call<BaseResponse<LoginModel>> userLogin(@Body Map<String, Object> params);

    //绑定账号
    @POST("/api/v2/ums/account/bind/accountBind")
    Call<BaseResponse<LoginModel>> bindAccount(@Body Map<String, Object> params);

    //获取邀请主播信息
    @POST("/api/v1/provider/info/infoByInvite")
    Call<BaseResponse<ProviderUserModel>> getProviderInfoByInvite(@Body Map<String, String> params);

    //获取呼叫主播信息
    @POST("/api/v1/provider/info/infoByCalling")
    Call<BaseResponse<ProviderUserModel>> getProviderInfoByCalling(@Body Map<String, String> params);

    //获取推荐主播信息
    @POST("/api/v1/provider/info/infoByRecommend")
    Call<BaseResponse<SearchUserData>> getProviderInfoByRecommend(@Body Map<String, Object> params);

    //邀请获取RTC
    @POST("/api/v1/rtc/channel/invite")
    Call<BaseResponse<RtcChannelData>> inviteToChannel(@Body RequestInviteData params);

    //取消呼叫
    @POST("/api/v1/rtc/channel/cancelInvite")
    Call<BaseResponse<NullResult>> cancelChannelInvite(@Body Map<String, Object> params);

    //拒绝邀请
    @POST("/api/v1/rtc/channel/rejectInvite")
    Call<BaseResponse<NullResult>> rejectChannelInvite(@Body Map<String, Object> params);

    //接受邀请
    @POST("/api/v1/rtc/channel/acceptInvite")
    Call<BaseResponse<AnswerCallModel>> acceptChannelInvite(@Body Map<String, Object> params);

    //获取匹配订单聚合信息
    @POST("/api/v1/rtc/matchOrder/getAggInfo")
    Call<BaseResponse<MatchInfoModel>> getMatchOrderInfo(@Body Map<String, Object> params);

    //创建销售呼叫
    @POST("/api/v3/rtc/salesCall/create")
    Call<BaseResponse<NullResult>> createSalesCall(@Body Map<String, Object> params);

    //接受被呼叫
    @POST("/api/v3/rtc/salesCall/accept")
    Call<BaseResponse<ChargeStatusModel>> acceptSalesCall(@Body Map<String, Object> params);

    //用户获取商品推荐
    @POST("/api/v7/wallet/pay/recommendItem")
    Call<BaseResponse<RecommendSkus>> getRecommendSkus(@Body Map<String, Object> params);

    //拒绝接受呼叫
    @POST("/api/v3/rtc/salesCall/refuse")
    Call<BaseResponse<NullResult>> refuseSalesCall(@Body Map<String, Object> params);

    //获取关系状态
    @POST("/api/v1/ums/relation/states")
    Call<BaseResponse<List<RelationModel>>> getRelationStates(@Body Map<String, Object> params);

    //保持活跃
    @POST("/api/v3/ums/account/keepalive")
    Call<BaseResponse<NullResult>> keepAlive(@Body Map<String, Object> params);

    //回复策略消息
    @POST("/api/v3/rtm/strategyMessage/reply")
    Call<BaseResponse<NullResult>> replyStrategyMessage(@Body Map<String, Object> params);

    //创建策略消息
    @POST("/api/v3/rtm/strategyMessage/create")
    Call<BaseResponse<NullResult>> createStrategyMessage(@Body Map<String, Object> params);

    //自己本人主页
    @POST("/api/v2/ums/info/getUserSelfIndex")
    Call<BaseResponse<MySelfModel>> getSelfUserIndex(@Body Map<String, Object> params);

    //首页随机匹配
    @POST("/api/v1/rtc/card/getMatchCardPage")
    Call<BaseResponse<MatchModel>> getMatchCardPage();

    //获取队列索引
    @POST("/api/v1/rtc/queue/getIndex")
    Call<BaseResponse<MatchQueueModel>> getMatchQueueIndex();

    //获取队列详情
    @POST("/api/v1/rtc/queue/getInfo")
    Call<BaseResponse<MatchQueueModel>> getMatchQueueInfo();

    //取消配对
    @POST("/api/v1/rtc/queue/cancel")
    Call<BaseResponse<NullResult>> cancelMatchQueue(@Body Map<String, Object> params);

    //加入配对队列
    @POST("/api/v1/rtc/queue/match")
    Call<BaseResponse<MatchStateModel>> joinMatchQueue(@Body Map<String, Object> params);


    //收集设备权限信息
    @POST("/api/v1/ums/device/gatherPermissions")
    Call<BaseResponse<NullResult>> gatherDevicePermissions(@Body RequestPermissionData params);

    //获取全部商品
    @POST("/api/v7/wallet/pay/allItems")
    Call<BaseResponse<List<SkuServerInfo>>> getAllSkus();

    //获取通话记录分页数据
    @POST("/api/v1/rtc/order/historyByPage")
    Call<BaseResponse<PageListModel<VideoRecordModel>>> getVideoRecordPage(@Body Map<String, Object> params);

    //上报频道关闭
    @POST("/api/v1/rtc/channel/close")
    Call<BaseResponse<NullResult>> closeChannel(@Body Map<String, Object> params);


}
