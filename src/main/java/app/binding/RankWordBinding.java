/*
 * Abstract data-binding base for the rank_word layout. It exposes four views and three bindable
 * values, name, highlighted and word, while a concrete subclass supplies the setters that apply
 * them. Every static factory goes through ViewDataBinding and uses the default binding component
 * unless one is passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class RankWordBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView wordText;

  @Bindable
  protected String name;

  /**
   * Boxed Boolean, so null is a separate input from false.
   */
  @Bindable
  protected Boolean highlighted;

  @Bindable
  protected String word;

  public RankWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, LinearLayout clickLayout, TextView rankText, TextView wordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.clickLayout = clickLayout;
    this.rankText = rankText;
    this.wordText = wordText;
  }

  /**
   * Each setter here is abstract. Nothing in this class writes the bindable fields, so every
   * getter returns null until a subclass setter has stored a value.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return name;
  }

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  @Nullable
  public Boolean getHighlighted() {
    return highlighted;
  }

  public abstract void setWord(@Nullable String word);

  @Nullable
  public String getWord() {
    return word;
  }

  @NonNull
  public static RankWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default component, so callers without a custom
    // DataBindingComponent need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the root view gets no layout params from a container.
    return ViewDataBinding.<RankWordBinding>inflateInternal(inflater, R.layout.rank_word, null, false, bindingComponent);
  }

  @NonNull
  public static RankWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RankWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<RankWordBinding>inflateInternal(inflater, R.layout.rank_word, root, attachToRoot, bindingComponent);
  }

  public static RankWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankWordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Asks the data-binding mapper for the binding registered under rank_word and casts the result
    // to this type.
    return (RankWordBinding)bind(bindingComponent, view, R.layout.rank_word);
  }
}
