/*
 * Builds a plain view binding for the galrivan_ad layout, with no data-binding variables. inflate
 * creates the view tree and hands it to bind, which finds three required children by id and wraps
 * them together with the root. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a binding returned by bind never
 * holds a null child view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * View binding for R.layout.galrivan_ad. The FrameLayout root is exposed both as rootView and
 * as frameGalrivanTabGoColor.
 */
public final class GalrivanAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout frameGalrivanListAdGo;

  @NonNull
  public final FrameLayout frameGalrivanTabGoColor;

  @NonNull
  public final TextView tvGalrivanListAdGoDesc;

  @NonNull
  public final TextView tvGalrivanListAdGoTitle;

  public GalrivanAdBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout frameGalrivanListAdGo,
      @NonNull FrameLayout frameGalrivanTabGoColor, @NonNull TextView tvGalrivanListAdGoDesc,
      @NonNull TextView tvGalrivanListAdGoTitle) {
    this.rootView = rootView;
    this.frameGalrivanListAdGo = frameGalrivanListAdGo;
    this.frameGalrivanTabGoColor = frameGalrivanTabGoColor;
    this.tvGalrivanListAdGoDesc = tvGalrivanListAdGoDesc;
    this.tvGalrivanListAdGoTitle = tvGalrivanListAdGoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalrivanAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalrivanAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it. attachToRoot stays false so that
    // inflate returns the layout's own root rather than parent, which is what bind needs;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.galrivan_ad, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalrivanAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_galrivan_list_ad_go;
      LinearLayout frameGalrivanListAdGo = ViewBindings.findChildViewById(rootView, id);
      if (frameGalrivanListAdGo == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as this view, so the cast throws ClassCastException
      // if the root is not a FrameLayout.
      FrameLayout frameGalrivanTabGoColor = (FrameLayout) rootView;

      id = R.id.tv_galrivan_list_ad_go_desc;
      TextView tvGalrivanListAdGoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanListAdGoDesc == null) {
        break missingId;
      }

      id = R.id.tv_galrivan_list_ad_go_title;
      TextView tvGalrivanListAdGoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanListAdGoTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups have returned a view.
      return new GalrivanAdBinding((FrameLayout) rootView, frameGalrivanListAdGo,
          frameGalrivanTabGoColor, tvGalrivanListAdGoDesc, tvGalrivanListAdGoTitle);
    }
    // Gives the full resource name. For example, with only the title missing the message ends in
    // com.minovo.android:id/tv_galrivan_list_ad_go_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
