package com.solnenix.videoline.json;

/**
 * Reply to the identity-record call: the name and ID card sent, and whether the fee is paid.
 */
public class JsonAuthInfo extends JsonRequestBase {

    private AuthInfo data;

    public AuthInfo getData() {
        return data;
    }

    public static class AuthInfo {
        private String real_name;
        private String auth_id_card;
        private int is_pay;

        public String getReal_name() {
            return real_name;
        }

        public String getAuth_id_card() {
            return auth_id_card;
        }

        public int getIs_pay() {
            return is_pay;
        }
    }
}
