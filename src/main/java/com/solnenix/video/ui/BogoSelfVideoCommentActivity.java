/*
 * Shows the comments or likes received on the user's own videos, chosen by the TYPE extra, and
 * opens a tapped entry's video in the player. BaseListActivity pages through requestGetData, which
 * sends type to the server. Rows arrive through onLoadDataResult into dataList. The adapter is
 * also built with type, so rows are drawn for comments or likes.
 */
package com.solnenix.video.ui;

import android.view.View;

import com.solnenix.core.base.BaseListActivity;
import com.solnenix.video.adapter.BogoSelfCommentFollowAdapter;
import com.solnenix.video.json.JsonSelfVideoCommentListModel;
import com.solnenix.video.model.VideoCommentFollowModel;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.manage.SaveData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 自己视频收到的评论/赞列表
 */
public class BogoSelfVideoCommentActivity extends BaseListActivity<VideoCommentFollowModel> {

    public static final String TYPE = "TYPE";
    private String type = "comment";

    @Override
    protected void initView() {
        // Read before super.initView so that type is already set when base setup runs. Any value
        // other than "comment" gets the likes title.
        type = getIntent().getStringExtra(TYPE);
        super.initView();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        if (type.equals("comment")) {
            getTopBar().setTitle("评论");
        } else {
            getTopBar().setTitle("赞");
        }

    }

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected void requestGetData(boolean refresh) {
        super.requestGetData(refresh);
        Api.doGetSelfCommentFollowList(
                uId,
                uToken,
                page,
                type,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        JsonSelfVideoCommentListModel jsonObj = JsonSelfVideoCommentListModel.getJsonObj(s, JsonSelfVideoCommentListModel.class);
                        // When the code is not 1, the response is dropped without a message and
                        // the list stays unchanged.
                        if (jsonObj.getCode() == 1) {
                            onLoadDataResult(jsonObj.getList());
                        }
                    }
                });
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


        // Builds a one-item list from the row's title, video id, image and URL. The player then
        // opens that single video at position 0 on page 1, with "none" as the keyword.
        ArrayList<VideoModel> datas = new ArrayList<>();
        VideoModel videoModel = new VideoModel();
        VideoCommentFollowModel model = dataList.get(position);
        videoModel.setTitle(model.getTitle());
        videoModel.setId(model.getVideo_id());
        videoModel.setImg(model.getImg());
        videoModel.setVideo_url(model.getVideo_url());

        datas.add(videoModel);
        BogoVideoPlayerActivity.start(
                this,
                SaveData.getInstance().getId(),

                "",
                datas,
                0,
                1,
                "none");
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BogoSelfCommentFollowAdapter(dataList,type);
    }
}
