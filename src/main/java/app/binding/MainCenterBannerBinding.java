/*
 * Gives typed access to the frame and image view of the cell_maincenter_banner layout, which are
 * created through the data binding library. The inflate overloads end in inflateInternal and the
 * bind overloads in ViewDataBinding.bind, both with that one layout id, and the forms without a
 * component supply DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public abstract class MainCenterBannerBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final FrameLayout frameMaincenterBanner;

   @NonNull
   public final ImageView ivMaincenterBanner;

   /**
    * Both views are stored once here; the class declares no bindable variables, so nothing else
    * changes after construction.
    */
   public MainCenterBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
         FrameLayout frameMaincenterBanner, ImageView ivMaincenterBanner) {
      super(_bindingComponent, _root, _localFieldCount);
      this.frameMaincenterBanner = frameMaincenterBanner;
      this.ivMaincenterBanner = ivMaincenterBanner;
   }

   @NonNull
   public static MainCenterBannerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static MainCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static MainCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Keeps the caller's parent and attach flag; inflateInternal returns the library's binding
      // for this layout, typed by its generic return.
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cell_maincenter_banner, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static MainCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // A null parent and attachToRoot false mean the view is created unattached, and the caller
      // adds it to a container.
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cell_maincenter_banner, null, false, component);
   }

   public static MainCenterBannerBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static MainCenterBannerBinding bind(@NonNull View view, @Nullable Object component) {
      // Expects a view inflated from cell_maincenter_banner; the cast narrows the library's
      // generic result.
      return (MainCenterBannerBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.cell_maincenter_banner);
   }
}
