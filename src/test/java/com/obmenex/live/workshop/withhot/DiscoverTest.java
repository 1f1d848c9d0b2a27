/*
 * Robolectric tests that log in as a visitor, drive the home tab's pages and the short-video tab
 * through the inherited waiting helpers, and check both what the screens show and what the backend
 * stored. Each test starts from its own login. Tests that change server state through console
 * calls (a host's presence, the list page size) put it back in a finally block, so the next test
 * sees the same seed data. Lists are read through the fragments' own fields and view models, while
 * taps go through the list views so that the app's click handlers run.
 */
package com.obmenex.live.workshop.withhot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obmenex.live.R;
import com.obmenex.live.basebean.LikeModel;
import com.obmenex.live.basebean.ShortVideoModel;
import com.obmenex.live.basebean.ads.AdsModel;
import com.obmenex.live.basebean.list.DiscoverModel;
import com.obmenex.live.basebean.list.HotModel;
import com.obmenex.live.basebean.request.GoInviteData;
import com.obmenex.live.workshop.hostlistvideo.HostVideoFragment;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.main.MainActivity;
import com.obmenex.live.workshop.roomchat.CallInviteActivity;
import com.obmenex.live.workshop.roomchat.ChatActivity;
import com.velronor.calories.dragdropview.ImageActivity;
import com.velronor.calories.ui.BasePlayActivity;
import com.velronor.calories.ui.BaseWebActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import app.ui.filter.FilterDialog;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.call.LoginSession;

/**
 * The home tab's pages (popular, new, full-screen discover, liked hosts with the filter) and the
 * short-video tab, reached from a visitor's main screen and checked against the backend.
 */
public class DiscoverTest extends HostScreensTestSupport {

    /** The home tab shows the server's tabs; a region picked in the filter narrows the list, reset widens it again. */
    @Test
    public void filterNarrowsThePopularList() {
        MainActivity main = loginAsVisitor();
        HostTabFragment home = page(main, HostTabFragment.class);
        // The tab strip's visible text is compared as one newline-joined string, so the check
        // covers both the titles and their order.
        waitFor("server tabs", () -> visibleText(home.binding.magicIndicator).equals("Popular\nDiscover\nNew\nLike\n"));
        HostHotFragment popular = page(main, HostHotFragment.class);
        // Twelve distinct host ids is the seed's full popular list; later waits compare against
        // this count.
        waitFor("all popular hosts", () -> hostIds(popular).size() == 12);

        home.binding.filterLayout.performClick();
        FilterDialog filter = (FilterDialog) dialogWith("Brazil");
        // The filter rows come from the server, so the Brazil row is found by its label rather
        // than by a fixed position, and its label view is tapped.
        for (int i = 0; i < filter.filterList.size(); i++) {
            if ("Brazil".equals(filter.filterList.get(i).getDictLabelDictionary())) {
                tapChild(filter.recyclerView, i, R.id.ll_filter_label);
            }
        }
        // Set equality ignores order, so this holds as soon as exactly these two host rows remain,
        // whatever order the list shows them in.
        waitFor("hosts from Brazil only", () -> hostIds(popular).equals(new TreeSet<>(Set.of("h1002", "h1009"))));

        // The filter is reopened from the same layout; the Reset button in the new dialog clears
        // the region choice.
        home.binding.filterLayout.performClick();
        tap(dialogWith("Reset").getWindow().getDecorView(), "Reset");
        waitFor("all hosts again", () -> hostIds(popular).size() == 12);
    }

    /**
     * Popular: a host's state change shows after pull to refresh and a tap opens the profile; new
     * hosts are blurred for a visitor and open the VIP page; a liked host opens the profile.
     */
    @Test
    public void hostListsRefreshAndOpenProfilesOrVip() {
        MainActivity main = loginAsVisitor();
        HostTabFragment home = page(main, HostTabFragment.class);
        HostHotFragment popular = page(main, HostHotFragment.class);
        waitFor("popular hosts", () -> hostIds(popular).size() == 12);
        HotModel top = popular.hotList.get(0);
        // Reads the presence the console reports for the top host, so the finally block below can
        // put it back even if the wait fails.
        String was = console("host", presence(top.getUserIdHot(), "")).getAsJsonObject("data").get("presence").getAsString();
        console("host", presence(top.getUserIdHot(), "busy"));
        try {
            // autoRefresh makes the list fetch again, as a pull to refresh would; without it the
            // list would keep the presence it loaded first.
            popular.binding.refreshLayout.autoRefresh();
            // Both the model's online value and the row's text are checked, so the wait covers the
            // data and its binding to the view.
            waitFor("busy after refresh", () -> popular.hotList.get(0).getOnlineHot() == 2
                    && visibleText(item(popular.binding.recyclerView, 0)).contains("Busy"));
        } finally {
            // Runs whether or not the wait passed, so other tests see the host's seeded presence.
            console("host", presence(top.getUserIdHot(), was));
        }
        // Tapping row 0 opens the profile of the host that was on top before the refresh, matched
        // through the "userId" extra.
        tapItem(popular.binding.recyclerView, 0);
        assertEquals(top.getUserIdHot(), opened(HostUserActivity.class).getStringExtra("userId"));

        tap(home.binding.magicIndicator, "New");
        HostNewFragment fresh = page(main, HostNewFragment.class);
        // A visible play mark on the first new-host card is how the blurred poster shows for a
        // visitor.
        assertEquals("blurred poster's play mark", View.VISIBLE, item(fresh.binding.rv, 0).findViewById(R.id.imgPlay).getVisibility());
        tapItem(fresh.binding.rv, 0);
        // A visitor's tap on a new host opens the VIP web page instead of the profile.
        assertTrue(opened(BaseWebActivity.class).getStringExtra("url").contains("/h5/vip.html"));

        tap(home.binding.magicIndicator, "Like");
        HostLikeFragment liked = page(main, HostLikeFragment.class);
        // The liked host's id is read from the adapter's data after the tap, then compared with
        // the opened profile's extra.
        tapItem(liked.binding.recyclerView, 0);
        assertEquals(liked.likeAdapter.getData().get(0).getUserIdLike(),
                opened(HostUserActivity.class).getStringExtra("userId"));
    }

    /**
     * Load more appends the next page (the server cutting pages to 7 rows): on popular (which ends
     * each page here with a banner row of the shown ads, whose tap opens nothing), and on liked
     * hosts and the discover feed, which keep their lists in their view models.
     */
    @Test
    public void hostListsLoadMoreWithBannerRows() {
        // Caps pages at 7 rows on the server, so twelve hosts need two pages and load more has
        // something to append.
        console("config", Map.of("group", "lists", "key", "maxPageSize", "value", 7));
        try {
            MainActivity main = loginAsVisitor();
            HostTabFragment home = page(main, HostTabFragment.class);
            HostHotFragment popular = page(main, HostHotFragment.class);
            // Seven rows on the first page: six hosts plus the banner row checked below.
            waitFor("first page", () -> popular.hotList.size() == 7);
            popular.binding.refreshLayout.autoLoadMore();
            // After load more the list holds 14 rows: two pages of 7, each ending with a banner
            // row.
            waitFor("second page", () -> popular.hotList.size() == 14);
            // hostIds skips banner rows, so 12 distinct ids among 12 host rows means no host came
            // back on both pages.
            assertEquals("every host once", 12, hostIds(popular).size());
            // Rows 6 and 13 are the last rows of the first and second page.
            for (int row : new int[]{6, 13}) {
                assertEquals("banner row", 2, popular.hotList.get(row).getItemType());
                // The row is scrolled into view first; item waits for a laid-out view and would
                // time out on a row off screen.
                popular.binding.recyclerView.scrollToPosition(row);
                Banner banner = item(popular.binding.recyclerView, row).findViewById(R.id.banner);
                // Two ads in the banner, checked below by their icon addresses, after the banner
                // has been shown.
                waitFor("shown ads only", () -> banner.isShown() && banner.getRealCount() == 2);
                assertEquals(BASE_URL + "media/ads/banner_vip.png", ((AdsModel.Ads) banner.getAdapter().getData(0)).getIconAds());
                assertEquals(BASE_URL + "media/ads/banner_recharge.png", ((AdsModel.Ads) banner.getAdapter().getData(1)).getIconAds());
            }
            Banner<?, ?> last = item(popular.binding.recyclerView, 13).findViewById(R.id.banner);
            // The banner's ViewPager2 keeps its pages in an inner RecyclerView, its first child;
            // the page at the current item is the one a user would tap.
            item((RecyclerView) last.getViewPager2().getChildAt(0), last.getCurrentItem()).performClick();
            // No activity was started since login in this test, so an empty queue means the banner
            // tap opened nothing.
            assertNull("banner tap opens nothing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            tap(home.binding.magicIndicator, "Like");
            HostLikeFragment liked = page(main, HostLikeFragment.class);
            waitFor("liked first page", () -> liked.viewModel.likeList.size() == 7);
            liked.binding.refreshLayout.autoLoadMore();
            // Ids are counted distinct, so the wait holds once both pages have arrived, however
            // many rows the view model keeps.
            waitFor("liked second page", () -> liked.viewModel.likeList.stream().map(LikeModel::getUserIdLike).distinct().count() == 12);

            tap(home.binding.magicIndicator, "Discover");
            DiscoverFullFragment feed = page(main, DiscoverFullFragment.class);
            waitFor("feed first page", () -> feed.viewModel.discoverList.size() == 7);
            feed.binding.refreshLayout.autoLoadMore();
            waitFor("feed second page", () -> feed.viewModel.discoverList.stream().map(DiscoverModel::getUserIdDiscover).distinct().count() == 12);
        } finally {
            // Runs even when an assertion above fails, so the 7-row setting does not outlast this
            // test.
            console("config", Map.of("group", "lists", "key", "maxPageSize", "value", 0));
        }
    }

    /**
     * Follow on a full-screen discover card is stored on the server and hides the card's follow
     * button; the card's call, full video and album picture open their screens for its host.
     */
    @Test
    public void discoverFeedFollowCallVideoAndAlbum() {
        MainActivity main = loginAsVisitor();
        HostTabFragment home = page(main, HostTabFragment.class);
        tap(home.binding.magicIndicator, "Discover");
        DiscoverFullFragment feed = page(main, DiscoverFullFragment.class);
        // Waits for the first card to be laid out, which also means the view model's list has data
        // before index 0 is read.
        item(feed.binding.recyclerView, 0);
        String hostId = feed.viewModel.discoverList.get(0).getUserIdDiscover();
        // The follow must be new for the stored-follow check below to prove anything.
        assertFalse(serverListHas("following", hostId));

        tapChild(feed.binding.recyclerView, 0, R.id.iv_follow);
        toast(string(R.string.follow_success));
        // The server record is read after the toast, so the follow request has already been
        // answered.
        assertTrue("follow stored", serverListHas("following", hostId));
        // The card is fetched again inside the wait, because the list may rebind row 0 with a new
        // view after the follow.
        waitFor("follow button hidden", () -> item(feed.binding.recyclerView, 0)
                .findViewById(R.id.civ_follow).getVisibility() != View.VISIBLE);

        // The card's model is kept so the video address can be compared after the screens open.
        DiscoverModel host = feed.viewModel.discoverList.get(0);
        tapChild(feed.binding.recyclerView, 0, R.id.iv_invite);
        // The call screen receives its target as a serializable invite object, not as a plain id
        // extra.
        assertEquals(hostId, ((GoInviteData) opened(CallInviteActivity.class).getSerializableExtra("inviteData")).getUserId());
        tapChild(feed.binding.recyclerView, 0, R.id.iv_full);
        assertEquals(host.getVideoFaceDiscover(), opened(BasePlayActivity.class).getStringExtra("videoUrl"));
        // The album is a nested RecyclerView inside the card; its second item is tapped to open
        // the picture viewer.
        item(item(feed.binding.recyclerView, 0).findViewById(R.id.rv_album), 1).performClick();
        opened(ImageActivity.class);
    }

    /**
     * Only the shown page plays: the discover page built beside the shown one stays still, also
     * when the home tab comes back from the short-video tab (whose video then pauses); it plays
     * once shown and pauses when another page is shown.
     */
    @Test
    public void onlyTheShownPagePlays() {
        MainActivity main = loginAsVisitor();
        HostTabFragment home = page(main, HostTabFragment.class);
        tap(home.binding.magicIndicator, "New");
        page(main, HostNewFragment.class);
        // The page() helper only returns resumed pages, and the discover page next to the shown
        // one is built but not resumed, so it is taken directly from the tab adapter's list at
        // index 1, matching the strip's order.
        DiscoverFullFragment discover = (DiscoverFullFragment) home.fragments.get(1);
        // The page's view exists only once the pager has built it beside the shown "New" page.
        waitFor("hidden discover page", () -> discover.getView() != null);
        // Waits for the first card, so the check below looks at a real card and not at the empty
        // view.
        item(discover.binding.recyclerView, 0);
        assertFalse("hidden discover page", playing(discover.binding.recyclerView, R.id.vv_player));

        // The short-video tab plays its first video as soon as it is shown.
        HostVideoFragment videos = openTab(main, "video", HostVideoFragment.class);
        waitFor("short video plays", () -> playing(videos.binding.recyclerView, R.id.video_view));
        // Returning to the home tab must pause the short video and still leave the hidden discover
        // page still.
        openTab(main, "square", HostNewFragment.class);
        assertFalse("left short video", playing(videos.binding.recyclerView, R.id.video_view));
        assertFalse("hidden discover page", playing(discover.binding.recyclerView, R.id.vv_player));

        tap(home.binding.magicIndicator, "Discover");
        // Showing the discover page is what starts its first card's video.
        waitFor("discover video plays", () -> playing(discover.binding.recyclerView, R.id.vv_player));
        tap(home.binding.magicIndicator, "Like");
        // Waits for the Like page to be resumed, so the pause on leaving discover has already
        // happened before the check.
        page(main, HostLikeFragment.class);
        assertFalse("left discover page", playing(discover.binding.recyclerView, R.id.vv_player));
    }

    /**
     * Short videos: a tap pauses the playing video and another resumes it; chat, host detail and
     * call open for the video's host (the call: the VIP page for a visitor, the call for a VIP).
     */
    @Test
    public void videoFeedPlaysPausesChatsCallsAndOpensTheHost() {
        MainActivity main = loginAsVisitor();
        HostVideoFragment feed = openTab(main, "video", HostVideoFragment.class);
        RecyclerView list = feed.binding.recyclerView;
        // The first video must be playing before the taps, or the first tap would not be a pause.
        waitFor("first video plays", () -> playing(list, R.id.video_view));
        tapItem(list, 0);
        assertFalse("paused", playing(list, R.id.video_view));
        tapItem(list, 0);
        // No pauseForNextTap is needed here; the second tap on the card is still handled, as this
        // check shows.
        assertTrue("playing again", playing(list, R.id.video_view));

        ShortVideoModel video = feed.viewModel.videos.get(0);
        // The host info arrives after the video itself; chat needs its IM id.
        waitFor("host info", () -> video.getProviderInfoShortVideo() != null);
        tapChild(list, 0, R.id.video_chat);
        // Chat is opened with the host's IM id, not with the user id that the detail and call
        // buttons use.
        assertEquals(video.getProviderInfoShortVideo().getImIdShortHostUser(), opened(ChatActivity.class).getStringExtra("contactId"));
        tapChild(list, 0, R.id.video_detail);
        assertEquals(video.getUserIdShortVideo(), opened(HostUserActivity.class).getStringExtra("userId"));
        tapChild(list, 0, R.id.video_call);
        assertTrue(opened(BaseWebActivity.class).getStringExtra("url").contains("/h5/vip.html"));
        // Makes the logged-in visitor a VIP for 30 days through the console; the app learns of it
        // through its session, which is what the wait below reads.
        console("rtm/vip", Map.of("vipStatus", 1, "days", 30));
        waitFor("VIP", LoginSession.getInstance()::isVip);
        // The call button was tapped less than 2 s ago, so the tap guard would drop a new tap
        // without this pause.
        pauseForNextTap();
        tapChild(list, 0, R.id.video_call);
        assertEquals(video.getUserIdShortVideo(),
                ((GoInviteData) opened(CallInviteActivity.class).getSerializableExtra("inviteData")).getUserId());
    }

    /**
     * Short videos: load more appends the next page; more → report opens the report page for the
     * video; more → block (confirmed) stores the block and takes every video of the host out.
     */
    @Test
    public void videoFeedPagesReportsAndBlocks() {
        MainActivity main = loginAsVisitor();
        HostVideoFragment feed = openTab(main, "video", HostVideoFragment.class);
        // Twenty videos on the first page; the second page below brings the total to 24.
        waitFor("first page", () -> feed.viewModel.videos.size() == 20);
        feed.binding.refreshLayout.autoLoadMore();
        waitFor("second page", () -> feed.viewModel.videos.size() == 24);
        // Videos are keyed by their video address, so 24 distinct addresses means no video
        // appeared on both pages.
        assertEquals("no video twice", 24, videoIds(feed).size());

        ShortVideoModel video = feed.viewModel.videos.get(0);
        tapChild(feed.binding.recyclerView, 0, R.id.video_more);
        // The More menu is a dialog; its report entry is found by its localized text and tapped
        // inside the dialog's window.
        tap(dialogWith(string(R.string.report_dialog_report)).getWindow().getDecorView(), string(R.string.report_dialog_report));
        Intent report = opened(BaseWebActivity.class);
        assertTrue(report.getStringExtra("url").contains("/h5/report.html"));
        // The report page is opened with report type 3 for a video.
        assertTrue(report.getStringExtra("url").contains("reportType=3"));

        // The More button was tapped less than 2 s ago, so the tap guard would drop the next tap.
        pauseForNextTap();
        tapChild(feed.binding.recyclerView, 0, R.id.video_more);
        tap(dialogWith(string(R.string.report_dialog_block)).getWindow().getDecorView(), string(R.string.report_dialog_block));
        // Blocking asks for confirmation in a second dialog; its positive button sends the block.
        dialogWith(string(R.string.block_tips_msg)).findViewById(R.id.alert_positive).performClick();
        toast(string(R.string.block_success));
        assertTrue("block stored", serverListHas("blocked", video.getUserIdShortVideo()));
        // Every video of the host must leave the list, not only the one whose menu was used.
        waitFor("host's videos gone", () -> feed.viewModel.videos.stream()
                .noneMatch(v -> video.getUserIdShortVideo().equals(v.getUserIdShortVideo())));
    }

    /** Whether the video of the list's first card plays (false while the list shows its empty view). */
    private static boolean playing(RecyclerView list, int videoId) {
        // findViewByPosition returns null while row 0 is not laid out, for example while the list
        // shows its empty view.
        View card = list.getLayoutManager().findViewByPosition(0);
        View video = card == null ? null : card.findViewById(videoId);
        // instanceof is false for null, so a missing card or missing video view counts as not
        // playing.
        return video instanceof VideoView && ((VideoView) video).isPlaying();
    }

    /**
     * Collects the host ids of the popular list, sorted, skipping banner rows.
     */
    private static Set<String> hostIds(HostHotFragment popular) {
        Set<String> ids = new TreeSet<>();
        for (HotModel host : popular.hotList) {
            // Item type 1 marks host rows; banner rows (type 2) carry no host and are left out.
            if (host.getItemType() == 1) {
                ids.add(host.getUserIdHot());
            }
        }
        return ids;
    }

    /**
     * Uses the video address as each video's identity; duplicates collapse, so the set's size
     * counts distinct videos.
     */
    private static Set<String> videoIds(HostVideoFragment feed) {
        Set<String> ids = new TreeSet<>();
        for (ShortVideoModel video : feed.viewModel.videos) {
            ids.add(video.getVideoUrlShortVideo());
        }
        return ids;
    }

    /**
     * Builds the host console's request body; callers pass an empty presence to read the current
     * value and a named one to set it.
     */
    private static JsonObject presence(String hostId, String presence) {
        JsonObject body = new JsonObject();
        body.addProperty("hostId", hostId);
        body.addProperty("presence", presence);
        return body;
    }

    /**
     * Resolves a string resource through the test application, so checks match the text the app
     * shows in the test locale.
     */
    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
