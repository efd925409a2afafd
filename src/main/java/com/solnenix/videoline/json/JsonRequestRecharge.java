package com.solnenix.videoline.json;

/**
 * Reply to a payment request: how to pay (type 1 Alipay, else WeChat; is_wap 1 opens post_url)
 * and the pay info to hand to the payment SDK.
 */
public class JsonRequestRecharge extends JsonRequestBase {

    private Pay pay;

    public Pay getPay() {
        return pay;
    }

    public static class Pay {
        private String type;
        private String pay_info;
        private String is_wap;
        private String post_url;

        public String getType() {
            return type;
        }

        public String getPay_info() {
            return pay_info;
        }

        public String getIs_wap() {
            return is_wap;
        }

        public String getPost_url() {
            return post_url;
        }
    }
}
