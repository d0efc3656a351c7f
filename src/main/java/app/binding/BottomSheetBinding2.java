/*
 * Gives typed access to the views of the bottom_sheet2 layout. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id in a fixed order, and the first id it
 * cannot find stops the lookups and is reported by name. The LinearLayout root fills both
 * mRootView and mFrameBottomBackground, so those two fields refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public final class BottomSheetBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final RecyclerView mBottomRecycler;

  @NonNull
  public final LinearLayout mBtnClose;

  @NonNull
  public final ConstraintLayout mClBg;

  @NonNull
  public final LinearLayout mFrameBottomBackground;

  @NonNull
  public final RelativeLayout mFrameTitle;

  @NonNull
  public final TextView mTvTitle;

  public BottomSheetBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView bottomRecycler,
      @NonNull LinearLayout btnClose, @NonNull ConstraintLayout clBg,
      @NonNull LinearLayout frameBottomBackground, @NonNull RelativeLayout frameTitle,
      @NonNull TextView tvTitle) {
    this.mRootView = rootView;
    this.mBottomRecycler = bottomRecycler;
    this.mBtnClose = btnClose;
    this.mClBg = clBg;
    this.mFrameBottomBackground = frameBottomBackground;
    this.mFrameTitle = frameTitle;
    this.mTvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns the same view as getRoot(), but typed as LinearLayout so callers need no cast.
    return mRootView;
  }
  
  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static BottomSheetBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned root is the inflated view and
    // not the parent, and it is added afterwards. When attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding2 bind(@NonNull View rootView) {
    // After each assignment id holds the id that is about to be looked up, so after a break it
    // names the view that was missing.
    int id;
    missingId: {
      id = R.id.bottom_recycler;
      RecyclerView bottomRecycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomRecycler == null) {
        break missingId;
      }

      id = R.id.btnClose;
      LinearLayout btnClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.clBg;
      ConstraintLayout clBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      // No lookup is done here because the root itself is the bottom background. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout frameBottomBackground = (LinearLayout) rootView;

      id = R.id.frame_title;
      RelativeLayout frameTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetBinding2((LinearLayout) rootView, bottomRecycler, btnClose, clBg,
          frameBottomBackground, frameTitle, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
