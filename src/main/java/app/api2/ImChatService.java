/*
 * Declares two asynchronous IM operations returning futures: listing recent contacts and inserting
 * a message locally under a session id.
 */
package app.api2;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface ImChatService {

    InvocationFuture<List<RecentContact>> getRecentContacts();

    InvocationFuture<Void> insertLocalMessage(IMMessage message, String sessionId);
}
