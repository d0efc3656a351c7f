/*
 * Declares the binding for web_view_close, holding four views: two ConstraintLayouts, a
 * RelativeLayout and a WebViewManager. There are no bindable variables, so a binding pass has no
 * values to push and these fields only give typed access to views. The constructor stores the
 * views it receives in order. The factories without a component argument use DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;

public abstract class WebViewCloseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bottomBackground;

  @NonNull
  public final RelativeLayout closeLayout;

  /**
   * Typed as WebViewManager and filled from the constructor argument of that type.
   */
  @NonNull
  public final WebViewManager webViewManager;

  /**
   * Views are matched by position, so the two ConstraintLayout parameters can be swapped without a
   * compile error.
   */
  public WebViewCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout bottomBackground,
      RelativeLayout closeLayout, WebViewManager webViewManager) {
    // The superclass is set up with the component, root and local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bottomBackground = bottomBackground;
    this.closeLayout = closeLayout;
    this.webViewManager = webViewManager;
  }

  @NonNull
  public static WebViewCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters come from whatever default is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebViewCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that already holds web_view_close; no inflation takes place.
   */
  public static WebViewCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebViewCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates web_view_close into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.web_view_close, root, attachToRoot,
        component);
  }

  @Deprecated
  @NonNull
  public static WebViewCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.web_view_close, null, false, component);
  }

  @Deprecated
  public static WebViewCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding's result for web_view_close to this abstract type.
    return (WebViewCloseBinding) ViewDataBinding.bind(component, view, R.layout.web_view_close);
  }
}
