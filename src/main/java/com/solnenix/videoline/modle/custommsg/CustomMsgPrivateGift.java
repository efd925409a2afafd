package com.solnenix.videoline.modle.custommsg;

import com.solnenix.videoline.modle.UserModel;

/**
 * A gift message: who sent it, the text shown with it and the gift's icon.
 */
public class CustomMsgPrivateGift {

    private UserModel sender;
    private String from_msg;
    private String prop_icon;

    /**
     * Takes the sender, text and icon of the given message.
     */
    public void fillData(CustomMsgPrivateGift gift) {
        sender = gift.sender;
        from_msg = gift.from_msg;
        prop_icon = gift.prop_icon;
    }

    public UserModel getSender() {
        return sender;
    }

    public String getFrom_msg() {
        return from_msg;
    }

    public String getProp_icon() {
        return prop_icon;
    }
}
