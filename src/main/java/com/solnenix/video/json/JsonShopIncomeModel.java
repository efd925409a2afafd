/*
 * Adds a public ShopIncomeModel payload named data to JsonRequestBase, with a getter and a setter.
 */
package com.solnenix.video.json;

import com.solnenix.videoline.json.JsonRequestBase;

public class JsonShopIncomeModel extends JsonRequestBase  {
    public ShopIncomeModel data;

    public ShopIncomeModel getData() {
        return data;
    }

    public void setData(ShopIncomeModel data) {
        this.data = data;
    }
}
