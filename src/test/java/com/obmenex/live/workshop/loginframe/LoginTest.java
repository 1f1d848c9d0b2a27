package com.obmenex.live.workshop.loginframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obmenex.live.R;
import com.obmenex.live.workshop.golaunch.StartFlow;
import com.obmenex.live.workshop.main.MainActivity;

import org.junit.Test;

import java.util.Map;
import java.util.UUID;

import app.call.LoginSession;
import app.dialog.ConfirmDialog;
import config.AdInfoHolder;
import dialog.AccountLoginDialog;
import widget.AlertDialog;

/**
 * The account login against the stand-in server: its refusals and the reset of another device's
 * login; and the Facebook login.
 */
public class LoginTest extends StartFlow {

    @Test
    public void accountLoginShowsTheServersRefusalAndOffersTheResetForAnotherDevice() {
        // demo is signed in on another device and has chosen a language.
        JsonObject elsewhere = loginOn("another-device", Map.of("loginWay", 4, "userName", "demo",
                "passWord", "123456", "resetStatus", 1));
        String demoId = elsewhere.get("userId").getAsString();
        console("user", Map.of("userId", demoId, "language", "en"));

        launch();
        Activity login = next("login");
        login.findViewById(R.id.login_top_frame).performClick();

        submitAccount(login, "demo", "wrong");
        ConfirmDialog refused = dialog(ConfirmDialog.class);
        assertEquals("Incorrect account or password",
                ((TextView) refused.findViewById(R.id.tv_dialog_msg)).getText().toString());
        refused.findViewById(R.id.rl_right).performClick();
        assertFalse(login.isFinishing());
        assertFalse(LoginSession.getInstance().isLoggedIn());

        submitAccount(login, "demo", "123456");
        AlertDialog reset = dialog(AlertDialog.class);
        assertTrue(visibleText(reset.getWindow().getDecorView()).contains("linked to another account"));
        reset.findViewById(R.id.alert_positive).performClick();
        assertTrue(next("main") instanceof MainActivity);
        assertEquals(demoId, LoginSession.getInstance().getLogin().getUserIdLogin());
        assertEquals(AdInfoHolder.deviceId, serverUser(demoId).get("device").getAsString());
    }

    /**
     * Facebook login: Facebook's login screen answers with the account's token; the server makes
     * the user of that account, named as Facebook knows it, and the new user is asked for a language.
     */
    @Test
    public void facebookLoginMakesTheUserOfThatAccount() {
        launch();
        Activity login = next("login");
        login.findViewById(R.id.login_top_frame).performClick();
        login.findViewById(R.id.login_bottom_frame).performClick();
        String token = "fb-token-" + UUID.randomUUID();
        facebookSignsIn(login, token, "Fiona");
        assertTrue(next("language") instanceof LanguageActivity);
        JsonObject user = serverUser(LoginSession.getInstance().getLogin().getUserIdLogin());
        assertEquals("facebook:" + token, user.getAsJsonObject("thirdIds").get("facebook").getAsString());
        assertEquals("Fiona", user.get("nickName").getAsString());
        assertEquals(2, user.get("loginWay").getAsInt());
    }

    private long lastTap;

    /** Opens the account form, fills it in and sends it. */
    private void submitAccount(Activity login, String account, String password) {
        // A second tap on the same button within two seconds is ignored (@SingleClick, real time).
        waitFor("the tap guard", () -> System.currentTimeMillis() - lastTap >= 2000);
        lastTap = System.currentTimeMillis();
        login.findViewById(R.id.login_middle_frame).performClick();
        AccountLoginDialog form = dialog(AccountLoginDialog.class);
        form.accountInput.setText(account);
        form.passwordInput.setText(password);
        form.findViewById(R.id.account_login_submit).performClick();
    }
}
