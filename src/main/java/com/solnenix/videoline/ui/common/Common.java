package com.solnenix.videoline.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.solnenix.video.ui.BogoVideoHomePageActivity;
import com.solnenix.videoline.modle.ConfigModel;

/**
 * Ways to reach a user: the home page, private chat, and customer service on QQ.
 */
public class Common {

    public static void jumpUserPage(Context context, String userId) {
        Intent intent = new Intent(context, BogoVideoHomePageActivity.class);
        intent.putExtra("str", userId);
        context.startActivity(intent);
    }

    /**
     * Private chat runs on the IM service, which is not available here.
     */
    public static void startPrivatePage(Context context, String userId) {
        Toast.makeText(context, "私信功能暂不可用", Toast.LENGTH_SHORT).show();
    }

    public static void openCustomServiceQQ(Context context) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + ConfigModel.getInitData().getCustom_service_qq();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
