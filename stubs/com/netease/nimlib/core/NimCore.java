// Part of the NetEase NIM SDK stand-in (the SDK is not served). The stand-in keeps no messages or
// conversations of its own: it sends to and polls the stand-in server's /stub/im endpoints (found
// through the system property app.baseUrl, the app's own backend setting) and hands what arrives to
// the observers on the main thread.
package com.netease.nimlib.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The session of the NIM stand-in: who is logged in, the transport to the server, the message
 * poller and the registered observers.
 */
public final class NimCore {

    private static final String TAG = "NimCore";

    /** How often the poller asks the server for new messages (system property nim.pollIntervalMs). */
    private static final long POLL_INTERVAL_MS = Long.getLong("nim.pollIntervalMs", 500L);

    /** The UI kit's parser of custom attachments, registered when the app has not registered one. */
    private static final String DEFAULT_PARSER_CLASS = "com.netease.nim.attachment.CustomAttachParser";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static volatile NimCore instance;

    /** The server address once read (see baseUrl()). */
    private static volatile String serverBase;

    final Gson gson = new Gson();
    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private final ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "nim-worker");
        thread.setDaemon(true);
        return thread;
    });
    private Handler mainHandler;

    private final Map<Class<?>, Object> services = new HashMap<>();

    final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    final List<MsgAttachmentParser> parsers = new CopyOnWriteArrayList<>();
    private boolean defaultParserTried;

    /** Profiles fetched from the server, as the real SDK keeps them for getUserInfo. */
    final Map<String, NimUserInfo> userInfos = new ConcurrentHashMap<>();

    /** Accounts the user blocked, as of the latest poll. */
    private volatile Set<String> blacklist = Collections.emptySet();

    private volatile String account;
    private volatile String token;
    /**
     * Only UNLOGIN, LOGINING and LOGINED are ever set here; a failing poll is only logged and
     * leaves the status at LOGINED, so the real SDK's statuses for a broken network or a
     * kicked-out login never appear.
     */
    private volatile StatusCode status = StatusCode.UNLOGIN;
    private volatile String chattingAccount;
    private volatile Thread poller;
    private volatile long lastSeq;

    private NimCore() {
        services.put(AuthService.class, new AuthServiceImpl(this));
        services.put(MsgService.class, new MsgServiceImpl(this));
        services.put(MsgServiceObserve.class, new MsgServiceObserveImpl(this));
        services.put(UserService.class, new UserServiceImpl(this));
        services.put(FriendService.class, new FriendServiceImpl(this));
    }

    public static NimCore getInstance() {
        if (instance == null) {
            synchronized (NimCore.class) {
                if (instance == null) {
                    instance = new NimCore();
                }
            }
        }
        return instance;
    }

    /** Reads the server address now, at the app's start, as the app reads its own. */
    public void init(Context context) {
        try {
            Log.d(TAG, "NIM stand-in for " + (context == null ? "?" : context.getPackageName()) + " at " + baseUrl());
        } catch (IOException e) {
            Log.w(TAG, "NIM stand-in started without a server: " + e.getMessage());
        }
    }

    /**
     * Only the five services put in the constructor exist here; asking for any other, such as the
     * team service the real SDK offers, throws IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            throw new IllegalArgumentException("The NIM stand-in has no service " + serviceClass.getName());
        }
        return (T) service;
    }

    public StatusCode getStatus() {
        return status;
    }

    /** The logged-in IM account, null when logged out. */
    public String getAccount() {
        return account;
    }

    String getChattingAccount() {
        return chattingAccount;
    }

    void setChattingAccount(String chatting) {
        chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chatting) ? chatting : canonicalAccount(chatting);
    }

    /**
     * The IM account a known profile names for this id (the same id, unless the profile was
     * fetched under a host's user id).
     */
    String canonicalAccount(String id) {
        NimUserInfo info = id == null ? null : userInfos.get(id);
        return info == null || info.getAccount() == null ? id : info.getAccount();
    }

    boolean isBlocked(String contact) {
        return contact != null && blacklist.contains(contact);
    }

    // ------------------------------------------------------------------ threads

    public void execute(Runnable task) {
        workers.execute(task);
    }

    public void runOnMain(Runnable task) {
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }

    // ------------------------------------------------------------------ session

    /**
     * Logs in on the server, notes the newest message already there (older ones are history, not
     * new arrivals) and starts the poller.
     */
    void login(String loginAccount, String loginToken) throws IOException, NimException {
        status = StatusCode.LOGINING;
        try {
            JsonObject body = new JsonObject();
            body.addProperty("account", loginAccount);
            body.addProperty("token", loginToken);
            post("stub/im/login", body);
            String previous = account;
            account = loginAccount;
            token = loginToken;
            if (!loginAccount.equals(previous) || poller == null) {
                lastSeq = 0;
                PollResult baseline = poll();
                lastSeq = baseline.newestSeq;
                startPoller();
            }
            status = StatusCode.LOGINED;
        } catch (IOException | NimException e) {
            status = account != null ? StatusCode.LOGINED : StatusCode.UNLOGIN;
            throw e;
        }
    }

    void logout() {
        account = null;
        token = null;
        chattingAccount = null;
        blacklist = Collections.emptySet();
        userInfos.clear();
        status = StatusCode.UNLOGIN;
        Thread running = poller;
        poller = null;
        if (running != null) {
            running.interrupt();
        }
    }

    private synchronized void startPoller() {
        Thread running = poller;
        if (running != null && running.isAlive()) {
            return;
        }
        Thread thread = new Thread(this::pollLoop, "nim-poller");
        thread.setDaemon(true);
        poller = thread;
        thread.start();
    }

    private void pollLoop() {
        Thread self = Thread.currentThread();
        while (poller == self && account != null) {
            try {
                PollResult result = poll();
                if (!result.messages.isEmpty()) {
                    lastSeq = Math.max(lastSeq, result.newestSeq);
                    deliverArrivals(result.messages);
                }
            } catch (IOException | NimException | RuntimeException e) {
                Log.w(TAG, "IM poll failed: " + e);
            }
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** What one /stub/im/poll returned. */
    private static final class PollResult {
        final List<IMMessage> messages = new ArrayList<>();
        long newestSeq;
    }

    private PollResult poll() throws IOException, NimException {
        JsonObject body = new JsonObject();
        body.addProperty("account", account);
        body.addProperty("after", lastSeq);
        JsonObject answer = post("stub/im/poll", body).getAsJsonObject();
        PollResult result = new PollResult();
        result.newestSeq = lastSeq;
        JsonArray messages = answer.has("messages") ? answer.getAsJsonArray("messages") : new JsonArray();
        for (JsonElement element : messages) {
            JsonObject json = element.getAsJsonObject();
            result.newestSeq = Math.max(result.newestSeq, json.get("seq").getAsLong());
            result.messages.add(toMessage(json));
        }
        if (answer.has("blacklist") && answer.get("blacklist").isJsonArray()) {
            Set<String> blocked = new HashSet<>();
            for (JsonElement element : answer.getAsJsonArray("blacklist")) {
                blocked.add(element.getAsString());
            }
            blacklist = blocked;
        }
        return result;
    }

    /**
     * Hands new messages to the receive observers, marks those of the open conversation read, and
     * then tells the recent-contact observers which conversations changed.
     */
    private void deliverArrivals(List<IMMessage> messages) throws IOException, NimException {
        Set<String> sessions = new HashSet<>();
        boolean chattingTouched = false;
        String chatting = chattingAccount;
        for (IMMessage message : messages) {
            sessions.add(message.getSessionId());
            if (isChatting(chatting, message.getSessionId())) {
                chattingTouched = true;
            }
        }
        if (chattingTouched) {
            if (MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chatting)) {
                for (String session : sessions) {
                    markRead(session);
                }
            } else {
                markRead(chatting);
            }
        }
        final List<IMMessage> batch = Collections.unmodifiableList(new ArrayList<>(messages));
        runOnMain(() -> {
            for (Observer<List<IMMessage>> observer : receiveObservers) {
                observer.onEvent(batch);
            }
        });
        notifyRecentChanged(sessions);
    }

    private static boolean isChatting(String chatting, String session) {
        return chatting != null && (MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chatting) || chatting.equals(session));
    }

    /** Reads the recent list and hands the conversations among sessions to the observers. */
    void notifyRecentChanged(Set<String> sessions) throws IOException, NimException {
        if (recentObservers.isEmpty()) {
            return;
        }
        List<RecentContact> changed = new ArrayList<>();
        for (RecentContact contact : queryRecent()) {
            if (sessions.contains(contact.getContactId())) {
                changed.add(contact);
            }
        }
        if (changed.isEmpty()) {
            return;
        }
        // The server lists newest first; the real SDK hands changes oldest first, newest last.
        Collections.reverse(changed);
        final List<RecentContact> batch = Collections.unmodifiableList(changed);
        runOnMain(() -> {
            for (Observer<List<RecentContact>> observer : recentObservers) {
                observer.onEvent(batch);
            }
        });
    }

    void markRead(String contactId) throws IOException, NimException {
        JsonObject body = new JsonObject();
        body.addProperty("account", requireAccount());
        body.addProperty("contactId", contactId);
        post("stub/im/read", body);
    }

    List<RecentContact> queryRecent() throws IOException, NimException {
        JsonObject body = new JsonObject();
        body.addProperty("account", requireAccount());
        List<RecentContact> contacts = new ArrayList<>();
        for (JsonElement element : post("stub/im/recent", body).getAsJsonArray()) {
            contacts.add(toRecentContact(element.getAsJsonObject()));
        }
        return contacts;
    }

    String requireAccount() throws NimException {
        String current = account;
        if (current == null) {
            throw new NimException(403, "The IM account is not logged in");
        }
        return current;
    }

    // ------------------------------------------------------------------ transport

    /**
     * The server address, from the app's backend setting (system property app.baseUrl), read once
     * like the app reads it, so the IM client and the app's API always talk to the same server.
     */
    private static String baseUrl() throws IOException {
        String base = serverBase;
        if (base == null) {
            base = System.getProperty("app.baseUrl", "");
            if (base.isEmpty()) {
                throw new IOException("No IM server: the system property app.baseUrl is not set");
            }
            base = base.endsWith("/") ? base : base + "/";
            serverBase = base;
        }
        return base;
    }

    /** POSTs JSON and returns the answer's data; a code other than 200 throws NimException. */
    JsonElement post(String path, JsonObject body) throws IOException, NimException {
        Request request = new Request.Builder()
                .url(baseUrl() + path)
                .post(RequestBody.create(JSON, gson.toJson(body)))
                .build();
        return answer(request);
    }

    /** Uploads a file (multipart) for the account and returns the answer's data. */
    JsonElement upload(String path, String uploader, File file) throws IOException, NimException {
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("account", uploader)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse(guessType(file.getName())), file))
                .build();
        Request request = new Request.Builder().url(baseUrl() + path).post(body).build();
        return answer(request);
    }

    private JsonElement answer(Request request) throws IOException, NimException {
        try (Response response = http.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            JsonObject envelope;
            try {
                envelope = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new IOException("Not an IM server answer (HTTP " + response.code() + ")");
            }
            int code = envelope.has("code") ? envelope.get("code").getAsInt() : response.code();
            if (code != 200) {
                String message = envelope.has("msg") && !envelope.get("msg").isJsonNull()
                        ? envelope.get("msg").getAsString() : "IM call refused";
                throw new NimException(code, message);
            }
            JsonElement data = envelope.get("data");
            return data == null ? JsonNull.INSTANCE : data;
        }
    }

    private static String guessType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".gif")) {
            return "image/gif";
        }
        if (lower.endsWith(".webp")) {
            return "image/webp";
        }
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "image/jpeg";
    }

    // ------------------------------------------------------------------ parsing

    /** A message of the server's JSON form ({seq, id, from, to, msgType, content, attachment...}). */
    IMMessage toMessage(JsonObject json) {
        IMMessageImpl message = new IMMessageImpl();
        message.setUuid(string(json, "id"));
        message.setServerId(json.has("seq") ? json.get("seq").getAsLong() : 0);
        String from = string(json, "from");
        String to = string(json, "to");
        String me = account;
        boolean outgoing = me != null && me.equals(from);
        message.setFromAccount(from);
        message.setSessionId(outgoing ? to : from);
        // Every message is taken as P2P here, as every recent contact is in toRecentContact; the
        // team sessions of the real SDK are never produced.
        message.setSessionType(SessionTypeEnum.P2P);
        message.setDirect(outgoing ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
        message.setStatus(MsgStatusEnum.success);
        message.setMsgType(msgType(string(json, "msgType")));
        message.setContent(string(json, "content"));
        message.setTime(json.has("time") && !json.get("time").isJsonNull() ? json.get("time").getAsLong() : 0);
        message.setAttachment(parseAttachment(message.getMsgType(), string(json, "attachment")));
        message.setRemoteExtension(map(json.get("remoteExtension")));
        // The local extension comes from the server here, so it follows the account to other
        // devices; in the real SDK it stays on the device and is never sent.
        message.setLocalExtension(map(json.get("localExtension")));
        return message;
    }

    /** A conversation of the server's /stub/im/recent form. */
    RecentContact toRecentContact(JsonObject json) {
        RecentContactImpl contact = new RecentContactImpl();
        contact.contactId = string(json, "contactId");
        contact.fromAccount = string(json, "fromAccount");
        contact.sessionType = SessionTypeEnum.P2P;
        contact.msgType = msgType(string(json, "msgType"));
        contact.content = string(json, "content");
        contact.attachment = parseAttachment(contact.msgType, string(json, "attachment"));
        contact.recentMessageId = string(json, "recentMessageId");
        contact.time = json.has("time") && !json.get("time").isJsonNull() ? json.get("time").getAsLong() : 0;
        contact.unreadCount = json.has("unreadCount") ? json.get("unreadCount").getAsInt() : 0;
        contact.remoteExtension = map(json.get("remoteExtension"));
        return contact;
    }

    NimUserInfo toUserInfo(JsonObject json) {
        return new NimUserInfoImpl(string(json, "account"), string(json, "name"), string(json, "avatar"),
                string(json, "extension"));
    }

    static MsgTypeEnum msgType(String name) {
        for (MsgTypeEnum type : MsgTypeEnum.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return MsgTypeEnum.text;
    }

    /**
     * Only image and custom attachments are built here; audio, video, file, location and any other
     * type give null, whereas the real SDK parses each into its own attachment class.
     */
    MsgAttachment parseAttachment(MsgTypeEnum type, String attach) {
        if (attach == null || attach.isEmpty()) {
            return null;
        }
        if (type == MsgTypeEnum.image) {
            return new ImageAttachment(attach);
        }
        if (type != MsgTypeEnum.custom) {
            return null;
        }
        ensureDefaultParser();
        for (MsgAttachmentParser parser : parsers) {
            MsgAttachment attachment = parser.parse(attach);
            if (attachment != null) {
                return attachment;
            }
        }
        return null;
    }

    /**
     * Registers the UI kit's custom attachment parser when the app registered none (the real UI
     * kit does so when it starts).
     */
    private synchronized void ensureDefaultParser() {
        if (defaultParserTried || !parsers.isEmpty()) {
            return;
        }
        defaultParserTried = true;
        try {
            Object parser = Class.forName(DEFAULT_PARSER_CLASS).getDeclaredConstructor().newInstance();
            if (parser instanceof MsgAttachmentParser) {
                parsers.add((MsgAttachmentParser) parser);
            }
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "No custom attachment parser: " + e);
        }
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    Map<String, Object> map(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        JsonElement object = element;
        if (element.isJsonPrimitive()) {
            try {
                object = JsonParser.parseString(element.getAsString());
            } catch (RuntimeException e) {
                return null;
            }
        }
        if (!object.isJsonObject()) {
            return null;
        }
        Type type = new TypeToken<Map<String, Object>>() { }.getType();
        return gson.fromJson(object, type);
    }

    JsonObject toJsonObject(Map<String, Object> map) {
        if (map == null) {
            return new JsonObject();
        }
        JsonElement tree = gson.toJsonTree(map);
        return tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
    }
}
