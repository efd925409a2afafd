/*
 * Shows another user's profile page, or the viewer's own, for the id passed in the "str" extra.
 * initView sets up two tabs, each a BogoMineVideoListFragment for that user. initData asks the
 * server for the profile; on a success code the data is kept in targetUserData and initDisplayData
 * fills the header. Follow taps post to the server and set the button label from the returned
 * flag. The more icon opens BogoUserMoreDialog, chat opens a private conversation, and the shop
 * entry opens a web page built from config, the session and the profile's shop id.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.video.dialog.BogoUserMoreDialog;
import com.solnenix.video.frag.BogoMineVideoListFragment;
import com.solnenix.videoline.adapter.FragAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.inter.JsonCallback;
import com.solnenix.videoline.json.JsonRequestDoLoveTheUser;
import com.solnenix.videoline.json.JsonRequestTarget;
import com.solnenix.videoline.json.jsonmodle.TargetUserData;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.ui.WebViewActivity;
import com.solnenix.videoline.ui.common.Common;
import com.solnenix.videoline.utils.StringUtils;
import com.solnenix.videoline.utils.Utils;
import com.solnenix.videoline.widget.NoScrollViewPager;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 他人主页信息
 */
public class BogoVideoHomePageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public static final String TO_USER_ID = "TO_USER_ID";


    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_user_nickname)
    TextView tv_user_nickname;
    @BindView(R.id.tv_user_sign)
    TextView tv_user_sign;
    @BindView(R.id.tv_follow_count)
    TextView tv_follow_count;
    @BindView(R.id.tv_fans_count)
    TextView tv_fans_count;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tab)
    QMUITabSegment rollTabSegment;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    private FragAdapter mInfoTabFragAdapter;

    private List<Fragment> fragmentList;
    private TargetUserData targetUserData;

    @Override
    protected int getLayoutRes() {
        return R.layout.act_video_home_page;
    }

    @Override
    protected Context getNowContext() {
        return BogoVideoHomePageActivity.this;
    }

    private String toUserId;
    private List titleList;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more_info)
    TextView tv_more_info;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The id is read from the "str" extra; it names the user whose profile, fragments, follow
        // and chat actions are used throughout.
        toUserId = getIntent().getStringExtra("str");
        titleList = new ArrayList<>();
        // Title order must match fragmentList below: the first title labels the first fragment.
        titleList.add("作品");
        titleList.add("喜欢");

        rollTabSegment.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.home_tab_text));
        rollTabSegment.setTypefaceProvider(new QMUITabSegment.TypefaceProvider() {
            @Override
            public boolean isNormalTabBold() {
                return false;
            }

            @Override
            public boolean isSelectedTabBold() {
                return true;
            }
        });
        rollTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.text_333333));
        rollTabSegment.setDefaultNormalColor(getResources().getColor(R.color.text_777777));
        rollTabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.user_tab_indicator_bg));
        rollTabSegment.setHasIndicator(true);
        fragmentList = new ArrayList<>();

        // Both tabs list the same user's videos and differ only by the second argument, 3 for the
        // first tab and 1 for the second.
        fragmentList.add(BogoMineVideoListFragment.getInstance(toUserId, 3));

        fragmentList.add(BogoMineVideoListFragment.getInstance(toUserId, 1));

        // A limit of 1 keeps one page on each side, so with two tabs both fragments stay created.
        viewPager.setOffscreenPageLimit(1);
        mInfoTabFragAdapter = new FragAdapter(getSupportFragmentManager(), fragmentList);
        mInfoTabFragAdapter.setTitleList(titleList);
        viewPager.setAdapter(mInfoTabFragAdapter);
        rollTabSegment.setupWithViewPager(viewPager, true, false);
        viewPager.setOnPageChangeListener(this);

    }

    @Override
    protected void initData() {
        requestTargetUserData();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_follow, R.id.iv_more, R.id.ll_shop, R.id.tv_chat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_follow:
                followUser(toUserId);
                break;
            case R.id.iv_more:
                new BogoUserMoreDialog(getNowContext(), toUserId).show();
                break;
            case R.id.ll_shop:
                // Reads shop_id from targetUserData, which is set only after requestTargetUserData
                // succeeds; uid, token and shop_id are appended as query parameters to the
                // configured shop goods URL.
                WebViewActivity.openH5Activity(getNowContext(), false, "店铺", ConfigModel.getInitData().getApp_shop().getShop_good_url() + "?uid=" + uId + "&token=" + uToken + "&shop_id=" + targetUserData.getShop_id(), true);
                break;
            case R.id.tv_chat:
                Common.startPrivatePage(this, toUserId);
                break;
        }
    }

    private void initDisplayData() {
        // On one's own page, follow is hidden with GONE, which frees its space, and more with
        // INVISIBLE, which keeps it.
        if (uId.equals(toUserId)) {
            tv_follow.setVisibility(View.GONE);
            ivMore.setVisibility(View.INVISIBLE);
        } else {
            tv_follow.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);
        }

        // Flags arrive as strings; only exactly "1" shows the shop entry or the VIP badge, and a
        // null value hides them because equals is called on the literal.
        if ("1".equals(targetUserData.getIs_shop())) {
            llShop.setVisibility(View.VISIBLE);
        } else {
            llShop.setVisibility(View.INVISIBLE);
        }
        if ("1".equals(targetUserData.getIs_vip())) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.INVISIBLE);
        }

        Utils.loadHttpImg(getNowContext(), targetUserData.getAvatar(), iv_avatar);

        // An attention value of 1 means the user is already followed; any other value shows the
        // follow label.
        int isFollow = StringUtils.toInt(targetUserData.getAttention());
        if (isFollow == 1) {
            tv_follow.setText("已关注");
        } else {
            tv_follow.setText("关注");
        }

        tv_user_nickname.setText(targetUserData.getUser_nickname());
        // With address "X" and id "42" the line reads "X ID:42"; without an address it reads "
        // ID:42" with a leading space.
        if (!TextUtils.isEmpty(targetUserData.getAddress())) {
            tv_more_info.setText(targetUserData.getAddress() + " ID:" + toUserId);
        } else {
            tv_more_info.setText(" ID:" + toUserId);
        }

        tv_fans_count.setText(targetUserData.getAttention_fans());
        tv_follow_count.setText(targetUserData.getAttention_all());
    }


    private void followUser(String toUserId) {
        Api.doLoveTheUser(toUserId, uId, uToken, new JsonCallback() {
            @Override
            public void onSuccess(String str, Call call, Response response) {
                JsonRequestDoLoveTheUser followResult = JsonRequestDoLoveTheUser.getJsonObj(str, JsonRequestDoLoveTheUser.class);
                // The label follows the flag in the reply rather than flipping the current text;
                // on a non-1 code the label is left as it is and the message is only logged.
                if (followResult.getCode() == 1) {
                    if (followResult.getFollow() == 1) {
                        tv_follow.setText("已关注");
                    } else {
                        tv_follow.setText("关注");
                    }
                } else {
                    log("关注当前player:" + followResult.getMsg());
                }
            }

            @Override
            public Context getContextToJson() {
                return BogoVideoHomePageActivity.this.getNowContext();
            }
        });
    }

    private void requestTargetUserData() {
        Api.getUserHomePageInfo(toUserId, uId, uToken, new JsonCallback() {
            @Override
            public void onSuccess(String str, Call call, Response response) {
                JsonRequestTarget jsonRequestTarget = JsonRequestTarget.getJsonObj(str);
                // On failure the server message is toasted and targetUserData keeps its previous
                // value, which is null on the first load.
                if (jsonRequestTarget.getCode() == 1) {
                    targetUserData = jsonRequestTarget.getData();
                    initDisplayData();
                } else {
                    showToastMsg(jsonRequestTarget.getMsg());
                }
            }

            @Override
            public Context getContextToJson() {
                return BogoVideoHomePageActivity.this.getNowContext();
            }
        });
    }

    /**
     * The pager listener set in initView takes no action on scroll, selection or state changes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initSet() {

    }
}
