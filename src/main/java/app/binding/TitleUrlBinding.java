/*
 * Binds a news item's two image views and two text views to four String variables. Images load
 * through CustomBindingAdapter.loadImageCached and text through TextViewBindingAdapter.setText.
 * Each setter stores its value in a field, sets one dirty bit, notifies its property id and
 * requests a rebind; setVariable maps the numeric ids to these setters. executeBindings snapshots
 * and clears the flags under the lock, then updates only the views whose mask matches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

public class TitleUrlBinding extends NewsItemBinding3 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 5 and 6 are the two image containers found by id; slots 1 to 4 are not in this map, so
    // mapBindings fills them from the bound views' tags.
    sViewsWithIds.put(R.id.layout_news_image1, 5);
    sViewsWithIds.put(R.id.layout_news_image2, 6);
  }

  /**
   * All bits start set, so the first executeBindings() updates every view.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout layoutRoot;

  public TitleUrlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root in slot 0 plus six child views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public TitleUrlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);
    // Resets the tags of the bound views to null once mapBindings has used them to locate those
    // views.
    this.ivNewsImage1.setTag(null);
    this.ivNewsImage2.setTag(null);
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.tvNewsImage1.setTag(null);
    this.tvNewsImage2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is the full-rebind bit. Assigning replaces the single-variable bits, which 0x10
      // already covers in every mask in executeBindings().
      mDirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than the four listed returns false, which tells the caller this variable does
    // not belong to this layout.
    if (283 == variableId) {
      setTitle((String) variable);
    }
    else if (83 == variableId) {
      setColorTitle((String) variable);
    }
    else if (282 == variableId) {
      setDiffColor((String) variable);
    }
    else if (84 == variableId) {
      setDefaultColor((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDefaultColor(@Nullable String ImageUrl2) {
    // setDefaultColor writes title and sets 0x8, so only the 0x18 mask matches and only
    // ivNewsImage2 reloads, from title; each setter likewise reaches exactly one view.
    this.title = ImageUrl2;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(84);
    // Several setters called in a row OR their bits together, so one later executeBindings pass
    // applies them all.
    super.requestRebind();
  }

  @Override
  public void setColorTitle(@Nullable String ImageUrl1) {
    this.diffColor = ImageUrl1;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public void setDiffColor(@Nullable String Title1) {
    this.colorTitle = Title1;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title2) {
    this.defaultColor = Title2;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String defaultColor = this.defaultColor;
    java.lang.String diffColor = this.diffColor;
    java.lang.String colorTitle = this.colorTitle;
    java.lang.String title = this.title;

    // Bits 0x1-0x8 mark single changed variables; 0x10 forces a full rebind.
    if ((dirtyFlags & 0x12L) != 0) {
        // Example: after setColorTitle alone, dirtyFlags is 0x2, and 0x2 & 0x12 is nonzero, so
        // ivNewsImage1 reloads from diffColor, while 0x18, 0x14 and 0x11 each give zero and skip
        // their views.
        CustomBindingAdapter.loadImageCached(this.ivNewsImage1, diffColor);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        CustomBindingAdapter.loadImageCached(this.ivNewsImage2, title);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        TextViewBindingAdapter.setText(this.tvNewsImage1, colorTitle);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        TextViewBindingAdapter.setText(this.tvNewsImage2, defaultColor);
    }
  }
}
