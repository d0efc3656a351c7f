/*
 * View binding for a RelativeLayout holding an info text and a sponsor text. inflate always
 * inflates R.layout.lp_card_info unattached and adds the root to the parent itself when asked. It
 * then passes the root to bind, which looks up both children by id and either builds the object or
 * throws, naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public final class LpCardInfoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView sponsorText;

  public LpCardInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLpCardInfoad,
      @NonNull TextView tvLpCardSponsor) {
    this.rootView = rootView;
    // The constructor parameter names differ from the fields: tvLpCardInfoad is stored as infoText
    // and tvLpCardSponsor as sponsorText.
    this.infoText = tvLpCardInfoad;
    this.sponsorText = tvLpCardSponsor;
  }

  /**
   * Returns the same object as getRoot(), typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LpCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException, and when it is false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.lp_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.tv_lpcard_info_ad;
      TextView tvLpCardInfoad = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardInfoad == null) {
        break missingId;
      }

      id = R.id.tv_lpcard_sponsor;
      TextView tvLpCardSponsor = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLpCardSponsor == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new LpCardInfoBinding((RelativeLayout) rootView, tvLpCardInfoad, tvLpCardSponsor);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
