package com.solnenix.videoline.json;

import com.solnenix.videoline.modle.custommsg.CustomMsgPrivateGift;

/**
 * Reply to sending a gift: the gift message that was sent.
 */
public class JsonRequestDoPrivateSendGif extends JsonRequestBase {

    private CustomMsgPrivateGift send;

    public CustomMsgPrivateGift getSend() {
        return send;
    }
}
