/*
 * Binds a MainEventVo's title into the layout's title text view. setMainEvent stores the value in
 * mMainEvent, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock and writes the title when bit 0x1 or the full-refresh bit 0x2 is set. The pager and the
 * other layouts are only looked up, not bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.vo.MainEventVo;

public class MainEventBinding2 extends MainEventBinding {
    @Nullable
    private MainEventVo mainEvent;
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4; slot 0 is the root layout and slot 1 the title text view, both found through
    // their binding tags.
    sViewsWithIds.put(com.minovo.android.R.id.main_event_layout_first, 2);
    sViewsWithIds.put(com.minovo.android.R.id.main_event_layout_second, 3);
    sViewsWithIds.put(com.minovo.android.R.id.main_event_pager, 4);
  }

  public MainEventBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public MainEventBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[1]
        , (ViewPager2) bindings[4]
        );
    this.llMainEventBack.setTag(null);
    this.tvMaineventTitle.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is 0x2, the full-refresh bit that satisfies the 0x3 mask on the next pass.
      mDirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 191 is handled; any other id returns false.
    if (191 == variableId) {
      setMainEvent((MainEventVo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainEvent(@Nullable MainEventVo MainEventVo) {
    // Stored in mMainEvent, the field that executeBindings reads.
    this.mMainEvent = MainEventVo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(191);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainEventVo mainEvent = this.mMainEvent;
    java.lang.String mainEventTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null main event leaves the title null, so the text view is given null.
      if (mainEvent != null) {
        mainEventTitle = mainEvent.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Goes through TextViewBindingAdapter.setText, which skips the write when the text is
      // unchanged.
      TextViewBindingAdapter.setText(this.tvMaineventTitle, mainEventTitle);
    }
  }
}
