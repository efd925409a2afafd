/*
 * The message tab fragment. Its three entries send taps to onClick: fans opens AboutFansActivity,
 * while comments and likes both open BogoSelfVideoCommentActivity with a type extra that picks
 * which list it shows.
 */
package com.solnenix.video.frag;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huijiashop.video.R;
import com.solnenix.video.ui.BogoSelfVideoCommentActivity;
import com.solnenix.videoline.base.BaseFragment;
import com.solnenix.videoline.msg.ui.AboutFansActivity;

/**
 * The message tab: entries for the comments and likes the user's videos received, and its fans.
 */
public class BogoIndexTabMsgFragment extends BaseFragment {

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_index_msg, container, false);
    }

    @Override
    protected void initView(View view) {
        // The fragment itself is the click listener for all three entries, so onClick tells them
        // apart by view id.
        view.findViewById(R.id.tv_comment).setOnClickListener(this);
        view.findViewById(R.id.tv_like).setOnClickListener(this);
        view.findViewById(R.id.tv_fans).setOnClickListener(this);
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected void initDate(View view) {
    }

    @Override
    public void onClick(View v) {
        // Fans is handled first and returns early; it does not go through the comment screen.
        if (v.getId() == R.id.tv_fans) {
            goActivity(getContext(), AboutFansActivity.class, getString(R.string.fans));
            return;
        }
        Intent intent = new Intent(getContext(), BogoSelfVideoCommentActivity.class);
        // Only tv_comment gives "comment". Every other id reaching this line gives "follow", and
        // of the registered views that can only be tv_like.
        intent.putExtra(BogoSelfVideoCommentActivity.TYPE, v.getId() == R.id.tv_comment ? "comment" : "follow");
        startActivity(intent);
    }
}
