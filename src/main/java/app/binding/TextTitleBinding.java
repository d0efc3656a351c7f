/*
 * Declares the data-binding holder for the text_title layout: one TextView field plus four
 * bindable strings for left and right titles and subtitles. The setters are abstract, so the
 * subclass that ViewDataBinding picks for the layout stores each value and updates the views; the
 * getters here only return the stored field. The inflate and bind overloads mirror each other,
 * supply DataBindingUtil's default component when none is given, and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitleLeft;

  /**
   * Protected so the implementing subclass can write it in its setter. It stays null until a value
   * is set, and the getter then returns null.
   */
  @Bindable
  protected String leftTitle;

  @Bindable
  protected String leftSubtitle;

  @Bindable
  protected String rightTitle;

  @Bindable
  protected String rightSubtitle;

  public TextTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitleLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitleLeft = textTitleLeft;
  }

  /**
   * Implemented by the subclass; getLeftTitle returns only what that setter stored.
   */
  public abstract void setLeftTitle(@Nullable String LeftTitle);

  @Nullable
  public String getLeftTitle() {
    return leftTitle;
  }

  public abstract void setLeftSubtitle(@Nullable String LeftSubtitle);

  @Nullable
  public String getLeftSubtitle() {
    return leftSubtitle;
  }

  public abstract void setRightTitle(@Nullable String RightTitle);

  @Nullable
  public String getRightTitle() {
    return rightTitle;
  }

  public abstract void setRightSubtitle(@Nullable String RightSubtitle);

  @Nullable
  public String getRightSubtitle() {
    return rightSubtitle;
  }

  @NonNull
  public static TextTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to the inflater, so with attachToRoot false the new
    // view takes layout params from root but is not added to it.
    return (TextTitleBinding)ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.text_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (TextTitleBinding)ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.text_title, null, false, component);
  }

  public static TextTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a text_title layout.
    return (TextTitleBinding)ViewDataBinding.bind(component, view, com.minovo.android.R.layout.text_title);
  }
}
