/*
 * Binds the pay methods to rows of item_pay_style; BaseQuickAdapter calls convert for each row as
 * it is bound.
 */
package com.solnenix.videoline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenix.videoline.R;
import com.solnenix.videoline.modle.PayMenuModel;
import com.solnenix.videoline.utils.Utils;

import java.util.List;

/**
 * Rows of pay methods: icon and name.
 */
public class BogoPayStyleAdapter extends BaseQuickAdapter<PayMenuModel, BaseViewHolder> {

    public BogoPayStyleAdapter(List<PayMenuModel> data) {
        super(R.layout.item_pay_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMenuModel item) {
        // The icon loads from its address through Utils.loadHttpImg, and the name is set as text.
        Utils.loadHttpImg(item.getIcon(), helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getPay_name());
    }
}
