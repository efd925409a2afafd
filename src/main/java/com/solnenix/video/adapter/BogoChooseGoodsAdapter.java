/*
 * Binds each goods item into a row that shows its icon, title and price, plus an add button whose
 * look follows the item's selected flag. Taps on the button go to the adapter's child-click
 * listener. The host then changes the item's flag and rebinds the row to update the button.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.solnenix.video.json.JsonGoodsInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

public class BogoChooseGoodsAdapter extends BaseQuickAdapter<JsonGoodsInfo, BaseViewHolder> {
    private int mPosition = -1;

    public BogoChooseGoodsAdapter(@Nullable List<JsonGoodsInfo> data) {
        super(R.layout.item_choose_goods, data);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonGoodsInfo item) {
        ImageView mImg = helper.getView(R.id.iv_img);
        Glide.with(helper.getConvertView().getContext()).load(item.getIcon()).into(mImg);
        helper.setText(R.id.tv_desc, item.getTitle());
        // The price is joined to an empty string so that setText gets text and not an int, which
        // would be read as a string resource id.
        helper.setText(R.id.tv_price,""+item.getPrice());

        helper.setBackgroundRes(R.id.tv_add, R.drawable.to_add_goods_bg);
        helper.setTextColor(R.id.tv_add,helper.getConvertView().getContext().getResources().getColor(R.color.add_goods_bg));
        helper.setText(R.id.tv_add, "已添加");
        // A selected item keeps the added-state background, coloured text and label. An unselected
        // one switches to the plain add background with white text, so a recycled row never shows
        // the wrong state.
        if(item.isSelect()){
            helper.setBackgroundRes(R.id.tv_add, R.drawable.to_add_goods_bg);
            helper.setTextColor(R.id.tv_add,helper.getConvertView().getContext().getResources().getColor(R.color.add_goods_bg));
            helper.setText(R.id.tv_add, "已添加");
        }else{
            helper.setBackgroundRes(R.id.tv_add, R.drawable.add_goods_bg);
            helper.setTextColor(R.id.tv_add,helper.getConvertView().getContext().getResources().getColor(R.color.white));
            helper.setText(R.id.tv_add, "添加");
        }
        // Registers the button for child clicks, so that a tap reaches the listener set on the
        // adapter rather than the whole row.
        helper.addOnClickListener(R.id.tv_add);

    }
}
