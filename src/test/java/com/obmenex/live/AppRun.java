package com.obmenex.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The README's run command ({@code mvn -q test -Dtest=AppRun}), not part of the test suite: starts
 * the stand-in backend and the app from its manifest, lets the start run (splash, then login or the
 * main screen), and for each screen it reaches prints the visible text and saves a PNG under
 * {@code target/screens}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun extends AppTestSupport {

    /** How long a screen gets to load and to move on before the run stops. */
    private static final long SETTLE_MILLIS = 3000;

    @Test
    public void run() throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity screen = launch();
        for (int index = 1; screen != null; index++) {
            Intent nextIntent = settle();
            show(screen, index, dir);
            screen = nextIntent == null ? null : start(nextIntent);
        }
    }

    /** Runs the main looper for a while; returns the next activity the app started, if any. */
    private static Intent settle() {
        long deadline = System.currentTimeMillis() + SETTLE_MILLIS;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    private static void show(Activity screen, int index, File dir) throws IOException {
        String name = index + "-" + screen.getClass().getSimpleName();
        View root = screen.getWindow().getDecorView().getRootView();
        System.out.println("== " + name + " ==");
        System.out.print(visibleText(root));
        save(root, new File(dir, name + ".png"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("-- dialog --");
            System.out.print(visibleText(dialogRoot));
            save(dialogRoot, new File(dir, name + "-dialog.png"));
        }
    }

    private static void save(View root, File file) throws IOException {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
