/*
 * execute reads the asset through Gson on the calling thread. A read or parse error, or an empty
 * list, goes to onAddressInitFailed; otherwise show builds three equal-width wheels in a dialog.
 * The wheels start on the names passed to execute, and scrolling one wheel refills the next from
 * the same provinces list. The OK button reads the selected indexes back from that list. The
 * setters must be called before execute, and a callback must be set because both outcomes call it.
 */
package com.solnenix.videoline.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

/**
 * Picks a province, city and county, from the areas shipped in assets/city.json, on three wheels
 * in a dialog. A hidden province wheel keeps the province execute starts on; with the county wheel
 * hidden no county is picked (null).
 */
public class AddressPickTask {

    private final Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    /**
     * Receives either the failure or the picked areas, the latter from the dialog's OK button.
     */
    private Callback callback;

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Loads the areas and shows the picker on the province, city and county named by selected
     * (each may be left out; the first of a list is taken then).
     */
    public void execute(String... selected) {
        List<Province> provinces;
        // try-with-resources closes the reader whether parsing succeeds or throws.
        try (Reader reader = new InputStreamReader(activity.getAssets().open("city.json"), StandardCharsets.UTF_8)) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (IOException | JsonParseException e) {
            // Read and parse failures both become null and are handled together with the empty
            // case below.
            provinces = null;
        }
        if (provinces == null || provinces.isEmpty()) {
            callback.onAddressInitFailed();
        } else {
            show(provinces, selected);
        }
    }

    private void show(final List<Province> provinces, String[] selected) {
        LinearLayout layout = new LinearLayout(activity);
        final WheelView provinceWheel = wheel(layout, hideProvince);
        final WheelView cityWheel = wheel(layout, false);
        final WheelView countyWheel = wheel(layout, hideCounty);
        // The province comes from selected[0], and its cities are searched with selected[1]. An
        // unknown or absent name falls back to index 0.
        int provinceIndex = indexOf(provinces, selected, 0);
        List<City> cities = provinces.get(provinceIndex).getCities();
        int cityIndex = indexOf(cities, selected, 1);
        provinceWheel.setItems(names(provinces));
        provinceWheel.setSelectedIndex(provinceIndex);
        cityWheel.setItems(names(cities));
        cityWheel.setSelectedIndex(cityIndex);
        // The county wheel is filled even when hidden, so its selected index always refers to a
        // real list.
        countyWheel.setItems(names(cities.get(cityIndex).getCounties()));
        countyWheel.setSelectedIndex(indexOf(cities.get(cityIndex).getCounties(), selected, 2));
        provinceWheel.setOnWheelListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                // Changing province reloads the city wheel and moves it to the first city. For
                // example, index 3 shows the cities of provinces.get(3).
                cityWheel.setItems(names(provinces.get(index).getCities()));
                cityWheel.setSelectedIndex(0);
            }
        });
        cityWheel.setOnWheelListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                // Counties are looked up under the province wheel's current index, so the city
                // index is taken within the province shown.
                countyWheel.setItems(names(provinces.get(provinceWheel.getSelectedIndex()).getCities().get(index).getCounties()));
                countyWheel.setSelectedIndex(0);
            }
        });
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Province province = provinces.get(provinceWheel.getSelectedIndex());
                        City city = province.getCities().get(cityWheel.getSelectedIndex());
                        // With hideCounty set, the county wheel is ignored and null is passed.
                        callback.onAddressPicked(province, city, hideCounty ? null : city.getCounties().get(countyWheel.getSelectedIndex()));
                    }
                })
                .show();
    }

    private WheelView wheel(LinearLayout layout, boolean hidden) {
        WheelView wheel = new WheelView(activity, null);
        wheel.setVisibility(hidden ? View.GONE : View.VISIBLE);
        // Zero width with weight 1 splits the row evenly among the visible wheels; a GONE wheel
        // takes no space.
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        for (Area area : areas) {
            names.add(area.getAreaName());
        }
        return names;
    }

    /**
     * The index of the area named by selected[which], or 0.
     */
    private static int indexOf(List<? extends Area> areas, String[] selected, int which) {
        // The loop stops at once when selected has no entry for this level. For example,
        // execute("X") gives index 0 for city and county. Matching is exact on the area name.
        for (int i = 0; which < selected.length && i < areas.size(); i++) {
            if (areas.get(i).getAreaName().equals(selected[which])) {
                return i;
            }
        }
        return 0;
    }
}
