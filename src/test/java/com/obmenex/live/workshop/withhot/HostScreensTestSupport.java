package com.obmenex.live.workshop.withhot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obmenex.live.AppTestSupport;
import com.obmenex.live.workshop.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.call.LoginSession;

/**
 * Steps shared by the discover, profile and settings tests: reaching a tab's page, tapping list
 * items, catching the screens the app opens, and reading the visitor's record on the backend.
 */
public abstract class HostScreensTestSupport extends AppTestSupport {

    /** Opens the screen the app started of the type (see opened). */
    protected static <T extends Activity> T openScreen(Class<T> type) {
        return type.cast(start(opened(type)));
    }

    /** Taps the bottom tab of the key ("square", "video", "my" ...) and returns its resumed page. */
    protected static <T extends Fragment> T openTab(MainActivity main, String key, Class<T> page) {
        int position = main.positionOfKey(key);
        tapItem(main.binding.recyclerView, position);
        return page(main, page);
    }

    /** The resumed page of the type, anywhere in the activity's fragments, once it has its view. */
    protected static <T extends Fragment> T page(Activity activity, Class<T> type) {
        List<Fragment> found = new ArrayList<>();
        waitFor(type.getSimpleName(), () -> find(((FragmentActivity) activity).getSupportFragmentManager(), type, found));
        return type.cast(found.get(0));
    }

    private static boolean find(FragmentManager manager, Class<?> type, List<Fragment> found) {
        for (Fragment fragment : manager.getFragments()) {
            if (!fragment.isAdded()) {
                continue;
            }
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) {
                found.add(fragment);
                return true;
            }
            if (find(fragment.getChildFragmentManager(), type, found)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The item view at the adapter position, once the list has laid it out (and, for a list of
     * the adapter library, once its data reaches there, not its empty view).
     */
    protected static View item(RecyclerView list, int position) {
        View[] view = new View[1];
        waitFor("list item " + position, () -> {
            if (list.getAdapter() instanceof BaseQuickAdapter) {
                BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
                if (position - adapter.getHeaderLayoutCount() >= adapter.getData().size()) {
                    return false;
                }
            }
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            view[0] = holder == null ? null : holder.itemView;
            return view[0] != null;
        });
        return view[0];
    }

    /** Taps the list's item at the data position (after any header rows). */
    protected static void tapItem(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        item(list, position + adapter.getHeaderLayoutCount()).performClick();
    }

    /** Taps the view of the list's item at the data position. */
    protected static void tapChild(RecyclerView list, int position, int viewId) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        item(list, position + adapter.getHeaderLayoutCount()).findViewById(viewId).performClick();
    }

    /** The latest dialog, once it shows the text. */
    protected static Dialog dialogWith(String text) {
        waitFor("dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until a toast with the text is shown. */
    protected static void toast(String text) {
        try {
            waitFor("toast " + text, () -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (latest toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /**
     * Waits until the app starts an activity of the type and returns its intent, without starting
     * it; other activities started meanwhile are passed over.
     */
    protected static Intent opened(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " opened", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Lets the clock pass the guard against quick repeated taps (@SingleClick, 2 s). */
    protected static void pauseForNextTap() {
        long until = System.currentTimeMillis() + 2100;
        waitFor("the tap guard", () -> System.currentTimeMillis() > until);
    }

    /** The logged-in user's record on the backend. */
    protected static JsonObject serverUser() {
        return serverUser(LoginSession.getInstance().getLogin().getUserIdLogin());
    }

    /** Whether the array field of the user's record on the backend holds the value. */
    protected static boolean serverListHas(String field, String value) {
        for (JsonElement element : serverUser().getAsJsonArray(field)) {
            if (value.equals(element.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
