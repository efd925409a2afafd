/*
 * Connects the four tab views of a CustomTabIncome to its onClick method and disconnects them
 * again. The constructor finds each view by id under the source view, stores it in a field, and
 * gives it a debouncing listener that forwards clicks to the target. unbind then clears each
 * listener and field, and it may run only once.
 */
package com.solnenix.video.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huijiashop.video.R;

public class CustomTabIncome_ViewBinding implements Unbinder {
    private CustomTabIncome target;

    /**
     * One field per bound view, kept so unbind can detach the listener it set.
     */
    private View view2131298000;
    private View view2131298108;
    private View view2131298065;
    private View view2131298045;

    @UiThread
    public CustomTabIncome_ViewBinding(CustomTabIncome target) {
        // Uses the target itself as the root in which to search for the four views.
        this(target, target);
    }
    @UiThread
    public CustomTabIncome_ViewBinding(final CustomTabIncome target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not found under source, so every one of the four views must exist
        // before binding.
        view = Utils.findRequiredView(source, R.id.tv_advert, "method 'onClick'");
        view2131298000 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, then
        // forwards the click to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_extension, "method 'onClick'");
        view2131298065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_miners, "method 'onClick'");
        view2131298108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consution, "method 'onClick'");
        view2131298045 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }


    @Override
    @CallSuper
    public void unbind() {
        // Setting target to null first makes a second call fail with this exception instead of
        // touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131298000.setOnClickListener(null);
        view2131298000 = null;
        view2131298065.setOnClickListener(null);
        view2131298065 = null;
        view2131298108.setOnClickListener(null);
        view2131298108 = null;
        view2131298045.setOnClickListener(null);
        view2131298045 = null;

    }

}
