package com.solnenix.videoline.json;

import com.solnenix.videoline.modle.PayMenuModel;

import java.util.List;

/**
 * Reply to the withdraw-info call: the money that can be withdrawn, the limits, the withdraw
 * methods and the bound accounts (null when not bound).
 */
public class JsonWithdrawModel extends JsonRequestBase {

    private WithdrawInfo data;

    public WithdrawInfo getData() {
        return data;
    }

    public static class WithdrawInfo {
        private String my_money;
        private String min;
        private String max;
        private String content;
        private List<PayMenuModel> pay_menu;
        private Account alipay;
        private Account wechat;

        public String getMy_money() {
            return my_money;
        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }

        public String getContent() {
            return content;
        }

        public List<PayMenuModel> getPay_menu() {
            return pay_menu;
        }

        public Account getAlipay() {
            return alipay;
        }

        public Account getWechat() {
            return wechat;
        }
    }

    /**
     * A bound withdraw account.
     */
    public static class Account {
        private String name;
        private String account_number;

        public String getName() {
            return name;
        }

        public String getAccount_number() {
            return account_number;
        }
    }
}
