// Part of the NetEase NIM SDK stand-in (the SDK is not served): MsgService over the stand-in
// server's /stub/im endpoints (send, upload, history, recent, read, update, messages).
package com.netease.nimlib.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Sends messages, reads history and conversations, and marks conversations read, all on the
 * server.
 */
class MsgServiceImpl implements MsgService {

    private final NimCore core;

    MsgServiceImpl(NimCore core) {
        this.core = core;
    }

    /**
     * The resend flag is ignored here: a resent message takes the same upload and send path as a
     * new one, while the real SDK uses the flag to mark a retry after a failed send.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        message.setStatus(MsgStatusEnum.sending);
        return new NimFuture<>(() -> {
            try {
                send(message);
                message.setStatus(MsgStatusEnum.success);
                notifyStatus(message);
                return null;
            } catch (Exception e) {
                message.setStatus(MsgStatusEnum.fail);
                notifyStatus(message);
                throw e;
            }
        });
    }

    /** Uploads a picture that has no URL yet, then stores the message on the server. */
    private void send(IMMessage message) throws Exception {
        String from = core.requireAccount();
        if (message.getAttachment() instanceof FileAttachment) {
            FileAttachment file = (FileAttachment) message.getAttachment();
            if ((file.getUrl() == null || file.getUrl().isEmpty()) && file.getPath() != null) {
                File local = new File(file.getPath());
                if (!local.isFile()) {
                    throw new NimException(414, "No such file: " + file.getPath());
                }
                JsonObject uploaded = core.upload("stub/im/upload", from, local).getAsJsonObject();
                file.setUrl(uploaded.get("url").getAsString());
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("from", from);
        body.addProperty("to", message.getSessionId());
        body.addProperty("msgType", message.getMsgType().name());
        body.addProperty("content", message.getContent() == null ? "" : message.getContent());
        body.addProperty("attachment", message.getAttachment() == null ? "" : message.getAttachment().toJson(true));
        body.add("remoteExtension", core.toJsonObject(message.getRemoteExtension()));
        body.addProperty("env", message.getEnv());
        body.addProperty("subtype", message.getSubtype());
        JsonObject stored = core.post("stub/im/send", body).getAsJsonObject();
        if (message instanceof IMMessageImpl) {
            IMMessageImpl impl = (IMMessageImpl) message;
            impl.setUuid(stored.get("id").getAsString());
            impl.setServerId(stored.get("seq").getAsLong());
            impl.setTime(stored.get("time").getAsLong());
        }
    }

    private void notifyStatus(IMMessage message) {
        core.runOnMain(() -> {
            for (Observer<IMMessage> observer : core.statusObservers) {
                observer.onEvent(message);
            }
        });
    }

    /**
     * Here the local extension is written to the server, and a message without a server id is
     * skipped, whereas the real SDK saves the change in its local database.
     */
    @Override
    public void updateIMMessage(IMMessage message) {
        if (message == null || message.getServerId() <= 0) {
            // A local-only message has nothing stored on the server.
            return;
        }
        final String id = message.getUuid();
        final JsonObject extension = core.toJsonObject(message.getLocalExtension());
        core.execute(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("account", core.requireAccount());
                body.addProperty("id", id);
                body.add("localExtension", extension);
                core.post("stub/im/update", body);
            } catch (Exception e) {
                android.util.Log.w("MsgService", "updateIMMessage failed: " + e);
            }
        });
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        core.setChattingAccount(account);
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            // Opening a conversation reads it, as in the real SDK.
            clearUnreadCount(account, sessionType);
        }
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        if (account == null) {
            return;
        }
        core.execute(() -> {
            try {
                core.markRead(account);
                core.notifyRecentChanged(Collections.singleton(account));
            } catch (Exception e) {
                android.util.Log.w("MsgService", "clearUnreadCount failed: " + e);
            }
        });
    }

    /**
     * The real SDK answers this from its local database; here each call is a blocking server round
     * trip, and a failure or interruption gives an empty list instead of an error.
     */
    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        FutureTask<List<IMMessage>> task = new FutureTask<>(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("account", core.requireAccount());
            JsonArray ids = new JsonArray();
            for (String uuid : uuids) {
                ids.add(uuid);
            }
            body.add("ids", ids);
            List<IMMessage> messages = new ArrayList<>();
            for (JsonElement element : core.post("stub/im/messages", body).getAsJsonArray()) {
                messages.add(core.toMessage(element.getAsJsonObject()));
            }
            return messages;
        });
        // The network call runs on a worker (Android forbids it on the main thread); this waits.
        core.execute(task);
        try {
            return task.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Collections.emptyList();
        } catch (ExecutionException e) {
            android.util.Log.w("MsgService", "queryMessageListByUuidBlock failed: " + e.getCause());
            return Collections.emptyList();
        }
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new NimFuture<>(core::queryRecent);
    }

    /**
     * Nothing is stored here: the message only reaches the receive observers and is never written
     * anywhere, so later history queries won't return it, unlike the real SDK, which saves it to
     * its local database.
     */
    @Override
    public InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount) {
        if (message instanceof IMMessageImpl) {
            IMMessageImpl impl = (IMMessageImpl) message;
            impl.setSessionId(fromAccount);
            impl.setFromAccount(fromAccount);
            impl.setDirect(MsgDirectionEnum.In);
            impl.setStatus(MsgStatusEnum.success);
        }
        final List<IMMessage> batch = Collections.singletonList(message);
        core.runOnMain(() -> {
            for (Observer<List<IMMessage>> observer : core.receiveObservers) {
                observer.onEvent(batch);
            }
        });
        return NimFuture.completed(null);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                int limit, boolean asc) {
        final String contact = anchor.getSessionId();
        final long anchorSeq = anchor.getServerId();
        return new NimFuture<>(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("account", core.requireAccount());
            body.addProperty("contactId", contact);
            if (direction == QueryDirectionEnum.QUERY_OLD) {
                body.addProperty("limit", limit);
                if (anchorSeq > 0) {
                    body.addProperty("before", anchorSeq);
                }
            }
            List<IMMessage> messages = new ArrayList<>();
            JsonObject answer = core.post("stub/im/history", body).getAsJsonObject();
            for (JsonElement element : answer.getAsJsonArray("messages")) {
                IMMessage message = core.toMessage(element.getAsJsonObject());
                if (direction == QueryDirectionEnum.QUERY_NEW && message.getServerId() <= anchorSeq) {
                    continue;
                }
                messages.add(message);
            }
            if (direction == QueryDirectionEnum.QUERY_NEW && messages.size() > limit) {
                messages = new ArrayList<>(messages.subList(0, limit));
            }
            // The server answers oldest first.
            if (!asc) {
                Collections.reverse(messages);
            }
            return messages;
        });
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        if (parser != null && !core.parsers.contains(parser)) {
            core.parsers.add(parser);
        }
    }
}
