/*
 * Binds withdrawal income records into rows with a fixed label, a formatted time and the amount
 * marked as a gain.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;

import com.solnenix.video.json.ShopIncomeBean;
import com.solnenix.videoline.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

public class BogoGoodsIncomeAdapter extends BaseQuickAdapter<ShopIncomeBean, BaseViewHolder> {
    public BogoGoodsIncomeAdapter(@Nullable List<ShopIncomeBean> data) {
        super(R.layout.item_income_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopIncomeBean item) {

        helper.setText(R.id.tv_content, "提现");
        // addtime is a string of seconds. It is parsed and multiplied by 1000 into milliseconds,
        // so "60" becomes 60000. Text that is not a number throws NumberFormatException.
        helper.setText(R.id.tv_time, StringUtils.getDateTime(Long.valueOf(item.getAddtime()) * 1000));
        helper.setText(R.id.tv_income, "+" + item.getMoney());


    }
}
