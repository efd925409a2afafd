/*
 * Drives the current user's profile page: a header with avatar, nickname, signature, VIP state and
 * counters, plus a tab strip over three video lists. initView wires the tabs to a pager of
 * BogoMineVideoListFragment pages, and initDate fetches the profile once through
 * Api.getUserDataByMe. A successful reply updates both the stored UserModel and the header, while
 * code 10001 forces a logout once the user confirms a dialog. Clicks on the bound header areas
 * open other screens through onClick.
 */
package com.solnenix.video.frag;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.videoline.adapter.FragAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseFragment;
import com.solnenix.videoline.json.JsonRequestUserCenterInfo;
import com.solnenix.videoline.json.jsonmodle.UserCenterData;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.msg.ui.AboutFansActivity;
import com.solnenix.videoline.ui.RechargeVipActivity;
import com.solnenix.videoline.ui.WealthDetailedActivity;
import com.solnenix.videoline.ui.common.LoginUtils;
import com.solnenix.videoline.ui.dialog.InviteShareDialog;
import com.solnenix.videoline.utils.UIHelp;
import com.solnenix.videoline.utils.Utils;
import com.solnenix.videoline.widget.NoScrollViewPager;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoIndexMinFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     *
     * 我的 界面
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tab)
    QMUITabSegment rollTabSegment;

    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;

    @BindView(R.id.tv_vip_end_time)
    TextView tv_vip_end_time;

    @BindView(R.id.tv_user_nickname)
    TextView tv_user_nickname;
    @BindView(R.id.tv_user_sign)
    TextView tv_user_sign;
    @BindView(R.id.tv_diamonds)
    TextView tv_diamonds;
    @BindView(R.id.tv_works_count)
    TextView tv_works_count;
    @BindView(R.id.tv_fans_count)
    TextView tv_fans_count;
    @BindView(R.id.tv_follow_count)
    TextView tv_follow_count;

    /**
     * Assigned only when a profile request succeeds; refreshUserData reads it and is called only
     * after that assignment.
     */
    private UserCenterData userCenterData;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;

    @BindView(R.id.tv_more_info)
    TextView tv_more_info;
    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {

        // Inflated with a null parent, so the root's layout_ attributes from XML are not applied
        // against a container.
        return inflater.inflate(R.layout.frag_video_min_me, null);
    }

    @Override
    protected void initView(View view) {
        // The titles pair with the fragments below by index: works, liked and bought videos.
        // Adding a tab means adding to both lists in the same order.
        List<String> titles = new ArrayList<>();
        titles.add("作品");
        titles.add("喜欢");
        titles.add("购买");
        rollTabSegment.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.home_tab_text));
        rollTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.white));
        rollTabSegment.setDefaultNormalColor(getResources().getColor(R.color.colorGray1));
        rollTabSegment.setHasIndicator(true);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BogoMineVideoListFragment.getInstance(BogoMineVideoListFragment.SELF_VIDEO));
        fragments.add(BogoMineVideoListFragment.getInstance(BogoMineVideoListFragment.LIKE_VIDEO));
        fragments.add(BogoMineVideoListFragment.getInstance(BogoMineVideoListFragment.BUY_VIDEO));
        // Keeps one page on each side of the current one alive, so on the middle tab all three
        // pages stay in memory.
        viewPager.setOffscreenPageLimit(1);
        FragAdapter fragAdapter = new FragAdapter(getChildFragmentManager(), fragments);
        fragAdapter.setTitleList(titles);
        viewPager.setAdapter(fragAdapter);
        // The second argument makes the tabs take their labels from the adapter's page titles,
        // which is why setTitleList is called first.
        rollTabSegment.setupWithViewPager(viewPager, true, false);
        // The three page callbacks below are empty, so page changes do nothing here beyond what
        // the tab segment does.
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected void initDate(View view) {
        requestUserData();
    }

    @Override
    protected void initSet(View view) {

    }

    /**
     * ButterKnife routes clicks on each listed id here; super.onClick runs first, then each id
     * opens one screen or dialog.
     */
    @OnClick({R.id.ll_follow, R.id.ll_fans, R.id.ll_wallet, R.id.ll_vip, R.id.ll_share,R.id.iv_setting,R.id.iv_avatar,R.id.ll_invite})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_follow:
                // 0 opens the follow list and 1 the fans list, both in AboutFansActivity with a
                // different title.
                goMsgListPage(0);
                break;
            case R.id.ll_fans:
                goMsgListPage(1);
                break;
            case R.id.ll_wallet:
                WealthDetailedActivity.start(getContext(), 5);
                break;
            case R.id.ll_vip:
                Intent intent = new Intent(getContext(), RechargeVipActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_share:
                clickShare();
                break;
            case R.id.iv_setting:
                UIHelp.startSettingActivity(getContext());
                break;
            case R.id.iv_avatar:
                UIHelp.startEditActivity(getContext());
                break;
            case R.id.ll_invite:
                UIHelp.showVideoInviteActivity(getContext());
                break;
        }
    }

    /**
     * 点击分享
     */
    private void clickShare() {
        new InviteShareDialog(getContext()).show();
    }

    @Override
    protected void initDisplayData(View view) {

    }

    /**
     * Any type other than 0 falls through to the fans title.
     */
    private void goMsgListPage(int type) {
        if (type == 0) {
//            关注
            goActivity(getContext(), AboutFansActivity.class, getString(R.string.follow));
        } else {
//            粉丝
            goActivity(getContext(), AboutFansActivity.class, getString(R.string.fans));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void requestUserData() {
        Api.getUserDataByMe(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestUserCenterInfo jsonRequestUserCenterInfo = JsonRequestUserCenterInfo.getJsonObj(body);
                // Code 1 fills the header, 10001 leads to the signed-in-elsewhere dialog, and any
                // other code shows the server's message as a toast.
                if (jsonRequestUserCenterInfo.getCode() == 1) {
                    userCenterData = jsonRequestUserCenterInfo.getData();
                    // The cached UserModel is changed in place and then saved, so later reads from
                    // SaveData see the new avatar and nickname; the ID shown comes from this
                    // stored model, not from the reply.
                    UserModel userModel = SaveData.getInstance().getUserInfo();
                    userModel.setAvatar(userCenterData.getAvatar());
                    userModel.setUser_nickname(userCenterData.getUser_nickname());
                    // For a city "A" and id 42 the line reads "A ID:42".
                    tv_more_info.setText(userCenterData.getCity() + " ID:" + userModel.getId());

                    SaveData.getInstance().saveData(userModel);

                    tv_diamonds.setText(userCenterData.getCoin());
                    tv_fans_count.setText(userCenterData.getAttention_fans());
                    tv_follow_count.setText(userCenterData.getAttention_all());
                    tv_vip_end_time.setText(userCenterData.getVip_end_time());

                    // Any is_vip value other than 1, including 0, shows the non-VIP icon.
                    if(userCenterData.getIs_vip() == 1){
                        iv_vip.setImageResource(R.drawable.icon_user_vip);
                    }else{
                        iv_vip.setImageResource(R.drawable.icon_user_not_vip);
                    }
                    refreshUserData();

                } else if (jsonRequestUserCenterInfo.getCode() == 10001) {

//                    用户账号在别处登录
                    new MaterialDialog.Builder(getContext()).content("您的账号已经在其他手机登陆，即将退出此账号").cancelable(false).positiveText(R.string.agree_ok).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The dialog is built with cancelable(false), so this button is the
                            // only way to dismiss it, and it ends the session through LoginUtils.
                            doLogout();
                        }
                    }).show();
                } else {
                    showToastMsg(getContext(), jsonRequestUserCenterInfo.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request only shows a toast; the header keeps whatever it showed before.
                ToastUtils.showLong("刷新用户数据失败!");
            }
        });
    }

    private void refreshUserData() {
        tv_user_nickname.setText(userCenterData.getUser_nickname());
        // An empty signature leaves the text view unchanged rather than clearing it.
        if (!TextUtils.isEmpty(userCenterData.getSignature())) {
            tv_user_sign.setText(userCenterData.getSignature());
        }

        Utils.loadHeadHttpImg(getContext(), Utils.getCompleteImgUrl(userCenterData.getAvatar()), iv_avatar);
    }

    private void doLogout() {
        LoginUtils.doLoginOut(getContext());
    }
}
