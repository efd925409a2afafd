/*
 * Binds payment methods into selectable rows with a name, an icon and a check mark. setPosition
 * makes exactly the item at the given index checked and refreshes the whole list, so the check
 * mark drawn in convert follows the stored flags.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.solnenix.video.json.PayListModel;
import com.solnenix.videoline.manage.AppConfig;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

public class BogoPayMinerAdapter extends BaseQuickAdapter<PayListModel.PayBean, BaseViewHolder> {
    public BogoPayMinerAdapter(@Nullable List<PayListModel.PayBean> data) {
        super(R.layout.item_pay_miners,data);
    }

    public void setPosition(int position){
        // Clears every flag and sets only the one at position. A position outside the list leaves
        // no item checked.
        for(int i=0;i<getData().size();i++){
            getData().get(i).setCheck(false);
            if(i==position){
                getData().get(position).setCheck(true);
            }
        }
        // A full refresh is needed because both the old and the new checked rows must redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListModel.PayBean item) {
        helper.setText(R.id.tv_content,item.getPay_name());
        ImageView mImg = helper.getView(R.id.iv_img);
        ImageView mCheck = helper.getView(R.id.iv_check);
        // Type 0 always uses a bundled icon. Other types load their icon from a URL, and an empty
        // icon loads nothing.
        if(item.getType()==0){
            Glide.with(mContext).load(R.mipmap.icon_income_pay).into(mImg);
        }else{
            if(!TextUtils.isEmpty(item.getIcon())){
                // Icons starting with "http" load as given. Others are joined to
                // AppConfig.MAIN_URL, so "img/a.png" becomes MAIN_URL + "img/a.png".
                if(item.getIcon().startsWith("http")){
                    Glide.with(mContext).load(item.getIcon()).into(mImg);
                }else{
                    Glide.with(mContext).load(AppConfig.MAIN_URL+item.getIcon()).into(mImg);
                }
            }

        }
        if(item.isCheck()){
            Glide.with(mContext).load(R.mipmap.icon_miner_checked).into(mCheck);
        }else{
            Glide.with(mContext).load(R.mipmap.icon_miner_check).into(mCheck);
        }

    }
}
