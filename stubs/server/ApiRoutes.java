// Stands in for the app's backend (its real service cannot be reached here): the endpoints of the
// app's two Retrofit interfaces (app/api2/ApiService, app/api/ApiService), answered from the state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import server.Backend.ApiError;
import server.Backend.CallRecord;
import server.Backend.Device;
import server.Backend.Host;
import server.Backend.QueueEntry;
import server.Backend.Request;
import server.Backend.SalesCall;
import server.Backend.User;

import static server.Backend.BAD_REQUEST;
import static server.Backend.BUSY;
import static server.Backend.CALL_ENDED;
import static server.Backend.DEVICE_LIMIT;
import static server.Backend.HOST_BUSY;
import static server.Backend.HOST_OFFLINE;
import static server.Backend.NO_BALANCE;
import static server.Backend.NO_HOST_FOUND;
import static server.Backend.NO_MATCH_CARD;
import static server.Backend.ACCOUNT_REJECTED;
import static server.Backend.OTHER_DEVICE;
import static server.Backend.VIP_NEEDED;
import static server.Backend.number;
import static server.Backend.obj;
import static server.Backend.path;
import static server.Backend.text;
import static server.Backend.tree;

/**
 * Registers every endpoint of the app's Retrofit interfaces on the {@link Backend}. Each answer is
 * computed from the request and the state; endpoints that need a user answer 6001 without a valid
 * {@code token} header.
 */
final class ApiRoutes {

    private ApiRoutes() {
    }

    static void register(Backend b) {
        account(b);
        appConfig(b);
        hosts(b);
        relations(b);
        wallet(b);
        chat(b);
        calls(b);
        match(b);
        device(b);
    }

    // ------------------------------------------------------------------ login and own profile

    private static void account(Backend b) {
        b.route("/api/v2/ums/account/userLogin", r -> {
            int way = r.i("loginWay", 0);
            boolean reset = r.i("resetStatus", 0) == 1;
            Device device = b.device(r.device());
            User user;
            if (way == 5) {
                user = visitorLogin(b, device, reset);
            } else if (way == 4) {
                user = accountLogin(b, r, device, reset);
            } else if (way == 1 || way == 2) {
                user = thirdLogin(b, r, way, device, reset);
            } else {
                throw new ApiError(BAD_REQUEST, "Unknown login way: " + way);
            }
            b.issueTokens(user);
            user.lastSeen = b.now();
            return b.loginModel(user);
        });
        b.route("/api/v2/ums/account/renewToken", r -> {
            User user = r.user();
            user.tokenExpire = b.now() + number(b.config.get("tokenTtlDays"), 30) * 86_400_000L;
            b.lastUserId = user.userId;
            return b.loginModel(user);
        });
        b.route("/api/v2/ums/account/bind/accountBind", r -> {
            User user = r.user();
            int way = r.i("bindWay", 0);
            if (way != 1 && way != 2) {
                throw new ApiError(BAD_REQUEST, "Unknown bind way: " + way);
            }
            if (r.s("thirdToken").isEmpty()) {
                throw new ApiError(BAD_REQUEST, "Missing sign-in token");
            }
            String kind = way == 1 ? "google" : "facebook";
            String key = kind + ":" + Backend.thirdIdentity(r.s("thirdToken"));
            User owner = findByThird(b, key);
            if (owner != null && owner != user) {
                throw new ApiError(OTHER_DEVICE, "This " + kind + " account belongs to another user. Log out and sign in with it?");
            }
            String existing = user.thirdIds.get(kind);
            if (existing != null && !existing.equals(key)) {
                throw new ApiError(ACCOUNT_REJECTED, "This user is already linked to another " + kind + " account");
            }
            user.thirdIds.put(kind, key);
            user.loginWay = way;
            takeThirdProfile(b, key, user, r, false);
            return b.loginModel(user);
        });
        b.route("/api/v1/ums/account/logout", r -> {
            b.logout(r.user());
            return null;
        });
        b.route("/api/v1/ums/info/getUserInfo", r -> b.userModel(r.user()));
        b.route("/api/v2/rtm/token", r -> {
            User user = r.user();
            return obj("token", user.rtmToken, "userId", user.userId);
        });
        b.route("/api/v2/ums/info/completeUserInfo", r -> {
            User user = r.user();
            for (Map.Entry<String, JsonElement> entry : r.body.entrySet()) {
                String value = text(entry.getValue());
                switch (entry.getKey()) {
                    case "language": user.language = value; break;
                    case "secondLanguage": user.secondLanguage = value; break;
                    case "nickName": user.nickName = value; break;
                    case "face": user.face = value; break;
                    case "region": user.region = value; break;
                    case "selfIntroduction": user.selfIntroduction = value; break;
                    case "sex": user.sex = number(entry.getValue(), user.sex); break;
                    default: break;
                }
            }
            return null;
        });
        b.route("/api/v2/ums/info/getUmsCenter", r -> {
            User user = r.user();
            return obj("userId", user.userId, "face", user.face, "nickName", user.nickName, "language", user.language,
                    "following", user.following.size(), "followers", fans(b, user).size(), "matchCard", user.matchCards,
                    "userBalance", String.valueOf(user.balance),
                    "vipInfo", obj("vipStatus", b.isVip(user) ? 1 : 0, "vipExpireTime", user.vipExpire == 0 ? "" : date(user.vipExpire)),
                    "tagList", b.userTags(user));
        });
        b.route("/api/v2/ums/info/getUserSelfIndex", r -> {
            User viewer = r.user();
            String id = r.s("toUserId").isEmpty() ? viewer.userId : r.s("toUserId");
            Host host = b.host(id);
            if (host != null) {
                return obj("userId", host.id(), "userCode", host.s("userCode"), "imId", host.imId(), "nickName", host.s("nickName"),
                        "face", host.s("face"), "poster", host.s("poster"), "selfIntroduction", host.s("selfIntroduction"),
                        "tagList", b.hostTags(host), "album", b.albumImages(host), "videoFace", host.s("videoFace"),
                        "videoFaceCover", host.s("videoFaceCover"), "talkPrice", b.priceText(host), "regSource", host.s("regSource"),
                        "followStatus", viewer.following.contains(host.id()) ? 1 : 0, "blackStatus", viewer.blocked.contains(host.id()) ? 1 : 0,
                        "chatButtonStatus", 1, "priceButtonStatus", 1);
            }
            User user = b.user(id);
            if (user == null) {
                throw new ApiError(BAD_REQUEST, "No such user: " + id);
            }
            return obj("userId", user.userId, "userCode", user.userId.substring(1), "imId", user.imId, "nickName", user.nickName,
                    "face", user.face, "poster", user.face, "selfIntroduction", user.selfIntroduction, "tagList", b.userTags(user),
                    "album", new JsonArray(), "videoFace", "", "videoFaceCover", "", "talkPrice", "", "regSource", "0",
                    "followStatus", 0, "blackStatus", 0, "chatButtonStatus", user == viewer ? 0 : 1, "priceButtonStatus", 0);
        });
    }

    private static User visitorLogin(Backend b, Device device, boolean reset) {
        User user = b.users.get(device.visitorUserId);
        if (user != null && user.loginWay != 5 && !reset) {
            throw new ApiError(OTHER_DEVICE, "The guest account of this device is now linked to another sign-in. Start a new guest account?");
        }
        if (user == null || user.loginWay != 5) {
            checkDeviceLimit(b, device);
            user = b.makeUser(5, device.did);
            device.visitorUserId = user.userId;
        }
        return user;
    }

    private static User accountLogin(Backend b, Request r, Device device, boolean reset) {
        String name = r.s("userName").isEmpty() ? r.s("account") : r.s("userName");
        String password = r.s("passWord").isEmpty() ? r.s("pwd") : r.s("passWord");
        if (name.isEmpty()) {
            throw new ApiError(ACCOUNT_REJECTED, "Please enter your account");
        }
        User user = null;
        for (User candidate : b.users.values()) {
            if (name.equals(candidate.account)) {
                user = candidate;
            }
        }
        if (user == null) {
            JsonObject seeded = null;
            for (JsonElement element : b.seed.getAsJsonArray("accounts")) {
                if (name.equals(text(element.getAsJsonObject().get("userName")))) {
                    seeded = element.getAsJsonObject();
                }
            }
            if (seeded == null || !password.equals(text(seeded.get("password")))) {
                throw new ApiError(ACCOUNT_REJECTED, "Incorrect account or password");
            }
            checkDeviceLimit(b, device);
            user = b.makeUser(4, device.did);
            user.account = name;
            user.password = password;
            user.nickName = text(seeded.get("nickName"));
            return user;
        }
        if (!password.equals(user.password)) {
            throw new ApiError(ACCOUNT_REJECTED, "Incorrect account or password");
        }
        if (!device.did.equals(user.device)) {
            if (!reset) {
                throw new ApiError(OTHER_DEVICE, "This account is signed in on another device. Sign in on this device instead?");
            }
            user.device = device.did;
        }
        return user;
    }

    private static User thirdLogin(Backend b, Request r, int way, Device device, boolean reset) {
        if (r.s("thirdToken").isEmpty()) {
            throw new ApiError(BAD_REQUEST, "Missing sign-in token");
        }
        String kind = way == 1 ? "google" : "facebook";
        String key = kind + ":" + Backend.thirdIdentity(r.s("thirdToken"));
        User user = findByThird(b, key);
        if (user == null) {
            checkDeviceLimit(b, device);
            user = b.makeUser(way, device.did);
            user.thirdIds.put(kind, key);
            takeThirdProfile(b, key, user, r, true);
        } else if (!device.did.equals(user.device)) {
            if (!reset) {
                throw new ApiError(OTHER_DEVICE, "This account is signed in on another device. Sign in on this device instead?");
            }
            user.device = device.did;
        }
        return user;
    }

    /**
     * The name and picture of the signed-in account: as the app sent them, else as the sign-in
     * service knows the account (the app's own profile request may not have reached it).
     */
    private static void takeThirdProfile(Backend b, String key, User user, Request r, boolean isNew) {
        JsonObject account = b.thirdAccounts.getOrDefault(key, new JsonObject());
        String name = r.s("nickName").isEmpty() ? r.s("name") : r.s("nickName");
        name = name.isEmpty() ? text(account.get("name")) : name;
        String face = r.s("face").isEmpty() ? text(account.get("face")) : r.s("face");
        if (!name.isEmpty()) {
            user.thirdName = name;
            if (isNew || user.nickName.startsWith("Guest")) {
                user.nickName = name;
            }
        }
        if (!face.isEmpty()) {
            user.thirdAvatar = face;
            if (isNew || user.face.isEmpty()) {
                user.face = face;
            }
        }
    }

    private static User findByThird(Backend b, String key) {
        for (User user : b.users.values()) {
            if (user.thirdIds.containsValue(key)) {
                return user;
            }
        }
        return null;
    }

    private static void checkDeviceLimit(Backend b, Device device) {
        if (device.usersCreated >= number(b.config.get("deviceUserLimit"), Integer.MAX_VALUE)) {
            throw new ApiError(DEVICE_LIMIT, "This device cannot register more accounts");
        }
    }

    // ------------------------------------------------------------------ init, menus, dictionaries

    private static void appConfig(Backend b) {
        b.route("/api/v1/app/frame/appInit", r -> {
            b.device(r.device()).info = r.body.deepCopy();
            JsonObject init = b.seed.getAsJsonObject("init").deepCopy();
            JsonObject upgrade = b.seed.getAsJsonObject("upgrade");
            int versionCode = number(tree(r.header("vcode")), 0);
            // An app that does not say its version is not asked to upgrade.
            init.addProperty("updateStatus", versionCode > 0 && number(upgrade.get("versionNo"), 0) > versionCode ? 1 : 0);
            init.addProperty("updateForce", versionCode > 0 && versionCode < number(upgrade.get("minVersionNo"), 0) ? 1 : 0);
            User user = r.userOrNull();
            init.addProperty("authStatus", user != null && b.matchQueue.containsKey(user.userId) ? 1 : 0);
            return init;
        });
        b.route("/api/v1/app/upInfo/getAppUpInfo", r -> {
            JsonObject upgrade = b.seed.getAsJsonObject("upgrade").deepCopy();
            int versionCode = number(tree(r.header("vcode")), 0);
            upgrade.addProperty("updateForce", versionCode > 0 && versionCode < number(upgrade.get("minVersionNo"), 0) ? 1 : 0);
            return upgrade;
        });
        b.route("/api/v1/app/menu/queryHomePage", r -> {
            User user = r.user();
            int all = 0;
            int following = 0;
            for (JsonObject contact : b.recentContacts(user.imId)) {
                int count = contact.get("unreadCount").getAsInt();
                all += count;
                Host host = b.host(text(contact.get("contactId")));
                if (host != null && user.following.contains(host.id())) {
                    following += count;
                }
            }
            JsonArray navigation = b.seed.getAsJsonObject("menus").getAsJsonArray("navigation").deepCopy();
            for (JsonElement item : navigation) {
                if ("im".equals(text(item.getAsJsonObject().get("key")))) {
                    item.getAsJsonObject().addProperty("allMsgUnreadCount", all);
                    item.getAsJsonObject().addProperty("followingMsgUnreadCount", following);
                    item.getAsJsonObject().addProperty("msgCount", all);
                }
            }
            return obj("navigation", navigation, "homePagePops", b.seed.getAsJsonObject("menus").get("homePagePops"));
        });
        b.route("/api/v1/app/menu/queryMenu", r -> {
            JsonElement menu = path(b.seed, "menus", "queryMenu", r.s("code"));
            JsonObject answer = menu == null ? new JsonObject() : menu.getAsJsonObject().deepCopy();
            User user = r.userOrNull();
            if (user != null && answer.has("funcList")) {
                for (JsonElement item : answer.getAsJsonArray("funcList")) {
                    item.getAsJsonObject().addProperty("vipStatus", b.isVip(user) ? 1 : 0);
                    item.getAsJsonObject().addProperty("expireTime", user.vipExpire == 0 ? "" : date(user.vipExpire));
                }
            }
            return answer;
        });
        b.route("/api/v2/app/menu/treeMenu", r -> {
            JsonElement menu = path(b.seed, "menus", "treeMenu", r.s("code"));
            return menu == null ? new JsonArray() : menu.deepCopy();
        });
        b.route("/api/v2/sys/dictData/queryDictListByType", r -> dictionary(b, r.s("dictType")));
        b.route("/api/v1/ums/tag/queryTagFilter", r -> {
            JsonObject answer = new JsonObject();
            for (String type : r.list("dictTypes")) {
                answer.add(type, dictionary(b, type));
            }
            return answer;
        });
        b.route("/api/v1/sys/dictData/queryDictCollectionByType", r -> {
            String type = r.s("dictType").replaceFirst("^call_text_", "");
            JsonElement texts = path(b.seed, "copyWriting", type);
            return texts == null ? path(b.seed, "copyWriting", "default") : texts;
        });
        b.route("/api/v1/sys/dictData/queryDictDataListByRandom", r -> {
            // "Random" picks rotate through the dictionary, so successive calls show other entries.
            JsonArray all = dictionary(b, r.s("dictType"));
            JsonArray picked = new JsonArray();
            int count = Math.min(all.size(), Math.max(0, r.i("count", all.size())));
            int start = b.rotations.getOrDefault(r.s("dictType"), 0);
            for (int i = 0; i < count; i++) {
                picked.add(all.get((start + i) % all.size()));
            }
            b.rotations.put(r.s("dictType"), all.size() == 0 ? 0 : (start + count) % all.size());
            return picked;
        });
        b.route("/api/v1/ums/setting/saveSet", r -> {
            r.user().settings.put(r.s("key"), r.s("value"));
            return null;
        });
        b.route("/api/v3/ums/setting/getImSet", r -> {
            User user = r.user();
            String language = user.settings.getOrDefault("translate_language", user.language.isEmpty() ? "en" : user.language);
            return obj("translateLanguage", language,
                    "translateStatus", user.translateByTarget.getOrDefault(r.s("targetUserId"), user.translateStatus));
        });
        b.route("/api/v3/ums/setting/translate/saveSet", r -> {
            r.user().translateByTarget.put(r.s("targetUserId"), r.i("status", 0));
            return null;
        });
    }

    private static JsonArray dictionary(Backend b, String type) {
        JsonArray list = b.seed.getAsJsonObject("dictionaries").getAsJsonArray(type);
        return list == null ? new JsonArray() : list.deepCopy();
    }

    // ------------------------------------------------------------------ hosts: lists and profiles

    private static void hosts(Backend b) {
        b.route("/api/v3/provider/info/selectUmsIndexPopularPage", r -> popularPage(b, r));
        b.route("/api/v3/provider/info/selectUmsIndexNewPage", r -> hostPage(b, r, Comparator.comparing((Host h) -> h.s("joinedAt")).reversed(), false));
        b.route("/api/v3/provider/info/selectUmsIndexDiscoverPage", r -> hostPage(b, r, Comparator.comparingInt(h -> -number(h.profile.get("popularity"), 0)), true));
        b.route("/api/v1/provider/info/selectUmsIndexLikePage", r -> {
            // Hosts who speak the user's languages come first, then by popularity.
            User user = r.user();
            Comparator<Host> order = Comparator.comparingInt((Host h) -> speaks(h, user) ? 0 : 1)
                    .thenComparingInt(h -> -number(h.profile.get("popularity"), 0));
            return hostPage(b, r, order, false);
        });
        b.route("/api/v1/provider/video/queryByPageParam", r -> {
            User user = r.user();
            List<JsonObject> videos = new ArrayList<>();
            for (Host host : visibleHosts(b, user)) {
                for (JsonElement element : host.profile.getAsJsonArray("videos")) {
                    JsonObject video = element.getAsJsonObject();
                    videos.add(obj("id", text(video.get("id")), "userId", host.id(), "videoUrl", text(video.get("videoUrl")),
                            "videoCoverUrl", text(video.get("videoCoverUrl")), "publishTime", text(video.get("publishTime")),
                            "lastTime", text(video.get("publishTime")), "providerInfo", shortHost(b, host),
                            "appId", text(b.config.get("appId")), "productId", text(b.config.get("productId")),
                            "bizId", text(video.get("id")), "bizType", "video", "displayStatus", 1, "boost", 0, "sortCode", 0));
                }
            }
            videos.sort(Comparator.comparing((JsonObject v) -> text(v.get("publishTime"))).reversed());
            return b.page(videos, r);
        });
        b.route("/api/v1/provider/info/getInfoOnVideo", r -> {
            r.user();
            return shortHost(b, b.requireHost(r.s("providerId")));
        });
        b.route("/api/v4/provider/info/selectProviderIndex", r -> {
            User user = r.user();
            Host host = b.requireHost(r.s("toUserId").isEmpty() ? r.s("providerId") : r.s("toUserId"));
            JsonArray media = new JsonArray();
            for (JsonElement element : host.profile.getAsJsonArray("album")) {
                JsonObject item = element.getAsJsonObject();
                boolean video = "video".equals(text(item.get("kind")));
                media.add(obj("type", video ? 1 : 2, "url", text(item.get("url")), "thumbnailUrl", text(item.get("thumbnailUrl")),
                        "videoFaceCover", video ? text(item.get("thumbnailUrl")) : ""));
            }
            return obj("userId", host.id(), "userCode", host.s("userCode"), "imId", host.imId(), "nickName", host.s("nickName"),
                    "online", b.hostOnline(host), "followStatus", user.following.contains(host.id()) ? 1 : 0,
                    "blackStatus", user.blocked.contains(host.id()) ? 1 : 0, "selfIntroduction", host.s("selfIntroduction"),
                    "videoPrice", host.price(), "videoPriceFormat", b.priceText(host), "talkPrice", b.priceText(host),
                    "regSource", host.s("regSource"), "tagList", b.hostTags(host),
                    "basicInformationList", host.profile.get("basicInformation"), "operationTagList", host.profile.get("operationTags"),
                    "providerAlbumList", media);
        });
        b.route("/api/v1/provider/info/infoByInvite", r -> b.providerUser(b.requireHost(r.s("providerId")), r.user()));
        b.route("/api/v1/provider/info/infoByCalling", r -> b.providerUser(b.requireHost(r.s("providerId")), r.user()));
        b.route("/api/v1/provider/info/infoByRecommend", r -> b.providerUser(b.requireHost(r.s("providerId")), r.user()));
        b.route("/api/v1/provider/info/getInfoOnIm", r -> {
            r.user();
            Host host = b.requireHost(r.s("providerId"));
            JsonArray album = new JsonArray();
            int sort = 0;
            for (JsonElement element : host.profile.getAsJsonArray("album")) {
                JsonObject item = element.getAsJsonObject();
                boolean video = "video".equals(text(item.get("kind")));
                album.add(obj("id", host.id() + "_" + sort, "type", video ? 2 : 1, "url", text(item.get("url")),
                        "thumbnailUrl", text(item.get("thumbnailUrl")), "videoCoverPicture", video ? text(item.get("thumbnailUrl")) : "",
                        "sortCode", sort++, "bizId", host.id(), "bizType", 1, "width", 720, "height", 1280));
            }
            return obj("userId", host.id(), "imId", host.imId(), "nickName", host.s("nickName"), "face", host.s("face"),
                    "age", number(host.profile.get("age"), 0), "gender", number(host.profile.get("gender"), 2), "birthday", host.s("birthday"),
                    "city", host.s("city"), "cityCode", "", "country", b.regionLabel(host.s("region")), "region", b.regionLabel(host.s("region")),
                    "regionCode", host.s("region"), "regionFlag", b.regionFlag(host.s("region")), "language", host.s("language"),
                    "secondLanguage", host.s("secondLanguage"), "onlineState", b.hostState(host), "source", host.s("regSource"),
                    "album", album);
        });
        b.route("/api/v1/ums/info/queryUserInfoOnIm", r -> {
            User viewer = r.user();
            String id = r.s("toUserId");
            Host host = b.host(id);
            if (host != null) {
                return obj("userId", host.id(), "imId", host.imId(), "nickName", host.s("nickName"), "face", host.s("face"),
                        "gender", number(host.profile.get("gender"), 2), "source", host.s("regSource"), "tags", b.hostTags(host),
                        "followStatus", viewer.following.contains(host.id()) ? 1 : 0, "blackStatus", viewer.blocked.contains(host.id()) ? 1 : 0,
                        "userFirstChargeStatus", viewer.firstCharge);
            }
            if (id.equals(b.systemImId())) {
                return obj("userId", id, "imId", id, "nickName", "System", "face", "", "gender", 0, "source", "0",
                        "tags", new JsonArray(), "followStatus", 0, "blackStatus", 0, "userFirstChargeStatus", viewer.firstCharge);
            }
            User user = b.user(id);
            if (user == null) {
                throw new ApiError(BAD_REQUEST, "No such user: " + id);
            }
            return obj("userId", user.userId, "imId", user.imId, "nickName", user.nickName, "face", user.face, "gender", user.sex,
                    "source", "0", "tags", b.userTags(user), "followStatus", 0, "blackStatus", 0, "userFirstChargeStatus", viewer.firstCharge);
        });
        b.route("/api/v5/provider/info/getFaceList", r -> {
            User user = r.user();
            JsonArray faces = new JsonArray();
            for (Host host : visibleHosts(b, user)) {
                if ("online".equals(b.hostState(host))) {
                    faces.add(obj("faceUrl", host.s("face")));
                }
            }
            return faces;
        });
        b.route("/api/v1/provider/state/list", r -> {
            r.user();
            JsonArray states = new JsonArray();
            for (String id : r.list("providerIdList")) {
                Host host = b.host(id);
                states.add(obj("providerId", id, "onlineState", host == null ? "offline" : b.hostState(host),
                        "rtmState", host == null || "offline".equals(b.hostState(host)) ? "offline" : "online"));
            }
            return states;
        });
        b.route("/api/v1/rtc/recommend/info", r -> {
            User user = r.user();
            for (Host host : visibleHosts(b, user)) {
                if (!host.id().equals(r.s("providerId")) && "online".equals(b.hostState(host))) {
                    return obj("providerId", host.id());
                }
            }
            return obj("providerId", "");
        });
    }

    /**
     * The popular hosts, most popular first, with an ad row (type 2, the discover menu's ads) after
     * every {@link #HOSTS_PER_AD_ROW} hosts when there are ads to show.
     */
    private static JsonObject popularPage(Backend b, Request r) {
        List<JsonObject> hosts = hostRows(b, r, Comparator.comparingInt(h -> -number(h.profile.get("popularity"), 0)), false);
        JsonElement ads = path(b.seed, "menus", "queryMenu", "2121", "ads");
        boolean anyShown = false;
        if (ads != null) {
            for (JsonElement ad : ads.getAsJsonArray()) {
                anyShown |= number(ad.getAsJsonObject().get("hideStatus"), 0) == 0;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < hosts.size(); i++) {
            rows.add(hosts.get(i));
            if (anyShown && (i + 1) % HOSTS_PER_AD_ROW == 0) {
                rows.add(obj("type", 2, "userId", "", "userAds", obj("ads", ads.deepCopy())));
            }
        }
        return b.page(rows, r);
    }

    /** Hosts between two ad rows of the popular list. */
    private static final int HOSTS_PER_AD_ROW = 6;

    private static JsonObject hostPage(Backend b, Request r, Comparator<Host> order, boolean withVideoOnly) {
        return b.page(hostRows(b, r, order, withVideoOnly), r);
    }

    /** The rows (HotModel keys) of the hosts the user sees, narrowed by the request's filter. */
    private static List<JsonObject> hostRows(Backend b, Request r, Comparator<Host> order, boolean withVideoOnly) {
        User user = r.user();
        JsonObject filter = r.filter();
        String region = text(filter.get("region"));
        String language = text(filter.get("language"));
        List<JsonObject> rows = visibleHosts(b, user).stream()
                .filter(h -> region.isEmpty() || region.equals(h.s("region")))
                .filter(h -> language.isEmpty() || language.equals(h.s("language")) || language.equals(h.s("secondLanguage")))
                .filter(h -> !withVideoOnly || !h.s("videoFace").isEmpty())
                .sorted(order)
                .map(h -> b.hostRow(h, user))
                .collect(Collectors.toList());
        return rows;
    }

    /** The hosts the user has not blocked, in seed order. */
    static List<Host> visibleHosts(Backend b, User user) {
        return b.hosts.values().stream().filter(h -> !user.blocked.contains(h.id())).collect(Collectors.toList());
    }

    private static boolean speaks(Host host, User user) {
        return !user.language.isEmpty() && (user.language.equals(host.s("language")) || user.language.equals(host.s("secondLanguage")))
                || !user.secondLanguage.isEmpty() && user.secondLanguage.equals(host.s("language"));
    }

    private static JsonObject shortHost(Backend b, Host host) {
        return obj("userId", host.id(), "imId", host.imId(), "nickName", host.s("nickName"), "face", host.s("face"),
                "regionFlag", b.regionFlag(host.s("region")), "tags", b.hostTags(host),
                "gender", number(host.profile.get("gender"), 2), "source", host.s("regSource"));
    }

    // ------------------------------------------------------------------ follow and block

    private static void relations(Backend b) {
        b.route("/api/v1/ums/relation/userFollowUser", r -> {
            User user = r.user();
            Host host = b.requireHost(r.s("toUserId"));
            if (user.blocked.contains(host.id())) {
                throw new ApiError(BAD_REQUEST, "Unblock this user first");
            }
            user.following.add(host.id());
            return null;
        });
        b.route("/api/v1/ums/relation/userUnFollowUser", r -> {
            r.user().following.remove(b.requireHost(r.s("toUserId")).id());
            return null;
        });
        b.route("/api/v1/ums/relation/userBlacklistUser", r -> {
            User user = r.user();
            Host host = b.requireHost(r.s("toUserId"));
            user.blocked.add(host.id());
            user.following.remove(host.id());
            return null;
        });
        b.route("/api/v1/ums/relation/userUnBlacklistUser", r -> {
            r.user().blocked.remove(b.requireHost(r.s("toUserId")).id());
            return null;
        });
        b.route("/api/v1/ums/relation/getFollow", r -> {
            User user = r.user();
            Host host = b.requireHost(r.s("toUserId"));
            return obj("blackFlag", user.blocked.contains(host.id()) ? 1 : 0, "followFlag", user.following.contains(host.id()) ? 1 : 0);
        });
        b.route("/api/v1/ums/relation/states", r -> {
            User user = r.user();
            JsonArray states = new JsonArray();
            for (String id : r.list("toUserIdList")) {
                Host host = b.host(id);
                String hostId = host == null ? id : host.id();
                states.add(obj("toUserId", id, "follow", user.following.contains(hostId) ? 1 : 0, "blacklist", user.blocked.contains(hostId) ? 1 : 0));
            }
            return states;
        });
        b.route("/api/v1/ums/relation/selectFollowList", r -> {
            User user = r.user();
            List<String> ids = new ArrayList<>(user.following);
            java.util.Collections.reverse(ids);
            List<JsonObject> rows = new ArrayList<>();
            for (String id : ids) {
                Host host = b.hosts.get(id);
                if (host != null) {
                    rows.add(relationRow(b, host, user.userId, host.id()));
                }
            }
            return b.page(rows, r);
        });
        b.route("/api/v1/ums/relation/selectFansList", r -> {
            User user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (Host host : fans(b, user)) {
                rows.add(relationRow(b, host, host.id(), user.userId));
            }
            return b.page(rows, r);
        });
    }

    private static JsonObject relationRow(Backend b, Host host, String fromUserId, String toUserId) {
        return obj("fromUserId", fromUserId, "toUserId", toUserId, "face", host.s("face"), "nickName", host.s("nickName"),
                "region", b.regionLabel(host.s("region")), "regionFlag", b.regionFlag(host.s("region")));
    }

    /** The hosts who follow the user. */
    static List<Host> fans(Backend b, User user) {
        return b.hosts.values().stream().filter(h -> h.followsUsers.contains(user.userId)).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ wallet, products, gifts

    private static void wallet(Backend b) {
        b.route("/api/v1/wallet/info/getUserBalance", r -> obj("userBalance", (double) r.user().balance));
        b.route("/api/v1/wallet/info/extInfo", r -> obj("balance", String.valueOf(r.user().balance)));
        b.route("/api/v7/wallet/pay/allItems", r -> {
            JsonArray skus = new JsonArray();
            for (JsonElement element : b.seed.getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                skus.add(obj("bizItemId", text(product.get("productId")), "subscribeType", text(product.get("subscribeType"))));
            }
            return skus;
        });
        b.route("/api/v7/wallet/pay/recommendItem", r -> {
            User user = r.user();
            JsonArray items = new JsonArray();
            for (JsonElement element : b.seed.getAsJsonArray("products")) {
                JsonObject product = element.getAsJsonObject();
                boolean subscription = number(product.get("subscribeType"), 1) == 2;
                // A VIP is not offered the subscription again.
                if (number(product.get("recommend"), 0) != 1 || subscription && b.isVip(user)) {
                    continue;
                }
                items.add(obj("id", text(product.get("id")), "productId", text(product.get("productId")), "name", text(product.get("name")),
                        "price", text(product.get("price")), "discountPrice", text(product.get("discountPrice")),
                        "currency", text(product.get("currency")), "itemLevel", number(product.get("itemLevel"), 0), "recommend", 1,
                        "subscribeType", number(product.get("subscribeType"), 1), "lable", null, "tagUrl", null, "validDate", null,
                        "specsMap", obj("coins", number(product.get("coins"), 0), "vipDays", number(product.get("vipDays"), 0))));
            }
            return obj("defaultChannelConfig", b.seed.get("payChannel"), "items", items, "jumpType", 1, "subscribe", null);
        });
        b.route("/api/v1/wallet/googlePay/googlePayNotify", r -> purchase(b, r, false));
        b.route("/api/v1/wallet/googlePay/subscribeBill", r -> purchase(b, r, true));
        b.route("/api/v1/up/item/queryByPage", r -> {
            User user = r.user();
            String businessType = r.s("businessType");
            List<JsonObject> gifts = new ArrayList<>();
            for (JsonElement element : b.seed.getAsJsonArray("gifts")) {
                JsonObject gift = element.getAsJsonObject().deepCopy();
                String giftType = text(gift.get("businessType"));
                if (!giftType.isEmpty() && !businessType.isEmpty() && !giftType.equals(businessType)) {
                    continue;
                }
                gift.addProperty("myNumber", user.backpack.getOrDefault(text(gift.get("id")), 0));
                gifts.add(gift);
            }
            return b.page(gifts, r);
        });
        b.route("/api/v1/up/item/giveItem", r -> {
            User user = r.user();
            Host host = b.requireHost(r.s("toUserId"));
            JsonObject gift = null;
            for (JsonElement element : b.seed.getAsJsonArray("gifts")) {
                String id = text(element.getAsJsonObject().get("id"));
                if (id.equals(r.s("itemId")) || text(element.getAsJsonObject().get("code")).equals(r.s("itemId"))) {
                    gift = element.getAsJsonObject();
                }
            }
            if (gift == null) {
                throw new ApiError(BAD_REQUEST, "No such gift: " + r.s("itemId"));
            }
            int count = Math.max(1, r.i("number", 1));
            String giftId = text(gift.get("id"));
            int owned = user.backpack.getOrDefault(giftId, 0);
            if (owned >= count) {
                user.backpack.put(giftId, owned - count);
            } else {
                long cost = (long) number(gift.get("realPrice"), 0) * count;
                b.requireBalance(user, cost, false);
                user.balance -= cost;
                host.earned += cost;
            }
            host.giftsReceived.merge(giftId, count, Integer::sum);
            // Both sides see the gift as a custom IM message; the app animates gifts from it.
            JsonObject giftModel = obj("id", giftId, "shopId", text(gift.get("shopId")), "name", text(gift.get("name")),
                    "icon", text(gift.get("icon")), "svgaUrl", text(gift.get("svgaUrl")), "desc", text(gift.get("describe")),
                    "price", text(gift.get("price")), "number", count);
            JsonObject attachment = obj("type", "gift", "data", obj("giftModel", giftModel));
            b.sendIm(user.imId, host.imId(), "custom", text(gift.get("describe")), Backend.GSON.toJson(attachment),
                    obj("source", "gift"), "server");
            return null;
        });
    }

    private static Object purchase(Backend b, Request r, boolean subscription) {
        User user = r.user();
        String purchaseJson = r.s("zza").isEmpty() ? r.s("purchaseToken") : r.s("zza");
        JsonObject purchase = Backend.object(tree(purchaseJson));
        String productId = text(purchase.get("productId"));
        if (productId.isEmpty() && purchase.has("productIds") && purchase.get("productIds").isJsonArray()
                && purchase.getAsJsonArray("productIds").size() > 0) {
            productId = text(purchase.getAsJsonArray("productIds").get(0));
        }
        String token = text(purchase.get("purchaseToken")).isEmpty() ? purchaseJson : text(purchase.get("purchaseToken"));
        JsonObject product = null;
        for (JsonElement element : b.seed.getAsJsonArray("products")) {
            if (productId.equals(text(element.getAsJsonObject().get("productId")))) {
                product = element.getAsJsonObject();
            }
        }
        if (product == null) {
            throw new ApiError(BAD_REQUEST, "Unknown product: " + productId);
        }
        for (JsonObject done : b.purchases) {
            if (token.equals(text(done.get("purchaseToken")))) {
                return null;
            }
        }
        b.purchases.add(obj("purchaseToken", token, "productId", productId, "orderNo", r.s("orderNo"),
                "userId", user.userId, "subscription", subscription, "time", b.now()));
        user.balance += number(product.get("coins"), 0);
        user.matchCards += number(product.get("matchCards"), 0);
        int vipDays = number(product.get("vipDays"), 0);
        if (number(product.get("coins"), 0) > 0) {
            user.firstCharge = 1;
            b.rtmNotify(user.userId, "RTM_EVENT_STRATEGY_MESSAGE_RECHARGE_SUCCESS", obj("userFirstChargeStatus", "1"));
        }
        if (vipDays > 0) {
            user.vipExpire = Math.max(b.now(), user.vipExpire) + vipDays * 86_400_000L;
            user.vipStatus = 1;
            b.rtmNotify(user.userId, "UP_EVENT_OPEN_VIP_SUCCESS", obj("vipStatus", "1"));
        }
        return null;
    }

    // ------------------------------------------------------------------ chat

    private static void chat(Backend b) {
        b.route("/api/v1/im/message/send", r -> {
            User user = r.user();
            String to = r.s("toUserImId");
            Host host = b.host(to);
            User other = host == null ? b.user(to) : null;
            String toIm = host != null ? host.imId() : other != null ? other.imId : null;
            // toUserImId names an IM account, as the IM service takes it: a user or provider id is no account.
            if (!to.equals(toIm)) {
                throw new ApiError(BAD_REQUEST, "No such chat partner: " + to);
            }
            if (host != null && user.blocked.contains(host.id())) {
                throw new ApiError(BAD_REQUEST, "You have blocked this user");
            }
            long price = number(b.config.get("messagePrice"), 0);
            if (price > 0 && !b.isVip(user)) {
                long sent = b.messages.stream().filter(m -> user.imId.equals(text(m.get("from"))) && toIm.equals(text(m.get("to")))).count();
                if (sent >= number(b.config.get("freeMessagesPerHost"), 0)) {
                    b.requireBalance(user, price, false);
                    user.balance -= price;
                    if (host != null) {
                        host.earned += price;
                    }
                }
            }
            JsonObject answer = obj("source", host != null ? host.s("regSource") : "0");
            if (r.i("messageType", 0) == 0) {
                JsonObject body = r.obj("body");
                String content = body.has("msg") ? text(body.get("msg")) : r.s("body");
                if (content.isEmpty()) {
                    throw new ApiError(BAD_REQUEST, "Empty message");
                }
                JsonObject message = b.sendIm(user.imId, toIm, "text", content, null, obj("source", r.s("source")), "server");
                answer.add("msgId", message.get("id"));
            }
            // Pictures are sent by the app over IM once this answer allows it.
            return answer;
        });
        b.route("/api/v1/im/message/translate", r -> {
            r.user();
            String text = r.s("text");
            // The answer is the text tagged with the target language code, not a translation of
            // it.
            return obj("text", text.isEmpty() ? "" : "[" + r.s("targetLanguage") + "] " + text);
        });
        b.route("/api/v3/rtm/strategyMessage/create", r -> {
            User user = r.user();
            Host host = b.requireHost(r.s("providerUserId"));
            String recordId = "sm" + b.nextSerial();
            user.events.add(obj("type", "strategyMessage", "id", recordId, "hostId", host.id(), "eventCode", r.s("eventCode"), "time", b.now()));
            String greeting = text(path(b.seed, "texts", "strategy", r.s("eventCode")));
            if (!greeting.isEmpty() && !user.blocked.contains(host.id())) {
                // The chat shows the quick replies offered with a strategy message as buttons.
                JsonArray replies = new JsonArray();
                JsonElement offered = path(b.seed, "texts", "strategyReplies");
                if (offered != null && offered.isJsonArray()) {
                    int replyId = 0;
                    for (JsonElement reply : offered.getAsJsonArray()) {
                        replies.add(obj("id", String.valueOf(++replyId), "content", text(reply), "recordDetailId", recordId));
                    }
                }
                b.sendIm(host.imId(), user.imId, "text", greeting, null,
                        obj("strategyMessage", recordId, "recordDetailId", recordId, "replyList", replies), "server");
            }
            return null;
        });
        b.route("/api/v3/rtm/strategyMessage/reply", r -> {
            User user = r.user();
            JsonObject record = null;
            for (JsonObject event : user.events) {
                if (r.s("recordDetailId").equals(text(event.get("id")))) {
                    record = event;
                }
            }
            if (record == null) {
                throw new ApiError(BAD_REQUEST, "No such message: " + r.s("recordDetailId"));
            }
            Host host = b.requireHost(text(record.get("hostId")));
            b.sendIm(user.imId, host.imId(), "text", r.s("content"), null,
                    obj("strategyReply", r.s("recordDetailId"), "replyId", r.s("replyId")), "server");
            return null;
        });
    }

    // ------------------------------------------------------------------ calls

    private static void calls(Backend b) {
        b.route("/api/v1/rtc/channel/invite", r -> {
            User user = r.user();
            Host host = b.requireHost(r.s("toUserId"));
            if (user.blocked.contains(host.id())) {
                throw new ApiError(BAD_REQUEST, "You have blocked this user");
            }
            if (b.activeCall(user.userId) != null) {
                throw new ApiError(BUSY, "You are already in a call");
            }
            String state = b.hostState(host);
            if ("offline".equals(state)) {
                throw new ApiError(HOST_OFFLINE, "She is offline now");
            }
            if ("busy".equals(state)) {
                throw new ApiError(HOST_BUSY, "She is busy now");
            }
            boolean free = user.freeCalls > 0;
            b.requireBalance(user, host.price(), free);
            // A user rings one host at a time: a newer invite replaces one still ringing.
            for (CallRecord ringing : new ArrayList<>(b.calls.values())) {
                if (ringing.fromUserId.equals(user.userId) && "inviting".equals(ringing.status)) {
                    b.endCall(ringing, "canceled", "replaced");
                }
            }
            CallRecord call = b.newCall(user, host, "invite", true);
            call.source = r.s("source");
            call.type = r.s("type").isEmpty() ? "1" : r.s("type");
            call.to1V1Type = r.i("to1V1Type", 1);
            call.freeFirstPeriod = free;
            if (free) {
                user.freeCalls--;
            }
            call.events.add(obj("event", "invite", "request", r.body.deepCopy(), "time", b.now()));
            if ("match".equals(call.source) && Backend.path(b.config, "match", "autoJoin") != null
                    && Backend.path(b.config, "match", "autoJoin").getAsBoolean()) {
                // A host found by the search waits in the room: no ringing, she is there.
                call.signalInviteFlag = 0;
                b.accept(call);
                b.hostJoin(call);
            }
            user.searchId = null;
            return b.channelData(call);
        });
        b.route("/api/v1/rtc/channel/cancelInvite", r -> {
            User user = r.user();
            CallRecord call = ownCall(b, r, user);
            if ("inviting".equals(call.status)) {
                b.endCall(call, "2".equals(r.s("reason")) ? "timeout" : "canceled", r.s("reason"));
            } else if ("accepted".equals(call.status)) {
                b.endCall(call, "closed", "cancel");
            }
            return null;
        });
        b.route("/api/v1/rtc/channel/rejectInvite", r -> {
            User user = r.user();
            SalesCall sales = b.salesCalls.get(r.s("id"));
            if (sales != null && b.call(r.s("id")) == null) {
                sales.state = "refused";
                sales.refuseType = r.s("reason");
                return null;
            }
            CallRecord call = ownCall(b, r, user);
            if ("inviting".equals(call.status)) {
                b.endCall(call, "refused", r.s("reason"));
            }
            return null;
        });
        b.route("/api/v1/rtc/channel/acceptInvite", r -> {
            User user = r.user();
            CallRecord call = ownCall(b, r, user);
            if (!"inviting".equals(call.status)) {
                throw new ApiError(CALL_ENDED, "The call has ended");
            }
            b.requireBalance(user, call.price, call.freeFirstPeriod);
            b.accept(call);
            // The host who called is waiting in the channel.
            b.hostJoin(call);
            return obj("callStatus", 1, "rtcChannelName", call.channelName, "rtcChannelType", "1v1",
                    "rtcToken", b.rtcToken(call.channelName, call.userUid), "rtcUid", call.userUid, "signalUid", call.hostUid);
        });
        b.route("/api/v1/rtc/channel/close", r -> {
            User user = r.user();
            CallRecord call = ownCall(b, r, user);
            if (call.endedAt == 0) {
                b.endCall(call, "inviting".equals(call.status) ? "canceled" : "closed", "user");
            }
            // A host still in the channel of a call the server closed leaves now.
            if (b.rtcChannels.getOrDefault(call.channelName, Map.of()).containsKey(call.hostUid)) {
                b.rtcLeave(call.channelName, call.hostUid, 0);
            }
            return null;
        });
        b.route("/api/v1/rtc/channelEvent/push", r -> {
            User user = r.user();
            CallRecord call = b.call(r.s("channelId"));
            if (call == null) {
                call = b.call(r.s("channelName"));
            }
            JsonObject event = obj("event", "app", "report", r.body.deepCopy(), "time", b.now());
            if (call != null) {
                call.events.add(event);
            } else {
                user.events.add(event);
            }
            return null;
        });
        b.route("/api/v1/rtc/order/historyByPage", r -> {
            User user = r.user();
            String type = text(r.filter().get("type"));
            List<JsonObject> rows = new ArrayList<>();
            List<CallRecord> all = new ArrayList<>(b.calls.values());
            java.util.Collections.reverse(all);
            for (CallRecord call : all) {
                String direction = call.fromUserId.equals(user.userId) ? "1" : "2";
                if (!call.userId.equals(user.userId) || call.endedAt == 0 || !type.isEmpty() && !type.equals(direction)) {
                    continue;
                }
                rows.add(callRow(b, call, direction));
            }
            return b.page(rows, r);
        });
        b.route("/api/v3/rtc/salesCall/accept", r -> {
            User user = r.user();
            SalesCall sales = ownSalesCall(b, r, user);
            sales.state = "accepted";
            return obj("userFirstChargeStatus", String.valueOf(user.firstCharge));
        });
        b.route("/api/v3/rtc/salesCall/refuse", r -> {
            User user = r.user();
            SalesCall sales = ownSalesCall(b, r, user);
            sales.state = "refused";
            sales.refuseType = r.s("refuseType");
            Host host = b.hosts.get(sales.hostId);
            String word = text(path(b.seed, "texts", "salesCallRefuseWord"));
            if (host != null && !word.isEmpty()) {
                b.sendIm(host.imId(), user.imId, "text", word, null, obj("salesCallRefuseWord", 1), "server");
            }
            return null;
        });
        b.route("/api/v3/rtc/salesCall/create", r -> {
            User user = r.user();
            user.events.add(obj("type", "userEvent", "providerUserId", r.s("providerUserId"), "eventCode", r.s("eventCode"), "time", b.now()));
            return null;
        });
    }

    private static CallRecord ownCall(Backend b, Request r, User user) {
        CallRecord call = b.requireCall(r.s("id"));
        if (!call.userId.equals(user.userId)) {
            throw new ApiError(BAD_REQUEST, "Not your call: " + r.s("id"));
        }
        return call;
    }

    private static SalesCall ownSalesCall(Backend b, Request r, User user) {
        SalesCall sales = b.salesCalls.get(r.s("id"));
        if (sales == null || !sales.userId.equals(user.userId)) {
            throw new ApiError(BAD_REQUEST, "No such sales call: " + r.s("id"));
        }
        return sales;
    }

    /** One call record row (VideoRecordModel). */
    private static JsonObject callRow(Backend b, CallRecord call, String direction) {
        Host host = b.hosts.get(call.hostId);
        String status;
        String desc;
        if ("refused".equals(call.status)) {
            status = "decline";
            desc = text(path(b.seed, "texts", "statusDesc", "decline"));
        } else if (call.startedAt > 0) {
            long seconds = (call.endedAt - call.startedAt) / 1000;
            status = "finish";
            desc = text(path(b.seed, "texts", "statusDesc", "finish")) + String.format(Locale.ROOT, " %02d:%02d", seconds / 60, seconds % 60);
        } else {
            status = "cancel";
            desc = text(path(b.seed, "texts", "statusDesc", "timeout".equals(call.status) ? "timeout" : "cancel"));
        }
        return obj("id", call.id, "type", direction, "status", status, "statusDesc", desc,
                "duration", call.startedAt > 0 ? (call.endedAt - call.startedAt) / 1000 : 0, "orderTime", date(call.createdAt),
                "providerId", call.hostId, "providerImId", host.imId(), "providerFace", host.s("face"), "providerNickName", host.s("nickName"),
                "providerSource", host.s("regSource"), "providerCode", host.s("userCode"), "onlineStatus", b.hostState(host),
                "appId", text(b.config.get("appId")), "productId", text(b.config.get("productId")),
                "providerAppId", text(b.config.get("appId")), "providerProductId", text(b.config.get("productId")));
    }

    // ------------------------------------------------------------------ match queue and search

    private static void match(Backend b) {
        b.route("/api/v1/rtc/match/search", r -> {
            User user = r.user();
            if (b.activeCall(user.userId) != null) {
                throw new ApiError(BUSY, "You are already in a call");
            }
            if (isOn(b, "search", "requireVip") && !b.isVip(user)) {
                throw new ApiError(VIP_NEEDED, "Become VIP to search");
            }
            List<Host> candidates = searchCandidates(b, user);
            if (candidates.isEmpty() && !user.skippedHosts.isEmpty()) {
                user.skippedHosts.clear();
                candidates = searchCandidates(b, user);
            }
            if (candidates.isEmpty()) {
                throw new ApiError(NO_HOST_FOUND, "Nobody is free right now, still searching");
            }
            Host host = candidates.get(0);
            boolean free = user.freeCalls > 0;
            b.requireBalance(user, host.price(), free);
            user.searchId = "s" + b.nextSerial();
            user.searchHostId = host.id();
            return obj("id", user.searchId, "providerId", host.id(), "providerSource", host.s("regSource"), "type", "2",
                    "bizId", user.searchId, "bizType", "match", "resId", host.id(), "resUrl", host.s("videoFace"),
                    "hasFree", free ? 1 : 0, "freeText", free ? text(path(b.seed, "texts", "freeText")) : "",
                    "partitionKey", host.s("region"));
        });
        b.route("/api/v1/rtc/match/next", r -> {
            User user = r.user();
            if (user.searchHostId != null) {
                user.skippedHosts.add(user.searchHostId);
            }
            user.searchId = null;
            user.searchHostId = null;
            return null;
        });
        b.route("/api/v1/rtc/matchOrder/getAggInfo", r -> {
            User user = r.user();
            return obj("menuTrees", path(b.seed, "menus", "matchMenuTrees"), "usableBalance", String.valueOf(user.balance),
                    "userType", user.userType, "vipStatus", b.isVip(user) ? 1 : 0);
        });
        b.route("/api/v1/rtc/card/getMatchCardPage", r -> {
            User user = r.user();
            long online = b.hosts.values().stream().filter(h -> "online".equals(b.hostState(h))).count();
            return obj("cards", user.matchCards, "matchNumber", online + b.matchQueue.size());
        });
        b.route("/api/v1/rtc/queue/match", r -> {
            User user = r.user();
            String type = r.s("type").isEmpty() ? "2" : r.s("type");
            if (b.activeCall(user.userId) != null) {
                throw new ApiError(BUSY, "You are already in a call");
            }
            if (isOn(b, "match", "requireVip") && !b.isVip(user)) {
                throw new ApiError(VIP_NEEDED, "Become VIP to match");
            }
            boolean cardMatch = type.equals(text(path(b.config, "match", "cardType")));
            if (cardMatch && user.matchCards <= 0) {
                throw new ApiError(NO_MATCH_CARD, "No match cards left");
            }
            if (!cardMatch && user.matchCards <= 0 && user.balance < number(path(b.config, "match", "price"), 0)) {
                throw new ApiError(NO_BALANCE, "Not enough coins to match");
            }
            QueueEntry entry = b.matchQueue.get(user.userId);
            if (entry == null) {
                entry = new QueueEntry();
                entry.id = "q" + b.nextSerial();
                entry.userId = user.userId;
                entry.joinedAt = b.now();
                b.matchQueue.put(user.userId, entry);
            }
            entry.type = type;
            return obj("id", entry.id, "type", type);
        });
        b.route("/api/v1/rtc/queue/getIndex", r -> queuePosition(b, r.user(), true));
        b.route("/api/v1/rtc/queue/getInfo", r -> queuePosition(b, r.user(), false));
        b.route("/api/v1/rtc/queue/cancel", r -> {
            User user = r.user();
            QueueEntry entry = b.matchQueue.get(user.userId);
            if (entry != null && (r.s("id").isEmpty() || r.s("id").equals(entry.id))) {
                b.matchQueue.remove(user.userId);
            }
            return null;
        });
    }

    private static JsonObject queuePosition(Backend b, User user, boolean busyIsError) {
        if (busyIsError && b.activeCall(user.userId) != null) {
            throw new ApiError(BUSY, "You are already in a call");
        }
        // index: how many joined the queue before the user
        int index = 0;
        int position = 0;
        for (String userId : b.matchQueue.keySet()) {
            if (userId.equals(user.userId)) {
                index = position;
            }
            position++;
        }
        return obj("count", b.matchQueue.size(), "index", index);
    }

    private static List<Host> searchCandidates(Backend b, User user) {
        return visibleHosts(b, user).stream()
                .filter(h -> "online".equals(b.hostState(h)) && !user.skippedHosts.contains(h.id()))
                .collect(Collectors.toList());
    }

    private static boolean isOn(Backend b, String group, String key) {
        JsonElement value = path(b.config, group, key);
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }

    // ------------------------------------------------------------------ device, push, uploads

    private static void device(Backend b) {
        b.route("/api/v3/ums/account/keepalive", r -> {
            User user = r.user();
            user.appProcess = r.s("appProcess");
            user.rtmState = r.s("rtmState");
            user.lastSeen = b.now();
            return null;
        });
        b.route("/api/v1/ums/device/submitThirdInfo", r -> {
            Device device = b.device(r.device());
            User user = r.userOrNull();
            for (Map.Entry<String, JsonElement> entry : r.body.entrySet()) {
                String value = text(entry.getValue());
                if (value.isEmpty()) {
                    continue;
                }
                if ("firebaseToken".equals(entry.getKey())) {
                    device.fcmToken = value;
                    if (user != null) {
                        user.fcmToken = value;
                    }
                } else {
                    device.thirdInfo.put(entry.getKey(), value);
                    if (user != null) {
                        user.thirdInfo.put(entry.getKey(), value);
                    }
                }
            }
            return null;
        });
        b.route("/api/v1/ums/device/gatherPermissions", r -> {
            JsonElement permissions = r.body.has("permissions") ? r.body.get("permissions").deepCopy() : new JsonArray();
            b.device(r.device()).permissions = permissions;
            User user = r.userOrNull();
            if (user != null) {
                user.permissions = permissions;
            }
            return null;
        });
        b.route("/api/v2/third/resource/uploadListFile", r -> {
            User user = r.user();
            JsonArray urls = new JsonArray();
            for (Backend.Part part : r.parts) {
                if (part.fileName == null && !"file".equals(part.name)) {
                    continue;
                }
                Backend.StoredFile file = new Backend.StoredFile();
                String extension = part.contentType.contains("mp4") ? ".mp4" : part.contentType.contains("png") ? ".png"
                        : part.contentType.startsWith("image/") ? ".jpg" : extensionOf(part.fileName);
                file.id = "f" + b.nextSerial() + extension;
                file.name = part.fileName;
                file.contentType = part.contentType;
                file.ownerId = user.userId;
                file.data = part.data;
                file.size = part.data.length;
                b.files.put(file.id, file);
                urls.add(obj("fileUrl", b.baseUrl + "/files/" + file.id));
            }
            if (urls.size() == 0) {
                throw new ApiError(BAD_REQUEST, "No file in the upload");
            }
            return urls;
        });
    }

    private static String extensionOf(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }

    static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        return format.format(new Date(millis));
    }
}
