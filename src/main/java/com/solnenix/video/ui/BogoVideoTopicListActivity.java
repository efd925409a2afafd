/*
 * Shows one topic's videos: it reads a topic id and name from the Intent, hands the id to a
 * BogoTopicVideoListFragment placed in the fragment container, and shows the name as the top bar
 * title.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.solnenix.video.frag.BogoTopicVideoListFragment;
import com.solnenix.videoline.base.BaseActivity;
import com.huijiashop.video.R;

public class BogoVideoTopicListActivity extends BaseActivity {
    private BogoTopicVideoListFragment bogoTopicVideoListFragment;
    public static final String TOPIC_ID = "TOPIC_ID";
    public static final String TOPIC_NAME = "TOPIC_NAME";
    private String topicId;
    private String topicName;

    @Override
    protected int getLayoutRes() {
        return R.layout.act_topic_video_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        topicId = getIntent().getStringExtra(TOPIC_ID);
        topicName = getIntent().getStringExtra(TOPIC_NAME);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // The fragment is created, with the topic id in its arguments, only if this activity has
        // none yet; otherwise the existing instance is reused.
        if (bogoTopicVideoListFragment == null) {


            bogoTopicVideoListFragment = new BogoTopicVideoListFragment();

            Bundle bundle = new Bundle();
            bundle.putString(TOPIC_ID, topicId);
            bogoTopicVideoListFragment.setArguments(bundle);
        }
        // replace swaps out whatever the container currently holds for this fragment.
        ft.replace(R.id.fragment, bogoTopicVideoListFragment);
        ft.commit();
    }

    @Override
    protected void initSet() {
        // Uses the name read in initView, so that name is set only if initView has already run.
        getTopBar().setTitle(topicName).setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}
