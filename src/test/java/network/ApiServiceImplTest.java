/*
 * Drives ApiServiceImpl calls against the test backend the way view models make them, with RxUtils
 * schedulers and a BaseObserver, and checks the answers against the seed data in /server/data.json
 * or the server's state console. The call helper blocks until the observer has recorded success or
 * failure in an Answer, and ok additionally requires success. loginVisitor saves the session in
 * LoginSession, so calls made after it act as that visitor. Tests that change static state,
 * AdInfoHolder.token or ApiClient.baseUrl, put the old value back in a finally block so later
 * tests are unaffected.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmenex.live.AppTestSupport;
import com.obmenex.live.R;
import com.obmenex.live.basebean.init.InitModel;
import com.obmenex.live.basebean.list.NewHostModel;
import com.obmenex.live.basebean.login.LoginTypeModel;
import com.obmenex.live.basebean.login.RegisterModel;
import com.obmenex.live.basebean.user.LoginModel;
import com.obmenex.live.basebean.user.UserModel;
import com.obmenex.live.workshop.golaunch.SplashRootViewModel;
import com.velronor.calories.model.BaseLoginStateEvent;
import com.velronor.calories.model.BaseResponse;
import com.velronor.calories.model.PageListModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import apiservice.ApiServiceFactory;
import apiservice.ApiServiceImpl;
import app.api2.ApiService;
import app.call.LoginSession;
import app.events.EventBus;
import app.remote.RemoteRepository;
import config.AdInfoHolder;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import server.StubServer;

/**
 * The network layer against the stand-in backend: calls go through {@link ApiServiceImpl} as the
 * view models make them (sealed requests, {@link RxUtils} schedulers, a {@link BaseObserver}).
 */
public class ApiServiceImplTest extends AppTestSupport {

    /** What the observer received: the data on success (code 200), else the failure's code and text. */
    private static final class Answer<T> {
        /**
         * Volatile because the observer sets it on a scheduler thread while waitFor polls it from
         * the test thread; data, code and msg are written before it, so once done reads true they
         * are visible too.
         */
        volatile boolean done;
        T data;
        int code;
        String msg;
    }

    /**
     * Code 200 on success comes from this helper, not from the server, so success and failure can
     * be told apart by code alone.
     */
    private static <T> Answer<T> call(Observable<BaseResponse<T>> request) {
        Answer<T> answer = new Answer<>();
        request.compose(RxUtils.schedulersTransformer()).subscribe(new BaseObserver<T>() {
            @Override
            public void onSuccess(T result) {
                answer.data = result;
                answer.code = 200;
                answer.done = true;
            }

            @Override
            public void onFailure(int code, String msg) {
                answer.code = code;
                answer.msg = msg;
                answer.done = true;
            }
        });
        // Without this wait the fields would be read before the scheduler thread had filled them.
        waitFor("the observer", () -> answer.done);
        return answer;
    }

    private static <T> T ok(Observable<BaseResponse<T>> request) {
        Answer<T> answer = call(request);
        // The failure text goes into the message so a failing test shows what the server or
        // observer reported.
        assertEquals("failed: " + answer.msg, 200, answer.code);
        return answer.data;
    }

    private static ApiServiceImpl api() {
        return ApiServiceFactory.getApiService();
    }

    /** Logs in as this device's visitor as the login screen does, and keeps the session. */
    private static LoginModel loginVisitor() {
        RegisterModel register = new RegisterModel(5, null);
        register.setResetStatusRegister(0);
        LoginModel login = ok(api().registerUser(register));
        // Keeping the session is what lets fetchUser in the tests below answer as this visitor.
        LoginSession.getInstance().saveLogin(login);
        return login;
    }

    private static JsonObject seed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/data.json")) {
            // Removes one trailing slash, so the seed's "{base}" placeholders join their paths
            // without a double slash.
            String base = BASE_URL.replaceAll("/$", "");
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("{base}", base), JsonObject.class);
        }
    }

    @Test
    public void appInitAnswersTheSeededConfig() throws IOException {
        JsonObject seeded = seed().getAsJsonObject("init");
        ApiServiceImpl api = api();
        InitModel init = ok(api.fetchInit(
                new SplashRootViewModel(RuntimeEnvironment.getApplication(), api).buildDeviceParams()));

        assertEquals(seeded.get("systemNotifyId").getAsString(), init.getSystemNotifyIdInit());
        JsonObject config = seeded.getAsJsonObject("initConfig");
        assertEquals(config.get("agoraAppId").getAsString(), init.getInitConfigInit().getAgoraAppIdInitConfig());
        assertEquals(config.get("appUmsProtocol").getAsString(), init.getInitConfigInit().getAppUmsProtocolInitConfig());
        // Lists rather than sets, so the login buttons must come back in the seeded order, not
        // just the same codes.
        List<String> codes = new ArrayList<>();
        for (JsonElement button : seeded.getAsJsonArray("listBtn")) {
            codes.add(button.getAsJsonObject().get("code").getAsString());
        }
        List<String> shown = new ArrayList<>();
        for (LoginTypeModel button : init.getListBtnInit()) {
            shown.add(button.getCodeLoginType());
        }
        assertEquals(codes, shown);
    }

    @Test
    public void visitorLoginTokenNamesTheUserOnTheNextCall() {
        LoginModel login = loginVisitor();
        assertFalse(login.getTokenLogin().isEmpty());

        UserModel user = ok(api().fetchUser());
        assertEquals(login.getUserIdLogin(), user.getUserIdUser());
        // Looks this user up in the server's own state to check it holds the very token the client
        // got; if no row matches, the loop ends and the AssertionError below fails the test.
        for (JsonElement known : console("state", null).getAsJsonObject("data").getAsJsonArray("users")) {
            JsonObject row = known.getAsJsonObject();
            if (login.getUserIdLogin().equals(row.get("userId").getAsString())) {
                assertEquals(login.getTokenLogin(), row.get("token").getAsString());
                return;
            }
        }
        throw new AssertionError("the server does not know user " + login.getUserIdLogin());
    }

    @Test
    public void unknownTokenEndsInTheReloginEvent() {
        String stale = loginVisitor().getTokenLogin();
        // Logging in again replaces the token, so the server no longer knows the first one.
        String current = loginVisitor().getTokenLogin();
        // Later requests now carry a token the server has dropped.
        AdInfoHolder.token = stale;
        List<Integer> events = new ArrayList<>();
        // Subscribed before the call so the relogin event raised during the failure is caught.
        Disposable subscription = EventBus.getInstance().observe(BaseLoginStateEvent.class)
                .subscribe(event -> events.add(event.getCode()));
        try {
            // The server's 6001 answer must reach onFailure and also publish a
            // BaseLoginStateEvent.
            assertEquals(6001, call(api().fetchUser()).code);
        } finally {
            subscription.dispose();
            // Restores the live token so later tests are not answered as unknown.
            AdInfoHolder.token = current;
        }
        // Exactly one event, with code 70010; a duplicate or missing event fails.
        assertEquals(List.of(70010), events);
    }

    @Test
    public void hostListPagesOnAndEndsWithAnEmptyPage() throws IOException {
        loginVisitor();
        int pageSize = 5;
        List<NewHostModel> first = newHostPage(1, pageSize);
        List<NewHostModel> second = newHostPage(2, pageSize);
        assertEquals(pageSize, first.size());
        // Requires more than one page of seeded hosts, or the repeat check below would prove
        // nothing.
        assertFalse(second.isEmpty());
        Set<String> ids = new HashSet<>();
        for (NewHostModel host : first) {
            ids.add(host.getUserIdHot());
        }
        for (NewHostModel host : second) {
            // Set.add returns false for an id already seen, so any host on both pages fails here.
            assertTrue("page 2 repeats " + host.getUserIdHot(), ids.add(host.getUserIdHot()));
        }
        // Ceiling division: with 12 seeded hosts and pages of 5, (12 + 4) / 5 = 3 pages, so page 4
        // must come back empty.
        int lastPage = (seed().getAsJsonArray("hosts").size() + pageSize - 1) / pageSize;
        assertTrue(newHostPage(lastPage + 1, pageSize).isEmpty());
    }

    /** One page of the new-hosts list, with the body HostNewViewModel.buildParams makes. */
    private static List<NewHostModel> newHostPage(int pageNum, int pageSize) {
        Map<String, Object> filter = new HashMap<>();
        filter.put("pageCode", "P1303000");
        Map<String, Object> params = new HashMap<>();
        params.put("parmas", filter);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        PageListModel<NewHostModel> page = ok(api().fetchNewHostPage(params));
        return page.getList();
    }

    @Test
    public void unreachableServerReachesTheFailurePathWithTheConnectCode() throws IOException {
        // Port 0 lets the system pick a free port; stopping the server at once leaves a base URL
        // with nothing listening.
        StubServer gone = StubServer.start(0);
        gone.stop();
        String saved = ApiClient.baseUrl;
        ApiClient client;
        try {
            // A client reads the base URL when it is built.
            ApiClient.baseUrl = gone.baseUrl();
            client = new ApiClient();
        } finally {
            // Restored right after building, so only this client points at the closed port.
            ApiClient.baseUrl = saved;
        }
        // Only the repository goes offline; the IM delegate is the regular service's.
        ApiServiceImpl offline = new ApiServiceImpl(
                new RemoteRepository(client.retrofit.create(ApiService.class)), api().imDelegate);

        Answer<UserModel> answer = call(offline.fetchUser());
        // A refused connection is turned into failure code 1002 with the app's connection-failed
        // text.
        assertEquals(1002, answer.code);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.base_connection_failed), answer.msg);
    }
}
