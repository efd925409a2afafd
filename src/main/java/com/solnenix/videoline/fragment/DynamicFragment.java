/*
 * The list base asks getBaseQuickAdapter for an adapter over its dataList and calls requestGetData
 * to load a page, and the rows from the reply go back to it through onLoadDataResult. Each row
 * stays a raw JSON object read by key, so no model class sits between the reply and the cells.
 */
package com.solnenix.videoline.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseListFragment;
import com.solnenix.videoline.inter.JsonRowsCallback;
import com.solnenix.videoline.utils.Utils;

import java.util.List;


/**
 * The dynamics everyone has published, newest first: author, time, text and images.
 */
public class DynamicFragment extends BaseListFragment<JSONObject> {

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_dynamic, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                // Keys read per row are avatar, user_nickname, addtime, content and images; a
                // missing text key yields null from getString.
                Utils.loadHttpImg(item.getString("avatar"), helper.getView(R.id.item_iv_avatar));
                helper.setText(R.id.item_tv_name, item.getString("user_nickname"));
                helper.setText(R.id.item_tv_time, item.getString("addtime"));
                helper.setText(R.id.item_tv_content, item.getString("content"));
                LinearLayout images = helper.getView(R.id.item_ll_images);
                // Cells are reused, so the image strip is emptied first; without this a cell would
                // keep the images of the row it showed before and add its own after them.
                images.removeAllViews();
                // 80dp in pixels: at density 3 each image is 240 by 240 pixels, and the cast drops
                // any fraction.
                int size = (int) (80 * images.getResources().getDisplayMetrics().density);
                for (Object url : item.getJSONArray("images")) {
                    ImageView image = new ImageView(images.getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    images.addView(image, new LinearLayout.LayoutParams(size, size));
                    Utils.loadHttpImg((String) url, image);
                }
            }
        };
    }

    @Override
    protected void requestGetData(boolean loadMore) {
        // page, uId and uToken come from the base; loadMore is not read here, so the base's page
        // value alone decides which page is fetched.
        Api.getDynamicList(uId, uToken, page, new JsonRowsCallback() {
            @Override
            public void onRows(List<JSONObject> rows) {
                onLoadDataResult(rows);
            }
        });
    }
}
