/*
 * Replacement for AndroidPicker's County entity (not served for the support library): a county,
 * the smallest area.
 */
package cn.qqtheme.framework.entity;

public class County extends Area {
}
