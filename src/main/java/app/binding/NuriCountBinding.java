/*
 * Binds a layout made of a ConstraintLayout root and two text views to a count and a title. Every
 * static factory resolves a missing component to DataBindingUtil's default and ends in
 * ViewDataBinding's bind or inflateInternal with R.layout.nuri_count, casting the result to this
 * class. The values live in the public mCount and mTitle fields, which the getters return, while
 * storing them and refreshing the views falls to a subclass through the abstract setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class NuriCountBinding extends ViewDataBinding {

   
@NonNull
public final ConstraintLayout layoutRoot;

   
@NonNull
public final TextView tvNuriCount;

   
@NonNull
public final TextView tvNuriTitle;

/**
 * Public and returned by getCount; nothing in this class writes it, so it stays null until a
 * subclass setter does.
 */
@Bindable public Integer mCount;

@Bindable public String mTitle;

  /**
   * The three views arrive already located in the inflated layout; the component, root and local
   * field count pass to ViewDataBinding unchanged.
   */
  public NuriCountBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, TextView tvNuriCount, TextView tvNuriTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvNuriCount = tvNuriCount;
    this.tvNuriTitle = tvNuriTitle;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  
public static NuriCountBinding bind(@NonNull View view) {
    // Uses the default component, which the deprecated overload below takes as an explicit
    // argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  
public static NuriCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been laid out from R.layout.nuri_count, the id handed to
    // the base bind.
    return (NuriCountBinding)bind(component, view, R.layout.nuri_count);
  }

  @NonNull
public static NuriCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
public static NuriCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
public static NuriCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (NuriCountBinding)inflateInternal(inflater, R.layout.nuri_count, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
public static NuriCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a hierarchy itself.
    return (NuriCountBinding)inflateInternal(inflater, R.layout.nuri_count, null, false, component);
  }
}
