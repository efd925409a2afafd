/*
 * Shows a bottom sheet listing payment styles for the user to pick from. It does this the same way
 * as the partner sheet, but a failed response is shown to the user. Construction inflates the
 * layout, binds the adapter to mList and requests the styles with the stored id and token. A
 * code-1 response replaces the rows in place, and any other code shows the server message as a
 * toast. Tapping a row hands its id to the OnItemMenuClick and closes the sheet, so the listener
 * must be set before rows can be tapped.
 */
package com.solnenix.videoline.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnenix.video.json.BogoPayStyleModel;
import com.solnenix.videoline.R;
import com.solnenix.videoline.adapter.BogoPayStyleAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.PayMenuModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoPayAuthDialog extends BottomSheetDialog implements View.OnClickListener{
    TextView tvCancle;
    private RecyclerView recyclerView;
    /**
     * Shared with the adapter, so it is edited in place and never reassigned.
     */
    List<PayMenuModel> mList = new ArrayList<>();
    BogoPayStyleAdapter bogoPayStyleAdapter;
    public OnItemMenuClick onItemMenuClick;

    public BogoPayAuthDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public void setOnItemMenuClick(OnItemMenuClick onItemMenuClick) {
        this.onItemMenuClick = onItemMenuClick;
    }

    /**
     * Public, so it can be called again; doing so inflates a fresh layout, builds a new adapter
     * over the same mList and starts another fetch.
     */
    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_auth_pay, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
    }
    private void initView(){
        tvCancle=findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bogoPayStyleAdapter = new BogoPayStyleAdapter(mList);
        recyclerView.setAdapter(bogoPayStyleAdapter);
        bogoPayStyleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is valid for mList because the adapter reads the same list.
                onItemMenuClick.onItemClick(mList.get(position).getId());
                dismiss();
            }
        });
        // The request goes out during construction, so rows appear only after the response
        // arrives.
        getPayInfo();
    }

    public void getPayInfo() {
        Api.getPayStyle(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BogoPayStyleModel styleModel = new Gson().fromJson(s, BogoPayStyleModel.class);
                // Clearing first means a second response replaces the rows instead of appending,
                // so 4 items twice still gives 4 rows.
                if (styleModel.getCode() == 1) {
                    mList.clear();
                    mList.addAll(styleModel.getData());
                    bogoPayStyleAdapter.notifyDataSetChanged();
                }else {
                    // Shows the server's message whenever the code is not 1, and the list keeps
                    // its previous rows.
                    ToastUtil.toastShortMessage(styleModel.getMsg());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
     // Only the cancel text is registered with this listener, so any other id falls through
     // untouched.
     switch (v.getId()){
         case R.id.tv_cancle:
          dismiss();
             break;
     }
    }
    /**
     * Receives the id of the tapped PayMenuModel.
     */
    public interface OnItemMenuClick{
        void onItemClick(String id);
    }

}
