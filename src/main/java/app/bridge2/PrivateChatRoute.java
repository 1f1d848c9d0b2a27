/*
 * Opens ChatActivity for the user named by the request's "toUserId" and sends no reply to the
 * page.
 */
package app.bridge2;

import android.content.Context;

import com.obmenex.live.workshop.roomchat.ChatActivity;

import java.io.Serializable;
import java.util.Map;

import plugin.PluginInterface;
import plugin.ResultCallback2;

import app.common.ValueReader;

public class PrivateChatRoute implements PluginInterface {

    @Override
    public void execute(final Context context, String uri, Map<String, Serializable> request, ResultCallback2 callback) {
        // The key read here is "toUserId", not the "userId" that the profile routes read.
        String userId = ValueReader.getMapString(request, "toUserId");
        //打开私信
        ChatActivity.start(context, userId);
    }
}
