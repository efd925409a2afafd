/*
 * Builds the "mine" profile tab: it loads the current user's center data from the server, fills
 * the header and counters, and routes each tapped entry to an activity or an in-app web page.
 * requestUserData runs once from initDate; it caches the response in userCenterData, updates the
 * locally saved UserModel, then calls refreshUserData to draw name, signature and avatar. The
 * shop, partner and verification entries do not trust that cache: requestUserShopAuth fetches the
 * same record again and branches on its status strings. Order tabs reuse one order URL from
 * ConfigModel and differ only in the type query value.
 */
package com.solnenix.videoline.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.ui.BogoAuthConfrimInfoActivity;
import com.solnenix.video.ui.BogoAuthStatusActivity;
import com.solnenix.video.ui.BogoInviteFriendActivity;
import com.solnenix.video.ui.BogoMinelikeActivity;
import com.solnenix.video.ui.BogoMyMinersListActivity;
import com.solnenix.video.ui.BogoPartnerActivity;
import com.solnenix.video.ui.BogoVerifiedOneActivity;
import com.solnenix.video.ui.BogoWalletActivity;
import com.solnenix.videoline.CuckooApplication;
import com.solnenix.videoline.R;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseFragment;
import com.solnenix.videoline.json.JsonRequestUserCenterInfo;
import com.solnenix.videoline.json.jsonmodle.UserCenterData;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.msg.ui.AboutFansActivity;
import com.solnenix.videoline.ui.WebViewActivity;
import com.solnenix.videoline.ui.common.LoginUtils;
import com.solnenix.videoline.utils.UIHelp;
import com.solnenix.videoline.utils.Utils;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fields annotated with BindView are injected from the inflated layout, so they are usable only
 * after BaseFragment has bound the view and before it is destroyed.
 */
public class BogoCustomModeMineFragment extends BaseFragment {
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.tv_user_nickname)
    TextView tv_user_nickname;
    @BindView(R.id.tv_user_sign)
    TextView tv_user_sign;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_fans_count)
    TextView tv_fans_count;
    @BindView(R.id.tv_follow_count)
    TextView tv_follow_count;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_works_count)
    TextView tvWorksCount;
    @BindView(R.id.view_wealth)
    RelativeLayout view_wealth;
    @BindView(R.id.ll_all_order)
    TextView ll_all_order;
    @BindView(R.id.ll_pend_payment)
    LinearLayout ll_pend_payment;
    @BindView(R.id.ll_return)
    LinearLayout ll_return;
    @BindView(R.id.ll_delivered)
    LinearLayout ll_delivered;
    @BindView(R.id.ll_recevied)
    LinearLayout ll_recevied;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_mine_shop)
    LinearLayout ll_mine_shop;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.ll_miners)
    LinearLayout llMiners;
    @BindView(R.id.ll_partner)
    LinearLayout llPartner;
    @BindView(R.id.ll_auth)
    LinearLayout ll_auth;
    /**
     * Request code handed to requestPermissions; the value is 0, and the permission result
     * callback receives this same number.
     */
    private static final int MY_PERMISSIONS_REQUEST = 0X000;


    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        // BaseFragment obtains the fragment's root view from this method, so changing the layout
        // resource changes every BindView target and OnClick id that must exist in it.
        return inflater.inflate(R.layout.custom_mode_frag_mine, null);
    }

    @Override
    protected void initView(View view) {
        // Sets dark status-bar icons when the view is first created; setUserVisibleHint repeats
        // this when the tab becomes visible again.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());

    }


    @Override
    protected void initSet(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call setUserVisibleHint before the fragment is attached, so getActivity can
        // be null here; the check keeps the status-bar call from running without a host.
        if (isVisibleToUser&&getActivity()!=null) {
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        }
    }

    @Override
    protected void initDate(View view) {
        // The only automatic profile load: the data is fetched once per initDate call, not on
        // every visibility change.
        requestUserData();
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    @OnClick({R.id.ll_follow, R.id.ll_fans, R.id.ll_like, R.id.ll_all_order, R.id.iv_setting, R.id.iv_avatar,
            R.id.view_wealth, R.id.ll_pend_payment, R.id.ll_return, R.id.ll_delivered, R.id.ll_recevied, R.id.ll_coupon,
            R.id.ll_group, R.id.ll_miners, R.id.ll_invite, R.id.ll_mine_shop, R.id.ll_partner, R.id.ll_auth, R.id.ll_works})
    public void onClick(View view) {
        // Every id listed in OnClick must also appear as a case, or the tap reaches default and
        // does nothing; ll_coupon is listed and its case is empty, so tapping it has no effect.
        switch (view.getId()) {
            default:
                break;
            case R.id.ll_miners:
                startActivity(new Intent(getActivity(), BogoMyMinersListActivity.class));
                break;

            case R.id.ll_group:
                // Opens the team page from the shop config with an empty title, so the web screen
                // supplies its own heading.
                WebViewActivity.openH5Activity(getContext(), true, "", ConfigModel.getInitData().getApp_shop().getTeam_url(), true);
                break;
            case R.id.ll_partner:
                // The integer selects the branch in requestUserShopAuth: 1 shop, 2 partner, 3
                // verification.
                requestUserShopAuth(2);

                break;
            case R.id.ll_auth:
                requestUserShopAuth(3);
                break;
            case R.id.ll_mine_shop:
                requestUserShopAuth(1);
                break;
            case R.id.ll_follow:
                // 0 selects the follow list and any other value the fans list, both in
                // AboutFansActivity.
                goMsgListPage(0);
                break;
            case R.id.ll_fans:
                goMsgListPage(1);

                break;
            case R.id.ll_like:
                // The same activity serves both the like and works entries; only the title extra
                // differs between them.
                startActivity(new Intent(getActivity(), BogoMinelikeActivity.class).putExtra("title", "喜欢"));

                break;
            case R.id.ll_works:
                startActivity(new Intent(getActivity(), BogoMinelikeActivity.class).putExtra("title", "作品"));

                break;
            case R.id.ll_coupon:

                break;
            case R.id.iv_setting:
                UIHelp.startSettingActivity(getContext());
                break;
            case R.id.iv_avatar:
                UIHelp.startEditActivity(getContext());
                break;
            case R.id.view_wealth:
                startActivity(new Intent(getActivity(), BogoWalletActivity.class));
                break;


            case R.id.ll_return:
                // All order tabs share getUser_order_url and pass the tab as a type query value:
                // all orders 0, pending payment 1, to ship 2, to receive 3, refund 5. With a base
                // of .../order, the refund tab opens .../order?type=5.
                WebViewActivity.openH5Activity(getContext(), true, "退款", ConfigModel.getInitData().getApp_shop().getUser_order_url() + "?type=5", true);
                break;
            case R.id.ll_pend_payment:
                WebViewActivity.openH5Activity(getContext(), true, "待付款", ConfigModel.getInitData().getApp_shop().getUser_order_url() + "?type=1", true);

                break;
            case R.id.ll_delivered:
                WebViewActivity.openH5Activity(getContext(), true, "待发货", ConfigModel.getInitData().getApp_shop().getUser_order_url() + "?type=2", true);

                break;
            case R.id.ll_recevied:
                WebViewActivity.openH5Activity(getContext(), true, "待收货", ConfigModel.getInitData().getApp_shop().getUser_order_url() + "?type=3", true);
                break;

            case R.id.ll_all_order:
                WebViewActivity.openH5Activity(getContext(), true, "全部订单", ConfigModel.getInitData().getApp_shop().getUser_order_url() + "?type=0", true);
                break;
            case R.id.ll_invite:
                startActivity(new Intent(getActivity(), BogoInviteFriendActivity.class));
                break;

        }
    }

    /**
     * Written by both requestUserData and requestUserShopAuth, whichever response arrives last,
     * and read by refreshUserData; it stays null until the first successful response.
     */
    private UserCenterData userCenterData;

    /**
     * Picks the string resource that goActivity passes to AboutFansActivity, so the list shown
     * depends on that label.
     */
    private void goMsgListPage(int type) {
        if (type == 0) {
            goActivity(getContext(), AboutFansActivity.class, getString(R.string.follow));
        } else {
            goActivity(getContext(), AboutFansActivity.class, getString(R.string.fans));
        }
    }


    /**
     * 获取用户信息
     */
    private void requestUserData() {
        // uId and uToken are inherited from BaseFragment and identify the session; the callback
        // runs after the request completes, so the fragment may no longer be showing.
        Api.getUserDataByMe(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                // Code 1 means the data is usable; 10001 forces a logout dialog, and any other
                // code only shows the server's message.
                if (jsonObj.getCode() == 1) {
                    userCenterData = jsonObj.getData();
                    // Copies avatar and nickname from the fresh response into the saved UserModel
                    // and persists it with saveData, keeping the local profile in step with the
                    // server.
                    UserModel userModel = SaveData.getInstance().getUserInfo();
                    userModel.setAvatar(userCenterData.getAvatar());
                    userModel.setUser_nickname(userCenterData.getUser_nickname());
                    // The ID label comes from the locally saved model, not from userCenterData, so
                    // it shows whatever id was stored when the user logged in.
                    tvId.setText("ID:" + userModel.getId());
                    SaveData.getInstance().saveData(userModel);
                    tv_fans_count.setText(userCenterData.getAttention_fans());
                    tv_follow_count.setText(userCenterData.getAttention_all());
                    tvWorksCount.setText(userCenterData.getVideo_count());
                    tvLikeCount.setText(userCenterData.getLike_count());
                    // Must run after userCenterData is assigned above, because refreshUserData
                    // reads that field directly.
                    refreshUserData();

                } else if (jsonObj.getCode() == 10001) {
                    // cancelable(false) stops back or outside taps from dismissing the dialog, so
                    // the only way out is the positive button, which logs out.
                    new MaterialDialog.Builder(getContext())
                            .content("您的账号已经在其他手机登陆，即将退出此账号")
                            .cancelable(false)
                            .positiveText(R.string.agree_ok)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    doLogout();
                                }
                            })
                            .show();
                } else {
                    showToastMsg(getContext(), jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network failure only shows a toast; the counters and header keep their previous
                // values and no retry is made.
                ToastUtils.showLong("刷新用户数据失败!");
            }
        });
    }

    /**
     * 获取用户认证信息
     */
    private void requestUserShopAuth(int entry) {
        // Fetches the user record again on each tap instead of reusing userCenterData, so routing
        // follows the server's current status; it also overwrites userCenterData. entry is 1
        // for the shop entry, 2 for partner and 3 for verification, matching the onClick cases.
        Api.getUserDataByMe(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestUserCenterInfo jsonObj = JsonRequestUserCenterInfo.getJsonObj(s);
                if (jsonObj.getCode() == 1) {
                    userCenterData = jsonObj.getData();
                    // Each branch compares status strings with the literal on the left, so a null
                    // or unlisted value such as "3" matches nothing and the tap silently does
                    // nothing.
                    if (entry == 1) {

                        //0待审核，1已认证，2认证失败，-1待认证
                        if ("0".equals(userCenterData.getUser_auth_status())) {
                            //跳转待审核
                            ToastUtil.toastShortMessage("认证信息审核中");
                            startActivity(new Intent(getActivity(), BogoAuthConfrimInfoActivity.class));

                        } else if ("2".equals(userCenterData.getUser_auth_status())) {
                            //2不通过
                            //跳转未通过
                            startActivity(new Intent(getContext(), BogoAuthStatusActivity.class).putExtra("status", "2"));

                        } else if ("-1".equals(userCenterData.getUser_auth_status())) {
                            //跳转认证
                            startActivity(new Intent(getActivity(), BogoVerifiedOneActivity.class));

                        } else if ("1".equals(userCenterData.getUser_auth_status())) {

                            // A verified user whose is_shop is "1" opens the shop page; any other
                            // value, including null, opens the shop application page instead, both
                            // with type=0.
                            if ("1".equals(userCenterData.getIs_shop())) {
                                WebViewActivity.openH5Activity(getContext(), true, "", ConfigModel.getInitData().getApp_shop().getShop_url() + "?type=0", true);

                            } else {
                                WebViewActivity.openH5Activity(getContext(), true, "", ConfigModel.getInitData().getApp_shop().getApply_shop_url() + "?type=0", true);
                            }
                        }

                    } else if (entry == 2) {
                        //合伙人
                        if ("1".equals(userCenterData.getIs_shop())) {

                            //-1待申请，0审核中，1通过，2拒绝

                            if ("-1".equals(userCenterData.getIs_partner())) {
                                // Only the "-1" state opens the application screen; states 0, 1
                                // and 2 just show a toast describing the state.
                                startActivity(new Intent(getContext(), BogoPartnerActivity.class));
                            } else if ("0".equals(userCenterData.getIs_partner())) {
                                ToastUtil.toastShortMessage("正在审核");

                            } else if ("1".equals(userCenterData.getIs_partner())) {
                                ToastUtil.toastShortMessage("您已成为合伙人");

                            } else if ("2".equals(userCenterData.getIs_partner())) {
                                ToastUtil.toastShortMessage("审核失败");

                            }

                        } else {
                            ToastUtil.toastShortMessage("成为商家后可申请合伙人");

                        }
                    } else if (entry == 3) {
                        //认证
                        if ("0".equals(userCenterData.getUser_auth_status())) {
                            //跳转待审核
                            startActivity(new Intent(getActivity(), BogoAuthConfrimInfoActivity.class));

                        } else if ("2".equals(userCenterData.getUser_auth_status())) {
                            //2不通过
                            //跳转未通过
                            startActivity(new Intent(getContext(), BogoAuthStatusActivity.class).putExtra("status", "2"));

                        } else if ("-1".equals(userCenterData.getUser_auth_status())) {
                            //跳转认证
                            startActivity(new Intent(getActivity(), BogoVerifiedOneActivity.class));

                        } else if ("1".equals(userCenterData.getUser_auth_status())) {

                            // BogoAuthStatusActivity receives the status as a string extra, "1"
                            // here and "2" for the rejected branch, so the one screen renders both
                            // outcomes.
                            startActivity(new Intent(getContext(), BogoAuthStatusActivity.class).putExtra("status", "1"));
                        }

                    }
                } else {
                    // Only success codes route; a non-1 code, including 10001, shows the message
                    // and does not trigger the logout dialog as requestUserData does.
                    showToastMsg(getContext(), jsonObj.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showLong("刷新用户数据失败!");
            }
        });
    }

    /**
     * Returns true only when both coarse and fine location are already granted, and in that case
     * asks the application to fetch a location. Otherwise it requests both permissions with
     * MY_PERMISSIONS_REQUEST and returns false; the grant arrives later through the permission
     * result callback, not through this return value.
     */
    private boolean checkPermissionStatus() {
        if (ContextCompat.checkSelfPermission(getContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            CuckooApplication.getInstances().getLocation();
            return true;
        }
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION},
                MY_PERMISSIONS_REQUEST);
        return false;
    }

    private void refreshUserData() {
        // Reads userCenterData without a null check, so it must only be called after a successful
        // response has filled the field.
        tv_user_nickname.setText(userCenterData.getUser_nickname());
        // An empty or null signature leaves the view's existing text, such as a layout default, in
        // place instead of blanking it.
        if (!TextUtils.isEmpty(userCenterData.getSignature())) {
            tv_user_sign.setText(userCenterData.getSignature());
        }
        // The avatar value from the server is passed through getCompleteImgUrl before loading, so
        // it may be a relative path.
        Utils.loadHeadHttpImg(getContext(), Utils.getCompleteImgUrl(userCenterData.getAvatar()), iv_avatar);
    }

    private void doLogout() {
        // Delegates the whole sign-out to LoginUtils; this fragment clears no state of its own.
        LoginUtils.doLoginOut(getContext());
    }


}
