/*
 * Report form. The reason list is a single-choice ListView filled from the report_reasons array.
 * The only click handler is submit, which sends the target user id, the checked reason text and
 * the trimmed note. The screen closes on code 1; otherwise the server's message is shown and the
 * form stays as it is.
 */
package com.solnenix.videoline.ui;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestBase;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reports the user given under "REPORT_USER_ID", with a reason from the list and optional text.
 */
public class ReportActivity extends BaseActivity {

    private ListView lvReason;
    private EditText etContent;

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_report;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("举报");
        lvReason = findViewById(R.id.lv_reason);
        etContent = findViewById(R.id.et_content);
        // The single-choice row layout shows radio rows, and submit reads back the checked
        // position.
        lvReason.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.report_reasons)));
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    public void onClick(View v) {
        int checked = lvReason.getCheckedItemPosition();
        // INVALID_POSITION means no row is checked yet, so submit is refused with a prompt and no
        // request.
        if (checked == ListView.INVALID_POSITION) {
            showToastMsg("请选择举报原因");
            return;
        }
        // The reason sent is the row's text, not its index, and the note may be empty.
        Api.doReport(uId, uToken, getIntent().getStringExtra("REPORT_USER_ID"), (String) lvReason.getItemAtPosition(checked),
                etContent.getText().toString().trim(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestBase json = JsonRequestBase.getJsonObj(s, JsonRequestBase.class);
                        showToastMsg(json.getMsg());
                        if (json.getCode() == 1) {
                            finish();
                        }
                    }
                });
    }
}
