/*
 * Binds the user's own videos into tiles with a thumbnail and title. It sets margins from the
 * position modulo 3 so that tiles in a three-per-row layout get gaps between columns and below
 * each row.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

public class BogoMineVideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public BogoMineVideoAdapter(@Nullable List<VideoModel> data) {
        super(R.layout.item_video_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        // New params are built on every bind, so a middle-column tile drops any margins that a
        // recycled view kept from an edge column.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The third tile of each row (positions 2, 5, 8…) gets a 6 px left and bottom margin.
            // For example, position 2 gives (2+1)%3 == 0.
            if((helper.getAdapterPosition()+1)%3==0){
                layoutParams.setMargins(6,0,0,6);
                helper.getConvertView().setLayoutParams(layoutParams);
            }else if((helper.getAdapterPosition()+1+5)%3==0 ){//除以3余1的位置
                layoutParams.setMargins(0,0,6,6);
                helper.getConvertView().setLayoutParams(layoutParams);
            }else{
                helper.getConvertView().setLayoutParams(layoutParams);
            }

        ImageView imageView = helper.getView(R.id.iv_thumb);
        Utils.loadHttpImg(item.getImg(), imageView);
        helper.setText(R.id.item_tv_title, item.getTitle());

    }
}
