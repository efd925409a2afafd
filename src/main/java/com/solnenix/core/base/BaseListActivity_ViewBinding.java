package com.solnenix.core.base;

import android.support.annotation.UiThread;
import android.view.View;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;

/**
 * Binding of BaseListActivity, the parent of list screens' generated bindings. Its list views are
 * looked up in initView, so it binds none of its own.
 */
public class BaseListActivity_ViewBinding extends BaseActivity_ViewBinding {

    @UiThread
    public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
        super(target, source);
    }
}
