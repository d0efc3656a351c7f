/*
 * Binding for the login prompt layout. It holds two side RelativeLayouts, three TextViews and a
 * margin view, plus three bindable values: description, title and visible. The getters read the
 * fields here, while each setter is abstract, so the concrete subclass decides how a new value
 * reaches the views. The static inflate and bind overloads all resolve to R.layout.login_prompt
 * and fill in DataBindingUtil's default component when none is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class LoginPromptBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMargin;

  @Bindable
  protected String description;

  /**
   * Unlike description and title, this field is public, so code can write it directly, and a
   * direct write skips the subclass setVisible.
   */
  @Bindable
  public boolean visible;

  @Bindable
  protected String title;

  public LoginPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutLeft, RelativeLayout layoutRight, TextView textLogin, TextView tvDescription,
      TextView tvTitle, View viewMargin) {
    // _localFieldCount tells the base class how many observable local fields to track for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.textLogin = textLogin;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewMargin = viewMargin;
  }

  @NonNull
  public static LoginPromptBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root,
                                           boolean attachToRoot) {
    return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate( inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPromptBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable Object bindingComponent) {
    // The view is inflated with no parent and never attached, so the caller has to add the
    // returned root to a hierarchy itself.
    return ((LoginPromptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_prompt, null, false, bindingComponent));
  }

  @Deprecated
  @NonNull
  public static LoginPromptBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object bindingComponent) {
    return ((LoginPromptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.login_prompt, root, attachToRoot, bindingComponent));
  }

  public static LoginPromptBinding bind(@NonNull View view) {
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPromptBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return ((LoginPromptBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.login_prompt));
  }

  public @Nullable String getDescription() {
    return description;
  }

  public boolean isVisible() {
    return visible;
  }

  /**
   * getDescription returns only what was stored in description, which the subclass implementation
   * of this setter is responsible for.
   */
  public abstract void setDescription(@Nullable String description);

  public abstract void setVisible(boolean visible);

  public abstract void setTitle(@Nullable String title);

  public @Nullable String getTitle() {
    return title;
  }
}
