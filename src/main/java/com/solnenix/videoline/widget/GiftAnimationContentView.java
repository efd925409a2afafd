package com.solnenix.videoline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnenix.videoline.R;
import com.solnenix.videoline.modle.GiftAnimationModel;
import com.solnenix.videoline.utils.Utils;

import java.util.LinkedList;

/**
 * Shows received gifts one after another: a row with the sender's avatar and nickname, the
 * message and the gift's icon, which fades out after three seconds. Gifts wait in a queue until
 * startShowing has been called and the previous row is gone.
 */
public class GiftAnimationContentView extends LinearLayout {
    private final LinkedList<GiftAnimationModel> queue = new LinkedList<>();
    private boolean started;
    private boolean showing;

    public GiftAnimationContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void startShowing() {
        started = true;
        showNext();
    }

    public void addGift(GiftAnimationModel gift) {
        queue.add(gift);
        showNext();
    }

    private void showNext() {
        if (!started || showing || queue.isEmpty()) {
            return;
        }
        showing = true;
        GiftAnimationModel gift = queue.poll();
        final View row = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_animation, this, false);
        Utils.loadHttpImg(gift.getUserAvatar(), row.findViewById(R.id.iv_avatar));
        ((TextView) row.findViewById(R.id.tv_nickname)).setText(gift.getUserNickname());
        ((TextView) row.findViewById(R.id.tv_msg)).setText(gift.getMsg());
        Utils.loadHttpImg(gift.getGiftIcon(), row.findViewById(R.id.iv_gift));
        addView(row);
        row.animate().alpha(0f).setStartDelay(3000).setDuration(500).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(row);
                showing = false;
                showNext();
            }
        });
    }
}
