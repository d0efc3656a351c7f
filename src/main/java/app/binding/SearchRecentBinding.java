/*
 * Abstract data-binding base for the search_recent layout, exposing a loading ProgressBar and a
 * RecyclerView and carrying one bindable SeachRecentGoodsViewModel. Callers get an instance
 * through the static bind or inflate overloads. These use DataBindingUtil's default component
 * unless one is given and pass R.layout.search_recent to ViewDataBinding. The view model is read
 * through getViewModel and set through a subclass's setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SeachRecentGoodsViewModel;

public abstract class SearchRecentBinding extends ViewDataBinding {
   @Bindable
   protected SeachRecentGoodsViewModel viewModel;
   @NonNull
   public final ProgressBar progressViewLoading;
   @NonNull
   public final RecyclerView recyclerSearchrecent;

   public SearchRecentBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressViewLoading, RecyclerView recyclerSearchrecent) {
      // ViewDataBinding sets up the root and localFieldCount tracking first; this constructor then
      // only stores the views it was given.
      super(bindingComponent, root, localFieldCount);
      this.progressViewLoading = progressViewLoading;
      this.recyclerSearchrecent = recyclerSearchrecent;
   }

   public static SearchRecentBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SearchRecentBinding bind(@NonNull View view, @Nullable Object component) {
      // The fixed layout id means the view must come from search_recent, or the cast to this type
      // fails.
      return (SearchRecentBinding)ViewDataBinding.bind(component, view, R.layout.search_recent);
   }

   @NonNull
   public static SearchRecentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static SearchRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Adds the default component and forwards to the four-argument overload.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static SearchRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot true and a non-null root, the inflated view is added to root.
      return (SearchRecentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_recent, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static SearchRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // No parent and no attach, so the caller must place getRoot() in a hierarchy.
      return (SearchRecentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_recent, null, false, component);
   }

   @Nullable
   public SeachRecentGoodsViewModel getViewModel() {
      return this.viewModel;
   }

   /**
    * Abstract, so the concrete subclass owns storing the view model and any view updates it
    * drives.
    */
   public abstract void setViewModel(@Nullable SeachRecentGoodsViewModel viewModel);
}
