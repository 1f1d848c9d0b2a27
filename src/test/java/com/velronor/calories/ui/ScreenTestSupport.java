package com.velronor.calories.ui;

import com.google.gson.JsonElement;
import com.obmenex.live.AppTestSupport;

import app.call.LoginSession;

/** Steps shared by the web container and media viewer tests: the logged-in user and the backend's block list. */
abstract class ScreenTestSupport extends AppTestSupport {

    /** The user now logged in. */
    static String userId() {
        return LoginSession.getInstance().getLogin().getUserIdLogin();
    }

    /** Whether the backend holds the host on the user's block list. */
    static boolean blockedOnServer(String userId, String hostId) {
        for (JsonElement blocked : serverUser(userId).getAsJsonArray("blocked")) {
            if (hostId.equals(blocked.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
