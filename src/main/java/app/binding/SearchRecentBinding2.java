/*
 * Binds layout R.layout.x3, a RelativeLayout root with a border View, a delete ImageButton, a
 * LinearLayout and two TextViews. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up five child ids in a fixed order and either builds the binding or throws,
 * naming the first id it did not find. The root appears twice in the binding, as rootView and as
 * layoutRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class SearchRecentBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageButton btnSearchRecentDelete;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout rightButtonFrame;

  @NonNull
  public final TextView tvSearchRecentDate;

  @NonNull
  public final TextView tvWord;

  public SearchRecentBinding2(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull ImageButton btnSearchRecentDelete, @NonNull RelativeLayout layoutRoot,
      @NonNull LinearLayout rightButtonFrame, @NonNull TextView tvSearchRecentDate,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.border = border;
    this.btnSearchRecentDelete = btnSearchRecentDelete;
    this.layoutRoot = layoutRoot;
    this.rightButtonFrame = rightButtonFrame;
    this.tvSearchRecentDate = tvSearchRecentDate;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SearchRecentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.x3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecentBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order r, p0, Ci, Ks, bv and stop at the first miss. For example, if p0
      // is absent, id is R.id.p0 when the block exits, and the remaining three ids are never
      // searched.
      id = R.id.r;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.p0;
      ImageButton btnSearchRecentDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchRecentDelete == null) {
        break missingId;
      }

      // layoutRoot is the root itself, cast, not a child lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, after the first two lookups have succeeded.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.Ci;
      LinearLayout rightButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonFrame == null) {
        break missingId;
      }

      id = R.id.Ks;
      TextView tvSearchRecentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecentDate == null) {
        break missingId;
      }

      id = R.id.bv;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The same RelativeLayout is passed twice, so rootView and layoutRoot refer to one view.
      return new SearchRecentBinding2((RelativeLayout) rootView, border, btnSearchRecentDelete,
          layoutRoot, rightButtonFrame, tvSearchRecentDate, tvWord);
    }
    // getResourceName turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
