package com.solnenix.videoline.json;

/**
 * Reply to the partner call: whether the partner fee must be paid ("1") and how much.
 */
public class JsonPartnerInfo extends JsonRequestBase {

    private PartnerInfo data;

    public PartnerInfo getData() {
        return data;
    }

    public static class PartnerInfo {
        private String is_pay;
        private String money;

        public String getIs_pay() {
            return is_pay;
        }

        public String getMoney() {
            return money;
        }
    }
}
