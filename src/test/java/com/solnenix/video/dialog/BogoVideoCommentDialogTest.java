/*
 * Drives the comment dialog opened from the main video feed against the test server. The first
 * test seeds 11 comments and checks that the dialog loads 10 per page and fetches the rest on
 * scroll. It then posts comments, checking that blank input is refused, text is trimmed and new
 * posts go to the top. The second test swaps the comment-list handler for one that always fails,
 * then checks that the refresh spinner stops and that the failed page is fetched once the real
 * handler is back.
 */
package com.solnenix.video.dialog;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.huijiashop.video.R;
import com.solnenix.ServerTest;
import com.solnenix.video.model.VideoCommentModel;
import com.solnenix.video.ui.BogoVideoMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import apiserver.ApiServer;
import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class BogoVideoCommentDialogTest extends ServerTest {

    @Test
    public void listsCommentsPageByPageAndPostsOne() throws Exception {
        Store.User me = signIn("13800000101");
        Store.User author = server.store.newUser("13800000102");
        Store.Video video = server.store.newVideo(author.id);
        // The author is logged in so the API can seed the comments with the author's token. The
        // dialog itself runs as me, signed in above.
        server.store.login(author);
        for (int i = 0; i < 11; i++) {
            assertEquals(1, call("doRequestAddVideoComment", "uid", author.id, "token", author.token, "video_id", video.id, "content", "评论" + i));
        }
        BogoVideoMainActivity main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        settle();
        assertEquals("11", ((TextView) main.findViewById(R.id.tv_comment_count)).getText().toString());
        click(main.findViewById(R.id.ll_comment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_content_list);
        // Only the first page is shown at first, so 10 of the 11 comments.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling to the last row twice, settling each time, must end with all 11 rows present
        // and none added twice.
        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
        }
        assertEquals(11, list.getAdapter().getItemCount());

        click(dialog.findViewById(R.id.tv_push));
        // An empty box is refused with a toast and adds nothing; the later count of 13 shows this.
        assertEquals("发布内容不能为空！", ShadowToast.getTextOfLatestToast());
        type(dialog.findViewById(R.id.et_content), "第一条");
        click(dialog.findViewById(R.id.tv_push));
        // Surrounding spaces are trimmed, so this post is stored as its text without them.
        type(dialog.findViewById(R.id.et_content), " 第二条 ");
        click(dialog.findViewById(R.id.tv_push));
        List<?> comments = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The count is the 11 seeded comments plus the two posts. The newest post sits at index 0,
        // and the earlier post carries my nickname as its poster.
        assertEquals(13, comments.size());
        assertEquals("第二条", ((VideoCommentModel) comments.get(0)).getContent());
        assertEquals(me.user_nickname, ((VideoCommentModel) comments.get(1)).getUser_nickname());
        // The input is cleared after a successful post.
        assertEquals("", ((TextView) dialog.findViewById(R.id.et_content)).getText().toString());

        // Logging me in again on the server side makes the next post fail. The input keeps its
        // text, since the box is cleared only on success.
        server.store.login(me);
        type(dialog.findViewById(R.id.et_content), "第三条");
        click(dialog.findViewById(R.id.tv_push));
        assertEquals("第三条", ((TextView) dialog.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void aRefusedListStopsTheSpinnerAndAFailedPageIsAskedForAgain() throws Exception {
        Store.User me = signIn("13800000103");
        Store.Video video = server.store.newVideo(me.id);
        for (int i = 0; i < 11; i++) {
            assertEquals(1, call("doRequestAddVideoComment", "uid", me.id, "token", me.token, "video_id", video.id, "content", "评论" + i));
        }
        BogoVideoMainActivity main = Robolectric.buildActivity(BogoVideoMainActivity.class).setup().get();
        settle();
        click(main.findViewById(R.id.ll_comment));
        BogoVideoCommentDialog dialog = (BogoVideoCommentDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_content_list);
        SwipeRefreshLayout refresh = dialog.findViewById(R.id.sw_refresh);
        // The real handler is kept so it can be put back after the failure cases.
        ApiServer.Handler comments = server.handler("doRequestGetVideoComment");
        // Every list request now fails with code 0 and a message.
        server.on("doRequestGetVideoComment", req -> { throw new ApiServer.Reply.Fail(0, "稍后再试"); });
        // The spinner is set and the refresh is called by hand, as a pull would do. The spinner
        // must be off again after the refused reply.
        refresh.setRefreshing(true);
        dialog.onRefresh();
        settle();
        assertFalse(refresh.isRefreshing());
        // Scrolling through the first page while requests fail must not end paging. Once the real
        // handler is back, scrolling again must still fetch the last comment, giving 11.
        for (int i = 0; i < 10; i++) {
            list.scrollToPosition(i);
            settle();
        }
        server.on("doRequestGetVideoComment", comments);
        for (int i = 0; i < 10; i++) {
            list.scrollToPosition(i);
            settle();
        }
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
