/*
 * Shows the videos of one topic in a three-column grid, using the topic id read from the TOPIC_ID
 * argument. requestGetData asks the video list API for type "topic" with that id and page, and a
 * tap starts the video player with topic context instead of a user id.
 */
package com.solnenix.video.frag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnenix.video.adapter.BogoMineVideoAdapter;
import com.solnenix.video.ui.BogoVideoPlayerActivity;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseListFragment;
import com.solnenix.videoline.json.JsonRequestsVideo;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class BogoTopicVideoListFragment extends BaseListFragment<VideoModel> {
    private String topicId;

    @Override
    protected void initView(View parentView) {
        super.initView(parentView);
        // The creator must put the id under the literal key "TOPIC_ID"; if it is absent, topicId
        // is null and is sent as the filter.
        topicId = getArguments().getString("TOPIC_ID");
    }

    @Override
    protected void initDate(View parentView) {
        super.initDate(parentView);
    }

    @Override
    protected void requestGetData(boolean loadMore) {
        // Type "topic" filters by topicId; the other filters stay empty.
        Api.getVideoIndexList(uId, uToken, "topic", page, "", "", "", topicId, "", new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestsVideo result = JsonRequestsVideo.getJsonObj(body);
                // Responses with any code other than 1 are ignored without stopping the refresh or
                // showing a message.
                if (result.getCode() == 1) {
                    onLoadDataResult(result.getData());
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new GridLayoutManager(getContext(), 3);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BogoMineVideoAdapter(dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The user id slot is empty and topicId fills the next slot, with "topic" as the type,
        // mirroring the list request.
        BogoVideoPlayerActivity.start(getContext(), "", topicId, dataList, position, page, "topic");
    }
}
