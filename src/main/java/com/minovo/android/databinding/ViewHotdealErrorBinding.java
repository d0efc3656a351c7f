package com.minovo.android.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the hot-deal error view; the layout has no views with ids.
 */
public abstract class ViewHotdealErrorBinding extends ViewDataBinding {

    protected ViewHotdealErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
