package app.aspect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obmenex.live.AppTestSupport;
import com.obmenex.live.workshop.loginframe.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The single-click guard the build weaves around {@code @SingleClick} listeners (here the login
 * screen's): a second tap on the same control within the window is ignored, a tap on another
 * control is not.
 */
public class SingleClickTest extends AppTestSupport {

    @Test
    public void doubleTapOnOneControlRunsOnce() {
        launch();
        LoginActivity login = (LoginActivity) next("login screen");
        assertFalse("the terms start unticked", login.binding.topFrame.isSelected());

        // two quick taps on the terms tick: ticked once, not ticked and unticked again
        login.binding.topFrame.performClick();
        login.binding.topFrame.performClick();
        assertTrue(login.binding.topFrame.isSelected());

        // a tap on another control right after is its own click: the visitor login runs
        login.binding.titleText.performClick();
        Intent[] started = new Intent[1];
        waitFor("screen after login", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        assertTrue(started[0].getComponent().getClassName().matches(".*\\.(MainActivity|LanguageActivity)"));
    }
}
