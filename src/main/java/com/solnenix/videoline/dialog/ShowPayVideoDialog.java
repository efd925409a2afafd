/*
 * The constructor inflates the layout, pads it sideways and wires both buttons; the setters fill
 * in the text, the price label and the video id. buyVideo sends whatever id is stored at the
 * moment of the tap, so setVideoId has to run before the right button is used. Both buttons end by
 * calling dialogClickCallback, so it has to be set before either one is tapped.
 */
package com.solnenix.videoline.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.videoline.R;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.event.CuckooBuyVideoCommonEvent;
import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;
import okhttp3.Response;

/**
 * "Pay to watch" prompt at the end of a paid video's free part. The right button buys the video;
 * on success CuckooBuyVideoCommonEvent is posted and the dialog closes, else the server's message
 * is shown. The left button closes it.
 */
public class ShowPayVideoDialog extends BGDialogBase {
    private final TextView tvContent;
    private final TextView tvRight;
    private String videoId;
    private DialogClickCallback dialogClickCallback;

    public ShowPayVideoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_show_pay_video);
        // 40dp on the left and right, converted to this device's pixels; top and bottom get no
        // padding.
        padding(ConvertUtils.dp2px(40), 0, ConvertUtils.dp2px(40), 0);
        tvContent = findViewById(R.id.tv_content);
        tvRight = findViewById(R.id.tv_right);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the call back, so onClickLeft runs with it already
                // dismissed.
                dismiss();
                dialogClickCallback.onClickLeft();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyVideo();
            }
        });
    }

    public void setDialogClickCallback(DialogClickCallback dialogClickCallback) {
        this.dialogClickCallback = dialogClickCallback;
    }

    public void setTextContent(String text) {
        tvContent.setText(text);
    }

    public void setCoin(String coin) {
        // The label joins a fixed prefix, the coin string as given and the currency name from the
        // init config, with no spaces between them; coin "20" and currency name "coins" give the
        // prefix followed by "20coins".
        tvRight.setText("支付" + coin + ConfigModel.getInitData().getCurrency_name());
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    private void buyVideo() {
        // The id is copied at tap time, so the event carries the id that was actually bought even
        // if setVideoId changes it before the reply arrives.
        final String id = videoId;
        Api.doBuyVideo(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestBase json = new Gson().fromJson(s, JsonRequestBase.class);
                // The server's message is shown for both outcomes; only code 1 closes the dialog
                // and goes on.
                ToastUtils.showLong(json.getMsg());
                if (json.getCode() == 1) {
                    dismiss();
                    // Posted before onClickRight, so subscribers on the default bus learn of the
                    // purchase, with this video's id, before the caller's callback runs.
                    EventBus.getDefault().post(new CuckooBuyVideoCommonEvent(id));
                    dialogClickCallback.onClickRight();
                }
            }
        });
    }

    public interface DialogClickCallback {
        void onClickRight();

        void onClickLeft();
    }
}
