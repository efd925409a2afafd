/*
 * Binds income detail records into rows with content, time and amount. The time format is chosen
 * by a status that the host sets on the adapter, and each row is parsed from seconds into
 * milliseconds before formatting.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;

import com.solnenix.video.json.IncomeDetailBean;
import com.solnenix.videoline.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

public class BogoIncomeDetailAdapter extends BaseQuickAdapter<IncomeDetailBean, BaseViewHolder> {
    /**
     * Read on every bind, so changing it affects only rows bound afterwards unless the list is
     * refreshed.
     */
    private int mStatus;

    public BogoIncomeDetailAdapter(@Nullable List<IncomeDetailBean> data) {
        super(R.layout.item_income_record, data);
    }

    /**
     * Status 4 formats times with getNormalDateTime. Any other value, including the default 0, uses
     * getDateTime. Set this before rows bind.
     */
    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailBean item) {

        helper.setText(R.id.tv_content, item.getContent());
        if (mStatus == 4){
            // Like the other branch, this parses addtime as seconds; for example "60" becomes
            // 60000 ms.
            helper.setText(R.id.tv_time, StringUtils.getNormalDateTime(Long.valueOf(item.getAddtime()) * 1000));
        }else{
            helper.setText(R.id.tv_time, StringUtils.getDateTime(Long.valueOf(item.getAddtime()) * 1000));
        }
        // The amount is shown exactly as returned, with no sign added.
        helper.setText(R.id.tv_income, item.getMoney());


    }
}
