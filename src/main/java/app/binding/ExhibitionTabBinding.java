/*
 * Exposes the views of the exhibition_tab layout and one bindable selectedItem of the exhibition
 * view model's item action type. The views are three image and title pairs, a root constraint
 * layout and two plain views. The static inflate and bind overloads all reach the data binding
 * library with the exhibition_tab layout id, using the default component when none is given.
 * setSelectedItem is abstract, so the concrete subclass decides how the item reaches the views,
 * while getSelectedItem only reads the protected field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel;

public abstract class ExhibitionTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectedImage1;

  @NonNull
  public final ImageView selectedImage2;

  @NonNull
  public final ImageView selectedImage3;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView titleText1;

  @NonNull
  public final TextView titleText2;

  @NonNull
  public final TextView titleText3;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View marginTop;

  @Bindable
  protected ExhibitionFragmentViewModel.ExhibitionItemAction selectedItem;

  public ExhibitionTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSelected1, ImageView imageSelected2, ImageView imageSelected3,
      ConstraintLayout layoutRoot, TextView textTitle1, TextView textTitle2, TextView textTitle3,
      View viewLineTop, View viewMarginTop) {
    // The view fields are final and marked non-null, and each is assigned once from the views
    // passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedImage1 = imageSelected1;
    this.selectedImage2 = imageSelected2;
    this.selectedImage3 = imageSelected3;
    this.itemLayout = layoutRoot;
    this.titleText1 = textTitle1;
    this.titleText2 = textTitle2;
    this.titleText3 = textTitle3;
    this.lineTop = viewLineTop;
    this.marginTop = viewMarginTop;
  }

  @Nullable
  public ExhibitionFragmentViewModel.ExhibitionItemAction getSelectedItem() {
    return selectedItem;
  }

  public abstract void setSelectedItem(
      @Nullable ExhibitionFragmentViewModel.ExhibitionItemAction selectedItem);

  @NonNull
  public static ExhibitionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExhibitionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExhibitionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets the inflater give the layout root layout
    // params from that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.exhibition_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExhibitionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.exhibition_tab, null, false, component);
  }

  public static ExhibitionTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExhibitionTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the layout id selects which binding the library creates for the
    // view.
    return (ExhibitionTabBinding)ViewDataBinding.bind(component, view, R.layout.exhibition_tab);
  }
}
