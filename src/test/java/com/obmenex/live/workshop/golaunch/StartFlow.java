package com.obmenex.live.workshop.golaunch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obmenex.live.AppTestSupport;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the start's tests share: the launcher's intent, and a login at the server from another device. */
public abstract class StartFlow extends AppTestSupport {

    /** The intent the launcher starts the app with. */
    protected static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Logs in straight at the server from the named device; returns the login answer. */
    protected static JsonObject loginOn(String deviceId, Object body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    BASE_URL + "api/v2/ums/account/userLogin").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("did", deviceId);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                JsonObject answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        JsonObject.class);
                assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
                return answer.getAsJsonObject("data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
