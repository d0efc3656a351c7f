/*
 * Wraps the cell_bravatec_specview_sublist_radio_item layout so callers reach its image and text
 * views through two final fields instead of looking them up. There are two entry points: inflate
 * creates fresh views, and bind wraps views that already exist. Both go through ViewDataBinding
 * with the default binding component unless one is given, and both cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

/**
 * Binding for the bravatecSublistRadio2 layout: one image and one text view. There is no
 * bindable variable, so nothing is set after inflation.
 */
public abstract class BravatecSublistRadioBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView radioImage;

  @NonNull
  public final TextView radioText;

  public BravatecSublistRadioBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBravatecSublistRadio,
      TextView tvBravatecSublistRadioText) {
    // The superclass is built first, and both view references are then stored as given. Passing
    // null here would break the @NonNull promise on the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioImage = ivBravatecSublistRadio;
    this.radioText = tvBravatecSublistRadioText;
  }

  @NonNull
  public static BravatecSublistRadioBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false,
    // so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BravatecSublistRadioBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be a non-null parent for the inflater to add the new
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BravatecSublistRadioBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the next both name the same layout id, so a change to the layout must be
    // made in both places.
    return (BravatecSublistRadioBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.cell_bravatec_specview_sublist_radio_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BravatecSublistRadioBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BravatecSublistRadioBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.cell_bravatec_specview_sublist_radio_item, null, false, component);
  }

  public static BravatecSublistRadioBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BravatecSublistRadioBinding2 bind(@NonNull View view,
      @Nullable Object component) {
    // Works on an already inflated view. The cast assumes it came from bravatecSublistRadio2.
    return (BravatecSublistRadioBinding2)ViewDataBinding.bind(component, view, R.layout.cell_bravatec_specview_sublist_radio_item);
  }
}
