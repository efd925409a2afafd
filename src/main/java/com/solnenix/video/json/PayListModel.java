package com.solnenix.video.json;

import com.solnenix.videoline.json.JsonRequestBase;

import java.util.List;

/**
 * Reply to the call for the ways to pay for miner coins.
 */
public class PayListModel extends JsonRequestBase {

    private List<PayBean> data;

    public List<PayBean> getData() {
        return data;
    }

    /**
     * One way to pay; type 0 has a bundled icon. check marks the one picked in the list.
     */
    public static class PayBean {
        private String id;
        private int type;
        private String pay_name;
        private String icon;
        private boolean check;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getPay_name() {
            return pay_name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
