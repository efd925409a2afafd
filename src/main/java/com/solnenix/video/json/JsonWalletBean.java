/*
 * Holds three public String wallet values with getters and setters and no logic; JsonWalletInfo
 * carries it as data.
 */
package com.solnenix.video.json;

public class JsonWalletBean {

    /**
     * Values are text, not numbers, so a caller must parse them before doing any arithmetic.
     */
    public String my_profit;
    public String my_balance;
    //消费者钱包
    public String shopping_money;

    public String getMy_profit() {
        return my_profit;
    }

    public void setMy_profit(String my_profit) {
        this.my_profit = my_profit;
    }

    public String getMy_balance() {
        return my_balance;
    }

    public void setMy_balance(String my_balance) {
        this.my_balance = my_balance;
    }

    public String getShopping_money() {
        return shopping_money;
    }

    public void setShopping_money(String shopping_money) {
        this.shopping_money = shopping_money;
    }
}
