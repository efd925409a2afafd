/*
 * Adds a public list of IncomeDetailBean to JsonRequestBase under the name lists, not data, with a
 * getter and a setter.
 */
package com.solnenix.video.json;

import com.solnenix.videoline.json.JsonRequestBase;

import java.util.List;

public class JsonIncomeDetail extends JsonRequestBase  {

    public List<IncomeDetailBean> lists;

    public List<IncomeDetailBean> getLists() {
        return lists;
    }

    public void setLists(List<IncomeDetailBean> lists) {
        this.lists = lists;
    }

}
