/*
 * Shows the user's income as a breakdown fetched from the server, plus two pages of
 * BogoIncomeDetailFragment (types 1 and 2) under custom tabs. Two fields, status and time, are
 * shared by the filter tabs, the month picker and both fragments, and each change sends the pair
 * to a fragment's onRefreshData. initView must run initDate before initPager, because the
 * fragments are created with time. The filter strip customTabview is visible only while the first
 * page is selected, and the breakdown is fetched again on each resume.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.video.dialog.CustomTimePickDialog;
import com.solnenix.video.frag.BogoIncomeDetailFragment;
import com.solnenix.video.json.JsonIncomeModel;
import com.solnenix.video.weight.CustomTabIncome;
import com.solnenix.video.weight.custom_tab_layout.CustomTabLayout;
import com.solnenix.videoline.adapter.FragAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.ui.WebViewActivity;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoWalletIncomeActivity extends BaseActivity {

    @BindView(R.id.customTab)
    CustomTabLayout customTab;
    @BindView(R.id.customTabview)
    CustomTabIncome customTabview;
    @BindView(R.id.tv_advert_income)
    TextView tv_advert_income;
    @BindView(R.id.tv_extension_income)
    TextView tv_extension_income;
    @BindView(R.id.tv_wait_extension)
    TextView tv_wait_extension;

    @BindView(R.id.tv_miner_income)
    TextView tv_miner_income;
    @BindView(R.id.tv_miner)
    TextView tv_miner;
    @BindView(R.id.tv_consumption)
    TextView tv_consumption;
    @BindView(R.id.tv_wait_consumption)
    TextView tv_wait_consumption;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_withdraw)
    ImageView iv_withdraw;
    @BindView(R.id.tv_trans)
    TextView tvTrans;
    @BindView(R.id.tv_all_income)
    TextView tvAllIncome;
    @BindView(R.id.tv_time)
    TextView tvTime;


    private List<Fragment> fragmentList;
    BogoIncomeDetailFragment bogoIncomeDetailFragment, bogoWithdrawDetailFragment;
    private List<String> titleList;
    private FragAdapter fragAdapter;
    /**
     * Holds the month as "year-MM". initDate and the month picker set it, and it is passed to the
     * fragments.
     */
    private String time;



    @Override
    protected int getLayoutRes() {
        return R.layout.activity_income_list;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initCustomTab();
        initDate();
        initPager();
        getIncomeInfo();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initData() {
    }

    private void initDate(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. For example, the fourth month gives 3 + 1 =
        // 4, padded to "04", so time ends in "-04" and the label in "04月".
        int month = calendar.get(Calendar.MONTH) + 1;
        time = year + "-" + (month<10?"0"+month:month);
        tvTime.setText(year + "年" + (month<10?"0"+month:month) + "月");
    }

    private void initCustomTab() {
        customTabview.setOnTabSelectPosition(new CustomTabIncome.OnTabSelectPosition() {
            @Override
            public void onPosition(int position) {
                // Filter positions count from zero and status is stored one higher, so position 0
                // gives status 1 and position 2 gives status 3.
                status = position+1;
                // Only the fragment on the visible page is refreshed, with the month on the label.
                if (customTab.getSelectedTabPosition() == 0) {
                    bogoIncomeDetailFragment.onRefreshData(status, time);
                } else {
                    bogoWithdrawDetailFragment.onRefreshData(status, time);
                }
            }
        });
    }

    /**
     * Starts at 0, which both fragments receive at creation; once any filter tab is picked it
     * becomes 1 or more.
     */
    private int status = 0;

    private void initPager() {
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        // The first argument tells the two instances apart, 1 for the income page and 2 for the
        // withdrawal page, and both start with the current status and month.
        bogoIncomeDetailFragment = BogoIncomeDetailFragment.getInstance(1,status,time);
        bogoWithdrawDetailFragment = BogoIncomeDetailFragment.getInstance(2,status,time);
        fragmentList.add(bogoIncomeDetailFragment);
        fragmentList.add(bogoWithdrawDetailFragment);
        titleList.add(getString(R.string.income_detail));
        titleList.add(getString(R.string.withdraw_detail));
        fragAdapter = new FragAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragAdapter);
        // Keeps both pages alive in the pager while the other one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0, true);
        // walletIncomeTab runs after this and first removes every tab, so the only tabs left are
        // the custom-view ones it builds from titleList.
        customTab.setupWithViewPager(viewPager);
        walletIncomeTab(getNowContext(), customTab, titleList);
    }

    private void getIncomeInfo() {
        Api.getIncomeInfo(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The response is parsed with Gson, and only code 1 updates the views; any other
                // code leaves the previous figures on screen.
                JsonIncomeModel incomeModel = new Gson().fromJson(s, JsonIncomeModel.class);
                if (incomeModel.getCode() == 1) {
                    tvAllIncome.setText(incomeModel.getData().getMoney());
                    tv_advert_income.setText(incomeModel.getData().getAdvert() + "");
                    tv_extension_income.setText(incomeModel.getData().getExtension() + "");
                    // Pending amounts are shown with a "待收益:" prefix in front of the value.
                    tv_wait_extension.setText("待收益:" + incomeModel.getData().getExtension_waiting());
                    tv_miner_income.setText(incomeModel.getData().getMiner() + "");
                    // The coin value is shown with a "/币" suffix.
                    tv_miner.setText(incomeModel.getData().getMiner_coin() + "/币");
                    tv_consumption.setText(incomeModel.getData().getConsumption() + "");
                    tv_wait_consumption.setText("待收益:" + incomeModel.getData().getConsumption_waiting());

                }

            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_withdraw,R.id.tv_trans,R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_trans:
                // Opens a web page at the user_profit address from the app's initial config, with
                // an empty title.
                WebViewActivity.openH5Activity(getNowContext(), true, "", ConfigModel.getInitData().getApp_shop().getUser_profit(), true);

                break;
            case R.id.iv_withdraw:
                startActivity(new Intent(getNowContext(),BogoWithdrawActivity.class));
                break;
            case R.id.tv_time:
                // A new dialog is built on each tap. The month string is stored exactly as the
                // dialog passes it, so matching initDate's "year-MM" form depends on the dialog
                // padding it.
                CustomTimePickDialog customTimePickDialog = new CustomTimePickDialog(getNowContext());
                customTimePickDialog.setOnTimePickView(new CustomTimePickDialog.OnTimePickView() {
                    @Override
                    public void onTimePick(String year,String month) {
                        // The label and time are both set from the same picked year and month, so
                        // they stay in step.
                        tvTime.setText(year + "年" + month + "月");
                        time = year + "-" + month;
                        // A month pick keeps the current status and refreshes both pages, which
                        // share the label.
                        bogoIncomeDetailFragment.onRefreshData(status, time);
                        bogoWithdrawDetailFragment.onRefreshData(status, time);
                        customTimePickDialog.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        customTimePickDialog.dismiss();
                    }
                });
                customTimePickDialog.show();
                break;
        }
    }

    public void walletIncomeTab(Context context, CustomTabLayout tabLayout, List<String> tabTitles) {
        // Clearing existing tabs first means the strip is built from tabTitles alone.
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                // Any failure while restyling, such as a tab without a custom view, is logged and
                // ignored, and the selection still goes ahead.
                try {
                    Log.e("onTabSelected", "onTabSelected");
                    TextView title = tab.getCustomView().findViewById(com.joker.api.R.id.title);
                    title.setTextColor(Color.parseColor("#333333"));
                    tab.getCustomView().findViewById(R.id.title_drawable).setVisibility(View.VISIBLE);
                    // The filter strip belongs to the first page only; on the second page it is
                    // GONE and takes no space.
                    if (tab.getPosition() == 0) {
                        customTabview.setVisibility(View.VISIBLE);
                    } else {
                        customTabview.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    Log.e("onTabSelected", "onTabSelected--Exception");
                }

            }
            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    Log.e("onTabUnselected", "onTabUnselected");
                    TextView title = tab.getCustomView().findViewById(com.joker.api.R.id.title);
                    title.setTextColor(Color.parseColor("#777777"));
                    // INVISIBLE keeps the marker's space, so the title does not shift when the
                    // selection moves.
                    tab.getCustomView().findViewById(R.id.title_drawable).setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    Log.e("onTabUnselected", "onTabUnselected -- " + e.getMessage());

                }

            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {
                Log.e("onTabReselected", "onTabReselected");
            }
        });
        // The built-in indicator is given zero height, and the title_drawable view inside each tab
        // marks the selection instead.
        tabLayout.setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < tabTitles.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            // The tab layout is inflated with no parent and then attached through setCustomView.
            View tabView = LayoutInflater.from(tabLayout.getContext()).inflate(R.layout.tab_view, null);
            TextView textView = tabView.findViewById(com.joker.api.R.id.title);
            textView.setText(tabTitles.get(i));
            // Only tab 0 starts with its marker shown, matching the first page chosen by
            // setCurrentItem(0) in initPager.
            if (i == 0) {
                tabView.findViewById(R.id.title_drawable).setVisibility(View.VISIBLE);
            } else {
                tabView.findViewById(R.id.title_drawable).setVisibility(View.INVISIBLE);
            }
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the breakdown whenever the screen comes back, for example after the withdrawal
        // screen closes.
        getIncomeInfo();

    }
}
