/*
 * Typed access to a layout whose root is a FrameLayout holding a LoopViewPager. The binding comes
 * either from inflating that layout or from wrapping a view that is already inflated. Both inflate
 * overloads end in bind, which finds the pager by id and throws a NullPointerException naming the
 * id when the pager is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;
import com.minovo.android.loopviewpager.LoopViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickupListAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoopViewPager pickupPager;

  public PickupListAdBinding(@NonNull FrameLayout rootView, @NonNull LoopViewPager pickupPager) {
    this.rootView = rootView;
    this.pickupPager = pickupPager;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupListAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the inflater returns the layout root itself;
    // attaching is done by hand below. Passing attachToParent true with a null parent throws here.
    View root = inflater.inflate(R.layout.pickup_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupListAdBinding bind(@NonNull View rootView) {
    // A missing pager leaves the block and reports the resource name of its id.
    int id;
    missingId: {
      id = R.id.vp_trandpickup_list_ad;
      LoopViewPager pickupPager = (LoopViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pickupPager == null) {
        break missingId;
      }

      // The cast assumes the given root is a FrameLayout; any other view type throws
      // ClassCastException.
      return new PickupListAdBinding((FrameLayout) rootView, pickupPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
