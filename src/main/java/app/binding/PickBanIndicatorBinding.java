/*
 * Binds the pick_ban_indicator layout: bind looks up six children by id beneath a RelativeLayout
 * root and hands them, with the root, to the constructor, which stores each reference once. The
 * inflate overloads inflate unattached, optionally add the view to the parent, and then run the
 * same bind, so every path validates the same six ids.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;
import com.minovo.android.loopviewpager.LoopViewPager;

public final class PickBanIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout ivPickSubNext;

  @NonNull
  public final LinearLayout ivPickSubPrev;

  @NonNull
  public final LoopViewPager lpPickSub;

  @NonNull
  public final RelativeLayout rlPickBanIndicator;

  @NonNull
  public final TextView tvPickBanCurrent;

  @NonNull
  public final TextView tvPickBanSize;

  @NonNull
  public final RelativeLayout root;

  public PickBanIndicatorBinding(@NonNull RelativeLayout root, @NonNull LinearLayout ivPickSubNext,
      @NonNull LinearLayout ivPickSubPrev, @NonNull LoopViewPager lpPickSub,
      @NonNull RelativeLayout rlPickBanIndicator, @NonNull TextView tvPickBanCurrent,
      @NonNull TextView tvPickBanSize) {
    this.root = root;
    this.ivPickSubNext = ivPickSubNext;
    this.ivPickSubPrev = ivPickSubPrev;
    this.lpPickSub = lpPickSub;
    this.rlPickBanIndicator = rlPickBanIndicator;
    this.tvPickBanCurrent = tvPickBanCurrent;
    this.tvPickBanSize = tvPickBanSize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PickBanIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the result carries no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickBanIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pick_ban_indicator, parent, false);
    // Attachment is done here rather than by the inflater; passing true with a null parent fails
    // at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickBanIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: next, prev, pager, inner layout, current text, size text; the
    // first null breaks out with id naming that view, and later ids are not checked.
    missingId: {
      id = R.id.iv_pick_sub_next;
      LinearLayout ivPickSubNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPickSubNext == null) {
        break missingId;
      }

      id = R.id.iv_pick_sub_prev;
      LinearLayout ivPickSubPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPickSubPrev == null) {
        break missingId;
      }

      id = R.id.lp_pick_sub;
      // The pager goes through the same generic lookup as the plain views, so the view under
      // lp_pick_sub must be a LoopViewPager or the assignment fails with a ClassCastException.
      LoopViewPager lpPickSub = ViewBindings.findChildViewById(rootView, id);
      if (lpPickSub == null) {
        break missingId;
      }

      id = R.id.rl_pick_ban_indicator;
      RelativeLayout rlPickBanIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlPickBanIndicator == null) {
        break missingId;
      }

      id = R.id.tv_pick_ban_current;
      TextView tvPickBanCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPickBanCurrent == null) {
        break missingId;
      }

      id = R.id.tv_pick_ban_size;
      TextView tvPickBanSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPickBanSize == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root itself is cast to RelativeLayout.
      return new PickBanIndicatorBinding((RelativeLayout) rootView, ivPickSubNext, ivPickSubPrev,
          lpPickSub, rlPickBanIndicator, tvPickBanCurrent, tvPickBanSize);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }
}
