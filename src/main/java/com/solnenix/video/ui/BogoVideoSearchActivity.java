/*
 * Search screen with two tabs, videos then users, each backed by its own fragment in a view pager
 * tied to a tab segment. A keyword from the text field is sent to both fragments when the search
 * button is clicked or Enter is pressed; an empty keyword only shows a toast. The back button
 * finishes the activity, and the page-change callbacks do nothing.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.frag.BogoSearchUserFragment;
import com.solnenix.video.frag.BogoSearchVideoFragment;
import com.solnenix.videoline.adapter.FragAdapter;
import com.solnenix.videoline.base.BaseActivity;
import com.huijiashop.video.R;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public class BogoVideoSearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab)
    QMUITabSegment rollTabSegment;

    @BindView(R.id.view_pager)
    QMUIViewPager viewPager;

    @BindView(R.id.et_key_word)
    EditText et_key_word;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    private BogoSearchUserFragment bogoSearchUserFragment;
    private BogoSearchVideoFragment bogoSearchVideoFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.act_video_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        List<String> titles = new ArrayList<>();
        // Title order must match the fragment order below: index 0 is the video tab, index 1 the
        // user tab.
        titles.add("视频");

        titles.add("用户");

        rollTabSegment.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.home_tab_text));
        rollTabSegment.setDefaultSelectedColor(getResources().getColor(R.color.text_333333));
        rollTabSegment.setDefaultNormalColor(getResources().getColor(R.color.text_777777));
        rollTabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.user_tab_indicator_bg));
        rollTabSegment.setHasIndicator(true);

        List<Fragment> fragments = new ArrayList<>();

        bogoSearchVideoFragment = new BogoSearchVideoFragment();
        bogoSearchUserFragment = new BogoSearchUserFragment();

        fragments.add(bogoSearchVideoFragment);
        fragments.add(bogoSearchUserFragment);

        // With only two pages, a limit of 1 keeps the hidden fragment alive too, so clickSearch
        // can refresh both at once.
        viewPager.setOffscreenPageLimit(1);
        FragAdapter fragAdapter = new FragAdapter(getSupportFragmentManager(),
                fragments);
        fragAdapter.setTitleList(titles);
        viewPager.setAdapter(fragAdapter);

        // The tab segment reads its tab labels from the adapter's title list set just above.
        rollTabSegment.setupWithViewPager(viewPager, true, false);
        // Registers this activity, whose three page callbacks are empty.
        viewPager.setOnPageChangeListener(this);

        et_key_word.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only on ACTION_DOWN runs one search per key press instead of a second
                // one on key up; returning true consumes the Enter key.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 回车键触发搜索
                    clickSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    /**
     * Wired by the generated binding class, which attaches debounced click listeners to these two
     * ids.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                clickSearch();
                break;
        }
    }

    private void clickSearch() {
        // Trimming makes a whitespace-only entry count as empty, so it is rejected with the toast.
        String keyWord = et_key_word.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showLong("搜索内容不能为空");
            return;
        }
        // Both fragments get the same keyword whatever tab is showing, so switching tabs
        // afterwards shows results for this search.
        bogoSearchUserFragment.refreshRequestData(keyWord);
        bogoSearchVideoFragment.refreshRequestData(keyWord);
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
}
