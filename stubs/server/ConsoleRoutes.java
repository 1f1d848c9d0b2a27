// Stands in for the app's backend (its real service cannot be reached here): the console with which
// a test or a person plays the hosts, and the endpoints the IM, RTM and RTC stand-ins poll and send to.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Backend.ApiError;
import server.Backend.CallRecord;
import server.Backend.Host;
import server.Backend.Invitation;
import server.Backend.Request;
import server.Backend.SalesCall;
import server.Backend.User;

import static server.Backend.BAD_REQUEST;
import static server.Backend.GSON;
import static server.Backend.NO_BALANCE;
import static server.Backend.number;
import static server.Backend.obj;
import static server.Backend.path;
import static server.Backend.text;
import static server.Backend.tree;

/**
 * Registers {@code /console/*} (act as a host, set up a user, push RTM notifications, dump the
 * state) and {@code /stub/im|rtm|rtc/*} (the SDK stand-ins keep no state: they send here and poll
 * here). Console calls that name no user act on the user who logged in last; those that name no
 * call act on the newest one that fits.
 */
final class ConsoleRoutes {

    private ConsoleRoutes() {
    }

    static void register(Backend b) {
        console(b);
        notifications(b);
        rtm(b);
        im(b);
        rtc(b);
    }

    // ------------------------------------------------------------------ console: hosts and calls

    private static void console(Backend b) {
        b.route("/console/state", r -> state(b));
        b.route("/console/clock", r -> {
            b.advanceClock(r.i("advanceMs", 0));
            return obj("now", b.now());
        });
        b.route("/console/user", r -> {
            User user = b.consoleUser(r.s("userId"));
            if (r.body.has("balance")) {
                user.balance = r.i("balance", 0);
            }
            if (r.body.has("matchCards")) {
                user.matchCards = r.i("matchCards", 0);
            }
            if (r.body.has("freeCalls")) {
                user.freeCalls = r.i("freeCalls", 0);
            }
            if (r.body.has("firstCharge")) {
                user.firstCharge = r.i("firstCharge", 0);
            }
            if (r.body.has("language")) {
                user.language = r.s("language");
            }
            if (r.body.has("vipStatus")) {
                setVip(b, user, r.i("vipStatus", 0), r.i("days", 30), false);
            }
            // The session ends on the server's side: the user's calls answer 6001 from now on.
            if (r.body.has("tokenExpired") && r.body.get("tokenExpired").getAsBoolean()) {
                user.tokenExpire = b.now() - 1;
            }
            return b.userModel(user);
        });
        // An account of a sign-in service (kind "facebook" or "google"), as the service tells the
        // backend about the account's token: its name and picture.
        b.route("/console/third/account", r -> {
            String kind = r.s("kind").isEmpty() ? "facebook" : r.s("kind");
            JsonObject account = obj("name", r.s("name"), "face", r.s("face"));
            b.thirdAccounts.put(kind + ":" + Backend.thirdIdentity(r.s("token")), account);
            return account;
        });
        // The version the server offers: an app below versionNo is told to upgrade, below
        // minVersionNo it must (updateForce); both as in the seed's "upgrade" until set here.
        b.route("/console/upgrade", r -> {
            JsonObject upgrade = b.seed.getAsJsonObject("upgrade");
            if (r.body.has("versionNo")) {
                upgrade.addProperty("versionNo", r.i("versionNo", 0));
            }
            if (r.body.has("minVersionNo")) {
                upgrade.addProperty("minVersionNo", r.i("minVersionNo", 0));
            }
            return upgrade.deepCopy();
        });
        // A switch of the seed's "config" (e.g. {group: "search", key: "requireVip", value: true}),
        // changed until set back; answers the group as it now is.
        b.route("/console/config", r -> {
            if (r.s("group").isEmpty() || r.s("key").isEmpty() || !r.body.has("value")) {
                throw new ApiError(BAD_REQUEST, "Give group, key and value");
            }
            JsonObject group = b.config.getAsJsonObject(r.s("group"));
            if (group == null) {
                throw new ApiError(BAD_REQUEST, "No config group " + r.s("group"));
            }
            group.add(r.s("key"), r.body.get("value"));
            return group.deepCopy();
        });
        b.route("/console/host", r -> {
            Host host = b.requireHost(r.s("hostId"));
            if (!r.s("presence").isEmpty()) {
                host.presence = r.s("presence");
            }
            return obj("hostId", host.id(), "presence", host.presence, "state", b.hostState(host));
        });
        b.route("/console/host/follow", r -> {
            Host host = b.requireHost(r.s("hostId"));
            User user = b.consoleUser(r.s("userId"));
            if (r.body.has("follow") && !r.body.get("follow").getAsBoolean()) {
                host.followsUsers.remove(user.userId);
            } else {
                host.followsUsers.add(user.userId);
            }
            return obj("hostId", host.id(), "followers", ApiRoutes.fans(b, user).size());
        });
        b.route("/console/message", r -> {
            Host host = b.requireHost(r.s("hostId"));
            User user = b.consoleUser(r.s("userId"));
            JsonObject message;
            if (!r.s("giftId").isEmpty()) {
                JsonObject gift = null;
                for (JsonElement element : b.seed.getAsJsonArray("gifts")) {
                    if (r.s("giftId").equals(text(element.getAsJsonObject().get("id")))) {
                        gift = element.getAsJsonObject();
                    }
                }
                if (gift == null) {
                    throw new ApiError(BAD_REQUEST, "No such gift: " + r.s("giftId"));
                }
                JsonObject giftModel = obj("id", text(gift.get("id")), "shopId", text(gift.get("shopId")), "name", text(gift.get("name")),
                        "icon", text(gift.get("icon")), "svgaUrl", text(gift.get("svgaUrl")), "desc", text(gift.get("describe")),
                        "price", text(gift.get("price")), "number", 1);
                message = b.sendIm(host.imId(), user.imId, "custom", text(gift.get("describe")),
                        GSON.toJson(obj("type", "gift", "data", obj("giftModel", giftModel))), obj("source", "gift"), "server");
            } else if (!r.s("imageUrl").isEmpty()) {
                message = b.sendIm(host.imId(), user.imId, "image", "", GSON.toJson(obj("url", r.s("imageUrl"))), null, "server");
            } else if (!r.s("text").isEmpty()) {
                message = b.sendIm(host.imId(), user.imId, "text", r.s("text"), null, r.obj("remoteExtension").size() == 0 ? null : r.obj("remoteExtension"), "server");
            } else {
                throw new ApiError(BAD_REQUEST, "Give text, imageUrl or giftId");
            }
            return message;
        });
        b.route("/console/call", r -> {
            Host host = b.requireHost(r.s("hostId"));
            User user = b.consoleUser(r.s("userId"));
            if (!"online".equals(b.hostState(host))) {
                throw new ApiError(BAD_REQUEST, "The host is " + b.hostState(host));
            }
            CallRecord call = b.newCall(user, host, "called", false);
            call.to1V1Type = r.i("to1V1Type", 1);
            call.type = r.s("type").isEmpty() ? "1" : r.s("type");
            call.source = "host";
            b.hostInvites(call);
            return b.channelData(call);
        });
        b.route("/console/invite/accept", r -> {
            CallRecord call = ringingFromUser(b, r);
            b.accept(call);
            Invitation invitation = b.invitations.get(call.invitationId);
            if (invitation != null) {
                b.invitationEvent(call.userId, "localInvitationAccepted", invitation, "response", tree(r.s("response")));
            }
            if (!r.body.has("join") || r.body.get("join").getAsBoolean()) {
                b.hostJoin(call);
            }
            return callState(b, call);
        });
        b.route("/console/invite/refuse", r -> {
            CallRecord call = ringingFromUser(b, r);
            String reason = r.s("reason").isEmpty() ? "1" : r.s("reason");
            b.endCall(call, "refused", reason);
            Invitation invitation = b.invitations.get(call.invitationId);
            if (invitation != null) {
                invitation.response = GSON.toJson(obj("orderId", call.orderId, "reason", reason));
                b.invitationEvent(call.userId, "localInvitationRefused", invitation, "response", tree(invitation.response));
            }
            return callState(b, call);
        });
        b.route("/console/invite/timeout", r -> {
            CallRecord call = ringing(b, r, null);
            b.endCall(call, "timeout", "2");
            Invitation invitation = b.invitations.get(call.invitationId);
            if (invitation != null) {
                invitation.state = "timeout";
                boolean fromUser = call.fromUserId.equals(call.userId);
                // Agora: a local invitation nobody answers fails with 2, a remote one expires with 3.
                invitation.errorCode = fromUser ? 2 : 3;
                b.invitationEvent(call.userId, fromUser ? "localInvitationFailure" : "remoteInvitationFailure",
                        invitation, "errorCode", tree(invitation.errorCode));
            }
            return callState(b, call);
        });
        b.route("/console/invite/cancel", r -> {
            CallRecord call = ringing(b, r, "called");
            b.endCall(call, "canceled", "host");
            Invitation invitation = b.invitations.get(call.invitationId);
            if (invitation != null) {
                b.invitationEvent(call.userId, "remoteInvitationCanceled", invitation, null, null);
            }
            return callState(b, call);
        });
        b.route("/console/rtc/join", r -> {
            CallRecord call = runningCall(b, r);
            b.hostJoin(call);
            return callState(b, call);
        });
        b.route("/console/rtc/leave", r -> {
            CallRecord call = runningCall(b, r);
            b.rtcLeave(call.channelName, call.hostUid, 0);
            call.events.add(obj("event", "hostLeft", "time", b.now()));
            return callState(b, call);
        });
        b.route("/console/rtc/error", r -> {
            CallRecord call = runningCall(b, r);
            b.rtcError(call.channelName, call.userUid, r.i("code", 123));
            return callState(b, call);
        });
        Backend.Route close = r -> {
            CallRecord call = runningCall(b, r);
            b.closeFromServer(call, r.s("reason").isEmpty() ? "noBalance" : r.s("reason"));
            return callState(b, call);
        };
        b.route("/console/call/close", close);
        b.route("/console/rtm/channelClose", close);
    }

    /** The call named by channelId, else the newest ringing call the user placed to a host. */
    private static CallRecord ringingFromUser(Backend b, Request r) {
        CallRecord call = ringing(b, r, "invite");
        if (!call.fromUserId.equals(call.userId)) {
            throw new ApiError(BAD_REQUEST, "That call was placed by the host");
        }
        return call;
    }

    private static CallRecord ringing(Backend b, Request r, String kind) {
        String id = r.s("channelId");
        CallRecord call = id.isEmpty()
                ? b.lastRinging(c -> kind == null || kind.equals(c.kind))
                : b.requireCall(id);
        if (call == null || !"inviting".equals(call.status)) {
            throw new ApiError(BAD_REQUEST, "No ringing call" + (id.isEmpty() ? "" : ": " + id));
        }
        return call;
    }

    /** The call named by channelId, else the newest accepted, unfinished call. */
    private static CallRecord runningCall(Backend b, Request r) {
        if (!r.s("channelId").isEmpty()) {
            return b.requireCall(r.s("channelId"));
        }
        CallRecord found = null;
        for (CallRecord call : b.calls.values()) {
            if ("accepted".equals(call.status) && call.endedAt == 0) {
                found = call;
            }
        }
        if (found == null) {
            throw new ApiError(BAD_REQUEST, "No running call");
        }
        return found;
    }

    private static JsonObject callState(Backend b, CallRecord call) {
        JsonObject state = GSON.toJsonTree(call).getAsJsonObject();
        state.add("members", tree(b.rtcChannels.getOrDefault(call.channelName, Map.of())));
        return state;
    }

    private static void setVip(Backend b, User user, int status, int days, boolean notify) {
        if (status == 1) {
            user.vipStatus = 1;
            user.vipExpire = Math.max(b.now(), user.vipExpire) + Math.max(1, days) * 86_400_000L;
        } else {
            user.vipStatus = 0;
            user.vipExpire = 0;
        }
        if (notify) {
            b.rtmNotify(user.userId, status == 1 ? "UP_EVENT_OPEN_VIP_SUCCESS" : "UP_EVENT_VIP_EXPIRE", obj("vipStatus", String.valueOf(status)));
        }
    }

    // ------------------------------------------------------------------ console: RTM notifications

    private static void notifications(Backend b) {
        b.route("/console/rtm/notify", r -> {
            User user = b.consoleUser(r.s("userId"));
            if (r.s("eventType").isEmpty()) {
                throw new ApiError(BAD_REQUEST, "Give eventType");
            }
            b.rtmNotify(user.userId, r.s("eventType"), r.body.get("payload"));
            return obj("userId", user.userId, "pending", b.rtmEvents.getOrDefault(user.userId, List.of()).size());
        });
        b.route("/console/rtm/match", r -> {
            User user = b.consoleUser(r.s("userId"));
            Host host = r.s("hostId").isEmpty() ? null : b.requireHost(r.s("hostId"));
            if (host == null) {
                for (Host candidate : ApiRoutes.visibleHosts(b, user)) {
                    if (host == null && "online".equals(b.hostState(candidate))) {
                        host = candidate;
                    }
                }
            }
            if (host == null || !"online".equals(b.hostState(host))) {
                throw new ApiError(BAD_REQUEST, "No free host to match");
            }
            // A match spends a card if the user has one, else the match price.
            long matchPrice = number(path(b.config, "match", "price"), 0);
            boolean card = user.matchCards > 0;
            if (!card && user.balance < matchPrice) {
                throw new ApiError(NO_BALANCE, "The user cannot pay for a match");
            }
            if (card) {
                user.matchCards--;
            } else {
                user.balance -= matchPrice;
                host.earned += matchPrice;
            }
            b.matchQueue.remove(user.userId);
            CallRecord call = b.newCall(user, host, "match", false);
            call.source = "match";
            call.type = "2";
            call.to1V1Type = 2;
            call.signalInviteFlag = 0;
            call.freeFirstPeriod = true;
            b.accept(call);
            b.hostJoin(call);
            JsonObject payload = obj("channelId", call.id, "orderId", call.orderId, "orderType", "match", "channelType", "1",
                    "price", String.valueOf(call.price), "rtcChannelName", call.channelName,
                    "user", obj("userId", user.userId, "imId", user.imId, "rtcUid", call.userUid,
                            "rtcToken", b.rtcToken(call.channelName, call.userUid), "face", user.face, "nickName", user.nickName,
                            "gender", user.sex, "source", "0", "tags", b.userTags(user)),
                    "provider", obj("userId", host.id(), "imId", host.imId(), "rtcUid", call.hostUid,
                            "rtcToken", b.rtcToken(call.channelName, call.hostUid), "face", host.s("face"), "nickName", host.s("nickName"),
                            "gender", number(host.profile.get("gender"), 2), "source", host.s("regSource"), "tags", b.hostTags(host)),
                    "channelInfo", obj("orderId", call.orderId, "orderType", "match", "rtcChannelName", call.channelName,
                            "fromUserId", call.fromUserId, "toUserId", call.toUserId));
            b.rtmNotify(user.userId, "RTC_MATCH_NOTIFY", payload);
            return callState(b, call);
        });
        b.route("/console/rtm/salesCall", r -> {
            User user = b.consoleUser(r.s("userId"));
            Host host = b.requireHost(r.s("hostId"));
            SalesCall sales = new SalesCall();
            sales.id = "sc" + b.nextSerial();
            sales.hostId = host.id();
            sales.userId = user.userId;
            sales.type = r.s("type").isEmpty() ? "1" : r.s("type");
            sales.eventType = r.body.has("notice") && r.body.get("notice").getAsBoolean() ? "RTC_SALES_NOTICE" : "RTC_EVENT_SALES_CALL";
            sales.createdAt = b.now();
            b.salesCalls.put(sales.id, sales);
            b.rtmNotify(user.userId, sales.eventType, obj("id", sales.id, "userId", host.id(), "userImId", host.imId(),
                    "face", host.s("face"), "faceVideo", host.s("videoFace"), "nickName", host.s("nickName"),
                    "gender", number(host.profile.get("gender"), 2), "type", sales.type, "source", host.s("regSource"),
                    "tags", b.hostTags(host)));
            return sales;
        });
        b.route("/console/rtm/vip", r -> {
            User user = b.consoleUser(r.s("userId"));
            setVip(b, user, r.i("vipStatus", 1), r.i("days", 30), true);
            return b.userModel(user);
        });
        b.route("/console/rtm/redDot", r -> {
            User user = b.consoleUser(r.s("userId"));
            List<String> keys = r.list("keys");
            b.rtmNotify(user.userId, "APP_RED_DOT", tree(keys.isEmpty() ? List.of("USER_RTC_CALL_RECORDS") : keys));
            return obj("userId", user.userId);
        });
        b.route("/console/rtm/popup", r -> {
            User user = b.consoleUser(r.s("userId"));
            JsonObject pop = r.body.deepCopy();
            pop.remove("userId");
            if (!pop.has("id")) {
                pop.addProperty("id", "pop" + b.nextSerial());
            }
            b.rtmNotify(user.userId, "APP_POPUP_EVENT", pop);
            return pop;
        });
    }

    // ------------------------------------------------------------------ RTM stand-in

    private static void rtm(Backend b) {
        b.route("/stub/rtm/login", r -> {
            User user = b.user(r.s("userId"));
            if (user == null || !r.s("token").equals(user.rtmToken)) {
                throw new ApiError(BAD_REQUEST, "RTM login refused: unknown user or token");
            }
            user.rtmOnline = true;
            return obj("userId", user.userId);
        });
        b.route("/stub/rtm/logout", r -> {
            User user = b.user(r.s("userId"));
            if (user != null) {
                user.rtmOnline = false;
            }
            return null;
        });
        b.route("/stub/rtm/poll", r -> obj("events", Backend.drain(b.rtmEvents.get(rtmUser(b, r).userId), r.i("after", 0))));
        b.route("/stub/rtm/invite/send", r -> {
            User user = rtmUser(b, r);
            Host host = b.requireHost(r.s("calleeId"));
            Invitation invitation = new Invitation();
            invitation.id = "i" + b.nextSerial();
            invitation.callerId = user.userId;
            invitation.calleeId = host.id();
            invitation.content = r.s("content");
            invitation.channelId = text(Backend.object(tree(invitation.content)).get("id"));
            invitation.createdAt = b.now();
            b.invitations.put(invitation.id, invitation);
            CallRecord call = b.call(invitation.channelId);
            if (call != null) {
                call.invitationId = invitation.id;
            }
            if ("offline".equals(b.hostState(host))) {
                // Agora: the peer is offline.
                invitation.state = "failed";
                invitation.errorCode = 1;
                b.invitationEvent(user.userId, "localInvitationFailure", invitation, "errorCode", tree(1));
            } else if (call != null && !"inviting".equals(call.status)) {
                // The host is already in the channel (a search call): she takes it at once.
                invitation.state = "accepted";
                b.invitationEvent(user.userId, "localInvitationReceivedByPeer", invitation, null, null);
                b.invitationEvent(user.userId, "localInvitationAccepted", invitation, "response", tree(""));
            } else {
                b.invitationEvent(user.userId, "localInvitationReceivedByPeer", invitation, null, null);
            }
            return obj("invitationId", invitation.id, "state", invitation.state);
        });
        b.route("/stub/rtm/invite/cancel", r -> {
            Invitation invitation = ownInvitation(b, r, true);
            if ("pending".equals(invitation.state) || "canceled".equals(invitation.state) || "timeout".equals(invitation.state)) {
                invitation.state = "canceled";
                CallRecord call = b.call(invitation.channelId);
                if (call != null && "inviting".equals(call.status)) {
                    b.endCall(call, "canceled", "rtm");
                }
                b.invitationEvent(invitation.callerId, "localInvitationCanceled", invitation, null, null);
            }
            return obj("invitationId", invitation.id, "state", invitation.state);
        });
        b.route("/stub/rtm/invite/accept", r -> {
            Invitation invitation = ownInvitation(b, r, false);
            if (!"pending".equals(invitation.state) && !"accepted".equals(invitation.state)) {
                throw new ApiError(BAD_REQUEST, "The invitation is " + invitation.state);
            }
            invitation.state = "accepted";
            invitation.response = r.s("response");
            b.invitationEvent(invitation.calleeId, "remoteInvitationAccepted", invitation, null, null);
            return obj("invitationId", invitation.id, "state", invitation.state);
        });
        b.route("/stub/rtm/invite/refuse", r -> {
            Invitation invitation = ownInvitation(b, r, false);
            invitation.state = "refused";
            invitation.response = r.s("response");
            CallRecord call = b.call(invitation.channelId);
            if (call != null && "inviting".equals(call.status)) {
                b.endCall(call, "refused", "rtm");
            }
            b.invitationEvent(invitation.calleeId, "remoteInvitationRefused", invitation, null, null);
            return obj("invitationId", invitation.id, "state", invitation.state);
        });
    }

    private static User rtmUser(Backend b, Request r) {
        User user = b.user(r.s("userId"));
        if (user == null || !user.rtmOnline) {
            throw new ApiError(BAD_REQUEST, "Not logged in to RTM: " + r.s("userId"));
        }
        return user;
    }

    /** An invitation the user placed (asCaller) or received. */
    private static Invitation ownInvitation(Backend b, Request r, boolean asCaller) {
        User user = rtmUser(b, r);
        Invitation invitation = b.invitations.get(r.s("invitationId"));
        if (invitation == null || !user.userId.equals(asCaller ? invitation.callerId : invitation.calleeId)) {
            throw new ApiError(BAD_REQUEST, "No such invitation: " + r.s("invitationId"));
        }
        return invitation;
    }

    // ------------------------------------------------------------------ IM stand-in

    private static void im(Backend b) {
        b.route("/stub/im/login", r -> {
            User user = b.user(r.s("account"));
            if (user == null || !r.s("token").equals(user.imToken)) {
                throw new ApiError(BAD_REQUEST, "IM login refused: unknown account or token");
            }
            return obj("account", user.imId, "userId", user.userId);
        });
        b.route("/stub/im/send", r -> {
            User user = imUser(b, r.s("from"));
            String to = r.s("to");
            Host host = b.host(to);
            if (host == null && b.user(to) == null && !to.equals(b.systemImId())) {
                throw new ApiError(BAD_REQUEST, "No such IM account: " + to);
            }
            String toIm = host != null ? host.imId() : to;
            JsonObject extension = r.obj("remoteExtension");
            return b.sendIm(user.imId, toIm, r.s("msgType").isEmpty() ? "text" : r.s("msgType"), r.s("content"),
                    r.s("attachment").isEmpty() ? null : r.s("attachment"), extension.size() == 0 ? null : extension, "sdk");
        });
        b.route("/stub/im/poll", r -> {
            String account = imUser(b, r.s("account")).imId;
            long after = r.i("after", 0);
            JsonArray incoming = new JsonArray();
            for (JsonObject message : b.messages) {
                boolean toMe = account.equals(text(message.get("to")));
                boolean mineByServer = account.equals(text(message.get("from"))) && "server".equals(text(message.get("origin")));
                if ((toMe || mineByServer) && message.get("seq").getAsLong() > after) {
                    incoming.add(imView(message, account));
                }
            }
            // The IM client keeps the user's blacklist (as IM accounts) from each sync.
            JsonArray blacklist = new JsonArray();
            for (String blockedId : imUser(b, account).blocked) {
                Host blocked = b.host(blockedId);
                blacklist.add(blocked != null ? blocked.imId() : blockedId);
            }
            return obj("messages", incoming, "blacklist", blacklist);
        });
        b.route("/stub/im/recent", r -> tree(b.recentContacts(imUser(b, r.s("account")).imId)));
        b.route("/stub/im/history", r -> {
            String account = imUser(b, r.s("account")).imId;
            Host host = b.host(r.s("contactId"));
            String contact = host != null ? host.imId() : r.s("contactId");
            long before = r.i("before", Integer.MAX_VALUE);
            int limit = Math.max(1, r.i("limit", 100));
            List<JsonObject> between = new ArrayList<>();
            for (JsonObject message : b.messages) {
                String from = text(message.get("from"));
                String to = text(message.get("to"));
                if ((account.equals(from) && contact.equals(to) || contact.equals(from) && account.equals(to))
                        && message.get("seq").getAsLong() < before) {
                    between.add(imView(message, account));
                }
            }
            return obj("messages", tree(between.subList(Math.max(0, between.size() - limit), between.size())));
        });
        b.route("/stub/im/read", r -> {
            String account = imUser(b, r.s("account")).imId;
            Host host = b.host(r.s("contactId"));
            String contact = host != null ? host.imId() : r.s("contactId");
            long last = 0;
            for (JsonObject message : b.messages) {
                last = Math.max(last, message.get("seq").getAsLong());
            }
            b.readMarks.computeIfAbsent(account, key -> new LinkedHashMap<>()).put(contact, last);
            return obj("contactId", contact, "unreadCount", b.unread(account, contact));
        });
        b.route("/stub/im/messages", r -> {
            String account = imUser(b, r.s("account")).imId;
            List<String> ids = r.list("ids");
            JsonArray found = new JsonArray();
            for (JsonObject message : b.messages) {
                boolean mine = account.equals(text(message.get("from"))) || account.equals(text(message.get("to")));
                if (mine && ids.contains(text(message.get("id")))) {
                    found.add(imView(message, account));
                }
            }
            return found;
        });
        b.route("/stub/im/update", r -> {
            // The client's own extra data of a message (for example a translation), kept per account.
            String account = imUser(b, r.s("account")).imId;
            for (JsonObject message : b.messages) {
                boolean mine = account.equals(text(message.get("from"))) || account.equals(text(message.get("to")));
                if (mine && r.s("id").equals(text(message.get("id")))) {
                    JsonObject extensions = message.has("localExtensions") ? message.getAsJsonObject("localExtensions") : new JsonObject();
                    extensions.add(account, r.obj("localExtension"));
                    message.add("localExtensions", extensions);
                    return imView(message, account);
                }
            }
            throw new ApiError(BAD_REQUEST, "No such message: " + r.s("id"));
        });
        b.route("/stub/im/upload", r -> {
            // A picture the IM client sends: multipart with the parts "account" and "file".
            String account = null;
            Backend.Part filePart = null;
            for (Backend.Part part : r.parts) {
                if ("account".equals(part.name) && part.fileName == null) {
                    account = new String(part.data, java.nio.charset.StandardCharsets.UTF_8);
                } else if ("file".equals(part.name) || part.fileName != null) {
                    filePart = part;
                }
            }
            User user = imUser(b, account);
            if (filePart == null) {
                throw new ApiError(BAD_REQUEST, "No file in the upload");
            }
            Backend.StoredFile file = new Backend.StoredFile();
            String name = filePart.fileName == null ? "image.jpg" : filePart.fileName;
            int dot = name.lastIndexOf('.');
            file.id = "f" + b.nextSerial() + (dot < 0 ? ".jpg" : name.substring(dot));
            file.name = name;
            file.contentType = filePart.contentType;
            file.ownerId = user.userId;
            file.data = filePart.data;
            file.size = filePart.data.length;
            b.files.put(file.id, file);
            return obj("url", b.baseUrl + "/files/" + file.id, "size", file.size);
        });
        b.route("/stub/im/userInfo", r -> {
            JsonArray infos = new JsonArray();
            for (String account : r.list("accounts")) {
                Host host = b.host(account);
                User user = host == null ? b.user(account) : null;
                if (host != null) {
                    infos.add(obj("account", host.imId(), "name", host.s("nickName"), "avatar", host.s("face"),
                            "gender", number(host.profile.get("gender"), 2), "extension", GSON.toJson(obj("appId", text(b.config.get("appId")),
                                    "productId", text(b.config.get("productId")), "regSource", host.s("regSource"), "userId", host.id()))));
                } else if (user != null) {
                    infos.add(obj("account", user.imId, "name", user.nickName, "avatar", user.face, "gender", user.sex,
                            "extension", GSON.toJson(obj("appId", text(b.config.get("appId")), "productId", text(b.config.get("productId")),
                                    "regSource", "0", "userId", user.userId))));
                } else if (account.equals(b.systemImId())) {
                    infos.add(obj("account", account, "name", "System", "avatar", "", "gender", 0,
                            "extension", GSON.toJson(obj("appId", text(b.config.get("appId")), "productId", text(b.config.get("productId")),
                                    "regSource", "0", "userId", account))));
                }
            }
            return infos;
        });
    }

    /** A message as one account sees it: its own local extension, not the other side's. */
    private static JsonObject imView(JsonObject message, String account) {
        JsonObject view = message.deepCopy();
        view.remove("localExtensions");
        if (message.has("localExtensions") && message.getAsJsonObject("localExtensions").has(account)) {
            view.add("localExtension", message.getAsJsonObject("localExtensions").get(account));
        }
        return view;
    }

    private static User imUser(Backend b, String account) {
        User user = b.user(account);
        if (user == null) {
            throw new ApiError(BAD_REQUEST, "No such IM user: " + account);
        }
        return user;
    }

    // ------------------------------------------------------------------ RTC stand-in

    private static void rtc(Backend b) {
        b.route("/stub/rtc/join", r -> {
            String channel = r.s("channelName");
            // A missing uid reads as 0 here, and the stub joins the channel under uid 0. This
            // differs from the Agora RTC SDK, where joining with uid 0 makes the SDK assign a uid
            // itself.
            int uid = r.i("uid", 0);
            if (channel.isEmpty() || !r.s("token").equals(b.rtcToken(channel, uid))) {
                // Agora: 110 invalid token.
                throw new ApiError(BAD_REQUEST, "RTC join refused: invalid token", obj("error", 110));
            }
            String person = uid + "";
            for (User user : b.users.values()) {
                if (user.rtcUid == uid) {
                    person = user.userId;
                }
            }
            b.rtcJoin(channel, uid, person);
            return obj("channelName", channel, "uid", uid, "members", tree(b.rtcChannels.get(channel).keySet()));
        });
        b.route("/stub/rtc/leave", r -> {
            b.rtcLeave(r.s("channelName"), r.i("uid", 0), 0);
            return null;
        });
        b.route("/stub/rtc/poll", r -> {
            String suffix = "/" + r.i("uid", 0);
            JsonArray events = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> entry : b.rtcEvents.entrySet()) {
                if (r.s("channelName").isEmpty() ? entry.getKey().endsWith(suffix) : entry.getKey().equals(r.s("channelName") + suffix)) {
                    events.addAll(Backend.drain(entry.getValue(), r.i("after", 0)));
                }
            }
            return obj("events", events);
        });
    }

    // ------------------------------------------------------------------ state dump

    private static JsonObject state(Backend b) {
        JsonArray hosts = new JsonArray();
        for (Host host : b.hosts.values()) {
            hosts.add(obj("userId", host.id(), "imId", host.imId(), "nickName", host.s("nickName"), "presence", host.presence,
                    "state", b.hostState(host), "followsUsers", tree(host.followsUsers), "earned", host.earned,
                    "giftsReceived", tree(host.giftsReceived)));
        }
        Map<String, Integer> pending = new LinkedHashMap<>();
        for (Map.Entry<String, List<JsonObject>> entry : b.rtmEvents.entrySet()) {
            pending.put(entry.getKey(), entry.getValue().size());
        }
        return obj("now", b.now(), "lastUserId", b.lastUserId, "users", tree(b.users.values()), "hosts", hosts,
                "devices", tree(b.devices.values()), "calls", tree(b.calls.values()), "invitations", tree(b.invitations.values()),
                "salesCalls", tree(b.salesCalls.values()), "matchQueue", tree(b.matchQueue.values()),
                "rtcChannels", tree(b.rtcChannels), "rtmPending", tree(pending), "rtmEvents", tree(b.rtmEvents),
                "messages", tree(b.messages), "readMarks", tree(b.readMarks),
                "purchases", tree(b.purchases), "files", tree(b.files.values()));
    }
}
