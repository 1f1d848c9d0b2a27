/*
 * Robolectric tests that open a seeded host's profile as a visitor, bring its media banner to a
 * chosen item and open it, then drive the video player or picture viewer. The video test checks
 * the block and unblock results on the backend and in the player's activity result. The picture
 * tests check paging and the one-based counter, and that a status answer arriving after the viewer
 * has closed shows no report menu. The last test swaps the shared API repository for one whose
 * requests wait on a future, and always puts the original back.
 */
package com.velronor.calories.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmenex.live.R;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.velronor.calories.dragdropview.ImageActivity;
import com.youth.banner.Banner;
import com.youth.banner.util.BannerUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import app.api.ApiRepository;
import app.api.ApiService;
import me.panpf.sketch.SketchImageView;
import network.ApiClient;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import ui.ReportDialog;

/**
 * The media viewers as a host's profile opens them from its media banner: the video player's
 * block and unblock, and the picture viewer's paging. The seed host's album is a video followed
 * by three pictures.
 */
public class MediaViewerTest extends ScreenTestSupport {

    /**
     * Block closes the player with a result carrying blockStatus 1; unblock answers with a toast
     * and keeps the player open.
     */
    @Test
    public void videoViewerBlocksAndUnblocksTheHost() {
        Activity main = loginAsVisitor();
        String me = userId();
        String host = "h1001";

        // Index 0 of the seed album is the video, so the banner's tap opens the video player.
        BasePlayActivity player = (BasePlayActivity) openHostMedia(main, host, 0);
        player.findViewById(R.id.video_more).performClick();
        tapInDialog("Block");
        // Block asks for confirmation; OK sends it.
        tapInDialog("OK");
        waitFor("player closed after the block", player::isFinishing);
        assertTrue(blockedOnServer(me, host));
        // The block is returned to the profile as an OK result with a blockStatus extra; -1 is
        // only the default if the extra is missing.
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertEquals(1, shadowOf(player).getResultIntent().getIntExtra("blockStatus", -1));

        player = (BasePlayActivity) openHostMedia(main, host, 0);
        player.findViewById(R.id.video_more).performClick();
        tapInDialog("Unblock");
        // The toast text marks that the server has answered; only then is the backend record read.
        waitFor("unblock answered", () -> "Unblocked".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(blockedOnServer(me, host));
        assertFalse(player.isFinishing());
    }

    @Test
    public void imageViewerOpensAtTheTappedPictureAndPagesToTheNext() {
        Activity main = loginAsVisitor();
        // Index 1 is the first picture; the pager opens at the same index, so its first page here
        // is the video's slot.
        ImageActivity viewer = (ImageActivity) openHostMedia(main, "h1002", 1);
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shownPicture(pager).endsWith("/media/album/h1002_1.png"));
        // The counter is one-based over all four media: pager index 1 shows as "2 / 4".
        assertTrue(visibleText(viewer.getWindow().getDecorView()).contains("2 / 4"));

        // Pages without animation, so the only wait is for the image to load.
        pager.setCurrentItem(2, false);
        waitFor("next picture", () -> shownPicture(pager) != null && shownPicture(pager).endsWith("_2.png"));
        assertTrue(visibleText(viewer.getWindow().getDecorView()).contains("3 / 4"));
    }

    @Test
    public void imageViewerClosedWhileTheHostsStatusIsOnItsWayOpensNoMenu() throws InterruptedException {
        Activity main = loginAsVisitor();
        ImageActivity viewer = (ImageActivity) openHostMedia(main, "h1002", 1);
        // the network is slow: the status answers only once the viewer has closed
        CompletableFuture<Void> network = new CompletableFuture<>();
        AtomicBoolean answered = new AtomicBoolean();
        // Builds a client from the existing Retrofit and OkHttp setup, with one extra interceptor
        // that holds every request until the network future completes and then flags that an
        // answer came back.
        Retrofit retrofit = ApiClient.getInstance().retrofit;
        ApiRepository repository = ApiRepository.mInstance;
        ApiRepository.mInstance = new ApiRepository(retrofit.newBuilder().client(((OkHttpClient) retrofit
                .callFactory()).newBuilder().addInterceptor(chain -> {
                    network.join();
                    okhttp3.Response response = chain.proceed(chain.request());
                    answered.set(true);
                    return response;
                }).build()).build().create(ApiService.class));
        try {
            // Opening the menu asks for the host's status; the request now hangs in the
            // interceptor.
            viewer.findViewById(R.id.image_more).performClick();
            viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            waitFor("viewer closed", viewer::isFinishing);
            // Releases the held request only after the viewer is finishing, so its answer arrives
            // late.
            network.complete(null);
            waitFor("the host's status", answered::get);
            // The answer comes back on a network thread; the sleep lets the app post its callback
            // before the main looper is idled to run it.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            // A report menu shown for a closed viewer would be the latest dialog.
            assertFalse(ShadowDialog.getLatestDialog() instanceof ReportDialog);
        } finally {
            // Restores the shared repository, so later tests use the normal client.
            ApiRepository.mInstance = repository;
        }
    }

    /**
     * Opens the host's profile, brings the banner to the media at index (tapping its thumbnail as
     * a user would) and taps it; returns the viewer it opened.
     */
    private Activity openHostMedia(Activity main, String hostId, int index) {
        HostUserActivity.launch(main, hostId);
        HostUserActivity page = (HostUserActivity) next("host page");
        Banner<?, ?> banner = page.findViewById(R.id.host_banner_view);
        RecyclerView thumbnails = page.findViewById(R.id.host_second_list);
        // The thumbnail list must have a child at the index before it can be tapped.
        waitFor("host media", () -> thumbnails.getChildCount() > index);
        // The banner turns by itself; held still, it shows what the thumbnail chose.
        banner.stop();
        thumbnails.getChildAt(index).performClick();
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The banner's current item can be shifted by its infinite loop, so it is mapped to the
        // real media index; the page's view holder must also exist to be tapped.
        waitFor("banner at media " + index, () -> BannerUtils.getRealPosition(banner.isInfiniteLoop(),
                banner.getCurrentItem(), banner.getRealCount()) == index
                && pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        return next("media viewer");
    }

    /** The address the pager's current page displays. */
    private static String shownPicture(ViewPager pager) {
        View page = ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).getView();
        // No view yet while the pager has not built the page.
        if (page == null) {
            return null;
        }
        SketchImageView image = page.findViewById(R.id.image_view);
        // The display cache stays empty until the image has been displayed; its uri is the address
        // shown.
        return image.getDisplayCache() == null ? null : image.getDisplayCache().uri;
    }

    /** Waits for the dialog showing text, then taps it. */
    private static void tapInDialog(String text) {
        // Polls the latest dialog until it shows the text, since dialogs open after their click
        // handlers run.
        waitFor("dialog with " + text, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && visibleText(dialog.getWindow().getDecorView()).contains(text);
        });
        // The dialog is read again, as the latest one when the wait succeeded.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
