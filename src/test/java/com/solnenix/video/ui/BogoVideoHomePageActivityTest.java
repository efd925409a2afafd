/*
 * Covers a user's home page: header details, the shop link, the works and likes tabs, following,
 * and deleting videos from the row menu. page opens the screen as the app does, through
 * Common.jumpUserPage, and settles its requests. tab reads the fragments in the order the manager
 * returns them, works then likes. Tests compare what the screen shows with the server store, and
 * one swaps the server's list handler to fail a page and then restores it.
 */
package com.solnenix.video.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.video.frag.BogoMineVideoListFragment;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.ui.WebViewActivity;
import com.solnenix.videoline.ui.common.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;
import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A phone's height, so that the header leaves room for the lists. */
@Config(qualifiers = "h800dp")
public class BogoVideoHomePageActivityTest extends ServerTest {

    private BogoVideoHomePageActivity page(String userId) {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        Common.jumpUserPage(opener, userId);
        BogoVideoHomePageActivity page = next(opener, BogoVideoHomePageActivity.class);
        // Settling here lets the header and both tabs load before any assertion.
        settle();
        return page;
    }

    /** The works tab (0) or the likes tab (1). */
    private static View tab(BogoVideoHomePageActivity page, int index) {
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        return tabs.get(index).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private MaterialDialog menu(View list, int position) {
        click(item(list, position));
        // Takes whatever dialog was shown last, so it is only meaningful when the click opened
        // one.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsAUserWithWorksAndLikesAndFollows() {
        Store.User me = signIn("13800000001");
        Store.User cook = server.store.newUser("13800000002");
        cook.user_nickname = "厨师";
        cook.is_shop = "1";
        cook.is_vip = "1";
        // A third user follows the cook, giving the fan count of 1; me does not, so the button
        // starts as follow.
        server.store.newUser("13800000003").follows.add(cook.id);
        server.store.newVideo(cook.id).title = "面条";
        // A video of mine that the cook likes must appear in the cook's likes tab with me as its
        // author.
        server.store.newVideo(me.id).likes.add(cook.id);
        BogoVideoHomePageActivity page = page(cook.id);

        assertEquals("厨师", text(page, R.id.tv_user_nickname));
        assertEquals("1", text(page, R.id.tv_fans_count));
        assertEquals("关注", text(page, R.id.tv_follow));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_shop).getVisibility());
        click(page.findViewById(R.id.ll_shop));
        // The shop page URL carries the viewer's uid and token and the page owner's id as shop_id.
        assertEquals(server.url() + "/h5/shop_good?uid=" + me.id + "&token=" + me.token + "&shop_id=" + cook.id,
                started(page, WebViewActivity.class).getStringExtra("URL"));
        assertEquals("面条", ((VideoModel) rows(tab(page, 0)).get(0)).getTitle());
        assertEquals(me.id, ((VideoModel) rows(tab(page, 1)).get(0)).getUid());
        // Someone else's video gets a one-item menu, against two on one's own in the next test.
        assertEquals(1, menu(tab(page, 0), 0).getItems().size());

        // Each click toggles both the label and the follow list on the server.
        click(page.findViewById(R.id.tv_follow));
        assertEquals("已关注", text(page, R.id.tv_follow));
        assertTrue(me.follows.contains(cook.id));
        click(page.findViewById(R.id.tv_follow));
        assertEquals("关注", text(page, R.id.tv_follow));
        assertFalse(me.follows.contains(cook.id));
    }

    @Test
    public void deletesOnlyOwnVideos() throws Exception {
        Store.User me = signIn("13800000001");
        Store.Video other = server.store.newVideo(server.store.newUser("13800000002").id);
        Store.Video kept = server.store.newVideo(me.id);
        Store.Video gone = server.store.newVideo(me.id);
        BogoVideoHomePageActivity page = page(me.id);
        // On one's own page there is no follow button.
        assertEquals(View.GONE, page.findViewById(R.id.tv_follow).getVisibility());

        // Newest first, so row 0 is gone, created last; menu item 1 deletes it, leaving kept.
        MaterialDialog menu = menu(tab(page, 0), 0);
        assertEquals(2, menu.getItems().size());
        click(menu.getRecyclerView().findViewHolderForAdapterPosition(1).itemView);
        assertEquals(page.getString(R.string.del_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(tab(page, 0)).size());
        assertEquals(kept.id, ((VideoModel) rows(tab(page, 0)).get(0)).getId());
        assertFalse(server.store.videos.containsKey(gone.id));

        // Calling the delete API directly for another user's video returns 0 and leaves the video
        // stored.
        assertEquals(0, call("doDeleteVideoFile", "uid", me.id, "token", me.token, "video_id", other.id));
        assertTrue(server.store.videos.containsKey(other.id));
    }

    @Test
    public void asksAgainForAFailedPageAndDeletesAfterTheListIsGone() {
        Store.User me = signIn("13800000001");
        // Eleven videos: ten on the first page and one on the second.
        for (int i = 0; i < 11; i++) {
            server.store.newVideo(me.id);
        }
        BogoVideoHomePageActivity page = page(me.id);
        BogoMineVideoListFragment works = (BogoMineVideoListFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The real handler is kept so it can be put back after the failed request.
        ApiServer.Handler list = server.handler("getVideoIndexList");
        server.on("getVideoIndexList", req -> {
            throw new RuntimeException("down");
        });
        // The first request for page two throws on the server; the second request must ask for it
        // again, or the eleventh video would never load.
        works.onLoadMoreRequested();
        settle();
        server.on("getVideoIndexList", list);
        works.onLoadMoreRequested();
        settle();
        assertEquals(11, rows(works.getView()).size());

        MaterialDialog menu = menu(works.getView(), 0);
        // The delete is clicked but not settled, and the list fragment is removed before its reply
        // arrives.
        menu.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        page.getSupportFragmentManager().beginTransaction().remove(works).commitNow();
        settle();
        // The toast still shows, and the store lost one of eleven videos, after the list was gone.
        assertEquals(page.getString(R.string.del_success), ShadowToast.getTextOfLatestToast());
        assertEquals(10, server.store.videos.size());
    }
}
