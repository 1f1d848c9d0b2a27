package zzscratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obmenex.live.AppTestSupport;
import com.obmenex.live.R;

import org.junit.Test;

/** Temporary scratch (helper fb), removed before the report. */
public class FbScratchTest extends AppTestSupport {
    @Test
    public void fb() {
        launch();
        Activity login = next("login");
        login.findViewById(R.id.login_top_frame).performClick();
        login.findViewById(R.id.login_bottom_frame).performClick();
        Intent fb = shadowOf(login).getNextStartedActivityForResult().intent;
        System.out.println("FBINTENT " + fb + " extras " + fb.getExtras());
    }
}
