/*
 * Holds a reference to each view of the R.layout.browser data-binding layout: bottom navigation
 * buttons, title bar, more-menu entries, progress bar, frames and two web view managers. The
 * static inflate and bind factories delegate to ViewDataBinding, which builds or wraps the layout
 * and returns the binding object. This class is abstract and implements none of ViewDataBinding's
 * binding methods, so the returned object is a concrete subclass. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and then call the deprecated overloads
 * that take one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.browser.utils.MinovoBrowserWebViewManager;
import com.minovo.android.browser.utils.login.MinovoBrowserLoginWebViewManager;

/**
 * Carries only view fields and factories. Every factory ends in a cast to this type, which throws
 * ClassCastException if the layout resolves to a binding of another type.
 */
@SuppressWarnings("unused")
public abstract class BrowserBinding extends ViewDataBinding {

    public BrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView brBottomBack, ImageView brBottomHome, ConstraintLayout brBottomLayout,
                                View brBottomLayoutLine, ImageView brBottomNext, ImageView brClose,
                                ImageView brMore, LinearLayout brPopupFrame, ImageView brReset,
                                ConstraintLayout brTitleFrame, FrameLayout brWebviewFrame,
                                TextView browserMoreMenuHomeOff, ConstraintLayout browserMoreMenuLayout,
                                TextView browserMoreMenuNbrowserExit, TextView browserMoreMenuNbrowserOff,
                                ProgressBar browserProgress, TextView browserTitle,
                                ConstraintLayout clBackgroundDialog, ConstraintLayout clBottomBack,
                                ConstraintLayout clBottomHome, ConstraintLayout clBottomNext,
                                FrameLayout customViewContainer, ImageView toolTipTopIcon,
                                View viewMiddle, MinovoBrowserLoginWebViewManager wvHidden,
                                MinovoBrowserWebViewManager wvNufari) {
        // The first three arguments go unchanged to ViewDataBinding, which keeps the component,
        // the root view and the count of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.brBottomBack = brBottomBack;
        this.brBottomHome = brBottomHome;
        this.brBottomLayout = brBottomLayout;
        this.brBottomLayoutLine = brBottomLayoutLine;
        this.brBottomNext = brBottomNext;
        this.brClose = brClose;
        this.brMore = brMore;
        this.brPopupFrame = brPopupFrame;
        this.brReset = brReset;
        this.brTitleFrame = brTitleFrame;
        this.brWebviewFrame = brWebviewFrame;
        this.browserMoreMenuHomeOff = browserMoreMenuHomeOff;
        this.browserMoreMenuLayout = browserMoreMenuLayout;
        this.browserMoreMenuNbrowserExit = browserMoreMenuNbrowserExit;
        this.browserMoreMenuNbrowserOff = browserMoreMenuNbrowserOff;
        this.browserProgress = browserProgress;
        this.browserTitle = browserTitle;
        this.clBackgroundDialog = clBackgroundDialog;
        this.clBottomBack = clBottomBack;
        this.clBottomHome = clBottomHome;
        this.clBottomNext = clBottomNext;
        this.customViewContainer = customViewContainer;
        this.toolTipTopIcon = toolTipTopIcon;
        this.viewMiddle = viewMiddle;
        this.wvHidden = wvHidden;
        this.wvNufari = wvNufari;
    }

    @NonNull
    public final ImageView brBottomBack;

    @NonNull
    public final ImageView brBottomHome;

    @NonNull
    public final ConstraintLayout brBottomLayout;

    @NonNull
    public final View brBottomLayoutLine;

    @NonNull
    public final ImageView brBottomNext;

    @NonNull
    public final ImageView brClose;

    @NonNull
    public final ImageView brMore;

    @NonNull
    public final LinearLayout brPopupFrame;

    @NonNull
    public final ImageView brReset;

    @NonNull
    public final ConstraintLayout brTitleFrame;

    @NonNull
    public final FrameLayout brWebviewFrame;

    @NonNull
    public final TextView browserMoreMenuHomeOff;

    @NonNull
    public final ConstraintLayout browserMoreMenuLayout;

    @NonNull
    public final TextView browserMoreMenuNbrowserExit;

    @NonNull
    public final TextView browserMoreMenuNbrowserOff;

    @NonNull
    public final ProgressBar browserProgress;

    @NonNull
    public final TextView browserTitle;

    @NonNull
    public final ConstraintLayout clBackgroundDialog;

    @NonNull
    public final ConstraintLayout clBottomBack;

    @NonNull
    public final ConstraintLayout clBottomHome;

    @NonNull
    public final ConstraintLayout clBottomNext;

    @NonNull
    public final FrameLayout customViewContainer;

    @NonNull
    public final ImageView toolTipTopIcon;

    @NonNull
    public final View viewMiddle;

    /**
     * Holds a login web view manager, which has a different type from the manager held in
     * wvNufari.
     */
    @NonNull
    public final MinovoBrowserLoginWebViewManager wvHidden;

    @NonNull
    public final MinovoBrowserWebViewManager wvNufari;

    /**
     * Inflates with no parent and the default component, so the returned root is attached to
     * nothing and gets no parent layout parameters.
     */
    @NonNull
    public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; with false, a non-null root
     * only supplies layout parameters.
     */
    @NonNull
    public static BrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                         @Nullable Object component) {
        // inflateInternal inflates R.layout.browser with the given parent settings and returns its
        // binding, which is cast here.
        return (BrowserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.browser, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (BrowserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.browser, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from R.layout.browser instead of inflating a new one.
     */
    public static BrowserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrowserBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build around the given view.
        return (BrowserBinding)ViewDataBinding.bind(component, view, R.layout.browser);
    }
}
