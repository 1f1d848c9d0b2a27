/*
 * Opens one of four pages, chosen by the request's "pageCode", and reads any page-specific data
 * from the "params" JSON. For a video chat, a RtmMatchModel is converted into the RtcChannelData
 * that AllInRoomActivity starts with. A call invite becomes GoInviteData for CallInviteActivity.
 * The callback is not answered on any path.
 */
package app.bridge2;

import android.content.Context;

import com.obmenex.live.basebean.WebInviteModel;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.basebean.rt.RtcChannelData;
import com.obmenex.live.basebean.rt.RtmMatchModel;
import com.obmenex.live.workshop.hostsearch.SearchActivity;
import com.obmenex.live.workshop.matchperson.MatchHostUserActivity;
import com.obmenex.live.workshop.roomchat.AllInRoomActivity;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;

import java.io.Serializable;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import app.common.JsonUtils;
import app.common.StringUtils;
import app.common.ValueReader;
import app.common.EmptyChecks;

/**
 * 按 pageCode 打开对应页面
 */
public class MatchRoute implements PluginInterface {

    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request, ResultCallback2 callback) {
        String pageCode = ValueReader.getMapString(request, "pageCode");
        // Each comparison puts the literal first and is case-sensitive, so a missing pageCode
        // matches nothing. Any unmatched code opens no page.
        if("videoChat".equals(pageCode)){
            openVideoChat(context, request);
        }else if("randomMatch".equals(pageCode)){
            MatchHostUserActivity.start(context);
        }else if("callInvite".equals(pageCode)){
            handleCallInvite(context, request);
        }else if("searchMatch".equals(pageCode)){
            openSearch(context);
        }
    }

    public final void openVideoChat(final Context context, Map<String, Serializable> request){
        String params = ValueReader.getMapString(request, "params");
        RtmMatchModel rtmMatchModel = JsonUtils.fromJson(params, RtmMatchModel.class);
        RtcChannelData rtcChannelData = toRtcChannelData(rtmMatchModel);
        AllInRoomActivity.start(context, rtcChannelData);
    }

    /**
     * Copies the channel id, order type and channel name directly. The token, RTC uid and caller
     * id come from the nested user object, and the callee id comes from the provider object. Each
     * group stays unset when its object is empty. The page source is always "P00025".
     */
    public final RtcChannelData toRtcChannelData(RtmMatchModel rtmMatchModel){
        RtcChannelData data = new RtcChannelData();
        data.setId(rtmMatchModel.getChannelIdRtmMatch());
        data.setOrderType(rtmMatchModel.getOrderTypeRtmMatch());
        data.setRtcChannelName(rtmMatchModel.getRtcChannelNameRtmMatch());
        if(EmptyChecks.isNotEmpty(rtmMatchModel.getUserRtmMatch())) {
            data.setRtcToken(rtmMatchModel.getUserRtmMatch().getRtcTokenRtcUser());
            data.setRtcUid(rtmMatchModel.getUserRtmMatch().getRtcUidRtcUser());
            data.setFromUserId(rtmMatchModel.getUserRtmMatch().getUserIdRtcUser());
        }
        if(EmptyChecks.isNotEmpty(rtmMatchModel.getProviderRtmMatch())) {
            data.setToUserId(rtmMatchModel.getProviderRtmMatch().getUserIdRtcUser());
        }
        data.setPageSource("P00025");
        return data;
    }

    public final void handleCallInvite(final Context context, Map<String, Serializable> request){
        String params = ValueReader.getMapString(request, "params");
        // With empty params no invite page opens. Otherwise the parsed model's user id and page
        // source build the GoInviteData.
        if(StringUtils.isNotEmpty(params)){
            WebInviteModel model = JsonUtils.fromJson(params, WebInviteModel.class);
            CallInviteActivity.launch(context, new GoInviteData(model.getUserIdWebInvite(), model.getPageSourceWebInvite()));
        }
    }

    public final void openSearch(final Context context){
        SearchActivity.launch(context, "");
    }
}
