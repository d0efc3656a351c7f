/*
 * Exposes the views of the header layout as typed fields, together with one bindable Boolean flag,
 * on top of the data binding base class. The static inflate and bind methods route through
 * ViewDataBinding with the layout ID R.layout.header. The overloads that take no component fill in
 * DataBindingUtil's default one. setFlag is left abstract for a concrete subclass, while getFlag
 * just reads mFlag back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.util.network.WebViewManager;

public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout webviewPopup;

  @NonNull
  public final ImageView imageAlarm;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView ivGnbHealthCate;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ProgressBar progressWide;

  @NonNull
  public final TextView textHealth;

  @NonNull
  public final View viewLinde;

  @NonNull
  public final WebViewManager webViewManager;

  /**
   * Read by getFlag; stays null unless something assigns it.
   */
  @Bindable
  public Boolean mFlag;

  /**
   * Passes the binding component, root and count of observed fields to the base class, then keeps
   * each view reference as given.
   */
  public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameWebviewPopup, ImageView imageAlarm, ImageView imageBack, ImageView imageLogo,
      ImageView imageSearch, ImageView ivGnbHealthCate, LinearLayout layoutHeader,
      ProgressBar pbWide, TextView textHealth, View viewLinde, WebViewManager wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webviewPopup = frameWebviewPopup;
    this.imageAlarm = imageAlarm;
    this.imageBack = imageBack;
    this.imageLogo = imageLogo;
    this.imageSearch = imageSearch;
    this.ivGnbHealthCate = ivGnbHealthCate;
    this.layoutHeader = layoutHeader;
    this.progressWide = pbWide;
    this.textHealth = textHealth;
    this.viewLinde = viewLinde;
    this.webViewManager = wv;
  }

  public abstract void setFlag(@Nullable Boolean flag);

  @Nullable
  public Boolean getFlag() {
    return mFlag;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.header through the base class, which also builds the binding for the new
    // view tree; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderBinding>inflateInternal(inflater, R.layout.header, null, false, component);
  }

  /**
   * Binds an already inflated header view using the default component.
   */
  public static HeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class lookup for R.layout.header and narrows the result to this type.
    return (HeaderBinding)bind(component, view, R.layout.header);
  }
}
