/*
 * Turns an inflated galrivan_detail view into an object holding two nested GalriVanItemBinding
 * instances. bind finds each included child by id and hands it to GalriVanItemBinding.bind before
 * building the instance. inflateWithParent inflates first and then calls that same bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

/**
 * View binding for R.layout.galrivan_detail. Both included item views must be present, or bind
 * throws.
 */
public final class GalrivanDetailBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GalriVanItemBinding galrivanItem1;

  @NonNull
  public final GalriVanItemBinding galrivanItem2;

  /**
   * Both item bindings are nested bindings built from their own included roots, not plain views.
   */
  public GalrivanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull GalriVanItemBinding includeGalrivanDetailItem1,
      @NonNull GalriVanItemBinding includeGalrivanDetailItem2) {
    this.rootView = rootView;
    this.galrivanItem1 = includeGalrivanDetailItem1;
    this.galrivanItem2 = includeGalrivanDetailItem2;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalrivanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static GalrivanDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root manually, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.galrivan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalrivanDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first item is looked up and bound before the second id is checked. If it fails, no
      // nested binding is created at all.
      id = R.id.include_galrivan_detail_item1;
      View galrivanItem1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (galrivanItem1 == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates out of this method unchanged.
      GalriVanItemBinding binding_includeGalrivanDetailItem1 = GalriVanItemBinding.bind(galrivanItem1);

      id = R.id.include_galrivan_detail_item2;
      View galrivanItem2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (galrivanItem2 == null) {
        break missingId;
      }
      // Reached only after the first nested binding succeeded; if the second id is missing, that
      // first binding is discarded.
      GalriVanItemBinding binding_includeGalrivanDetailItem2 = GalriVanItemBinding.bind(galrivanItem2);

      return new GalrivanDetailBinding((LinearLayout) rootView, binding_includeGalrivanDetailItem1,
          binding_includeGalrivanDetailItem2);
    }
    // id holds whichever include id was being checked when the break ran, so the message names
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
