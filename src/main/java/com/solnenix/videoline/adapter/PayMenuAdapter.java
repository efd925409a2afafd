/*
 * Shows the withdraw methods, each with the user's bound account: type "1" uses the alipay account
 * and type "2" the wechat one. selectPos is an index into the data that marks the checked row.
 * setSelectPos rebinds all rows, so only that row stays checked.
 */
package com.solnenix.videoline.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenix.videoline.R;
import com.solnenix.videoline.json.JsonWithdrawModel;
import com.solnenix.videoline.modle.PayMenuModel;
import com.solnenix.videoline.utils.Utils;

import java.util.List;

/**
 * Withdraw methods: icon, name, whether an account is bound (tv_bind) and a check box (cb_check)
 * for the chosen one. Taps on tv_bind and cb_check go to the child-click listener.
 */
public class PayMenuAdapter extends BaseQuickAdapter<PayMenuModel, BaseViewHolder> {
    private final JsonWithdrawModel.Account alipay;
    private final JsonWithdrawModel.Account wechat;
    /**
     * -1 means no row is checked, since no index equals it.
     */
    private int selectPos = -1;

    public PayMenuAdapter(List<PayMenuModel> data, JsonWithdrawModel.Account alipay, JsonWithdrawModel.Account wechat) {
        super(R.layout.item_pay_menu, data);
        this.alipay = alipay;
        this.wechat = wechat;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMenuModel item) {
        // Any other type, or a null account, leaves account null, and the row shows 去绑定.
        JsonWithdrawModel.Account account = "1".equals(item.getType()) ? alipay : "2".equals(item.getType()) ? wechat : null;
        Utils.loadHttpImg(item.getIcon(), helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getPay_name());
        helper.setText(R.id.tv_bind, account == null ? "去绑定" : "已绑定 " + account.getAccount_number());
        ((CheckBox) helper.getView(R.id.cb_check)).setChecked(mData.indexOf(item) == selectPos);
        // Registering both child views sends their taps to the child-click listener along with the
        // row position.
        helper.addOnClickListener(R.id.tv_bind).addOnClickListener(R.id.cb_check);
    }
}
