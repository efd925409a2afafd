package com.solnenix.video.frag;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.video.model.VideoCommentFollowModel;
import com.solnenix.video.ui.BogoSelfVideoCommentActivity;
import com.solnenix.video.ui.BogoVideoMainActivity;
import com.solnenix.video.ui.BogoVideoHomePageActivity;
import com.solnenix.video.ui.BogoVideoPlayerActivity;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.msg.ui.AboutFansActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BogoIndexTabMsgFragmentTest extends ServerTest {

    /** The list screen that the message tab's entry opens. */
    private Activity open(Activity main, int entry, Class<? extends Activity> screen) {
        click(main.findViewById(entry));
        Activity list = next(main, screen);
        settle();
        return list;
    }

    /**
     * Reads the adapter rows found under the screen's content view.
     */
    private static List<?> rows(Activity list) {
        return rows(list.findViewById(android.R.id.content));
    }

    @Test
    public void listsReceivedCommentsLikesAndFans() throws Exception {
        Store.User me = signIn("13800000001");
        Store.User fan = server.store.newUser("13800000002");
        // The fan is logged in so that its token can post the comment below.
        server.store.login(fan);
        fan.follows.add(me.id);
        Store.Video mine = server.store.newVideo(me.id);
        mine.title = "我的";
        mine.likes.add(fan.id);
        Store.Video other = server.store.newVideo(fan.id);
        other.likes.add(me.id);
        assertEquals(1, call("doRequestAddVideoComment", "uid", fan.id, "token", fan.token, "video_id", mine.id, "content", "好看"));
        assertEquals(1, call("doRequestAddVideoComment", "uid", me.id, "token", me.token, "video_id", other.id, "content", "不错"));
        // The main screen is built and its pager moved to page 3, where the tab entries clicked
        // below live, before settling.
        BogoVideoMainActivity main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_view_page)).setCurrentItem(3);
        settle();

        Activity comments = open(main, R.id.tv_comment, BogoSelfVideoCommentActivity.class);
        // Only the fan's comment on my video is listed; my own comment on the fan's video is left
        // out.
        assertEquals(1, rows(comments).size());
        VideoCommentFollowModel comment = (VideoCommentFollowModel) rows(comments).get(0);
        assertEquals("好看", comment.getContent());
        assertEquals(fan.user_nickname, comment.getUser_nickname());
        assertEquals("我的", comment.getTitle());
        click(item(comments.findViewById(android.R.id.content), 0));
        // The player receives the video list as a parcelable extra, led by the commented video.
        List<VideoModel> played = shadowOf(comments).getNextStartedActivity().getParcelableArrayListExtra(BogoVideoPlayerActivity.VIDEO_LIST);
        assertEquals(mine.id, played.get(0).getId());

        // The likes entry opens the same screen class, and its one row points at my video.
        List<?> likes = rows(open(main, R.id.tv_like, BogoSelfVideoCommentActivity.class));
        assertEquals(1, likes.size());
        assertEquals(mine.id, ((VideoCommentFollowModel) likes.get(0)).getVideo_id());

        Activity fans = open(main, R.id.tv_fans, AboutFansActivity.class);
        assertEquals(1, rows(fans).size());
        click(item(fans.findViewById(android.R.id.content), 0));
        // The fan row opens the fan's home page with the fan's id under the extra str.
        assertEquals(fan.id, started(fans, BogoVideoHomePageActivity.class).getStringExtra("str"));
    }
}
