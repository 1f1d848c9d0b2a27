package remote;

import app.api2.ImChatService;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Builds the {@link ImChatService} that {@code ApiServiceImpl} routes its IM calls to: recent
 * conversations and local message inserts go to the NIM message service.
 */
public class ImChatServiceFactory {

    public static ImChatService create(MsgService msgService, MsgServiceObserve msgServiceObserve) {
        return new NimChatService(msgService, msgServiceObserve);
    }

    /**
     * IM chat calls answered by the NIM message service.
     */
    public static class NimChatService implements ImChatService {

        public final MsgService msgService;

        /**
         * Kept beside the message service so both NIM services travel together; the calls of
         * this interface only need the message service.
         */
        public final MsgServiceObserve msgServiceObserve;

        public NimChatService(MsgService msgService, MsgServiceObserve msgServiceObserve) {
            this.msgService = msgService;
            this.msgServiceObserve = msgServiceObserve;
        }

        @Override
        public InvocationFuture<List<RecentContact>> getRecentContacts() {
            return msgService.queryRecentContacts();
        }

        /**
         * Saves the message in the local history of the conversation without sending it;
         * sessionId is the account the message is shown as coming from.
         */
        @Override
        public InvocationFuture<Void> insertLocalMessage(IMMessage message, String sessionId) {
            return msgService.insertLocalMessage(message, sessionId);
        }
    }
}
