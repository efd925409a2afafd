/*
 * Topic tab: a two-column list of video topics loaded page by page through BaseListFragment, with
 * a header that holds a banner carousel and two shortcut buttons, and a blank footer. initView
 * builds the header and footer and configures the banner; initDate then loads the banner images,
 * while requestGetData fetches topic pages for the base class. Banner clicks open the order screen
 * or an in-app web page; topic clicks open BogoVideoTopicListActivity with the topic's id and
 * name.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.adapter.BogoVideoTopicAdapter;
import com.solnenix.video.json.JsonTopicListModel;
import com.solnenix.video.model.VideoTopicModel;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseListFragment;
import com.solnenix.videoline.inter.JsonCallback;
import com.solnenix.videoline.json.JsonRequestsImage;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.BannerImgBean;
import com.solnenix.videoline.ui.CuckooOrderActivity;
import com.solnenix.videoline.ui.WebViewActivity;
import com.solnenix.videoline.utils.UIHelp;
import com.solnenix.videoline.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class BogoVideoTabTopicFragment extends BaseListFragment<VideoTopicModel> {

    private XBanner recommendRoll;
    private ArrayList<BannerImgBean> rollImg = new ArrayList<>();


    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_video_tab_topic, null);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());

        // The header carries the hot and ranking buttons, handled in onClick, and the banner used
        // throughout this fragment.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.view_video_topic_head, null);
        headView.findViewById(R.id.ll_hot).setOnClickListener(this);
        headView.findViewById(R.id.ll_ranking).setOnClickListener(this);
        recommendRoll = headView.findViewById(R.id.view_banner);
        baseQuickAdapter.addHeaderView(headView);

        // A blank 50dp footer keeps room under the last grid row.
        View footView = new View(getContext());
        footView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50)));

        baseQuickAdapter.addFooterView(footView);
        // Must run after recommendRoll is taken from the header, since initXbanner configures that
        // banner.
        initXbanner();
    }

    @Override
    protected void initDate(View view) {
        super.initDate(view);
        requestRecommendRoll();


    }

    private void requestRecommendRoll() {
        // Banner images are fetched once per initDate call; failed responses leave the banner
        // empty.
        Api.getRollImage(uId, uToken, "1", new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestsImage jsonRequestsImage = JsonRequestsImage.getJsonObj(s);
                if (jsonRequestsImage.getCode() == 1) {
                    // Clearing first replaces the previous images instead of appending to them.
                    rollImg.clear();
                    rollImg.addAll(jsonRequestsImage.getData());
                    // Each slide uses banner_custom_layout, whose image view is filled by the
                    // loader set in initXbanner.
                    recommendRoll.setBannerData(R.layout.banner_custom_layout, rollImg);

                    recommendRoll.startAutoPlay();
                }

            }
        });
    }


    private void initXbanner() {
        recommendRoll.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = view.findViewById(R.id.custom_imageview_layout);
                BannerImgBean bannerImgBean = (BannerImgBean) model;
                // The model handed in is the BannerImgBean from rollImg at that slide.
                Utils.loadHttpImg(bannerImgBean.getImage(), imageView);
            }
        });

        recommendRoll.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Looks up the clicked banner in rollImg by position instead of using the model
                // argument.
                BannerImgBean bannerImgBean = rollImg.get(position);
                // A banner with no URL or no title ignores clicks.
                if (bannerImgBean.getUrl() != null &&
                        bannerImgBean.getTitle() != null) {


                    // The "#order_page" URL opens the order screen inside the app; any other URL
                    // goes to the web view with the title.
                    if (bannerImgBean.getUrl().equals("#order_page")) {
                        Intent intent = new Intent(getContext(), CuckooOrderActivity.class);

                        startActivity(intent);
                    } else {
                        WebViewActivity.openH5Activity(getContext(),
                                true,
                                bannerImgBean.getTitle(),
                                bannerImgBean.getUrl(),
                                false);
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_hot:
                UIHelp.showVideoDayOrderActivity(getContext());
                break;
            case R.id.ll_ranking:
                UIHelp.showVideoUserRankingActivity(getContext());
                break;
        }
    }

    @Override
    protected void requestGetData(final boolean isRefreshData) {
        // page is the base class's page counter; the result, whatever the refresh flag, is handed
        // to onLoadDataResult.
        Api.doRequestGetTopicList(SaveData.getInstance().getId(),
                SaveData.getInstance().getToken(),
                page,
                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonTopicListModel jsonTopicListModel = JsonTopicListModel.getJsonObj(s, JsonTopicListModel.class);
                        if (jsonTopicListModel.getCode() == 1) {
                            onLoadDataResult(jsonTopicListModel.getList());
                        } else {
                            // A code other than 1 shows the server message and does not call
                            // onLoadDataResult.
                            ToastUtils.showLong(jsonTopicListModel.getMsg());
                        }
                    }
                });
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        // Two columns, so topics appear in a grid under the full-width header.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BogoVideoTopicAdapter(dataList);
    }

    @Override
    public boolean canHasEmptyLayout() {
        // Returning false turns off the base class's empty-state layout for this list.
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the topic's id and name under the keys the topic list activity reads back.
        Intent intent = new Intent(getContext(), BogoVideoTopicListActivity.class);
        intent.putExtra(BogoVideoTopicListActivity.TOPIC_ID, dataList.get(position).getId());
        intent.putExtra(BogoVideoTopicListActivity.TOPIC_NAME, dataList.get(position).getName());
        startActivity(intent);
    }
}
