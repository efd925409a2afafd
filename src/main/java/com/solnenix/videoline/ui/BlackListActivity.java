/*
 * Paged list of blocked users built on BaseListActivity; each page comes from Api.getBlackList and
 * is parsed into UserModel objects for the base class. A tap opens a confirm dialog naming the
 * user. Agreeing calls Api.doRequestBlackUser and, when the reply's code is 1, drops that user
 * from the list and redraws it. The server's message is shown as a toast whatever the code.
 */
package com.solnenix.videoline.ui;

import android.support.annotation.NonNull;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.core.base.BaseListActivity;
import com.solnenix.video.adapter.BogoVideoSearchUserAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.inter.JsonRowsCallback;
import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.json.JsonRequestBase;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The users the signed-in user has blocked; a tap offers to unblock one.
 */
public class BlackListActivity extends BaseListActivity<UserModel> {

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        getTopBar().setTitle(getString(R.string.black_list));
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BogoVideoSearchUserAdapter(dataList);
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getBlackList(uId, uToken, page, new JsonRowsCallback() {
            @Override
            public void onRows(List<JSONObject> rows) {
                // The fastjson rows are written back to a JSON array string so Gson can build a
                // UserModel array from it.
                onLoadDataResult(Arrays.asList(new Gson().fromJson(JSON.toJSONString(rows), UserModel[].class)));
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // position is final because the dialog callback reads it later, after this method has
        // returned.
        new MaterialDialog.Builder(this)
                .content("解除拉黑 " + dataList.get(position).getUser_nickname() + "？")
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        unblock(dataList.get(position));
                    }
                })
                .show();
    }

    /**
     * Takes the user object rather than a position, so the later removal targets that entry even
     * if the list shifts while the request runs.
     */
    private void unblock(final UserModel user) {
        Api.doRequestBlackUser(uId, uToken, user.getId(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                if (json.getCode() == 1) {
                    // UserModel keeps Object's equality, so this removes that exact instance.
                    dataList.remove(user);
                    baseQuickAdapter.notifyDataSetChanged();
                }
                // Shown on success and failure alike, so the user sees the server's message either
                // way.
                showToastMsg(json.getMsg());
            }
        });
    }
}
