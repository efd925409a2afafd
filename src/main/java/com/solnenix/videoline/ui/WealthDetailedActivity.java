/*
 * Paged record list built on BaseListActivity. start puts the record type in the intent, initView
 * reads it, and requestGetData sends the type and page to getWealthDetail. For the feedback type,
 * initView also adds an input header above the rows. Its submit posts the text and, on success,
 * clears the field and refreshes the list.
 */
package com.solnenix.videoline.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.core.base.BaseListActivity;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.api.ApiUtils;
import com.solnenix.videoline.inter.JsonRowsCallback;
import com.solnenix.videoline.utils.StringUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The signed-in user's records of one type, newest first: money (5), or the feedback (11) that the
 * user adds above the list.
 */
public class WealthDetailedActivity extends BaseListActivity<JSONObject> {

    private static final String TYPE = "TYPE";
    private static final int FEEDBACK = 11;

    /**
     * Set from the intent in initView; it is 0 when the screen starts without the extra.
     */
    private int type;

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
        type = getIntent().getIntExtra(TYPE, 0);
        // Any type other than 11 gets the generic title and no input header.
        getTopBar().setTitle(type == FEEDBACK ? "意见反馈" : "明细");
        if (type == FEEDBACK) {
            // Inflated with no parent; the adapter places it as a header above the rows.
            final View input = getLayoutInflater().inflate(R.layout.wealth_input, null);
            input.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit(input.findViewById(R.id.et_content));
                }
            });
            baseQuickAdapter.addHeaderView(input);
        }
    }

    /**
     * Sends the typed feedback; once the server takes it, the field clears and the list
     * reloads.
     */
    private void submit(final EditText field) {
        Api.doFeedback(uId, uToken, field.getText().toString(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject json = ApiUtils.toJsonObject(s);
                showToastMsg(json.getString("msg"));
                if (json.getIntValue("code") == 1) {
                    field.setText("");
                    // onRefresh reloads the list so the feedback just sent can appear in it.
                    onRefresh();
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_income_record, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.tv_content, item.getString("content"));
                // addtime is in seconds, and multiplying by 1000 gives the milliseconds
                // StringUtils expects. For example, 60 becomes 60000.
                helper.setText(R.id.tv_time, StringUtils.getDateTime(item.getLongValue("addtime") * 1000));
                helper.setText(R.id.tv_income, item.getString("money"));
            }
        };
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getWealthDetail(uId, uToken, type, page, new JsonRowsCallback() {
            @Override
            public void onRows(List<JSONObject> rows) {
                onLoadDataResult(rows);
            }
        });
    }
}
