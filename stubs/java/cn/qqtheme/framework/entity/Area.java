/*
 * Replacement for AndroidPicker's area entities (not served for the support library): the id and
 * name that provinces, cities and counties share.
 */
package cn.qqtheme.framework.entity;

public abstract class Area {

    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
