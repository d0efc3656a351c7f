/*
 * Binds a titled row: a ConstraintLayout root holding a title TextView, a more-button container
 * passed to the MoreLayoutBinding superclass, and a bottom divider view. Three setters store a
 * bottom-line flag, a more-button flag and the title; each sets its own dirty bit and requests a
 * rebind, and invalidateAll sets a fourth bit. executeBindings snapshots and clears the bits, then
 * updates only the views whose inputs changed, so one setter call touches one view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleLineBinding extends MoreLayoutBinding {
    @Nullable
    private Boolean mIsShowBottomLine;
    @Nullable
    private Boolean mIsShowMoreButton;
    @Nullable
    private String mTitle;
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView titleText;

  /**
   * Bits: 0x1 is the bottom-line flag, 0x2 the more-button flag, 0x4 the title and 0x8 a full
   * invalidation. The starting -1 is replaced by 0x8 in the constructor.
   */
  public long mDirtyFlags = -1;

  public TitleLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are found by binding tags: 0 the root container, 1 the title, 2 the more-button
    // layout and 3 the bottom line.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public TitleLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        );
    // layoutMore is the superclass field set from slot 2 above; its tag is cleared here with the
    // others.
    this.layoutMore.setTag(null);
    this.containerLayout = (ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.bottomLine = (View) bindings[3];
    this.bottomLine.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 143, 158 and 281 route to the three setters. Each cast throws if the value has the wrong
    // type, and an unknown id returns false.
    if (143 == variableId) {
      setHealthFlag((Boolean) variable);
    }
    else if (158 == variableId) {
      setLastFlag((Boolean) variable);
    }
    else if (281 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setHealthFlag(@Nullable Boolean IsShowBottomLine) {
    this.mIsShowBottomLine = IsShowBottomLine;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(143);
    super.requestRebind();
  }

  @Override
  public void setLastFlag(@Nullable Boolean IsShowMoreButton) {
    this.mIsShowMoreButton = IsShowMoreButton;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(158);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    final Boolean healthFlag = mIsShowBottomLine;
    final Boolean lastFlag = mIsShowMoreButton;
    final String title = mTitle;
    // These defaults matter only when the matching bit is clear, and then the view that uses the
    // value is not touched anyway.
    int bottomLineVisibility = View.VISIBLE;
    int moreButtonVisibility = View.VISIBLE;

    if ((dirtyFlags & 0x9L) != 0) {
        // A null flag unboxes to false, which hides the line with GONE rather than INVISIBLE, so
        // it takes no space.
        boolean showBottomLine = ViewDataBinding.safeUnbox(healthFlag);
        dirtyFlags |= showBottomLine ? 0x80L : 0x40L;
        bottomLineVisibility = showBottomLine ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xaL) != 0) {
        boolean showMoreButton = ViewDataBinding.safeUnbox(lastFlag);
        dirtyFlags |= showMoreButton ? 0x20L : 0x10L;
        // Example: setLastFlag(false) sets only bit 0x2, so dirtyFlags & 0xa is non-zero and
        // layoutMore becomes GONE. The title and bottom-line checks, which test 0xc and 0x9, skip
        // their views.
        moreButtonVisibility = showMoreButton ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.layoutMore.setVisibility(moreButtonVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // The text is set first, and then the same title is passed to
        // CustomBindingAdapter.setGoneIfBlank.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        com.minovo.android.binding.CustomBindingAdapter.setGoneIfBlank(this.titleText, title);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.bottomLine.setVisibility(bottomLineVisibility);
    }
  }

  @Override
  public void setTitle(@Nullable String Title) {
    // Dirty bit 0x4 makes the next executeBindings pass rewrite only the title view.
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

}
