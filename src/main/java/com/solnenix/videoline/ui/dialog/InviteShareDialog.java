package com.solnenix.videoline.ui.dialog;

import android.content.Context;

import com.solnenix.videoline.dialog.CuckooShareDialog;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.ConfigModel;

/**
 * Share sheet for the signed-in user's invite: the download link with the user's invite code.
 */
public class InviteShareDialog extends CuckooShareDialog {

    public InviteShareDialog(Context context) {
        super(context);
        setShareUrl(ConfigModel.getInitData().getApp_shop().getDownload_url() + "?invite_code=" + SaveData.getInstance().getId());
        setImg(ConfigModel.getInitData().getSystem_log());
    }
}
