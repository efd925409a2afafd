/*
 * Covers the search screen end to end. search types a keyword into a newly opened screen and
 * presses search, and list finds a result fragment's view by class among the support fragments.
 * The first test checks that videos match by title and users by nickname, that taps open the user
 * page or the search player, and that a keyword with no match empties both lists. The second pages
 * video results to the end and checks that a blank keyword is refused without clearing the
 * results.
 */
package com.solnenix.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.video.frag.BogoSearchUserFragment;
import com.solnenix.video.frag.BogoSearchVideoFragment;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.utils.UIHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BogoVideoSearchActivityTest extends ServerTest {

    private BogoVideoSearchActivity search(String word) {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelp.showVideoSearchAcitivty(opener);
        BogoVideoSearchActivity activity = next(opener, BogoVideoSearchActivity.class);
        type(activity.findViewById(R.id.et_key_word), word);
        click(activity.findViewById(R.id.tv_search));
        return activity;
    }

    private static View list(BogoVideoSearchActivity activity, Class<? extends Fragment> kind) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails the test, naming the class, when no fragment of that kind is attached.
        throw new AssertionError(kind);
    }

    @Test
    public void findsVideosAndUsersAndOpensThem() {
        Store.User me = signIn("13800000001");
        Store.User cook = server.store.newUser("13800000002");
        cook.user_nickname = "厨师小王";
        server.store.newUser("13800000003").user_nickname = "小李";
        server.store.newVideo(cook.id).title = "小王做饭";
        server.store.newVideo(me.id).title = "跑步";
        server.store.newVideo(me.id).title = "看小王做饭";
        // The keyword keeps spaces on both sides, yet matches are still found.
        BogoVideoSearchActivity activity = search(" 小王 ");

        View videos = list(activity, BogoSearchVideoFragment.class);
        View users = list(activity, BogoSearchUserFragment.class);
        // Two of three titles contain the keyword, but only the cook's nickname does; 小李 does not.
        assertEquals(2, rows(videos).size());
        assertEquals(1, rows(users).size());
        assertEquals(cook.user_nickname, ((TextView) item(users, 0).findViewById(R.id.item_tv_name)).getText().toString());

        item(users, 0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BogoVideoHomePageActivity.class.getName(), page.getComponent().getClassName());
        // The user page receives the id under the "str" extra.
        assertEquals(cook.id, page.getStringExtra("str"));

        item(videos, 0).performClick();
        BogoSearchVideoPlayerActivity player = next(activity, BogoSearchVideoPlayerActivity.class);
        List<VideoModel> played = player.getIntent().getParcelableArrayListExtra(BogoSearchVideoPlayerActivity.VIDEO_LIST);
        // The tapped row 0 is the newest matching video, so it heads the player's list.
        assertEquals("看小王做饭", played.get(0).getTitle());

        type(activity.findViewById(R.id.et_key_word), "钓鱼");
        click(activity.findViewById(R.id.tv_search));
        // The same views read earlier are now empty, so a new search replaces the lists instead of
        // adding to them.
        assertEquals(0, rows(videos).size());
        assertEquals(0, rows(users).size());
    }

    @Test
    public void pagesToTheEndAndSendsNoEmptyKeyword() {
        Store.User me = signIn("13800000001");
        for (int i = 0; i < 12; i++) {
            server.store.newVideo(me.id).title = "猫" + i;
        }
        BogoVideoSearchActivity activity = search("猫");
        View videos = list(activity, BogoSearchVideoFragment.class);
        // The first page holds ten of the twelve matches.
        assertEquals(10, rows(videos).size());

        // Scrolling to the last row, twice, gives the list the chance to load more.
        for (int i = 0; i < 2; i++) {
            ((RecyclerView) videos.findViewById(R.id.recycleView)).scrollToPosition(rows(videos).size() - 1);
            settle();
        }
        assertEquals(12, rows(videos).size());
        // The oldest match, 猫0, ends the list.
        assertEquals("猫0", ((VideoModel) rows(videos).get(11)).getTitle());

        type(activity.findViewById(R.id.et_key_word), "  ");
        click(activity.findViewById(R.id.tv_search));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // The refused search left the twelve rows in place.
        assertEquals(12, rows(videos).size());
    }
}
