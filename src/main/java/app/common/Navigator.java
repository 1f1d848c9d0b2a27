package app.common;

import android.content.Context;
import android.content.Intent;

import com.obmenex.live.workshop.main.MainActivity;

/**
 * Jumps between the app's top-level screens.
 */
public final class Navigator {

    private Navigator() {
    }

    /**
     * Opens the main screen as a fresh task: every screen above it is closed.
     */
    public static void goHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
