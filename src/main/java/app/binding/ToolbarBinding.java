/*
 * Typed view holder for the toolbar data-binding layout: a RelativeLayout, a title TextView and
 * two back controls, each a LinearLayout paired with an ImageButton. It declares no bindable
 * variables. The inflate and bind overloads all go through ViewDataBinding with the toolbar layout
 * id and cast the result, and the non-deprecated ones supply DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ToolbarBinding extends ViewDataBinding {

    /**
     * btnBack pairs with imgBtnBack, and btnBack2 pairs with imgBtnBack2.
     */
    @NonNull
    public final LinearLayout btnBack;
    @NonNull
    public final LinearLayout btnBack2;
    @NonNull
    public final ImageButton imgBtnBack;
    @NonNull
    public final ImageButton imgBtnBack2;
    @NonNull
    public final RelativeLayout rlSimpleRoot;
    @NonNull
    public final TextView tvTitle;

    /**
     * The runtime passes views in this order. Two LinearLayouts and two ImageButtons share types,
     * so a swapped argument would still compile.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout btnBack, LinearLayout btnBack2,
            ImageButton imgBtnBack, ImageButton imgBtnBack2,
            RelativeLayout rlSimpleRoot, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnBack2 = btnBack2;
        this.imgBtnBack = imgBtnBack;
        this.imgBtnBack2 = imgBtnBack2;
        this.rlSimpleRoot = rlSimpleRoot;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the toolbar layout mapping to a subclass of this type.
        return (ToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.toolbar, null, false, component);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing tree whose root must be the root of the toolbar layout.
        return (ToolbarBinding) ViewDataBinding.bind(component, view, R.layout.toolbar);
    }
}
