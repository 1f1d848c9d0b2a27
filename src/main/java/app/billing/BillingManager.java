/*
 * Wraps the Play Billing client behind a lazily created singleton. It connects with a doubling
 * retry delay, looks up product details, launches purchases and finishes them by reporting to the
 * app server and consuming one-time items. Detail lookups try skuDetailsCache first; misses query
 * Google by type. A request that mixes INAPP and SUBS skus sends both answers as handler messages
 * into pendingOrders while skuWaitRunnable polls until both have arrived. Purchase results flow
 * from onPurchasesUpdated into processPurchases, and outcomes reach callers only through the
 * registered SkuListener and PurchaseListener lists.
 */
package app.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.obmenex.live.vccommonmanager.pay.entity.GGOrderInfo;
import com.obmenex.live.vccommonmanager.pay.entity.SkuErrorInfo;
import com.obmenex.live.vccommonmanager.pay.entity.SkuRouteInfo;
import com.obmenex.live.vccommonmanager.pay.entity.SkuServerInfo;
import com.velronor.calories.base.BaseApplication;
import com.velronor.calories.model.NullResult;

import analytics.Analytics;

import app.api.ApiRepository;
import app.api.ApiService;

import app.call.LoginSession;

import app.common.EmptyChecks;
import app.common.JsonUtils;
import app.common.Logger2;

import config.AppBuildConfig;

import purchase.PurchaseListener;
import purchase.SkuListener;

import network.ApiClient;
import network.BaseObserver;
import network.RxUtils;

import app.remote.RemoteRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingManager implements BillingClientStateListener {
    public static final String TAG;
    /**
     * Set lazily by getInstance and cleared by disconnect, so the getInstance call after a
     * disconnect builds a fresh manager and client.
     */
    public static BillingManager instance;

    static {
        TAG = "bcju";
    }

    /**
     * Delay in milliseconds for the next reconnect; retryConnect posts with the current value and
     * then doubles it, up to 15 minutes.
     */
    public long retryDelay = 1000L;
    public BillingClient billingClient;
    /**
     * True after a failed server report or failed consume of an INAPP purchase, false after a
     * successful consume; callers read it through isConsuming.
     */
    public boolean consuming = false;
    /**
     * True after the server rejects a SUBS purchase report, cleared when a report succeeds.
     */
    public boolean subsAckPending = false;
    /**
     * Sku type of the last startPurchase call; onPurchasesUpdated uses it to treat every purchase
     * in a flow result as that type.
     */
    public String payType = "";
    /**
     * Set by the handler when the inapp half of a combined query answers; skuWaitRunnable resets
     * both flags once it has merged.
     */
    public boolean inappQueryDone = false;
    public boolean subsQueryDone = false;

    /**
     * Keyed by sku and filled only by convertSkuDetails; findCachedSkus answers from it and
     * startPurchase launches straight from it on a hit.
     */
    public final Map<String, SkuDetails> skuDetailsCache = new LinkedHashMap<>();
    public final List<SkuListener> skuListeners = new ArrayList<>();
    public final List<PurchaseListener> purchaseListeners = new ArrayList<>();
    /**
     * Orders gathered from both halves of a combined query; skuWaitRunnable hands them on and
     * empties the list.
     */
    public final List<GGOrderInfo> pendingOrders = new ArrayList<>();

    // 666 carries the subs query result, 999 the inapp query result. Bound to the main looper, so
    // the manager can be created first from any thread.
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 666:
                    // A reported error arrives as a SkuErrorInfo rather than a List, so it adds no
                    // orders but still marks this half as answered.
                    Object notify666Obj = msg.obj;
                    if (notify666Obj instanceof List) {
                        List<GGOrderInfo> orders = convertSkuDetails((List<SkuDetails>) notify666Obj);
                        pendingOrders.addAll(orders);
                    }
                    subsQueryDone = true;
                    break;

                case 999:
                    Object notify999Obj = msg.obj;
                    if (notify999Obj instanceof List) {
                        List<GGOrderInfo> orders = convertSkuDetails((List<SkuDetails>) notify999Obj);
                        pendingOrders.addAll(orders);
                    }
                    inappQueryDone = true;
                    break;
            }
        }
    };

    public final Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            // Calls the client directly, skipping the isReady() check and event logging done by
            // startConnection.
            billingClient.startConnection(BillingManager.this);
        }
    };

    /**
     * Every result of a launched purchase flow arrives here, because buildClient registers this
     * listener on the client.
     */
    public final PurchasesUpdatedListener purchaseListener = (billingResult, list) -> onPurchasesUpdated(billingResult, list);

    // Polls until both the inapp and the subs query have answered
    public final Runnable skuWaitRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: the inapp answer lands at once and the subs answer after 500 ms, so this
            // runs at 0, 300 and 600 ms and merges on the third run.
            if (inappQueryDone && subsQueryDone) {
                Logger2.d(TAG, "-->inapp and subs sku onResponse");
                if (pendingOrders.size() > 0) {
                    notifySkuDetails(pendingOrders);
                    pendingOrders.clear();
                } else {
                    // Both halves answered but neither added orders, for example because both
                    // reported errors; listeners get error 100 instead of an empty list.
                    notifySkuError(100, "query sku empty");
                }

                // Reset so the next combined query waits for fresh answers instead of merging at
                // once.
                inappQueryDone = false;
                subsQueryDone = false;
            } else {
                Logger2.d(TAG, "-->query sku waite...300 ms");
                handler.postDelayed(this, 300L);
            }
        }
    };

    public BillingManager() {
        // A client is built in every build, debug included: the sku, pay and consume calls use it
        // without a null check. Without a Play Store the client answers every call unpaid.
        buildClient();
    }

    /**
     * Builds the manager, and with it the client and its first connection attempt, on first use.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Uses the application context so the client outlives any activity. enablePendingPurchases
     * lets pending purchases be delivered, and processPurchases reports them as pending.
     */
    public final void buildClient() {
        Logger2.d(TAG, "-->build client...");
        billingClient = BillingClient.newBuilder(BaseApplication.getApplication())
                .setListener(purchaseListener)
                .enablePendingPurchases()
                .build();
        startConnection();
    }

    public final void startConnection() {
        // The event is logged on every call, even when the client is already ready and no
        // connection is started.
        logEvent("E00700", null);
        // Connects only while the client is not ready, so a repeated call does not start a second
        // connection.
        if (!billingClient.isReady()) {
            Logger2.d(TAG, "-->start connection...");
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        logEvent("E00702", null);
        retryConnect();
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // A response code of 0 is OK; any other code schedules a reconnect.
        int responseCode = billingResult.getResponseCode();
        String err = billingResult.getDebugMessage();
        Logger2.d(TAG, "-->onBillingSetupFinished code:" + responseCode + ", msg:" + err);
        logEvent("E00701", buildErrorJson(responseCode, err));
        if (responseCode == 0) {
            // Once connected, owned purchases of both types are read again, so purchases left
            // unreported or unconsumed are processed. The server's sku list is then fetched and
            // queried.
            queryInappPurchases(0);
            querySubsPurchases(0);
            querySubsSkusFromServer();
        } else {
            retryConnect();
        }
    }

    public final void retryConnect() {
        // The runnable is posted with the current delay before doubling, so the logged value is
        // the delay for the next retry. Example: 1000, 2000, 4000 ms and so on; the tenth doubling
        // would give 1,024,000 ms, which is capped at 900,000.
        handler.postDelayed(connectRunnable, retryDelay);
        retryDelay = Math.min(retryDelay * 2, 15 * 60 * 1000L);

        Logger2.d(TAG, "-->BillingClient：next retry connect time:" + retryDelay);
        logEvent("E00703", String.valueOf(retryDelay));
    }

    /**
     * Answers through skuListeners only. A full cache hit answers at once; otherwise the skus are
     * split by type, and skus of any other type are dropped from the query.
     */
    public void querySkuRoutes(List<SkuRouteInfo> skuRouteInfoList) {
        List<String> skuList = new ArrayList<>();
        for (SkuRouteInfo info : skuRouteInfoList) {
            skuList.add(info.getSku());
        }
        // All-or-nothing: unless every requested sku is cached, the whole list is queried again.
        List<GGOrderInfo> cacheSkuDetails = findCachedSkus(skuList);
        if (EmptyChecks.isNotEmpty(cacheSkuDetails)) {
            logEvent("E00712", "ALL");
            notifySkuDetails(cacheSkuDetails);
            return;
        }

        List<String> inappList = new ArrayList<>();
        List<String> subsList = new ArrayList<>();
        for (SkuRouteInfo info : skuRouteInfoList) {
            String skuType = info.getSkuType();
            if ("INAPP".equalsIgnoreCase(skuType)) {
                inappList.add(info.getSku());
            } else if ("SUBS".equalsIgnoreCase(skuType)) {
                subsList.add(info.getSku());
            }
        }

        // With both types present, async is true, so both callbacks post to the handler and
        // listeners get one merged list instead of two.
        if (EmptyChecks.isNotEmpty(inappList) && EmptyChecks.isNotEmpty(subsList)) {
            Logger2.d(TAG, "-->need await start query inapp skus：" + inappList);
            queryInappSkus(inappList, true);

            Logger2.d(TAG, "-->need await start query subs skus：" + subsList);
            querySubsSkus(subsList, true);

            // Starts polling immediately; the runnable reposts itself every 300 ms until both
            // halves have answered.
            handler.post(skuWaitRunnable);

        } else if (EmptyChecks.isNotEmpty(inappList) && EmptyChecks.isEmpty(subsList)) {
            // Only one type is present, so its answer goes straight to the listeners with no
            // merging.
            queryInappSkus(inappList, false);

        } else if (EmptyChecks.isEmpty(inappList) && EmptyChecks.isNotEmpty(subsList)) {
            querySubsSkus(subsList, false);

        } else {
            // No sku had type INAPP or SUBS (case ignored), so nothing is queried.
            notifySkuError(100, "query sku empty");
        }
    }

    /**
     * Fed by querySubsSkusFromServer after setup. Type "1" is queried as inapp and "2" as subs,
     * and other types are dropped. Each answer is sent directly to listeners and fills the cache.
     */
    public final void applyServerSkus(List<SkuServerInfo> serverSkuInfoList) {
        List<String> inappList = new ArrayList<>();
        List<String> subsList = new ArrayList<>();
        for (SkuServerInfo info : serverSkuInfoList) {
            String skuType = info.getSubscribeType();
            if ("1".equals(skuType)) {
                inappList.add(info.getBizItemId());
            } else if ("2".equals(skuType)) {
                subsList.add(info.getBizItemId());
            }
        }

        if (EmptyChecks.isNotEmpty(inappList)) {
            Logger2.d(TAG, "-->start query inapp skus：" + inappList);
            logEvent("E00704", String.valueOf(inappList.size()));
            queryInappSkus(inappList, false);
        }

        if (EmptyChecks.isNotEmpty(subsList)) {
            Logger2.d(TAG, "-->start query subs skus：" + subsList);
            logEvent("E00707", String.valueOf(subsList.size()));
            querySubsSkus(subsList, false);
        }
    }

    /**
     * On a cache miss with a type other than INAPP or SUBS, nothing is queried and the listeners
     * get error 100.
     */
    public void querySkus(List<String> skuList, String skuType) {
        List<GGOrderInfo> cacheSkuDetails = findCachedSkus(skuList);
        if (EmptyChecks.isNotEmpty(cacheSkuDetails)) {
            logEvent("E00712", skuType);
            notifySkuDetails(cacheSkuDetails);

        } else if ("INAPP".equalsIgnoreCase(skuType)) {
            queryInappSkus(skuList, false);

        } else if ("SUBS".equalsIgnoreCase(skuType)) {
            querySubsSkus(skuList, false);

        } else {
            notifySkuError(100, "unknown sku type: " + skuType);
        }
    }

    /**
     * Returns the cached details for every requested sku in request order, or null if the cache is
     * empty or any sku is missing.
     */
    public final List<GGOrderInfo> findCachedSkus(List<String> skuList) {
        // Example: the cache holds A and B, and a request for [A, C] finds one of two and returns
        // null. An empty request with a non-empty cache returns an empty list, which callers treat
        // as a miss.
        if (EmptyChecks.isNotEmpty(skuDetailsCache)) {
            List<SkuDetails> skuDetailsList = new ArrayList<>();
            for (String sku : skuList) {
                Set<String> keys = skuDetailsCache.keySet();
                for (String key : keys) {
                    if (sku.equals(key)) {
                        skuDetailsList.add(skuDetailsCache.get(key));
                        break;
                    }
                }
            }
            if (skuList.size() == skuDetailsList.size()) {
                Logger2.d(TAG, "-->querySkuDetails get from cache");
                List<GGOrderInfo> orderInfo = new ArrayList<>();
                for (SkuDetails skuDetails : skuDetailsList) {
                    // Each hit rebuilds the order objects from the cached original JSON, so
                    // callers get new instances every time.
                    orderInfo.add(JsonUtils.fromJson(skuDetails.getOriginalJson(), GGOrderInfo.class));
                }
                return orderInfo;
            }
        }
        return null;
    }

    /**
     * The async flag travels with the callback and decides whether the answer is merged through
     * the handler or sent straight to listeners.
     */
    public final void queryInappSkus(List<String> skuList, boolean async) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType("inapp")
                .setSkusList(skuList)
                .build();

        billingClient.querySkuDetailsAsync(params, (billingResult, list) -> onQuerySkuForInapp(async, billingResult, list));
    }

    public final void querySubsSkus(List<String> skuList, boolean async) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType("subs")
                .setSkusList(skuList)
                .build();

        billingClient.querySkuDetailsAsync(params, (billingResult, list) -> onQuerySkuForSubs(async, billingResult, list));
    }

    private void onQuerySkuForInapp(boolean async, BillingResult billingResult, List<SkuDetails> list) {
        int responseCode = billingResult.getResponseCode();
        String err = billingResult.getDebugMessage();

        Logger2.d(TAG, "-->querySkuForInapp code:" + responseCode + ", msg:" + err);
        // A code of 0 with an empty list is still turned into error 100, so listeners never get an
        // empty success.
        if (responseCode == 0) {
            if (EmptyChecks.isNotEmpty(list)) {
                logEvent("E00705", String.valueOf(list.size()));
                dispatchSkuDetails("INAPP", list, async);

            } else {
                Logger2.d(TAG, "-->querySkuForInapp empty list");
                logEvent("E00705", "0");
                reportSkuError("INAPP", 100, "inapp empty sku", async);
            }
        } else {
            logEvent("E00706", buildErrorJson(responseCode, err));
            reportSkuError("INAPP", responseCode, err, async);
        }
    }

    private void onQuerySkuForSubs(boolean async, BillingResult billingResult, List<SkuDetails> list) {
        int responseCode = billingResult.getResponseCode();
        String err = billingResult.getDebugMessage();

        Logger2.d(TAG, "-->querySkuForSubs code:" + responseCode + ", msg:" + err);
        // Same handling as the inapp callback, with SUBS events and messages.
        if (responseCode == 0) {
            if (EmptyChecks.isNotEmpty(list)) {
                logEvent("E00708", String.valueOf(list.size()));
                dispatchSkuDetails("SUBS", list, async);

            } else {
                Logger2.d(TAG, "-->querySkuForSubs empty list");
                logEvent("E00708", "0");
                reportSkuError("SUBS", 100, "subs empty sku", async);
            }
        } else {
            logEvent("E00709", buildErrorJson(responseCode, err));
            reportSkuError("SUBS", responseCode, err, async);
        }
    }

    /**
     * With async, the error is posted as a message for its type so the combined query can finish;
     * without async, listeners get the code and message at once.
     */
    public final void reportSkuError(String skuType, int errorCode, String errorMsg, boolean async) {
        if (async) {
            Message skuMsg = handler.obtainMessage();
            // Any type other than SUBS is posted as the inapp message.
            if ("SUBS".equalsIgnoreCase(skuType)) {
                skuMsg.what = 666;
            } else {
                skuMsg.what = 999;
            }
            skuMsg.obj = new SkuErrorInfo(errorCode, errorMsg);
            handler.sendMessage(skuMsg);
        } else {
            notifySkuError(errorCode, errorMsg);
        }
    }

    /**
     * With async, the raw details are posted and handleMessage converts and caches them; without
     * async, they are converted, cached and sent to listeners here.
     */
    public final void dispatchSkuDetails(String skuType, List<SkuDetails> data, boolean async) {
        if (async) {
            Message skuMsg = handler.obtainMessage();
            if ("INAPP".equalsIgnoreCase(skuType)) {
                skuMsg.what = 999;
            } else {
                skuMsg.what = 666;
            }
            skuMsg.obj = data;
            handler.sendMessage(skuMsg);

        } else {
            if ("INAPP".equalsIgnoreCase(skuType)) {
                notifyInappSkuDetails(data);
            } else {
                notifySubsSkuDetails(data);
            }
        }
    }

    /**
     * payType is set before either path, because the flow result in onPurchasesUpdated relies on
     * it; a later startPurchase overwrites it.
     */
    public void startPurchase(Activity activity, String orderId, String sku, String skuType) {
        List<String> skuList = new ArrayList<>();
        skuList.add(sku);
        List<GGOrderInfo> cacheSkuDetails = findCachedSkus(skuList);
        payType = skuType;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("sku", sku);
        map.put("skuType", skuType);
        if (EmptyChecks.isNotEmpty(cacheSkuDetails)) {
            logEvent("E00714", toJson(map));
            // A non-empty hit for a one-sku list means this sku is in the cache, so the get
            // returns its details.
            launchBillingFlow(activity, skuDetailsCache.get(sku), orderId);

        } else {
            logEvent("E00715", toJson(map));
            if ("INAPP".equalsIgnoreCase(skuType)) {
                payInappFlow(skuList, activity, orderId);

            } else if ("SUBS".equalsIgnoreCase(skuType)) {
                paySubsFlow(skuList, activity, orderId);

            } else {
                // An unknown type reaches purchase listeners as error 101, and no flow is started.
                notifyPurchaseError(101, "unknown sku type: " + skuType);
            }
        }
    }

    /**
     * Queries the single sku first because no cached details exist; the callback launches the flow
     * with the result.
     */
    public final void payInappFlow(List<String> skuList, Activity activity, String orderId) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType("inapp")
                .setSkusList(skuList)
                .build();

        billingClient.querySkuDetailsAsync(params, (billingResult, list) ->
                onPayInappSkuQueried(skuList, activity, orderId, billingResult, list)
        );
    }

    public final void paySubsFlow(List<String> skuList, Activity activity, String orderId) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType("subs")
                .setSkusList(skuList)
                .build();

        billingClient.querySkuDetailsAsync(params, (billingResult, list) ->
                onPaySubsSkuQueried(skuList, activity, orderId, billingResult, list)
        );
    }

    /**
     * Only one sku was asked for, so the first returned details are launched and the first sku
     * names the event.
     */
    private void onPayInappSkuQueried(List<String> skuList, Activity activity, String orderId,
                                      BillingResult billingResult, List<SkuDetails> list) {
        int responseCode = billingResult.getResponseCode();
        String err = billingResult.getDebugMessage();
        Logger2.d(TAG, "-->payToQuerySkuForInapp code:" + responseCode + ", msg:" + err);

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("sku", skuList.get(0));
        map.put("skuType", "INAPP");
        if (responseCode == 0) {
            if (EmptyChecks.isNotEmpty(list)) {
                map.put("size", list.size());
                logEvent("E00716", toJson(map));
                launchBillingFlow(activity, list.get(0), orderId);

            } else {
                Logger2.d(TAG, "-->payToQuerySkuForInapp empty list");
                map.put("size", 0);
                logEvent("E00716", toJson(map));
                // An OK answer with no details is reported as error 101 rather than launched.
                notifyPurchaseError(101, "inapp pay empty sku");
            }
        } else {
            map.put("code", responseCode);
            map.put("msg", err);
            logEvent("E00717", toJson(map));
            notifyPurchaseError(responseCode, err);
        }
    }

    /**
     * Mirrors the inapp pay callback with SUBS labels; an empty answer also becomes error 101.
     */
    private void onPaySubsSkuQueried(List<String> skuList, Activity activity, String orderId,
                                     BillingResult billingResult, List<SkuDetails> list) {
        int responseCode = billingResult.getResponseCode();
        String err = billingResult.getDebugMessage();
        Logger2.d(TAG, "-->payToQuerySkuForSubs code:" + responseCode + ", msg:" + err);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("sku", skuList.get(0));
        map.put("skuType", "SUBS");
        if (responseCode == 0) {
            if (EmptyChecks.isNotEmpty(list)) {
                map.put("size", list.size());
                logEvent("E00716", toJson(map));
                launchBillingFlow(activity, list.get(0), orderId);

            } else {
                Logger2.d(TAG, "-->payToQuerySkuForSubs empty list");
                map.put("size", 0);
                logEvent("E00716", toJson(map));
                notifyPurchaseError(101, "subs pay empty sku");
            }
        } else {
            map.put("code", responseCode);
            map.put("msg", err);
            logEvent("E00717", toJson(map));
            notifyPurchaseError(responseCode, err);
        }
    }

    /**
     * Needs a logged-in session, because the user id is read from LoginSession. A launch that
     * fails goes to the purchase listeners as an error; a launched flow answers through
     * onPurchasesUpdated.
     */
    public final void launchBillingFlow(Activity activity, SkuDetails skuDetails, String orderId) {
        // The logged-in user's id is passed as the account id and the caller's order id as the
        // profile id, so a later purchase can be matched to its order.
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(LoginSession.getInstance().getLogin().getUserIdLogin())
                .setObfuscatedProfileId(orderId)
                .build();

        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        int responseCode = billingResult.getResponseCode();
        String err = billingResult.getDebugMessage();

        Logger2.d(TAG, "-->launchBillingFlow code:" + responseCode + ", msg:" + err);
        Map<String, Object> map1 = new LinkedHashMap<>();
        map1.put("code", responseCode);
        map1.put("msg", err);
        map1.put("sku", skuDetails.getSku());
        map1.put("orderId", orderId);
        logEvent("E00718", toJson(map1));
        // A flow that did not open (no Play Store, bad details, ...) never reaches
        // onPurchasesUpdated: the page is told here.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            notifyPurchaseError(responseCode, err);
        }
    }

    /**
     * Every purchase in the result is treated as payType, the type of the last startPurchase call.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        String err = billingResult.getDebugMessage();
        Logger2.d(TAG, "-->onPurchasesUpdated code:" + responseCode + ", msg:" + err + ", payType:" + payType);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", responseCode);
        map.put("msg", err);
        map.put("skuType", payType);
        logEvent("E00719", toJson(map));
        switch (responseCode) {
            case 0:
                if (EmptyChecks.isEmpty(list)) {
                    // Code 0 with no purchases is reported as error -100.
                    notifyPurchaseError(-100, "purchase list is null");
                } else {
                    processPurchases(list, payType);
                }
                break;

            // item already owned: re-query the owned purchases
            case 7:
                if ("INAPP".equalsIgnoreCase(payType)) {
                    // With a payType other than INAPP or SUBS, nothing is queried and no listener
                    // is told.
                    queryInappPurchases(0);

                } else if ("SUBS".equalsIgnoreCase(payType)) {
                    querySubsPurchases(0);
                }
                break;
            default:
                notifyPurchaseError(responseCode, err);
                break;
        }
    }

    /**
     * Reached from a flow result and from the owned-purchase queries. For each purchase it reports
     * a pending state, skips other states, sends an unacknowledged one to the server, consumes an
     * acknowledged INAPP one, or reports an acknowledged SUBS one as a success.
     */
    public final void processPurchases(List<Purchase> purchases, String skuType) {
        if (EmptyChecks.isEmpty(purchases)) {
            Logger2.d(TAG, "-->processPurchases: with no purchases");
            return;
        }
        Logger2.d(TAG, "-->processPurchases: " + purchases.size() + " purchase(s)");
        for (Purchase purchase : purchases) {
            // only purchases in the purchased state (1) are reported; a pending one (2) is paid
            // later, outside the app, so the page is told it is pending instead of waiting
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                notifyPurchaseError(Purchase.PurchaseState.PENDING, "purchase pending");
                continue;
            }
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }

            // Purchases not yet acknowledged are first reported to the server; for INAPP,
            // ackServiceInapp then consumes the purchase once the server succeeds.
            if (!purchase.isAcknowledged()) {
                ackPurchase(purchase, skuType);
                continue;
            }

            // Acknowledged purchases are consumed only for INAPP; an acknowledged SUBS purchase is
            // already owned and reported, so the page is told it succeeded.
            if (purchase.isAcknowledged() && "INAPP".equalsIgnoreCase(skuType)) {
                consumePurchase(purchase.getPurchaseToken());
            } else if (purchase.isAcknowledged() && "SUBS".equalsIgnoreCase(skuType)) {
                notifyPurchaseSuccess();
            }
        }
    }

    /**
     * Builds a repository per call and routes by the given type; any other type sends nothing to
     * the server.
     */
    public final void ackPurchase(Purchase purchase, String skuType) {
        String purchaseToken = purchase.getPurchaseToken();
        String originalJson = purchase.getOriginalJson();
        // The server order id was given to launchBillingFlow as the obfuscated profile id. A
        // purchase made without it (older or restored purchases) carries no identifiers.
        AccountIdentifiers identifiers = purchase.getAccountIdentifiers();
        String orderNo = identifiers == null ? null : identifiers.getObfuscatedProfileId();
        Logger2.d(TAG, "-->ackServer: orderNo：" + orderNo);
        Logger2.d(TAG, "-->ackServer: purchaseToken：" + purchaseToken);
        Logger2.d(TAG, "-->ackServer: originalJson：" + originalJson);
        // The repository is created from the first API service interface; querySubsSkusFromServer
        // uses a separate one.
        ApiRepository repository = ApiRepository.getInstance(ApiClient.getInstance().create(ApiService.class));
        if ("INAPP".equalsIgnoreCase(skuType)) {
            ackServiceInapp(repository, purchaseToken, originalJson, orderNo);
        } else if ("SUBS".equalsIgnoreCase(skuType)) {
            ackServiceSubs(repository, originalJson, orderNo);
        }
    }

    /**
     * The server is told first and the item is consumed only after it accepts, so a purchase the
     * server never recorded stays unconsumed.
     */
    public final void ackServiceInapp(ApiRepository repository, String purchaseToken, String originalJson, String orderNo) {
        repository.googlePayNotify(originalJson, orderNo)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger2.d(TAG, "-->ackServiceInapp onFailure: code=" + code + ",msg=" + msg);
                        notifyPurchaseError(code, msg);
                        // Marks the INAPP purchase as unfinished for callers checking isConsuming;
                        // listeners have already been told of the failure.
                        consuming = true;
                    }

                    @Override
                    public void onSuccess(NullResult data) {
                        Logger2.d(TAG, "-->ackServiceInapp onSuccess");
                        consumePurchase(purchaseToken);
                    }
                });
    }

    /**
     * SUBS purchases are only reported to the server; listeners hear success when the server
     * accepts.
     */
    public final void ackServiceSubs(ApiRepository repository, String originalJson, String orderNo) {
        repository.subscribeBill(originalJson, orderNo)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<NullResult>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Logger2.d(TAG, "-->ackServer onFailure: code=" + code + ",msg=" + msg);
                        notifyPurchaseError(code, msg);
                        subsAckPending = true;
                    }

                    @Override
                    public void onSuccess(NullResult data) {
                        Logger2.d(TAG, "-->ackServiceSubs onSuccess");
                        subsAckPending = false;
                        notifyPurchaseSuccess();
                    }
                });
    }

    /**
     * The token comes either from a purchase already acknowledged or from one the server has just
     * accepted.
     */
    public final void consumePurchase(String purchaseToken) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();

        // The result, with the consumed token, is handled in onConsumeResult.
        billingClient.consumeAsync(consumeParams, (billingResult, token) -> onConsumeResult(billingResult, token));
    }

    private void onConsumeResult(BillingResult billingResult, String purchaseToken) {
        int responseCode = billingResult.getResponseCode();
        String err = billingResult.getDebugMessage();
        Logger2.d(TAG, "-->consumeAsync code:" + responseCode + ", msg:" + err);
        // A consume that succeeds completes an INAPP purchase: the flag is cleared and listeners
        // hear success.
        if (responseCode == 0) {
            consuming = false;
            notifyPurchaseSuccess();
        } else {
            consuming = true;
            notifyPurchaseError(responseCode, err);
        }
    }

    /**
     * Called after setup and when a flow reports an item already owned.
     */
    public void queryInappPurchases(int responseCode) {
        if (billingClient != null && billingClient.isReady()) {
            // Runs only when a client exists and is ready; otherwise the call does nothing.
            billingClient.queryPurchasesAsync("inapp", (billingResult, list) -> onQueryPurchasesInapp(billingResult, list));
        }
    }

    private void onQueryPurchasesInapp(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        String err = billingResult.getDebugMessage();
        Logger2.d(TAG, "-->queryPurchasesInapp code:" + responseCode + ", msg:" + err);
        // A failed query is only logged; no listener is told.
        if (responseCode == 0) {
            // Owned inapp purchases are processed as INAPP, so acknowledged ones are consumed and
            // unacknowledged ones reported to the server.
            processPurchases(list, "INAPP");
        }
    }

    public void querySubsPurchases(int responseCode) {
        // Like the inapp query, this does nothing unless a client exists and is ready.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.queryPurchasesAsync("subs", (billingResult, list) -> onQueryPurchasesSubs(billingResult, list));
        }
    }

    private void onQueryPurchasesSubs(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        String err = billingResult.getDebugMessage();
        Logger2.d(TAG, "-->queryPurchasesSubs code:" + responseCode + ", msg:" + err);
        if (responseCode == 0) {
            // Owned subs purchases are processed as SUBS, so an acknowledged one is reported to
            // listeners as a success.
            processPurchases(list, "SUBS");
        }
    }

    /**
     * Fetches the server's sku list after setup and queries Google for those skus.
     */
    public final void querySubsSkusFromServer() {
        RemoteRepository repository = RemoteRepository.getInstance(ApiClient.getInstance().create(app.api2.ApiService.class));
        repository.fetchSkus()
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<SkuServerInfo>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // A failure is only logged, so no listener hears of it and the cache stays
                        // as it was.
                        Logger2.d(TAG, "-->getAllSkusForService errorCode = " + errorCode + "，errorMsg = " + errorMsg);
                    }

                    @Override
                    public void onSuccess(List<SkuServerInfo> data) {
                        // An empty or missing list is ignored.
                        if (EmptyChecks.isNotEmpty(data)) {
                            applyServerSkus(data);
                        }
                    }
                });
    }

    /**
     * The four notify loops run over a copy of the listeners, because a route's listener removes
     * itself when it gets its answer; walking the live list would skip the next one.
     */
    public final void notifySkuDetails(List<GGOrderInfo> orders) {
        for (SkuListener listener : new ArrayList<>(skuListeners)) {
            listener.onSuccess(orders);
        }
    }

    /**
     * Converting also caches the details, so the next request for the same skus can be answered
     * from the cache.
     */
    public final void notifyInappSkuDetails(List<SkuDetails> list) {
        notifySkuDetails(convertSkuDetails(list));
    }

    /**
     * Same as the inapp variant; the two differ only in which callback calls them.
     */
    public final void notifySubsSkuDetails(List<SkuDetails> list) {
        notifySkuDetails(convertSkuDetails(list));
    }

    public final void notifySkuError(int errorCode, String errorMsg) {
        for (SkuListener listener : new ArrayList<>(skuListeners)) {
            listener.onFailure(errorCode, errorMsg);
        }
    }

    public final void notifyPurchaseSuccess() {
        for (PurchaseListener listener : new ArrayList<>(purchaseListeners)) {
            listener.onSuccess();
        }
    }

    public final void notifyPurchaseError(int errorCode, String errorMsg) {
        for (PurchaseListener listener : new ArrayList<>(purchaseListeners)) {
            listener.onFailure(errorCode, errorMsg);
        }
    }

    /**
     * As a side effect, each details object is cached under its sku; a later entry with the same
     * sku replaces the earlier one.
     */
    public final List<GGOrderInfo> convertSkuDetails(List<SkuDetails> detailsList) {
        List<GGOrderInfo> orders = new ArrayList<>();
        // The returned orders keep the order of the details list, and each is parsed from the
        // original JSON Google returned.
        for (SkuDetails skuDetails : detailsList) {
            skuDetailsCache.put(skuDetails.getSku(), skuDetails);
            orders.add(JsonUtils.fromJson(skuDetails.getOriginalJson(), GGOrderInfo.class));
        }
        return orders;
    }

    /**
     * The LinkedHashMap keeps code before msg in the resulting JSON string.
     */
    public final String buildErrorJson(int code, String msg) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        return JsonUtils.toJson(map);
    }

    public final String toJson(Map<String, Object> params) {
        return JsonUtils.toJson(params);
    }

    /**
     * Every billing event is tracked with the action "click"; ext may be null, as from
     * startConnection.
     */
    public final void logEvent(String event, String ext) {
        Analytics.getInstance().trackEvent(event, "click", ext);
    }

    /**
     * Read by callers to learn whether an INAPP purchase is still unfinished after a failed server
     * report or consume.
     */
    public boolean isConsuming() {
        return consuming;
    }

    /**
     * Lets callers clear or set the flag themselves; the manager also sets it on failures and
     * clears it on a successful consume.
     */
    public void setConsuming(boolean consuming) {
        this.consuming = consuming;
    }

    /**
     * True while the last SUBS server report failed.
     */
    public boolean isSubsAckPending() {
        return subsAckPending;
    }

    public void setSubsAckPending(boolean pending) {
        subsAckPending = pending;
    }

    /**
     * Listeners are kept in add order and are not checked for duplicates; a listener added twice
     * is called twice.
     */
    public void addSkuListener(SkuListener skuListener) {
        skuListeners.add(skuListener);
    }

    /**
     * Removes one occurrence; listeners may remove themselves during a notify, because notify
     * loops walk a copy.
     */
    public void removeSkuListener(SkuListener skuListener) {
        skuListeners.remove(skuListener);
    }

    /**
     * Purchase listeners hear every purchase outcome, including those from the owned-purchase
     * queries run after setup.
     */
    public void addPurchaseListener(PurchaseListener purchaseListener) {
        purchaseListeners.add(purchaseListener);
    }

    public void removePurchaseListener(PurchaseListener purchaseListener) {
        purchaseListeners.remove(purchaseListener);
    }

    /**
     * Runs only while a client exists and is ready; otherwise nothing is cleared and the instance
     * is kept. Clearing instance makes the next getInstance build a new manager and client.
     */
    public void disconnect() {
        if (billingClient != null && billingClient.isReady()) {
            skuDetailsCache.clear();
            skuListeners.clear();
            purchaseListeners.clear();
            // Drops a queued reconnect so the ended client is not reconnected later.
            handler.removeCallbacks(connectRunnable);
            billingClient.endConnection();
            instance = null;
        }
    }
}
