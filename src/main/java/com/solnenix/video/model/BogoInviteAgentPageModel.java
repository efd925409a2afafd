/*
 * Holds five string values whose names mark them as sums for an invite/agent page, each with a
 * plain getter and setter and no other logic. Nothing is parsed, validated or defaulted, so a
 * field never set reads back as null, and a caller must convert a value itself before doing
 * arithmetic with it.
 */
package com.solnenix.video.model;

public class BogoInviteAgentPageModel {
    private String money_sum;
    private String month_money_sum;
    private String income_sum;
    private String month_income_sum;
    private String invite_reg_user_sum;

    public String getMoney_sum() {
        return money_sum;
    }

    public void setMoney_sum(String money_sum) {
        this.money_sum = money_sum;
    }

    public String getMonth_money_sum() {
        return month_money_sum;
    }

    public void setMonth_money_sum(String month_money_sum) {
        this.month_money_sum = month_money_sum;
    }

    public String getIncome_sum() {
        return income_sum;
    }

    public void setIncome_sum(String income_sum) {
        this.income_sum = income_sum;
    }

    public String getMonth_income_sum() {
        return month_income_sum;
    }

    public void setMonth_income_sum(String month_income_sum) {
        this.month_income_sum = month_income_sum;
    }

    public String getInvite_reg_user_sum() {
        return invite_reg_user_sum;
    }

    public void setInvite_reg_user_sum(String invite_reg_user_sum) {
        this.invite_reg_user_sum = invite_reg_user_sum;
    }
}
