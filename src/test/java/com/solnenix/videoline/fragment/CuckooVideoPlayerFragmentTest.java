/*
 * Tests the home feed's video page against a live test server. openVideo() seeds a signed-in
 * viewer, an author and one video into the store, each test edits the stored video or users, and
 * openFeed() starts the main screen that shows them. The fields hold these objects so that
 * assertions can read the store directly. playToEnd() runs the shared player through a whole clip,
 * after which the page answers with pay prompts, red packets or task rewards. Coins and money
 * moved by likes, gifts and purchases are checked in the store.
 */
package com.solnenix.videoline.fragment;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solnenix.ServerTest;
import com.solnenix.video.ui.BogoMinerTaskActivity;
import com.solnenix.video.ui.BogoMyMinersListActivity;
import com.solnenix.video.ui.BogoVerifiedOneActivity;
import com.solnenix.video.ui.BogoVideoHomePageActivity;
import com.solnenix.video.ui.BogoVideoMainActivity;
import com.solnenix.video.ui.BogoVideoPlayerActivity;
import com.solnenix.video.utils.BogoVideoPlayerUtils;
import com.solnenix.videoline.R;
import com.solnenix.videoline.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import apiserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CuckooVideoPlayerFragmentTest extends ServerTest {

    /**
     * Shared by openVideo(), openFeed() and the tests, and set afresh by each test's call to
     * openVideo().
     */
    private Store.User me;
    private Store.User author;
    private Store.Video video;
    private BogoVideoMainActivity main;

    /** One video by another user, open on the home feed's first page. */
    private void openVideo() {
        me = signIn("13800000061");
        author = server.store.newUser("13800000062");
        // The page shows this nickname with an @ prefix, as the first test asserts.
        author.user_nickname = "好评100%";
        video = server.store.newVideo(author.id);
        video.title = "第一个视频";
    }

    private void openFeed() {
        // Built after the store is seeded, so the feed's first load includes the video.
        main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        settle();
    }

    /** Plays the video from its start to its end (a nominal 15 s clip) and lets the page answer. */
    private void playToEnd() {
        // Starts the shared player instance, idles the main looper for 15 s of clip time, and then
        // settles the server calls the page made.
        BogoVideoPlayerUtils.getInstance().startPlayer();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        settle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void pageShowsTheVideoTogglesTheLikeAndFollowsTheAuthor() throws Exception {
        openVideo();
        openFeed();
        assertEquals("第一个视频", text(R.id.tv_video_title));
        assertEquals("@好评100%", text(R.id.tv_video_author_name));

        // The like toggles: the first tap adds the viewer to the video's likes and shows 1, and
        // the second tap removes the viewer and shows 0.
        click(main.findViewById(R.id.love_player_img));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(R.id.tv_like_count));
        assertTrue(video.likes.contains(me.id));
        click(main.findViewById(R.id.love_player_img));
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(R.id.tv_like_count));
        assertFalse(video.likes.contains(me.id));

        // Following hides the follow button and records the author in the viewer's follows.
        click(main.findViewById(R.id.this_player_loveme));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.this_player_loveme).getVisibility());
        assertTrue(me.follows.contains(author.id));

        // With no price set, two full plays show no dialog.
        playToEnd();
        playToEnd();
        assertNull(ShadowDialog.getLatestDialog());

        click(main.findViewById(R.id.this_player_img));
        BogoVideoHomePageActivity page = next(main, BogoVideoHomePageActivity.class);
        settle();
        // The author's page reflects the follow made above, with the followed label and one fan.
        assertEquals("已关注", ((TextView) page.findViewById(R.id.tv_follow)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_fans_count)).getText().toString());
    }

    @Test
    public void giftIsPaidFromTheViewersCoins() {
        openVideo();
        openFeed();
        click(main.findViewById(R.id.iv_gift));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView gifts = sheet.findViewById(R.id.rv_gift);
        // Picks the second gift; with no coins the send is refused and the sheet stays open.
        click(gifts.findViewHolderForAdapterPosition(1).itemView);
        click(sheet.findViewById(R.id.tv_send));
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        // With 15 coins the gift goes through: 10 coins leave the viewer, the sheet closes and the
        // author gets 1.00.
        me.coin = 15;
        click(sheet.findViewById(R.id.tv_send));
        assertFalse(sheet.isShowing());
        assertEquals(5, me.coin);
        assertEquals(1.0, author.money, 0.001);
    }

    @Test
    public void payToWatchAsksOnlyAtTheEndOfAnUnpaidVideo() {
        openVideo();
        openFeed();
        // The price is set after the feed has loaded; the first play ends with no prompt, and only
        // the second shows the 5-coin offer.
        video.coin = 5;
        playToEnd();
        assertNull(ShadowDialog.getLatestDialog());

        playToEnd();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("免费试看结束，观看完整版需要5金币", ((TextView) pay.findViewById(R.id.tv_content)).getText().toString());
        click(pay.findViewById(R.id.tv_right));
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isShowing());

        // 8 coins cover the 5-coin price and leave 3; the author is credited 0.50, and a later
        // play shows no prompt.
        me.coin = 8;
        click(pay.findViewById(R.id.tv_right));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isShowing());
        assertEquals(3, me.coin);
        assertEquals(0.5, author.money, 0.001);
        playToEnd();
        assertFalse(pay.isShowing());
    }

    @Test
    public void endOfVideoClaimsTheRedPacketAndTheMinerTaskAfterVerification() throws Exception {
        openVideo();
        video.red = 0.5;
        Store.Miner miner = new Store.Miner();
        miner.id = "1";
        // A running miner of the seed's first kind, expiring a day (86400 s) from now, gives the
        // viewer a task that the video's end can complete.
        miner.kind = server.store.seed.getAsJsonArray("miners").get(0).getAsJsonObject();
        miner.end_time = System.currentTimeMillis() / 1000 + 86400;
        me.miners.add(miner);
        openFeed();
        playToEnd();
        // While the viewer is unverified, the end of the clip asks for verification and opens the
        // verification screen, leaving the red packet unclaimed.
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        next(main, BogoVerifiedOneActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.videoRedView).getVisibility());

        // Once the viewer is verified, the next end claims the 0.50 packet into the balance and
        // completes the miner task for 2.00 coins; after that the packet view is hidden.
        me.user_auth_status = "1";
        playToEnd();
        assertEquals("0.50", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(0.5, me.money, 0.001);
        assertEquals("任务完成，获得2.00矿币", ShadowToast.getTextOfLatestToast());
        playToEnd();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.videoRedView).getVisibility());
    }

    @Test
    public void aRedPacketTakenMeanwhileLetsTheVideoPlayAgain() {
        openVideo();
        video.red = 0.5;
        me.user_auth_status = "1";
        openFeed();
        playToEnd();
        assertEquals(View.VISIBLE, main.findViewById(R.id.videoRedView).getVisibility());
        // The packet is marked as taken on the server only, and the next end must still leave the
        // player playing.
        video.redTakers.add(me.id);
        playToEnd();
        assertTrue(BogoVideoPlayerUtils.getInstance().isPlaying());
    }

    @Test
    public void aFeedPageOutOfViewLeavesTheEndOfATaskVideoToItsPlayer() throws Exception {
        openVideo();
        me.user_auth_status = "1";
        me.coin = 100;
        // Buys a miner with the 100 coins so that the task list has a row.
        call("buyMiner", "uid", me.id, "token", me.token, "miner_id", "1");
        openFeed();
        ((ViewPager) main.findViewById(R.id.main_view_page)).setCurrentItem(4, false);
        settle();
        click(main.findViewById(R.id.ll_miners));
        BogoMyMinersListActivity miners = next(main, BogoMyMinersListActivity.class);
        settle();
        click(((RecyclerView) miners.findViewById(R.id.recycleview)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_task));
        BogoMinerTaskActivity tasks = next(miners, BogoMinerTaskActivity.class);
        settle();
        // The task's first video opens a separate player screen, and that screen's end, not the
        // hidden feed page's, credits the task.
        click(item(tasks.getWindow().getDecorView(), 0));
        next(tasks, BogoVideoPlayerActivity.class);
        playToEnd();
        assertEquals("任务完成，获得2.00矿币", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adShopAndNavigationOpenTheirLinks() {
        openVideo();
        // The ad link is opened exactly as stored, while the shop link gets the goods id appended.
        video.ad_url = "http://127.0.0.1/ad";
        video.goods_id = "3";
        Map<String, Object> address = new HashMap<>();
        address.put("province", "山东省");
        address.put("city", "泰安市");
        address.put("county", "泰山区");
        author.auth = address;
        openFeed();
        click(main.findViewById(R.id.tv_ads_more));
        assertEquals("http://127.0.0.1/ad", started(main, WebViewActivity.class).getStringExtra("URL"));
        click(main.findViewById(R.id.iv_shop));
        assertTrue(started(main, WebViewActivity.class).getStringExtra("URL").endsWith("&gid=3"));

        click(main.findViewById(R.id.iv_navigation));
        // With the map app not installed, the first choice only shows a toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode));
        assertEquals("尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        // Registering the package with the shadow package manager makes the other map app count as
        // installed, so choosing it starts an intent whose data carries an encoded destination.
        shadowOf(main.getPackageManager()).installPackage(packageInfo("com.tencent.map"));
        click(main.findViewById(R.id.iv_navigation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tencent));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("to=%E5%B1%B1%E4%B8%9C%E7%9C%81%E6%B3%B0%E5%AE%89%E5%B8%82%E6%B3%B0%E5%B1%B1%E5%8C%BA"));
    }

    /**
     * Only the package name is set, which is enough for the shadow package manager to list the
     * package.
     */
    private static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }
}
