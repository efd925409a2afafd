/*
 * A bottom sheet of actions on another user: block or unblock, open a private chat, or report. On
 * creation it asks the server for the target user's home-page info. The returned is_black value is
 * kept in isBlack; it sets the block label and later decides whether clickBlack adds the user to
 * the IM blacklist or removes them. The block request goes to the server first, and the IM call
 * runs only when the server returns code 1. Each action dismisses the sheet right after starting
 * its work.
 */
package com.solnenix.video.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.inter.JsonCallback;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.json.JsonRequestTarget;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.ui.ReportActivity;
import com.solnenix.videoline.ui.common.Common;
import com.solnenix.videoline.utils.im.IMHelp;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoUserMoreDialog extends BottomSheetDialog {
    /**
     * Target user's id, or null when the one-argument constructor was used; in that case null is
     * passed as is to every request and intent below.
     */
    private String toUserId;
    /**
     * 1 means the server reported the target as blocked by the current user. It stays 0 until the
     * home-page request succeeds, so a tap before then takes the add-to-blacklist branch.
     */
    private int isBlack;

    ImageView ivClose;
    LinearLayout llBlack;
    TextView tvBlack;
    LinearLayout llChat;
    LinearLayout llReport;

    public BogoUserMoreDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public BogoUserMoreDialog(@NonNull Context context, String userId) {
        super(context);
        this.toUserId = userId;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_user_more);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        ivClose = findViewById(R.id.iv_close);
        llBlack = findViewById(R.id.ll_black);
        llChat = findViewById(R.id.ll_chat);
        llReport = findViewById(R.id.ll_report);
        tvBlack = findViewById(R.id.tv_black);
        // The request is asynchronous, so tvBlack keeps its layout text until the reply sets it.
        requestTargetUserData();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickBlack only starts the request, which keeps running after dismiss; its
                // callbacks still toast through getContext().
                clickBlack();
                dismiss();
            }
        });
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.startPrivatePage(getContext(),toUserId);
                dismiss();
            }
        });
        llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ReportActivity.class);
                // The target id travels under the REPORT_USER_ID key, the same key
                // BogoVideoMoreDialog uses for its report entry.
                intent.putExtra("REPORT_USER_ID", toUserId);
                getContext().startActivity(intent);
                dismiss();
            }
        });
    }

    private void clickBlack() {
        // One endpoint serves both directions. The IM call that follows is chosen from isBlack as
        // loaded when the dialog opened, not from this reply's body.
        Api.doRequestBlackUser(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), toUserId, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestBase jsonRequestBase = JsonRequestBase.getJsonObj(body, JsonRequestBase.class);
                // Code 1 is the success value in all these dialogs; any other code shows the
                // server's msg instead.
                if (jsonRequestBase.getCode() == 1) {
                    ToastUtil.toastShortMessage(getContext().getString(R.string.action_success));
                    // If isBlack is 1 the user was blocked, so the IM blacklist entry is removed;
                    // otherwise it is added. IM results are only logged, and the sheet shows
                    // nothing further.
                    if (isBlack == 1) {
                        IMHelp.deleteBlackUser(toUserId, new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.i("解除拉黑用户失败:" + desc);
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> result) {
                                LogUtils.i("解除拉黑用户成功");
                            }
                        });
                    } else {
                        IMHelp.addBlackUser(toUserId, new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                LogUtils.i("拉黑用户失败:" + desc);
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> result) {
                                LogUtils.i("拉黑用户成功");
                            }
                        });
                    }
                } else {
                    ToastUtil.toastShortMessage(jsonRequestBase.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Transport failures show one fixed toast, and no IM call is made.
                ToastUtil.toastShortMessage("网络错误");
            }
        });
    }

    private void requestTargetUserData() {
        // JsonCallback gets the dialog's context through getContextToJson. Only onSuccess is
        // overridden, so a failed request leaves isBlack at 0 and the label as laid out.
        Api.getUserHomePageInfo(toUserId, SaveData.getInstance().getId(), SaveData.getInstance().getToken(), new JsonCallback() {
            @Override
            public Context getContextToJson() {
                return getContext();
            }

            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestTarget dataRequest = JsonRequestTarget.getJsonObj(body);
                if (dataRequest.getCode() == 1) {
                    // getData() is read only after code 1. The label then switches between the
                    // unblock text and the block text.
                    isBlack = dataRequest.getData().getIs_black();
                    if (isBlack == 1) {
                        tvBlack.setText("取消拉黑");
                    } else {
                        tvBlack.setText("拉黑");
                    }
                } else {
                    ToastUtil.toastShortMessage(dataRequest.getMsg());
                }
            }
        });
    }
}
