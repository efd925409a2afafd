package com.solnenix.video.json;

import com.solnenix.videoline.json.JsonRequestBase;
import com.solnenix.videoline.modle.PayMenuModel;

import java.util.List;

/**
 * Reply to the pay-style call: the pay methods on offer.
 */
public class BogoPayStyleModel extends JsonRequestBase {

    private List<PayMenuModel> data;

    public List<PayMenuModel> getData() {
        return data;
    }
}
