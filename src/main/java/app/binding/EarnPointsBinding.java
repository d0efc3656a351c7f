/*
 * Holds typed references to the six views of the activity_earnpoints layout and obtains them
 * through the data binding library. Every inflate overload ends in inflateInternal and every bind
 * overload in ViewDataBinding.bind, both on that same layout id, so the two entry points always
 * expect the same layout. The view fields are final and are set once, by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class EarnPointsBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final LinearLayout btnBack;

   @NonNull
   public final ProgressBar earnPointsLoading;

   @NonNull
   public final RecyclerView earnPointsView;

   @NonNull
   public final ImageButton imgBtnBack;

   @NonNull
   public final RelativeLayout rlSimpleRoot;

   @NonNull
   public final TextView tvTitle;

   /**
    * Passes the component, root view and local field count to the base class first, then stores
    * the six views, which arrive already found, so nothing here searches the tree.
    */
   public EarnPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
         LinearLayout btnBack, ProgressBar earnPointsLoading, RecyclerView earnPointsView,
         ImageButton imgBtnBack, RelativeLayout rlSimpleRoot, TextView tvTitle) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnBack = btnBack;
      this.earnPointsLoading = earnPointsLoading;
      this.earnPointsView = earnPointsView;
      this.imgBtnBack = imgBtnBack;
      this.rlSimpleRoot = rlSimpleRoot;
      this.tvTitle = tvTitle;
   }

   @NonNull
   public static EarnPointsBinding inflate(@NonNull LayoutInflater inflater) {
      // Supplies whatever default component DataBindingUtil holds, which is null unless one was
      // set, and passes it to the overload that takes a component.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static EarnPointsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static EarnPointsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_earnpoints, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static EarnPointsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // No parent and no attachment: the view is created on its own and the caller must add it to
      // a container.
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_earnpoints, null, false, component);
   }

   public static EarnPointsBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static EarnPointsBinding bind(@NonNull View view, @Nullable Object component) {
      // Gets the binding for a view already inflated from activity_earnpoints; the cast narrows
      // the library's generic result to this abstract type.
      return (EarnPointsBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_earnpoints);
   }
}
