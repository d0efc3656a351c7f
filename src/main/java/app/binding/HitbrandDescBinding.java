/*
 * View binding for the hitbrand_desc layout: a LinearLayout root holding a nested LinearLayout and
 * two text views. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * each of the three children by ID and throws if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class HitbrandDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout hitbrandDescLayout;

  @NonNull
  public final TextView hitbrandDescText;

  @NonNull
  public final TextView modellistDescText;

  public HitbrandDescBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHitbrandDesc, @NonNull TextView tvBrandOfMontHitbrandDesc,
      @NonNull TextView tvBrandOfMontModellistDesc) {
    this.rootView = rootView;
    this.hitbrandDescLayout = llHitbrandDesc;
    this.hitbrandDescText = tvBrandOfMontHitbrandDesc;
    this.modellistDescText = tvBrandOfMontModellistDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HitbrandDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HitbrandDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent;
    // attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hitbrand_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HitbrandDescBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails and the block is left, it holds the ID of
    // the missing view.
    int id;
    missingId: {
      id = R.id.ll_hitbrand_desc;
      LinearLayout llHitbrandDesc = ViewBindings.findChildViewById(rootView, id);
      if (llHitbrandDesc == null) {
        break missingId;
      }

      id = R.id.tv_brand_of_mont_hitbrand_desc;
      TextView tvBrandOfMontHitbrandDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandOfMontHitbrandDesc == null) {
        break missingId;
      }

      id = R.id.tv_brand_of_mont_modellist_desc;
      TextView tvBrandOfMontModellistDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandOfMontModellistDesc == null) {
        break missingId;
      }

      // The constructor takes the children in lookup order; the root is cast to LinearLayout, so
      // the layout's root must be of that type.
      return new HitbrandDescBinding((LinearLayout) rootView, llHitbrandDesc,
          tvBrandOfMontHitbrandDesc, tvBrandOfMontModellistDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so a layout lacking two children names just the
    // earlier one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
