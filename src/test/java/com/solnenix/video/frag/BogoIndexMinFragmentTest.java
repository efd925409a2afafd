/*
 * Checks the three video lists on the profile fragment: own, liked and bought. Each must show
 * exactly the one matching video out of four seeded. Tapping the own video then opens a one-item
 * menu whose entry starts the player in self mode. The fragment is hosted in a tall screen so its
 * lists get room below the header.
 */
package com.solnenix.video.frag;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.video.ui.BogoVideoPlayerActivity;
import com.solnenix.videoline.json.jsonmodle.VideoModel;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A phone's height, so that the header leaves room for the lists. */
@Config(qualifiers = "h800dp")
public class BogoIndexMinFragmentTest extends ServerTest {

    /**
     * Creates a video for the author in the store and sets its title directly on the store object.
     */
    private Store.Video video(Store.User author, String title) {
        Store.Video video = server.store.newVideo(author.id);
        video.title = title;
        return video;
    }

    /**
     * Asserts that the tab holds exactly one row and returns that video's title.
     */
    private static String title(View tab) {
        List<?> rows = rows(tab);
        assertEquals(1, rows.size());
        return ((VideoModel) rows.get(0)).getTitle();
    }

    @Test
    public void listsOwnLikedAndBoughtVideos() {
        Store.User me = signIn("13800000001");
        Store.User cook = server.store.newUser("13800000002");
        video(me, "我的");
        // A video by another user that is neither liked nor bought must appear in none of the
        // tabs.
        video(cook, "别人的");
        video(cook, "喜欢的").likes.add(me.id);
        video(cook, "买的").buyers.add(me.id);
        BogoIndexMinFragment mine = new BogoIndexMinFragment();
        Activity host = host(mine);
        ((ViewPager) host.findViewById(R.id.view_pager)).setCurrentItem(2);
        settle();

        // The child fragments are read in manager order and expected as own, liked, then bought.
        List<Fragment> tabs = mine.getChildFragmentManager().getFragments();
        assertEquals("我的", title(tabs.get(0).getView()));
        assertEquals("喜欢的", title(tabs.get(1).getView()));
        assertEquals("买的", title(tabs.get(2).getView()));

        click(item(tabs.get(0).getView(), 0));
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The menu for one's own video has a single entry, and tapping it must start the player
        // with type self.
        assertEquals(1, menu.getItems().size());
        click(menu.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(BogoVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("self", player.getStringExtra(BogoVideoPlayerActivity.TYPE));
    }
}
