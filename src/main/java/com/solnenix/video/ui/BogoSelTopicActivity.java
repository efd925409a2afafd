/*
 * Lists video topics page by page and returns the one the user taps. BaseListActivity drives
 * requestGetData with its page counter and takes rows through onLoadDataResult into dataList,
 * which the adapter renders. A tap sends the whole VideoTopicModel back under TOPIC_ID with result
 * code 1 and closes the screen.
 */
package com.solnenix.video.ui;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.core.base.BaseListActivity;
import com.solnenix.video.adapter.BogoSelTopicAdapter;
import com.solnenix.video.json.JsonTopicListModel;
import com.solnenix.video.model.VideoTopicModel;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.manage.SaveData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择话题
 */
public class BogoSelTopicActivity extends BaseListActivity<VideoTopicModel> {

    /**
     * The extra under this key carries the whole topic model, not just an id.
     */
    public static final String TOPIC_ID = "TOPIC_ID";

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BogoSelTopicAdapter(dataList);
    }

    @Override
    protected void initView() {
        super.initView();
        getTopBar().setTitle("话题").setTextColor(getResources().getColor(R.color.white));


    }

    @Override
    protected void requestGetData(boolean refresh) {
        // When the code is not 1, only a toast is shown and onLoadDataResult is not called, so the
        // list stays as it was.
        Api.doRequestGetTopicList(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonTopicListModel jsonObj = JsonTopicListModel.getJsonObj(s, JsonTopicListModel.class);
                if (jsonObj.getCode() == 1) {

                    onLoadDataResult(jsonObj.getList());
                } else {
                    ToastUtils.showLong(jsonObj.getMsg());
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
        super.onItemClick(adapter, view, position);
        Intent intent = new Intent();
        intent.putExtra(TOPIC_ID, dataList.get(position));
        // The result code is 1, not RESULT_OK (-1), so callers must check for 1 to read the topic.
        setResult(1, intent);
        finish();
    }
}
