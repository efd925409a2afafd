/*
 * Shows a year-and-month picker in a dialog based on BGDialogBase, with a year wheel listing 1970
 * through the current year and a month wheel listing 1 to 12. The wheels report only an index, so
 * each handler rebuilds both lists and maps the selected indices back to strings, storing them in
 * the shared year and month fields. Scrolling either wheel reports the pair through the optional
 * OnTimeScrollPick listener, and the confirm and cancel labels call the OnTimePickView listener.
 * All styling is applied once, from the constructor.
 */
package com.solnenix.video.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.widget.WheelView;

import com.blankj.utilcode.util.ConvertUtils;
import com.solnenix.videoline.dialog.BGDialogBase;
import com.huijiashop.video.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomTimePickDialog extends BGDialogBase {

    @BindView(R.id.yearWheel)
    WheelView yearWheel;
    @BindView(R.id.monthWheel)
    WheelView monthWheel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_unit_year)
    TextView tvUnitYear;
    @BindView(R.id.tv_unit_month)
    TextView tvUnitMonth;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll__month)
    LinearLayout llMonth;
    public WheelView.DividerConfig config;

    @BindView(R.id.ll_year)
    LinearLayout llYear;


    /**
     * Field initialisers run before the constructor body, so init reads these values; assigning
     * the public colour or size fields after construction no longer changes the wheels.
     */
    private boolean isUnit = true;
    private boolean isLine = false;
    private int mTextSize = 19;
    public int TEXT_COLOR_FOCUS = 0xFF000000;
    public int TEXT_COLOR_NORMAL = 0xffbbbbbb;
    public int LineColor = 0X00e1e1e1;
    public int mConfrimColor = 0X005a8cf6;
    public String mConfrim;
    public String mTitle;
    public int backgroundColor;
    public OnTimePickView onTimePickView;
    public OnTimeScrollPick onTimeScrollView;

    public CustomTimePickDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The layout must be set before ButterKnife.bind, because binding looks each required view
        // up in the dialog's window and throws if one is missing.
        setContentView(R.layout.ui_layout_custom_time);
        setHeight(ConvertUtils.dp2px(200));
        padding(100, 0, 100, 0);
        ButterKnife.bind(this);
        setUnit();
        // setDivConfig must run before the setDividerConfig calls below, since they read config;
        // with isLine false config stays null and both wheels receive null.
        setDivConfig();
        yearWheel.setTextSize(mTextSize);
        yearWheel.setDividerConfig(config);
        yearWheel.setTextColor(TEXT_COLOR_NORMAL, TEXT_COLOR_FOCUS);
        monthWheel.setTextSize(mTextSize);
        monthWheel.setDividerConfig(config);
        monthWheel.setTextColor(TEXT_COLOR_NORMAL, TEXT_COLOR_FOCUS);

        yearWheel.setItems(initYearData());
        monthWheel.setItems(initMonthData());

        yearWheel.setVisibleItemCount(5);
        monthWheel.setVisibleItemCount(5);

        yearWheel.setOnWheelListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                // The month wheel's current index is read as well, so the listener always gets
                // both values even though only the year moved.
                year = initYearData().get(index);
                month = initMonthData().get(monthWheel.getSelectedIndex());
                if (onTimeScrollView != null) {
                    onTimeScrollView.onTimeScroll(year, month, day, hour);
                }
            }
        });

        monthWheel.setOnWheelListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                year = initYearData().get(yearWheel.getSelectedIndex());
                month = initMonthData().get(index);
                if (onTimeScrollView != null) {
                    onTimeScrollView.onTimeScroll(year, month, day, hour);
                }
            }
        });


        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both wheels are re-read here instead of relying on the fields, so the reported
                // pair matches what is on screen; onTimePickView must be set before the user taps,
                // as neither button checks it for null.
                year = initYearData().get(yearWheel.getSelectedIndex());
                month = initMonthData().get(monthWheel.getSelectedIndex());
                onTimePickView.onTimePick(year, month);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTimePickView.onDismiss();
            }
        });
        // Preselects the last entry, the current year. The month wheel keeps its own
        // default.
        yearWheel.setSelectedIndex(initYearData().size() - 1);
    }
    /**
     * index is a position in the year list, not a year. 0 is "1970".
     */
    public void setSelectedPosi(int index){
        yearWheel.setSelectedIndex(index);
    }
    /**
     * A column is hidden with GONE rather than INVISIBLE, so it takes up no space in the layout.
     */
    public void setShowWheel(boolean isYear,boolean isMonth,boolean isDay,boolean isHour){
        if(isYear){
            llYear.setVisibility(View.VISIBLE);
        }else {
            llYear.setVisibility(View.GONE);
        }
        if(isMonth){
            llMonth.setVisibility(View.VISIBLE);
        }else {
            llMonth.setVisibility(View.GONE);
        }
    }
    private void setDivConfig() {
        if (isLine) {
            config = new WheelView.DividerConfig();
            config.setColor(LineColor);
        }
    }

    /**
     * isUnit is read only during init, so the unit labels beside the wheels follow its initial
     * value.
     */
    private void setUnit() {
        if (isUnit) {
            tvUnitYear.setVisibility(View.VISIBLE);
            tvUnitMonth.setVisibility(View.VISIBLE);

        } else {
            tvUnitYear.setVisibility(View.GONE);
            tvUnitMonth.setVisibility(View.GONE);
        }
    }

    /**
     * Gets the confirmed year and month as the strings shown on the wheels, for example "1" for
     * January rather than "01".
     */
    public interface OnTimePickView {

        void onTimePick(String startYear, String startMonth);

        void onDismiss();
    }

    public void setOnTimePickView(OnTimePickView onTimePickView) {
        this.onTimePickView = onTimePickView;
    }

    /**
     * 1970 to the current year inclusive, and entry i is 1970 + i.
     */
    private List<String> initYearData() {
        List<String> list = new ArrayList<>();
        // The bound is read from Calendar on each pass and the list is rebuilt on every call, so
        // it holds (current year − 1970 + 1) entries.
        for (int i = 1970; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
            list.add(i + "");
        }
        return list;
    }

    private List<String> initMonthData() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(i + "");
        }
        return list;
    }

    /**
     * Shared by the wheel and click handlers; each handler overwrites year and month before
     * passing them on, while day and hour are passed as they stand.
     */
    String year = "";
    String month = "";
    String day = "";
    String hour = "";


    /**
     * Called on each wheel selection change; unlike OnTimePickView it is optional and skipped when
     * null.
     */
    public interface OnTimeScrollPick {
        void onTimeScroll(String startYear, String startMonth, String startDay, String startHour);
    }

    public void setOnTimeScrollView(OnTimeScrollPick onTimeScrollView) {
        this.onTimeScrollView = onTimeScrollView;
    }

}
