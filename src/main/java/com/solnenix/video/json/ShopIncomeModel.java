/*
 * Pairs the String my_earch with a public list of ShopIncomeBean; JsonShopIncomeModel carries it,
 * and it does not extend JsonRequestBase.
 */
package com.solnenix.video.json;

import java.util.List;

public class ShopIncomeModel {
    public String my_earch;

    public String getMy_earch() {
        return my_earch;
    }

    public void setMy_earch(String my_earch) {
        this.my_earch = my_earch;
    }

    public List<ShopIncomeBean> list;

    public List<ShopIncomeBean> getList() {
        return list;
    }

    public void setList(List<ShopIncomeBean> list) {
        this.list = list;
    }
}
