/*
 * A bottom sheet listing a video's comments, with pull-to-refresh, paged load-more and a box to
 * post a new comment. One shared page counter drives requestGetData. Refresh and a successful post
 * reset it to 1, load-more increments it before the request, and a failed page above 1 decrements
 * it back. Page 1 replaces the contents of dataList and later pages append to it; the adapter
 * holds that same list instance.
 */
package com.solnenix.video.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.adapter.BogoCommentListAdapter;
import com.solnenix.video.json.JsonVideoCommentList;
import com.solnenix.video.model.VideoCommentModel;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.utils.InputMethodUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoVideoCommentDialog extends BottomSheetDialog implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String VIDEO_ID = "VIDEO_ID";
    private String videoId;
    private EditText et_content;
    private TextView tv_push;
    private SwipeRefreshLayout mSwRefresh;
    private RecyclerView rv_content_list;
    private BogoCommentListAdapter bogoCommentListAdapter;

    /**
     * Handed to the adapter at construction, so clear and addAll here change what it shows once it
     * is notified.
     */
    private List<VideoCommentModel> dataList = new ArrayList<>();
    /**
     * The page that the next requestGetData asks for; it starts at 1.
     */
    private int page = 1;

    public BogoVideoCommentDialog(@NonNull Context context, String videoId) {
        super(context);
        this.videoId = videoId;
        init(context);
    }

    private void init(Context context) {
        // The height is fixed at 400dp converted to pixels, and the width fills the parent.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_comment, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(400)));
        initView();
        initData();
    }

    private void initData() {

        requestGetData();


    }

    private void initView() {
        tv_push = findViewById(R.id.tv_push);
        et_content = findViewById(R.id.et_content);
        rv_content_list = findViewById(R.id.rv_content_list);
        mSwRefresh = findViewById(R.id.sw_refresh);
        mSwRefresh.setOnRefreshListener(this);

        rv_content_list.setLayoutManager(new LinearLayoutManager(getContext()));
        bogoCommentListAdapter = new BogoCommentListAdapter(dataList);
        rv_content_list.setAdapter(bogoCommentListAdapter);
        bogoCommentListAdapter.setOnLoadMoreListener(this, rv_content_list);
        // Called while dataList is still empty, before the first request has returned.
        bogoCommentListAdapter.disableLoadMoreIfNotFullPage();
        tv_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickPushComment();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void clickPushComment() {
        // The text is trimmed, so input of only spaces counts as empty and nothing is sent.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("发布内容不能为空！");
            return;
        }

        Api.doRequestAddVideoComment(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), videoId, content, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(body, JsonRequestBase.class);
                if (jsonRequestBase.getCode() == 1) {

                    et_content.setText("");
                    // Toggles the soft keyboard's state rather than forcing it closed.
                    InputMethodUtils.toggleSoftKeyboardState(getContext());

                    // Reload from page 1 so the posted comment can appear; because page is 1, the
                    // list is cleared first.
                    page = 1;
                    requestGetData();

                } else {
                    ToastUtils.showLong(jsonRequestBase.getMsg());
                }
            }
        });


    }

    private void requestGetData() {
        Api.doRequestGetVideoComment(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), videoId, page, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonVideoCommentList result = JsonRequestBase.getJsonObj(body, JsonVideoCommentList.class);

                if (result.getCode() == 1) {
                    mSwRefresh.setRefreshing(false);

                    // The clear happens only after code 1, so a failed refresh keeps the old
                    // comments on screen.
                    if (page == 1) dataList.clear();


                    // An empty page ends load-more. For example, page 3 returning 0 items stops
                    // further requests, while any non-empty page, even a short one, allows
                    // another.
                    if (result.getList().size() == 0) {
                        bogoCommentListAdapter.loadMoreEnd();
                    } else {
                        bogoCommentListAdapter.loadMoreComplete();
                    }

                    dataList.addAll(result.getList());
                    // Page 1 hands the list to the adapter anew, while later pages only notify it
                    // of the appended items.
                    if (page == 1) {
                        bogoCommentListAdapter.setNewData(dataList);
                    } else {
                        bogoCommentListAdapter.notifyDataSetChanged();
                    }

                } else {
                    mSwRefresh.setRefreshing(false);
                    // Roll back the increment so the failed page number is reused: page 2 failing
                    // returns to 1, and the next load-more asks for 2 again. A failure on page 1
                    // only stops the spinner.
                    if (page > 1) {
                        page--;
                        bogoCommentListAdapter.loadMoreFail();
                    }
                    ToastUtils.showLong(result.getMsg());
                }
            }

            // A failed next page is asked for again at the next scroll to the end.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mSwRefresh.setRefreshing(false);
                if (page > 1) {
                    page--;
                    bogoCommentListAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, and both failure paths in requestGetData
        // undo it.
        page++;
        requestGetData();
    }
}
