/*
 * Adds a private BogoInviteAgentPageModel payload named data to JsonRequestBase; it is reached
 * only through its getter and setter.
 */
package com.solnenix.video.json;

import com.solnenix.video.model.BogoInviteAgentPageModel;
import com.solnenix.videoline.json.JsonRequestBase;

public class JsonGetVideoInviteAgent extends JsonRequestBase {

    private BogoInviteAgentPageModel data;

    public BogoInviteAgentPageModel getData() {
        return data;
    }

    public void setData(BogoInviteAgentPageModel data) {
        this.data = data;
    }
}
