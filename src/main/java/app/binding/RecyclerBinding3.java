/*
 * Abstract data binding for the layout_recycler layout, holding its RecyclerView and one bindable
 * adapter value. The inflate and bind overloads go through ViewDataBinding with that layout, using
 * DataBindingUtil's default component unless one is supplied. getAdapter returns the stored field,
 * while setAdapter is abstract and left to a concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends androidx.databinding.ViewDataBinding {
  @Bindable
  public RecyclerView.Adapter mAdapter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Passes the observed-field count up and stores the one view found in the layout.
   */
  public RecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = rcv;
  }

  @NonNull
  public static RecyclerBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((RecyclerBinding3)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.layout_recycler, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static RecyclerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((RecyclerBinding3)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.layout_recycler, null, false, component));
  }

  public static RecyclerBinding3 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to layout_recycler for the cast to succeed.
    return ((RecyclerBinding3)androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.layout_recycler));
  }

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    // May be null until an adapter is stored.
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
