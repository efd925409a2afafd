/*
 * Shows a bottom sheet listing payment styles and reports which one the user picks. The
 * constructor inflates the layout, wires the cancel text and the list, and at once requests the
 * styles from the server with the stored user id and token. A response with code 1 replaces the
 * rows in place; any other code leaves the list as it was. Tapping a row passes that row's id to
 * the OnDialogClick and closes the sheet, so the listener must be set before rows can be tapped.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoApplyPartnerDialog extends BottomSheetDialog implements View.OnClickListener {
    TextView tvCancle;
    private RecyclerView recyclerView;
    /**
     * The adapter is given this same list instance, so getPayInfo edits it in place instead of
     * replacing it, and the adapter sees the edits once notified.
     */
    List<PayMenuModel> mList = new ArrayList<>();
    BogoPayStyleAdapter bogoPayStyleAdapter;
    public OnDialogClick onDialogClick;

    public BogoApplyPartnerDialog(@NonNull Context context) {
        super(context);
        init();
    }
    public void setOnDialogClick(OnDialogClick onDialogClick){
        this.onDialogClick=onDialogClick;
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_partner, null);
        // Full width with wrap-content height, so the sheet spans the screen and grows with the
        // number of rows.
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
                // The position indexes mList directly because the adapter was built over this same
                // list.
                onDialogClick.onClickListener(mList.get(position).getId());
                dismiss();
            }
        });
        // The fetch starts during construction, so the list is empty until the response arrives
        // and may fill while the sheet is already showing.
        getPayInfo();
    }

    public void getPayInfo() {
        Api.getPayStyle(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BogoPayStyleModel styleModel = new Gson().fromJson(s, BogoPayStyleModel.class);
                // Only code 1 is taken as success. Clearing before adding makes repeated calls
                // replace rows rather than append, so two responses of 3 items leave 3 rows, not
                // 6.
                if (styleModel.getCode() == 1) {
                    mList.clear();
                    mList.addAll(styleModel.getData());
                    bogoPayStyleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
     switch (v.getId()){
         case R.id.tv_cancle:
          dismiss();
             break;
     }
    }
    /**
     * Receives the id of the chosen PayMenuModel.
     */
    public interface OnDialogClick{
        void onClickListener(String id);
    }

}
