/*
 * Binds the event indicator layout to typed view references. Either inflate overload inflates the
 * layout, optionally adds it to a parent, and passes the inflated root to bind. bind looks up the
 * one required image view by id and wraps it together with the root cast to LinearLayout. If the
 * image view is absent, bind throws a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public final class EventIndicatorBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final android.widget.ImageView eventIndicatorImage;

  public EventIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull android.widget.ImageView ivMainEventIndicator) {
    this.rootLayout = rootView;
    this.eventIndicatorImage = ivMainEventIndicator;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EventIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resId = R.layout.event_indicator;
    // Inflating with attach false returns the inflated root itself rather than the parent, which
    // is what bind needs. The parent still supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(resId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_main_event_indicator;
      android.widget.ImageView ivMainEventIndicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMainEventIndicator == null) {
        break missingId;
      }

      return new EventIndicatorBinding((LinearLayout) rootView, ivMainEventIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
