package com.obmenex.live.workshop.withhot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.obmenex.live.R;
import com.obmenex.live.basebean.ShortVideoModel;
import com.obmenex.live.basebean.list.HotModel;
import com.obmenex.live.workshop.hostlistvideo.HostVideoFragment;
import com.obmenex.live.workshop.hotcenter.HostUserActivity;
import com.obmenex.live.workshop.main.MainActivity;
import com.velronor.calories.ui.BaseWebActivity;

import org.junit.Test;

import app.ui.filter.FilterDialog;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.TreeSet;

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
        waitFor("server tabs", () -> visibleText(home.binding.magicIndicator).equals("Popular\nNew\nDiscover\nLike\n"));
        HostHotFragment popular = page(main, HostHotFragment.class);
        waitFor("all popular hosts", () -> hostIds(popular).size() == 12);

        home.binding.filterLayout.performClick();
        FilterDialog filter = (FilterDialog) dialogWith("Brazil");
        for (int i = 0; i < filter.filterList.size(); i++) {
            if ("Brazil".equals(filter.filterList.get(i).getDictLabelDictionary())) {
                tapChild(filter.recyclerView, i, R.id.ll_filter_label);
            }
        }
        waitFor("hosts from Brazil only", () -> hostIds(popular).equals(new TreeSet<>(Set.of("h1002", "h1009"))));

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
        String was = console("host", presence(top.getUserIdHot(), "")).getAsJsonObject("data").get("presence").getAsString();
        console("host", presence(top.getUserIdHot(), "busy"));
        try {
            popular.binding.refreshLayout.autoRefresh();
            waitFor("busy after refresh", () -> popular.hotList.get(0).getOnlineHot() == 2
                    && visibleText(item(popular.binding.recyclerView, 0)).contains("Busy"));
        } finally {
            console("host", presence(top.getUserIdHot(), was));
        }
        tapItem(popular.binding.recyclerView, 0);
        assertEquals(top.getUserIdHot(), opened(HostUserActivity.class).getStringExtra("userId"));

        tap(home.binding.magicIndicator, "New");
        HostNewFragment fresh = page(main, HostNewFragment.class);
        assertEquals("blurred poster's play mark", View.VISIBLE, item(fresh.binding.rv, 0).findViewById(R.id.imgPlay).getVisibility());
        tapItem(fresh.binding.rv, 0);
        assertTrue(opened(BaseWebActivity.class).getStringExtra("url").contains("/h5/vip.html"));

        tap(home.binding.magicIndicator, "Like");
        HostLikeFragment liked = page(main, HostLikeFragment.class);
        tapItem(liked.binding.recyclerView, 0);
        assertEquals(liked.likeAdapter.getData().get(0).getUserIdLike(),
                opened(HostUserActivity.class).getStringExtra("userId"));
    }

    /** Follow on a full-screen discover card is stored on the server and hides the card's follow button. */
    @Test
    public void discoverFeedFollowIsStored() {
        MainActivity main = loginAsVisitor();
        HostTabFragment home = page(main, HostTabFragment.class);
        tap(home.binding.magicIndicator, "Discover");
        DiscoverFullFragment feed = page(main, DiscoverFullFragment.class);
        item(feed.binding.recyclerView, 0);
        String hostId = feed.viewModel.discoverList.get(0).getUserIdDiscover();
        assertFalse(serverListHas("following", hostId));

        tapChild(feed.binding.recyclerView, 0, R.id.iv_follow);
        toast(string(R.string.follow_success));
        assertTrue("follow stored", serverListHas("following", hostId));
        waitFor("follow button hidden", () -> item(feed.binding.recyclerView, 0)
                .findViewById(R.id.civ_follow).getVisibility() != View.VISIBLE);
    }

    /**
     * Short videos: load more appends the next page; more → report opens the report page for the
     * video; more → block (confirmed) stores the block and takes every video of the host out.
     */
    @Test
    public void videoFeedPagesReportsAndBlocks() {
        MainActivity main = loginAsVisitor();
        HostVideoFragment feed = openTab(main, "video", HostVideoFragment.class);
        waitFor("first page", () -> feed.viewModel.videos.size() == 20);
        feed.binding.refreshLayout.autoLoadMore();
        waitFor("second page", () -> feed.viewModel.videos.size() == 24);
        assertEquals("no video twice", 24, videoIds(feed).size());

        ShortVideoModel video = feed.viewModel.videos.get(0);
        tapChild(feed.binding.recyclerView, 0, R.id.video_more);
        tap(dialogWith(string(R.string.report_dialog_report)).getWindow().getDecorView(), string(R.string.report_dialog_report));
        Intent report = opened(BaseWebActivity.class);
        assertTrue(report.getStringExtra("url").contains("/h5/report.html"));
        assertTrue(report.getStringExtra("url").contains("reportType=3"));

        pauseForNextTap();
        tapChild(feed.binding.recyclerView, 0, R.id.video_more);
        tap(dialogWith(string(R.string.report_dialog_block)).getWindow().getDecorView(), string(R.string.report_dialog_block));
        dialogWith(string(R.string.block_tips_msg)).findViewById(R.id.alert_positive).performClick();
        toast(string(R.string.block_success));
        assertTrue("block stored", serverListHas("blocked", video.getUserIdShortVideo()));
        waitFor("host's videos gone", () -> feed.viewModel.videos.stream()
                .noneMatch(v -> video.getUserIdShortVideo().equals(v.getUserIdShortVideo())));
    }

    private static Set<String> hostIds(HostHotFragment popular) {
        Set<String> ids = new TreeSet<>();
        for (HotModel host : popular.hotList) {
            if (host.getItemType() == 1) {
                ids.add(host.getUserIdHot());
            }
        }
        return ids;
    }

    private static Set<String> videoIds(HostVideoFragment feed) {
        Set<String> ids = new TreeSet<>();
        for (ShortVideoModel video : feed.viewModel.videos) {
            ids.add(video.getVideoUrlShortVideo());
        }
        return ids;
    }

    private static JsonObject presence(String hostId, String presence) {
        JsonObject body = new JsonObject();
        body.addProperty("hostId", hostId);
        body.addProperty("presence", presence);
        return body;
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
