/*
 * The constructor builds a four-column grid and asks the server for the gift list right away, so
 * the grid fills only when that reply arrives. Tapping a cell stores its position in selectPos and
 * redraws the grid so only that cell looks chosen. The send button sends the gift at that
 * position, along with type and chanelId from the setters, so those setters need to run before the
 * user taps send. A successful reply closes the sheet and hands the parsed reply to the listener.
 */
package com.solnenix.videoline.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.videoline.R;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.json.JsonRequestDoPrivateSendGif;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Bottom sheet of the server's gifts. The tapped gift is chosen; "send" gives it to the user
 * toUserId (for type 1, on the video set with setChanelId), which pays its coins, and reports the
 * sent gift to the listener. A refusal shows the server's message.
 */
public class GiftBottomDialog extends BottomSheetDialog {
    private final String toUserId;
    private int type;
    private String chanelId;
    /**
     * Index into the adapter's data of the chosen gift; -1 means nothing is chosen yet, and
     * sendGift refuses to send then.
     */
    private int selectPos = -1;
    private DoSendGiftListen doSendGiftListen;
    /**
     * Starts with an empty list so the grid can be attached before the gift list arrives;
     * setNewData replaces it later.
     */
    private final BaseQuickAdapter<Gift, BaseViewHolder> adapter =
            new BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.item_gift, new ArrayList<Gift>()) {
                @Override
                protected void convert(BaseViewHolder helper, Gift item) {
                    Utils.loadHttpImg(item.img, helper.getView(R.id.iv_gift));
                    helper.setText(R.id.tv_name, item.name);
                    helper.setText(R.id.tv_coin, String.valueOf(item.coin));
                    // A cell looks selected when its gift sits at selectPos; Gift has no equals
                    // override, so indexOf matches by identity. With gifts A, B and C and
                    // selectPos 1, only B's cell is selected.
                    helper.getConvertView().setSelected(mData.indexOf(item) == selectPos);
                }
            };

    public GiftBottomDialog(Context context, String toUserId) {
        super(context);
        this.toUserId = toUserId;
        setContentView(R.layout.dialog_gift_bottom);
        RecyclerView rvGift = findViewById(R.id.rv_gift);
        // Four gifts per row, so eight gifts take two rows.
        rvGift.setLayoutManager(new GridLayoutManager(context, 4));
        rvGift.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                selectPos = position;
                // The whole grid is rebound rather than only the tapped cell, so the cell chosen
                // before loses its selected look.
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift();
            }
        });
        // Called from the constructor, so each new dialog fetches the list again; a reply whose
        // code is not 1 leaves the grid empty and shows the server's message.
        Api.getGiftList(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GiftList json = new Gson().fromJson(s, GiftList.class);
                if (json.getCode() == 1) {
                    adapter.setNewData(json.data);
                } else {
                    ToastUtils.showLong(json.getMsg());
                }
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChanelId(String chanelId) {
        this.chanelId = chanelId;
    }

    public void setDoSendGiftListen(DoSendGiftListen doSendGiftListen) {
        this.doSendGiftListen = doSendGiftListen;
    }

    private void sendGift() {
        // With nothing chosen, a toast is shown and no request is sent.
        if (selectPos < 0) {
            ToastUtils.showLong("请选择礼物");
            return;
        }
        // type stays 0 and chanelId stays null unless their setters were called first.
        Api.doSendGift(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), toUserId,
                adapter.getData().get(selectPos).id, type, chanelId, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonRequestDoPrivateSendGif json = new Gson().fromJson(s, JsonRequestDoPrivateSendGif.class);
                        if (json.getCode() == 1) {
                            // After a failed send the sheet stays open with the same gift still
                            // marked, so the user can tap send again.
                            dismiss();
                            doSendGiftListen.onSuccess(json);
                        } else {
                            ToastUtils.showLong(json.getMsg());
                        }
                    }
                });
    }

    public interface DoSendGiftListen {
        void onSuccess(JsonRequestDoPrivateSendGif info);
    }

    /**
     * A gift on offer and its price in coins.
     */
    static class Gift {
        String id;
        String name;
        String img;
        long coin;
    }

    /**
     * Gson reads the gift-list reply into this class: code and msg come from the base, and the
     * gifts come from data.
     */
    static class GiftList extends JsonRequestBase {
        List<Gift> data;
    }
}
