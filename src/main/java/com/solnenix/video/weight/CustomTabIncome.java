/*
 * Renders a four-tab selector for income categories from an inflated layout and reports the chosen
 * tab to a listener. A click on any of the four text views reaches onClick, which passes the
 * matching view to initTab. initTab gives that view the selected colour and drawable, gives the
 * other three the unselected look, and then calls the listener with the tab's position. The
 * selection is held only in the views' styling, not in a field, and nothing is styled until the
 * first click. The listener must be set through setOnTabSelectPosition before the user can click a
 * tab.
 */
package com.solnenix.video.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.huijiashop.video.R;

public class CustomTabIncome extends RelativeLayout implements View.OnClickListener {


    /**
     * The four tab views are looked up once in init, and initTab restyles all of them on every
     * selection.
     */
    TextView tvAdvert;
    TextView tvExtension;
    TextView tvMiners;
    TextView tvConsution;
    /**
     * Receives the position of the clicked tab. initTab calls it without a null check, so it must
     * be non-null by the first click.
     */
    public OnTabSelectPosition onTabSelectPosition;
    public CustomTabIncome(Context context) {
        super(context);
        init(context);
    }

    public CustomTabIncome(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTabIncome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public void setOnTabSelectPosition(OnTabSelectPosition onTabSelectPosition) {
        this.onTabSelectPosition = onTabSelectPosition;
    }

    /**
     * Each constructor calls this once. The layout is inflated without a parent and then added as
     * this view's child, so the findViewById calls below search the inflated tree. Each of the
     * four views gets this class as its click listener.
     */
    public  void init(Context context){
        View view = inflate(context, R.layout.layout_income_cagetory_tab, null);
        addView(view);
        tvAdvert = findViewById(R.id.tv_advert);
        tvAdvert.setOnClickListener(this);
        tvExtension = findViewById(R.id.tv_extension);
        tvExtension.setOnClickListener(this);
        tvMiners = findViewById(R.id.tv_miners);
        tvMiners.setOnClickListener(this);
        tvConsution = findViewById(R.id.tv_consution);
        tvConsution.setOnClickListener(this);

    }

    /**
     * The annotation wires the same four ids through the companion binding class. When that
     * binding is built, its debouncing listeners replace the ones set in init, because a view
     * keeps only one click listener, and both paths end here.
     */
    @OnClick({R.id.tv_advert, R.id.tv_extension, R.id.tv_miners, R.id.tv_consution})
    @Override
    public void onClick(View v) {
        // A click on any other view id falls through the switch and changes nothing.
        switch (v.getId()){
            case R.id.tv_advert:
                initTab(tvAdvert);
                break;
            case R.id.tv_extension:
                initTab(tvExtension);
                break;
            case R.id.tv_consution:
                initTab(tvConsution);
                break;
            case R.id.tv_miners:
                initTab(tvMiners);
                break;
        }
    }

    /**
     * Sets the selected look on the given tab and the unselected look on the other three, then
     * reports a position. Positions follow the tab, not the order of the cases: advert 0,
     * extension 1, miners 2, consution 3. For example, a click on tv_miners marks it selected and
     * calls onPosition(2).
     */
    private void initTab(View view) {
        switch (view.getId()){
            case R.id.tv_advert:
                tvAdvert.setTextColor(Color.parseColor("#F42416"));
                tvAdvert.setBackgroundResource(R.drawable.tab_income_cagetory_select);
                tvExtension.setTextColor(Color.parseColor("#777777"));
                tvExtension.setBackgroundResource(R.drawable.tab_income_cagetory_unselect);
                tvMiners.setTextColor(Color.parseColor("#777777"));
                tvMiners.setBackgroundResource(R.drawable.tab_income_cagetory_unselect);
                tvConsution.setTextColor(Color.parseColor("#777777"));
                tvConsution.setBackgroundResource(R.drawable.tab_income_cagetory_unselect);
                // The position is reported only after all four views are restyled, so a listener
                // that reads the views sees the new state.
                onTabSelectPosition.onPosition(0);
                break;
            case R.id.tv_extension:
                tvExtension.setTextColor(Color.parseColor("#F42416"));
                tvExtension.setBackgroundResource(R.drawable.tab_income_cagetory_select);
                tvAdvert.setTextColor(Color.parseColor("#777777"));
                tvAdvert.setBackgroundResource(R.drawable.tab_income_cagetory_unselect);
                tvMiners.setTextColor(Color.parseColor("#777777"));
                tvMiners.setBackgroundResource(R.drawable.tab_income_cagetory_unselect);
                tvConsution.setTextColor(Color.parseColor("#777777"));
                tvConsution.setBackgroundResource(R.drawable.tab_income_cagetory_unselect);
                onTabSelectPosition.onPosition(1);
                break;
            case R.id.tv_consution:
                tvConsution.setTextColor(Color.parseColor("#F42416"));
                tvConsution.setBackgroundResource(R.drawable.tab_income_cagetory_select);
                tvExtension.setTextColor(Color.parseColor("#777777"));
                tvExtension.setBackgroundResource(R.drawable.tab_income_cagetory_unselect);
                tvMiners.setTextColor(Color.parseColor("#777777"));
                tvMiners.setBackgroundResource(R.drawable.tab_income_cagetory_unselect);
                tvAdvert.setTextColor(Color.parseColor("#777777"));
                tvAdvert.setBackgroundResource(R.drawable.tab_income_cagetory_unselect);
                onTabSelectPosition.onPosition(3);
                break;
            case R.id.tv_miners:
                tvMiners.setTextColor(Color.parseColor("#F42416"));
                tvMiners.setBackgroundResource(R.drawable.tab_income_cagetory_select);
                tvExtension.setTextColor(Color.parseColor("#777777"));
                tvExtension.setBackgroundResource(R.drawable.tab_income_cagetory_unselect);
                tvAdvert.setTextColor(Color.parseColor("#777777"));
                tvAdvert.setBackgroundResource(R.drawable.tab_income_cagetory_unselect);
                tvConsution.setTextColor(Color.parseColor("#777777"));
                tvConsution.setBackgroundResource(R.drawable.tab_income_cagetory_unselect);
                onTabSelectPosition.onPosition(2);
                break;
        }
    }



    /**
     * Callback that receives the selected tab's position, in the range 0 to 3.
     */
    public interface OnTabSelectPosition{
        void onPosition(int position);
    }
}
