package com.solnenix.videoline.ui;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.core.base.BaseListActivity;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.api.ApiUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The signed-in user's records of money and coin movements of one type, newest first.
 */
public class WealthDetailedActivity extends BaseListActivity<JSONObject> {

    private static final String TYPE = "TYPE";

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WealthDetailedActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        getTopBar().setTitle("明细");
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_income_record, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_content, item.getString("content"));
                helper.setText(R.id.tv_time, item.getString("addtime"));
                helper.setText(R.id.tv_income, item.getString("money"));
            }
        };
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getWealthDetail(uId, uToken, getIntent().getIntExtra(TYPE, 0), page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject json = ApiUtils.getJsonObj2(s);
                if (json.getIntValue("code") == 1) {
                    onLoadDataResult(json.getJSONArray("list").toJavaList(JSONObject.class));
                } else {
                    showToastMsg(json.getString("msg"));
                }
            }
        });
    }
}
