// Stands in for the app's backend (its real service cannot be reached here): the in-memory state
// of the stand-in server and the operations its endpoints share.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * State and shared operations of the stand-in backend: hosts (seeded), users (made by logins),
 * tokens, devices, relations, wallets, calls with their invitations and RTC channels, the match
 * queue, sales calls, IM messages with read marks, and the RTM / RTC event queues that the IM, RTM
 * and RTC stand-ins poll. Every request runs under this object's lock, after {@link #tick()}
 * (per-minute call charges, VIP expiry).
 *
 * <p>Endpoints are registered by {@link ApiRoutes} (the app's two Retrofit interfaces) and
 * {@link ConsoleRoutes} ({@code /console/*} to act as a host, {@code /stub/*} for the SDK
 * stand-ins).
 */
public final class Backend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Success and the error codes the app's screens react to. */
    static final int OK = 200, BAD_REQUEST = 400, NOT_FOUND = 404, NO_MATCH_CARD = 4001, NO_BALANCE = 4002,
            BUSY = 4003, CALL_ENDED = 4006, VIP_NEEDED = 4009, HOST_BUSY = 4012, HOST_OFFLINE = 4013,
            NO_HOST_FOUND = 4016, TOKEN_INVALID = 6001, NEEDS_LANGUAGE = 6007, DEVICE_LIMIT = 6100,
            ACCOUNT_REJECTED = 6102, OTHER_DEVICE = 6104;

    final JsonObject seed;
    final JsonObject config;
    final String baseUrl;
    final Map<String, Route> routes = new LinkedHashMap<>();

    final Map<String, Host> hosts = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, CallRecord> calls = new LinkedHashMap<>();
    final Map<String, Invitation> invitations = new LinkedHashMap<>();
    final Map<String, SalesCall> salesCalls = new LinkedHashMap<>();
    final Map<String, QueueEntry> matchQueue = new LinkedHashMap<>();
    /** Channel name to the members: RTC uid to the person (user or host id). */
    final Map<String, Map<Integer, String>> rtcChannels = new LinkedHashMap<>();
    /** Pending RTC events by "channel/uid", RTM events by user id. */
    final Map<String, List<JsonObject>> rtcEvents = new HashMap<>();
    final Map<String, List<JsonObject>> rtmEvents = new HashMap<>();
    /** IM messages in send order; each has a "seq". */
    final List<JsonObject> messages = new ArrayList<>();
    /** Per IM account, per contact: the last seq read. */
    final Map<String, Map<String, Long>> readMarks = new HashMap<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    final List<JsonObject> purchases = new ArrayList<>();
    /** Where the next random pick of each dictionary starts. */
    final Map<String, Integer> rotations = new HashMap<>();
    /**
     * The sign-in services' accounts by "kind:identity" ({name, face}): what Facebook or Google tells
     * a backend about a token; set through the console.
     */
    final Map<String, JsonObject> thirdAccounts = new HashMap<>();

    /** The user who logged in last: console calls act on it when they name none. */
    String lastUserId;
    private long clockOffset;
    private long serial = 1000;
    private long eventSeq;
    private final String secret;
    private final SecureRandom random = new SecureRandom();

    Backend(String seedText, String baseUrl) {
        this.seed = JsonParser.parseString(seedText).getAsJsonObject();
        this.config = seed.getAsJsonObject("config");
        this.baseUrl = baseUrl;
        this.secret = randomHex(16);
        for (JsonElement element : seed.getAsJsonArray("hosts")) {
            Host host = new Host(element.getAsJsonObject());
            hosts.put(host.id(), host);
        }
        ApiRoutes.register(this);
        ConsoleRoutes.register(this);
    }

    // ------------------------------------------------------------------ requests

    /** One endpoint: returns the answer's data or throws {@link ApiError}. */
    interface Route {
        Object handle(Request request);
    }

    /** An answer other than success: its code, message and optional data. */
    static final class ApiError extends RuntimeException {
        final int code;
        final Object data;

        ApiError(int code, String message) {
            this(code, message, null);
        }

        ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** One part of a multipart body. */
    static final class Part {
        String name;
        String fileName;
        String contentType = "application/octet-stream";
        byte[] data;
    }

    /** An uploaded file, served back under /files/. */
    static final class StoredFile {
        String id;
        String name;
        String contentType;
        String ownerId;
        transient byte[] data;
        int size;
    }

    /** A decoded request: path, JSON body, lower-case headers, multipart parts. */
    final class Request {
        final String path;
        final JsonObject body;
        final Map<String, String> headers;
        final List<Part> parts;

        Request(String path, JsonObject body, Map<String, String> headers, List<Part> parts) {
            this.path = path;
            this.body = body;
            this.headers = headers;
            this.parts = parts;
        }

        String header(String name) {
            String value = headers.get(name.toLowerCase());
            return value == null ? "" : value;
        }

        /** The device id header, or "unknown-device". */
        String device() {
            String did = header("did");
            return did.isEmpty() ? "unknown-device" : did;
        }

        String s(String key) {
            return text(body.get(key));
        }

        int i(String key, int fallback) {
            return number(body.get(key), fallback);
        }

        /** The object under key (also when sent as JSON text), else an empty object. */
        JsonObject obj(String key) {
            return object(body.get(key));
        }

        /** The values under key as strings (array, or one value). */
        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement value = body.get(key);
            if (value != null && value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    out.add(text(item));
                }
            } else if (value != null && !value.isJsonNull() && !text(value).isEmpty()) {
                out.add(text(value));
            }
            return out;
        }

        /** The paging filter object ("parmas" as the app spells it). */
        JsonObject filter() {
            return body.has("parmas") ? obj("parmas") : obj("params");
        }

        /** The logged-in user named by the token header; 6001 when there is none. */
        User user() {
            User user = userOrNull();
            if (user == null) {
                throw new ApiError(TOKEN_INVALID, "Login expired, please log in again");
            }
            return user;
        }

        User userOrNull() {
            String userId = tokens.get(header("token"));
            User user = userId == null ? null : users.get(userId);
            return user == null || user.tokenExpire < now() ? null : user;
        }
    }

    /** Handles one request under the lock and wraps the result in the envelope. */
    synchronized JsonObject handle(Request request) {
        tick();
        Route route = routes.get(request.path);
        if (route == null) {
            return envelope(NOT_FOUND, "no such endpoint: " + request.path, null);
        }
        try {
            return envelope(OK, "success", route.handle(request));
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), e.data);
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", tree(data));
        return envelope;
    }

    /** The request body as an object; empty text gives an empty object, other JSON is kept under "value". */
    static JsonObject parseBody(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement element;
        try {
            element = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            JsonObject wrapped = new JsonObject();
            wrapped.addProperty("value", text);
            return wrapped;
        }
        if (element.isJsonObject()) {
            return element.getAsJsonObject();
        }
        JsonObject wrapped = new JsonObject();
        wrapped.add("value", element);
        return wrapped;
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    synchronized StoredFile file(String id) {
        return files.get(id);
    }

    // ------------------------------------------------------------------ people

    /** A host: the seeded profile plus presence, the users it follows, and what it earned. */
    static final class Host {
        final JsonObject profile;
        String presence;
        final Set<String> followsUsers = new LinkedHashSet<>();
        long earned;
        final Map<String, Integer> giftsReceived = new LinkedHashMap<>();

        Host(JsonObject profile) {
            this.profile = profile;
            this.presence = text(profile.get("presence")).isEmpty() ? "online" : text(profile.get("presence"));
        }

        String id() {
            return s("userId");
        }

        String imId() {
            return s("imId");
        }

        String s(String key) {
            return text(profile.get(key));
        }

        int rtcUid() {
            return number(profile.get("rtcUid"), 900000);
        }

        long price() {
            return number(profile.get("videoPrice"), 0);
        }
    }

    /** A user of the app, made by a login. */
    static final class User {
        String userId;
        String imId;
        String imToken;
        String rtmToken;
        String token;
        long tokenExpire;
        String nickName;
        String face = "";
        int sex;
        String language = "";
        String secondLanguage = "";
        String region = "";
        String selfIntroduction = "";
        int loginWay;
        int userType = 1;
        String device;
        String account;
        String password;
        final Map<String, String> thirdIds = new LinkedHashMap<>();
        String thirdName = "";
        String thirdAvatar = "";
        long balance;
        int matchCards;
        int freeCalls;
        int vipStatus;
        long vipExpire;
        int firstCharge;
        int translateStatus;
        int rtcUid;
        long createdAt;
        long lastSeen;
        String appProcess = "";
        String rtmState = "";
        boolean rtmOnline;
        String fcmToken = "";
        final Map<String, String> thirdInfo = new LinkedHashMap<>();
        JsonElement permissions = JsonNull.INSTANCE;
        final Set<String> following = new LinkedHashSet<>();
        final Set<String> blocked = new LinkedHashSet<>();
        final Map<String, String> settings = new LinkedHashMap<>();
        final Map<String, Integer> translateByTarget = new LinkedHashMap<>();
        final Map<String, Integer> backpack = new LinkedHashMap<>();
        final Set<String> skippedHosts = new LinkedHashSet<>();
        String searchId;
        String searchHostId;
        final List<JsonObject> events = new ArrayList<>();
    }

    /** What the server knows of one device (by the "did" header). */
    static final class Device {
        String did;
        String visitorUserId;
        int usersCreated;
        String fcmToken = "";
        final Map<String, String> thirdInfo = new LinkedHashMap<>();
        JsonObject info = new JsonObject();
        JsonElement permissions = JsonNull.INSTANCE;
    }

    Device device(String did) {
        return devices.computeIfAbsent(did, key -> {
            Device device = new Device();
            device.did = key;
            return device;
        });
    }

    /** A host by user id or IM id, or null. */
    Host host(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        Host host = hosts.get(id);
        if (host != null) {
            return host;
        }
        for (Host candidate : hosts.values()) {
            if (id.equals(candidate.imId())) {
                return candidate;
            }
        }
        return null;
    }

    Host requireHost(String id) {
        Host host = host(id);
        if (host == null) {
            throw new ApiError(BAD_REQUEST, "No such host: " + id);
        }
        return host;
    }

    /** A user by user id or IM id, or null. */
    User user(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        User user = users.get(id);
        if (user != null) {
            return user;
        }
        for (User candidate : users.values()) {
            if (id.equals(candidate.imId)) {
                return candidate;
            }
        }
        return null;
    }

    /** The user named, else the one who logged in last. */
    User consoleUser(String id) {
        User user = user(id == null || id.isEmpty() ? lastUserId : id);
        if (user == null) {
            throw new ApiError(BAD_REQUEST, "No such user (has anyone logged in?)");
        }
        return user;
    }

    User makeUser(int loginWay, String did) {
        User user = new User();
        long number = ++serial;
        user.userId = "u" + (100000 + number);
        user.imId = "imu" + (100000 + number);
        user.rtcUid = (int) (100000 + number);
        user.nickName = "Guest" + (100000 + number);
        user.loginWay = loginWay;
        user.device = did;
        user.balance = number(config.get("newUserBalance"), 0);
        user.matchCards = number(config.get("newUserMatchCards"), 0);
        user.freeCalls = number(config.get("newUserFreeCalls"), 0);
        user.createdAt = now();
        users.put(user.userId, user);
        device(did).usersCreated++;
        String welcome = text(path(seed, "texts", "welcome"));
        if (!welcome.isEmpty()) {
            sendIm(systemImId(), user.imId, "text", welcome, null, null, "server");
        }
        return user;
    }

    /** Gives the user a fresh token (the old one stops working) and IM / RTM tokens. */
    void issueTokens(User user) {
        if (user.token != null) {
            tokens.remove(user.token);
        }
        user.token = randomHex(16);
        user.tokenExpire = now() + number(config.get("tokenTtlDays"), 30) * 86_400_000L;
        user.imToken = randomHex(12);
        user.rtmToken = randomHex(12);
        tokens.put(user.token, user.userId);
        lastUserId = user.userId;
    }

    void logout(User user) {
        tokens.remove(user.token);
        user.token = null;
        user.rtmOnline = false;
        matchQueue.remove(user.userId);
    }

    boolean isVip(User user) {
        return user.vipStatus == 1 && (user.vipExpire == 0 || user.vipExpire > now());
    }

    /** "online", "busy" (in a call) or "offline". */
    String hostState(Host host) {
        if ("offline".equals(host.presence)) {
            return "offline";
        }
        return "busy".equals(host.presence) || activeCall(host.id()) != null ? "busy" : "online";
    }

    /** The host state as the list models carry it: 0 offline, 1 online, 2 busy. */
    int hostOnline(Host host) {
        String state = hostState(host);
        return "online".equals(state) ? 1 : "busy".equals(state) ? 2 : 0;
    }

    String systemImId() {
        return text(path(seed, "init", "systemNotifyId"));
    }

    // ------------------------------------------------------------------ calls

    /** A call (an RTC order): user-to-host invite, host-to-user call, match or search call. */
    static final class CallRecord {
        String id;
        String orderId;
        String channelName;
        String userId;
        String hostId;
        String fromUserId;
        String toUserId;
        /** invite (user calls host), called (host calls user), match (RTM match). */
        String kind;
        String source = "";
        String type = "1";
        int to1V1Type = 1;
        int signalInviteFlag = 1;
        int userUid;
        int hostUid;
        /** inviting, accepted, canceled, timeout, refused, closed. */
        String status = "inviting";
        String reason = "";
        String invitationId;
        long price;
        boolean freeFirstPeriod;
        long charged;
        int periodsCharged;
        long createdAt;
        long acceptedAt;
        long startedAt;
        long endedAt;
        final List<JsonObject> events = new ArrayList<>();
    }

    CallRecord newCall(User user, Host host, String kind, boolean fromUser) {
        CallRecord call = new CallRecord();
        long number = ++serial;
        call.id = "c" + number;
        call.orderId = "o" + number;
        call.channelName = "ch_" + number;
        call.userId = user.userId;
        call.hostId = host.id();
        call.fromUserId = fromUser ? user.userId : host.id();
        call.toUserId = fromUser ? host.id() : user.userId;
        call.kind = kind;
        call.userUid = user.rtcUid;
        call.hostUid = host.rtcUid();
        call.price = host.price();
        call.createdAt = now();
        calls.put(call.id, call);
        return call;
    }

    CallRecord call(String id) {
        if (id == null) {
            return null;
        }
        CallRecord call = calls.get(id);
        if (call != null) {
            return call;
        }
        for (CallRecord candidate : calls.values()) {
            if (id.equals(candidate.orderId) || id.equals(candidate.channelName)) {
                return candidate;
            }
        }
        return null;
    }

    CallRecord requireCall(String id) {
        CallRecord call = call(id);
        if (call == null) {
            throw new ApiError(BAD_REQUEST, "No such call: " + id);
        }
        return call;
    }

    /** The host's or user's call that is ringing or running, or null. */
    CallRecord activeCall(String personId) {
        for (CallRecord call : calls.values()) {
            if ((personId.equals(call.hostId) || personId.equals(call.userId)) && "accepted".equals(call.status)) {
                return call;
            }
        }
        return null;
    }

    /** The last call still ringing that matches the filter, or null. */
    CallRecord lastRinging(Predicate<CallRecord> filter) {
        CallRecord found = null;
        for (CallRecord call : calls.values()) {
            if ("inviting".equals(call.status) && filter.test(call)) {
                found = call;
            }
        }
        return found;
    }

    /** The RTC token issued for a uid in a channel. */
    String rtcToken(String channel, int uid) {
        return "rtc." + sha256(channel + ":" + uid + ":" + secret).substring(0, 32);
    }

    /** The RtcChannelData the app reads for a call. */
    JsonObject channelData(CallRecord call) {
        User user = users.get(call.userId);
        JsonObject data = new JsonObject();
        data.addProperty("id", call.id);
        data.addProperty("orderId", call.orderId);
        data.addProperty("orderType", call.kind);
        data.addProperty("type", call.type);
        data.addProperty("bizType", call.kind);
        data.addProperty("fromUserId", call.fromUserId);
        data.addProperty("toUserId", call.toUserId);
        data.addProperty("rtcChannelName", call.channelName);
        data.addProperty("rtcToken", rtcToken(call.channelName, call.userUid));
        data.addProperty("rtcUid", call.userUid);
        data.addProperty("signalInviteFlag", call.signalInviteFlag);
        data.addProperty("to1V1Type", call.to1V1Type);
        data.addProperty("pageSource", call.source);
        // "topUp" sends a user who cannot pay for two more periods to the pay page when the call ends.
        data.addProperty("destroyStrategy", user != null && !isVip(user) && user.balance < 2 * call.price ? "topUp" : "");
        data.addProperty("processStrategy", "");
        data.addProperty("rejectStrategy", "");
        return data;
    }

    /** Moves the call on to accepted. */
    void accept(CallRecord call) {
        call.status = "accepted";
        call.acceptedAt = now();
        Invitation invitation = invitations.get(call.invitationId);
        if (invitation != null && "pending".equals(invitation.state)) {
            invitation.state = "accepted";
        }
    }

    /** Ends a call that is ringing or running; the host leaves its RTC channel. */
    void endCall(CallRecord call, String status, String reason) {
        endCall(call, status, reason, true);
    }

    /** Ends a call; the host leaves her RTC channel now, or (hostLeaves false) stays in it. */
    void endCall(CallRecord call, String status, String reason, boolean hostLeaves) {
        if (call.endedAt != 0) {
            return;
        }
        call.status = status;
        call.reason = reason == null ? "" : reason;
        call.endedAt = now();
        Map<Integer, String> members = rtcChannels.get(call.channelName);
        if (hostLeaves && members != null && members.containsKey(call.hostUid)) {
            rtcLeave(call.channelName, call.hostUid, "noBalance".equals(reason) ? 1 : 0);
        }
        Invitation invitation = invitations.get(call.invitationId);
        if (invitation != null && ("pending".equals(invitation.state) || "received".equals(invitation.state))) {
            invitation.state = status;
        }
    }

    /** Ends a running call from the server side and tells the app over RTM (reason noBalance or close). */
    void closeFromServer(CallRecord call, String reason) {
        // The host's app hears the same close and leaves after the user's app has closed the call
        // (/rtc/channel/close): the app learns why from this notice, not from her leaving first.
        endCall(call, "closed", reason, false);
        JsonObject payload = new JsonObject();
        payload.addProperty("reason", reason);
        payload.addProperty("channelName", call.channelName);
        rtmNotify(call.userId, "RTC_CHANNEL_CLOSE", payload);
        rtmNotify(call.userId, "APP_RED_DOT", tree(List.of("USER_RTC_CALL_RECORDS")));
    }

    /** The user's balance covers the first period of a call at this price (or VIP / free call). */
    void requireBalance(User user, long price, boolean free) {
        if (!free && user.balance < price) {
            throw new ApiError(NO_BALANCE, "Not enough coins, please recharge");
        }
    }

    /**
     * Charges running calls once per started billing period (config billingPeriodMs) from the
     * moment both sides are in the channel; a user who cannot pay the next period has the call
     * closed with reason noBalance. Also ends VIP at its expiry.
     */
    synchronized void tick() {
        long now = now();
        long period = Math.max(1000, number(config.get("billingPeriodMs"), 60000));
        for (CallRecord call : new ArrayList<>(calls.values())) {
            if (!"accepted".equals(call.status) || call.startedAt == 0 || call.endedAt != 0) {
                continue;
            }
            User user = users.get(call.userId);
            long due = (now - call.startedAt) / period + 1;
            while (user != null && call.periodsCharged < due) {
                long cost = call.freeFirstPeriod && call.periodsCharged == 0 ? 0 : call.price;
                if (user.balance < cost) {
                    closeFromServer(call, "noBalance");
                    break;
                }
                user.balance -= cost;
                call.charged += cost;
                call.periodsCharged++;
                Host host = hosts.get(call.hostId);
                if (host != null) {
                    host.earned += cost;
                }
            }
        }
        for (User user : users.values()) {
            if (user.vipStatus == 1 && user.vipExpire != 0 && user.vipExpire <= now) {
                user.vipStatus = 0;
                JsonObject payload = new JsonObject();
                payload.addProperty("vipStatus", "0");
                rtmNotify(user.userId, "UP_EVENT_VIP_EXPIRE", payload);
            }
        }
    }

    // ------------------------------------------------------------------ RTC

    /**
     * Puts a member in a channel; it hears its own join first, then members see each other join
     * and get each other's first frame.
     */
    void rtcJoin(String channel, int uid, String personId) {
        Map<Integer, String> members = rtcChannels.computeIfAbsent(channel, key -> new LinkedHashMap<>());
        members.put(uid, personId);
        rtcEvent(channel, uid, "joinChannelSuccess", uid, 0);
        for (Integer other : new ArrayList<>(members.keySet())) {
            if (other == uid) {
                continue;
            }
            rtcEvent(channel, other, "userJoined", uid, 0);
            rtcEvent(channel, other, "firstRemoteVideoDecoded", uid, 0);
            rtcEvent(channel, uid, "userJoined", other, 0);
            rtcEvent(channel, uid, "firstRemoteVideoDecoded", other, 0);
        }
        for (CallRecord call : calls.values()) {
            if (channel.equals(call.channelName) && "accepted".equals(call.status) && call.startedAt == 0
                    && members.containsKey(call.userUid) && members.containsKey(call.hostUid)) {
                // Billing starts at the first remote frame, which both sides get now.
                call.startedAt = now();
                tick();
            }
        }
    }

    /** Takes a member out of a channel; the others see it go offline with the reason. */
    void rtcLeave(String channel, int uid, int reason) {
        Map<Integer, String> members = rtcChannels.get(channel);
        if (members == null || members.remove(uid) == null) {
            return;
        }
        for (Integer other : members.keySet()) {
            rtcEvent(channel, other, "userOffline", uid, reason);
        }
        if (members.isEmpty()) {
            rtcChannels.remove(channel);
        }
    }

    void hostJoin(CallRecord call) {
        rtcJoin(call.channelName, call.hostUid, call.hostId);
    }

    private void rtcEvent(String channel, int uid, String type, int otherUid, int reason) {
        // Only app users poll their events; hosts are played by the server.
        String person = rtcChannels.getOrDefault(channel, Map.of()).get(uid);
        if (person != null && hosts.containsKey(person)) {
            return;
        }
        JsonObject event = new JsonObject();
        event.addProperty("seq", ++eventSeq);
        event.addProperty("type", type);
        event.addProperty("channel", channel);
        event.addProperty("uid", otherUid);
        event.addProperty("reason", reason);
        event.addProperty("time", now());
        rtcEvents.computeIfAbsent(channel + "/" + uid, key -> new ArrayList<>()).add(event);
    }

    /** Adds an error event (e.g. 123 to force the app out of a channel). */
    void rtcError(String channel, int uid, int code) {
        JsonObject event = new JsonObject();
        event.addProperty("seq", ++eventSeq);
        event.addProperty("type", "error");
        event.addProperty("channel", channel);
        event.addProperty("code", code);
        event.addProperty("time", now());
        rtcEvents.computeIfAbsent(channel + "/" + uid, key -> new ArrayList<>()).add(event);
    }

    // ------------------------------------------------------------------ RTM

    /** An RTM call invitation between a user and a host. */
    static final class Invitation {
        String id;
        String callerId;
        String calleeId;
        String content;
        String channelId;
        /** pending (ringing), accepted, refused, canceled, timeout, failed, closed. */
        String state = "pending";
        String response = "";
        int errorCode;
        long createdAt;
    }

    /** Queues an RTM event for the user's RTM stand-in; "seq" orders them. */
    void rtmEvent(String userId, JsonObject event) {
        event.addProperty("seq", ++eventSeq);
        event.addProperty("time", now());
        rtmEvents.computeIfAbsent(userId, key -> new ArrayList<>()).add(event);
    }

    /** Queues a peer text message carrying a notification {appId,eventType,noticeId,notifyMs,payload,productId}. */
    void rtmNotify(String userId, String eventType, JsonElement payload) {
        JsonObject notice = new JsonObject();
        notice.addProperty("appId", text(config.get("appId")));
        notice.addProperty("eventType", eventType);
        notice.addProperty("noticeId", "n" + (++serial));
        notice.addProperty("notifyMs", now());
        notice.add("payload", payload == null ? JsonNull.INSTANCE : payload);
        notice.addProperty("productId", text(config.get("productId")));
        JsonObject event = new JsonObject();
        event.addProperty("type", "message");
        event.addProperty("peerId", "system");
        event.addProperty("text", GSON.toJson(notice));
        rtmEvent(userId, event);
    }

    /** Queues an invitation event for the app's user. */
    void invitationEvent(String userId, String type, Invitation invitation, String extraKey, JsonElement extra) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.addProperty("invitationId", invitation.id);
        event.addProperty("callerId", invitation.callerId);
        event.addProperty("calleeId", invitation.calleeId);
        event.addProperty("content", invitation.content);
        event.addProperty("channelId", invitation.channelId);
        if (extraKey != null) {
            event.add(extraKey, extra);
        }
        rtmEvent(userId, event);
    }

    /** The host's RTM invitation to the user for a call it places (the app's RemoteInvitation). */
    Invitation hostInvites(CallRecord call) {
        Invitation invitation = new Invitation();
        invitation.id = "i" + (++serial);
        invitation.callerId = call.hostId;
        invitation.calleeId = call.userId;
        invitation.channelId = call.id;
        invitation.content = GSON.toJson(channelData(call));
        invitation.createdAt = now();
        invitations.put(invitation.id, invitation);
        call.invitationId = invitation.id;
        invitationEvent(call.userId, "remoteInvitationReceived", invitation, null, null);
        return invitation;
    }

    /** Removes and returns the events after the given seq (the ones up to it count as seen). */
    static JsonArray drain(List<JsonObject> queue, long after) {
        JsonArray out = new JsonArray();
        if (queue == null) {
            return out;
        }
        for (Iterator<JsonObject> it = queue.iterator(); it.hasNext(); ) {
            JsonObject event = it.next();
            if (event.get("seq").getAsLong() <= after) {
                it.remove();
            } else {
                out.add(event);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ IM

    /** Stores an IM message; origin "server" messages reach both sides, "sdk" ones only the receiver. */
    JsonObject sendIm(String from, String to, String msgType, String content, String attachment, JsonObject extension, String origin) {
        JsonObject message = new JsonObject();
        long seq = ++eventSeq;
        message.addProperty("seq", seq);
        message.addProperty("id", "m" + seq);
        message.addProperty("from", from);
        message.addProperty("to", to);
        message.addProperty("sessionType", "P2P");
        message.addProperty("msgType", msgType);
        message.addProperty("content", content);
        message.addProperty("attachment", attachment);
        message.add("remoteExtension", extension == null ? JsonNull.INSTANCE : extension);
        message.addProperty("time", now());
        message.addProperty("origin", origin);
        messages.add(message);
        return message;
    }

    /** Unread messages from contact to account. */
    int unread(String account, String contact) {
        long mark = readMarks.getOrDefault(account, Map.of()).getOrDefault(contact, 0L);
        int count = 0;
        for (JsonObject message : messages) {
            if (account.equals(text(message.get("to"))) && contact.equals(text(message.get("from")))
                    && message.get("seq").getAsLong() > mark) {
                count++;
            }
        }
        return count;
    }

    /** Recent contacts of an IM account, newest first, with unread counts. */
    List<JsonObject> recentContacts(String account) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject message : messages) {
            String from = text(message.get("from"));
            String to = text(message.get("to"));
            if (account.equals(to) || account.equals(from)) {
                last.put(account.equals(to) ? from : to, message);
            }
        }
        List<JsonObject> contacts = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : last.entrySet()) {
            JsonObject message = entry.getValue();
            JsonObject contact = new JsonObject();
            contact.addProperty("contactId", entry.getKey());
            contact.addProperty("sessionType", "P2P");
            contact.addProperty("unreadCount", unread(account, entry.getKey()));
            contact.add("time", message.get("time"));
            contact.add("msgType", message.get("msgType"));
            contact.add("content", message.get("content"));
            contact.add("attachment", message.get("attachment"));
            contact.add("recentMessageId", message.get("id"));
            contact.add("fromAccount", message.get("from"));
            contact.add("remoteExtension", message.get("remoteExtension"));
            contacts.add(contact);
        }
        contacts.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        return contacts;
    }

    // ------------------------------------------------------------------ match queue and sales calls

    /** A user waiting in the match queue. */
    static final class QueueEntry {
        String id;
        String userId;
        String type;
        long joinedAt;
    }

    /** A host's marketing call offered to the user over RTM. */
    static final class SalesCall {
        String id;
        String hostId;
        String userId;
        String type;
        String eventType;
        /** offered, accepted, refused. */
        String state = "offered";
        String refuseType = "";
        long createdAt;
    }

    // ------------------------------------------------------------------ models

    JsonObject dictionaryEntry(String dictType, String key) {
        JsonArray list = seed.getAsJsonObject("dictionaries").getAsJsonArray(dictType);
        if (list != null) {
            for (JsonElement item : list) {
                if (key.equals(text(item.getAsJsonObject().get("dictKey")))) {
                    return item.getAsJsonObject();
                }
            }
        }
        return null;
    }

    String regionLabel(String region) {
        JsonObject entry = dictionaryEntry("tag_region", region);
        return entry == null ? region : text(entry.get("dictLabel"));
    }

    String regionFlag(String region) {
        JsonObject entry = dictionaryEntry("tag_region", region);
        return entry == null ? "" : text(entry.get("dictValue"));
    }

    /** The host's labels: its region flag first, then its seeded tags. */
    JsonArray hostTags(Host host) {
        JsonArray tags = new JsonArray();
        String region = host.s("region");
        if (!region.isEmpty()) {
            tags.add(obj("type", 3, "bizType", 1, "image", regionFlag(region), "text", regionLabel(region),
                    "startColor", "#4A7BF7", "endColor", "#2F55D4", "bizCode", region, "sortCode", 1));
        }
        JsonArray seeded = host.profile.getAsJsonArray("tags");
        if (seeded != null) {
            tags.addAll(seeded.deepCopy());
        }
        return tags;
    }

    JsonArray userTags(User user) {
        JsonArray tags = new JsonArray();
        if (!user.region.isEmpty()) {
            tags.add(obj("type", 3, "bizType", 1, "image", regionFlag(user.region), "text", regionLabel(user.region),
                    "startColor", "#4A7BF7", "endColor", "#2F55D4", "bizCode", user.region, "sortCode", 1));
        }
        if (isVip(user)) {
            tags.add(obj("type", 2, "bizType", 3, "image", "", "text", "VIP", "startColor", "#FFD36F",
                    "endColor", "#FFA53A", "bizCode", "vip", "sortCode", 2));
        }
        return tags;
    }

    String priceText(Host host) {
        return host.price() + "/min";
    }

    /** Image URLs of the host's album. */
    JsonArray albumImages(Host host) {
        JsonArray urls = new JsonArray();
        for (JsonElement item : host.profile.getAsJsonArray("album")) {
            if ("image".equals(text(item.getAsJsonObject().get("kind")))) {
                urls.add(item.getAsJsonObject().get("url"));
            }
        }
        return urls;
    }

    /** One row of the host lists (Hot, New, Discover, Like, also the Like model's keys). */
    JsonObject hostRow(Host host, User viewer) {
        return obj("userId", host.id(), "imId", host.imId(), "nickName", host.s("nickName"), "age", host.s("age"),
                "face", host.s("face"), "poster", host.s("poster"), "online", hostOnline(host), "talkStatus", hostState(host),
                "tagList", hostTags(host), "talkPrice", priceText(host), "videoFace", host.s("videoFace"),
                "videoFaceCover", host.s("videoFaceCover"), "regSource", host.s("regSource"), "type", 1,
                "followStatus", viewer != null && viewer.following.contains(host.id()) ? 1 : 0,
                "album", albumImages(host), "regionFlag", regionFlag(host.s("region")),
                "faceList", tree(List.of(obj("type", 1, "url", host.s("face"), "poster", host.s("poster")))));
    }

    /** BasicUserModel keys of a host plus ProviderUserModel's (invite / calling pages). */
    JsonObject providerUser(Host host, User viewer) {
        JsonObject model = obj("providerId", host.id(), "imId", host.imId(), "nickName", host.s("nickName"), "face", host.s("face"),
                "regSource", host.s("regSource"), "regionFlag", regionFlag(host.s("region")), "selfIntroduction", host.s("selfIntroduction"),
                "tagList", hostTags(host), "videoFace", host.s("videoFace"), "age", number(host.profile.get("age"), 0),
                "blacklist", viewer != null && viewer.blocked.contains(host.id()) ? 1 : 0,
                "follow", viewer != null && viewer.following.contains(host.id()) ? 1 : 0,
                "region", regionLabel(host.s("region")), "videoPrice", host.price(), "videoPriceFormat", priceText(host),
                "videoPriceTip", host.price() + " coins per minute");
        model.addProperty("onlineState", hostState(host));
        return model;
    }

    /** The user's own data (UserModel). */
    JsonObject userModel(User user) {
        return obj("userId", user.userId, "nickName", user.nickName, "face", user.face, "sex", user.sex,
                "language", user.language, "region", user.region, "regionFlag", regionFlag(user.region), "imId", user.imId,
                "vipStatus", isVip(user) ? 1 : 0, "userFirstChargeStatus", user.firstCharge, "translateStatus", user.translateStatus,
                "infoCompleteStatus", user.language.isEmpty() ? 0 : 1);
    }

    /** The answer of every login (LoginModel); statusCode 6007 asks for the native language. */
    JsonObject loginModel(User user) {
        return obj("token", user.token, "userId", user.userId, "statusCode", user.language.isEmpty() ? NEEDS_LANGUAGE : OK,
                "rtmToken", user.rtmToken, "imId", user.imId, "imToken", user.imToken, "loginWay", user.loginWay,
                "mobile", user.account == null ? "" : user.account, "userType", user.userType, "expireTime", user.tokenExpire,
                "introductionPage", "", "third_name", user.thirdName, "third_avatar_url", user.thirdAvatar);
    }

    /**
     * The slice of the list named by pageNum (from 1) and pageSize; past the end an empty list. A
     * pageSize above the config's lists.maxPageSize (when above 0) is cut down to it, as servers
     * cap the pages they serve.
     */
    JsonObject page(List<?> all, Request request) {
        int pageNum = Math.max(1, request.i("pageNum", 1));
        int pageSize = Math.max(1, request.i("pageSize", 20));
        int maxPageSize = number(config.getAsJsonObject("lists").get("maxPageSize"), 0);
        if (maxPageSize > 0) {
            pageSize = Math.min(pageSize, maxPageSize);
        }
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JsonObject page = new JsonObject();
        page.add("list", tree(new ArrayList<>(all.subList(from, to))));
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", all.size());
        return page;
    }

    // ------------------------------------------------------------------ helpers

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the server's clock forward (calls are charged, VIP expires) and runs the charges. */
    synchronized void advanceClock(long millis) {
        clockOffset += Math.max(0, millis);
        tick();
    }

    long nextSerial() {
        return ++serial;
    }

    String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A stable identity for a third-party token: the "sub" (or email) of a JWT, else the token. */
    static String thirdIdentity(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                String sub = text(claims.get("sub"));
                return sub.isEmpty() ? text(claims.get("email")) : sub;
            } catch (RuntimeException ignored) {
                // Not a JWT after all: the token itself names the account.
            }
        }
        return token;
    }

    /** A JSON value as text ("" for null / absent; objects and arrays as JSON). */
    static String text(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : GSON.toJson(value);
    }

    static int number(JsonElement value, int fallback) {
        try {
            String text = text(value).trim();
            return text.isEmpty() ? fallback : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static JsonObject object(JsonElement value) {
        if (value != null && value.isJsonObject()) {
            return value.getAsJsonObject();
        }
        if (value != null && value.isJsonPrimitive()) {
            JsonObject parsed = parseBody(value.getAsString());
            return parsed.has("value") && parsed.size() == 1 ? new JsonObject() : parsed;
        }
        return new JsonObject();
    }

    static JsonElement path(JsonObject root, String... keys) {
        JsonElement at = root;
        for (String key : keys) {
            if (at == null || !at.isJsonObject()) {
                return null;
            }
            at = at.getAsJsonObject().get(key);
        }
        return at;
    }

    /** Any value as a JSON tree. */
    static JsonElement tree(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        return GSON.toJsonTree(value);
    }

    /** An object from key, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            object.add(String.valueOf(pairs[i]), tree(pairs[i + 1]));
        }
        return object;
    }
}
