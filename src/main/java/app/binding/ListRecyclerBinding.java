/*
 * Abstract data-binding base for the list_recycler layout, keeping the RecyclerView found in that
 * layout and a bindable adapter variable. setAdapter is left to the concrete subclass, while
 * getAdapter returns mAdapter, so the getter reflects only what that subclass stores. The static
 * inflate and bind overloads fill in the default component when none is given and route to
 * ViewDataBinding with the list_recycler layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  public ListRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = rcv;
  }

  /**
   * Implemented by the concrete binding; getAdapter returns whatever that implementation leaves in
   * mAdapter.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListRecyclerBinding>inflateInternal(inflater, com.minovo.android.R.layout.list_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ListRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the view where it is needed.
    return ViewDataBinding.<ListRecyclerBinding>inflateInternal(inflater, com.minovo.android.R.layout.list_recycler, null, false, component);
  }

  public static ListRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing list_recycler view; the cast relies on the returned binding being the one
    // made for that layout.
    return (ListRecyclerBinding)bind(component, view, com.minovo.android.R.layout.list_recycler);
  }
}
