/*
 * Fills a CustomTabLayout with tabs from a list of titles, using one of two custom tab views, and
 * attaches a listener that restyles a tab's view when the tab gains or loses selection. Both
 * methods first remove existing tabs, register the listener and set the built-in indicator height
 * to zero. They then inflate one view per title in list order. walletIncomeTab marks selection
 * with a title colour and a drawable view whose visibility toggles, while incomeCagetory marks it
 * with the title's colour and background. Errors inside the listener are logged and swallowed, so
 * a tab without the expected view does not interrupt selection.
 */
package com.solnenix.video.weight.custom_tab_layout;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.joker.api.R;

import java.util.List;

public class TabLayoutUtil {
    private static final float SIZE_TAB_SELECT = 16f;
    private static final float SIZE_TAB_BIG_SELECT = 18f;
    private static final float SIZE_TAB_UNSELECT = 14f;

    /**
     * tabTitles must be non-null, and an empty list leaves the layout with no tabs. The listener
     * is registered before the tabs are added, so any selection event raised while adding them
     * reaches it.
     */
    public static void walletIncomeTab(final Context context, CustomTabLayout tabLayout, List<String> tabTitles){
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    Log.e("onTabSelected", "onTabSelected");
                    // The title is looked up with the id from com.joker.api.R and the drawable
                    // view with the app's R id. The inflated tab_view must contain views with both
                    // ids.
                    TextView tabTitle = tab.getCustomView().findViewById(R.id.title);
                    tabTitle.setTextColor(Color.parseColor("#333333"));
                    tab.getCustomView().findViewById(com.huijiashop.video.R.id.title_drawable).setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    Log.e("onTabSelected", "onTabSelected--Exception");
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    Log.e("onTabUnselected", "onTabUnselected");
                    TextView tabTitle = tab.getCustomView().findViewById(R.id.title);
                    tabTitle.setTextColor(Color.parseColor("#777777"));
                    tab.getCustomView().findViewById(com.huijiashop.video.R.id.title_drawable).setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    Log.e("onTabUnselected", "onTabUnselected -- " + e.getMessage());

                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {
                Log.e("onTabReselected", "onTabReselected");

            }
        });
        // A height of zero hides the layout's own indicator, so the custom view's styling is the
        // only mark of selection.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < tabTitles.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            View tabView = LayoutInflater.from(tabLayout.getContext()).inflate(com.huijiashop.video.R.layout.tab_view, null);
            TextView tabTitle = tabView.findViewById(R.id.title);
            tabTitle.setText(tabTitles.get(i));
            // Only the first tab starts with its drawable visible. With three titles, tab 0 shows
            // it while tabs 1 and 2 hide it but keep its space. The title colour is left as the
            // layout sets it until a selection event.
            if (i == 0) {
                tabView.findViewById(com.huijiashop.video.R.id.title_drawable).setVisibility(View.VISIBLE);
            }else {
                tabView.findViewById(com.huijiashop.video.R.id.title_drawable).setVisibility(View.INVISIBLE);
            }
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
    }
    /**
     * Follows the same flow as walletIncomeTab, but each tab view is tab_income_cagetory_view.
     * Selection changes the tv_title text colour and background drawable instead of toggling a
     * separate view.
     */
    public static void incomeCagetory(final Context context, CustomTabLayout tabLayout, List<String> tabTitles){
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new CustomTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CustomTabLayout.Tab tab) {
                try {
                    Log.e("onTabSelected", "onTabSelected");
                    TextView tabTitle = tab.getCustomView().findViewById(com.huijiashop.video.R.id.tv_title);
                    tabTitle.setTextColor(Color.parseColor("#F42416"));
                    tabTitle.setBackgroundResource(com.huijiashop.video.R.drawable.tab_income_cagetory_select);

                } catch (Exception e) {
                    Log.e("onTabSelected", "onTabSelected--Exception");
                }
            }

            @Override
            public void onTabUnselected(CustomTabLayout.Tab tab) {
                try {
                    Log.e("onTabUnselected", "onTabUnselected");
                    TextView tabTitle = tab.getCustomView().findViewById(com.huijiashop.video.R.id.tv_title);
                    tabTitle.setTextColor(Color.parseColor("#777777"));
                    tabTitle.setBackgroundResource(com.huijiashop.video.R.drawable.tab_income_cagetory_unselect);
                } catch (Exception e) {
                    Log.e("onTabUnselected", "onTabUnselected -- " + e.getMessage());
                }
            }

            @Override
            public void onTabReselected(CustomTabLayout.Tab tab) {
                Log.e("onTabReselected", "onTabReselected");

            }
        });
        tabLayout.setSelectedTabIndicatorHeight(0);
        // No tab gets a selected look here, and each title keeps the layout's styling until the
        // listener restyles it.
        for (int i = 0; i < tabTitles.size(); i++) {
            CustomTabLayout.Tab tab = tabLayout.newTab();
            View tabView = LayoutInflater.from(tabLayout.getContext()).inflate(com.huijiashop.video.R.layout.tab_income_cagetory_view, null);
            TextView tabTitle = tabView.findViewById(com.huijiashop.video.R.id.tv_title);
            tabTitle.setText(tabTitles.get(i));
            tab.setCustomView(tabView);
            tabLayout.addTab(tab);
        }
    }
}
