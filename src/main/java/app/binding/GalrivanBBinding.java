/*
 * View binding for a layout whose root is a LinearLayout. bind looks up four child views by id and
 * wraps them together with the root, and inflate inflates the layout and hands its root to bind.
 * bind stops at the first id that is not found and throws NullPointerException naming that id's
 * resource, so a layout missing any of the four views never yields a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

// 트렌드픽업 Type B
public final class GalrivanBBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout frameImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView title;

  /**
   * Only stores the references; all lookups and checks happen in bind.
   */
  public GalrivanBBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout frameGalrivanBImage,
      @NonNull ImageView ivGalrivanBImage, @NonNull ImageView ivGalrivanCardPlayicon,
      @NonNull TextView tvGalrivanBTitle) {
    this.rootView = rootView;
    this.frameImage = frameGalrivanBImage;
    this.image = ivGalrivanBImage;
    this.playIcon = ivGalrivanCardPlayicon;
    this.title = tvGalrivanBTitle;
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
  public static GalrivanBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalrivanBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the layout root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.galrivan_b, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalrivanBBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.L4;
      RelativeLayout frameGalrivanBImage = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameGalrivanBImage == null) {
        break missingId;
      }

      id = R.id.Y9;
      ImageView ivGalrivanBImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivGalrivanBImage == null) {
        break missingId;
      }

      id = R.id.Z9;
      ImageView ivGalrivanCardPlayicon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivGalrivanCardPlayicon == null) {
        break missingId;
      }

      id = R.id.Cu;
      TextView tvGalrivanBTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanBTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException if the layout root
      // has another type.
      return new GalrivanBBinding((LinearLayout) rootView, frameGalrivanBImage, ivGalrivanBImage,
          ivGalrivanCardPlayicon, tvGalrivanBTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
