/*
 * Binds four values (url, loading, scrollTopVisible and refreshing) onto an included header
 * binding and onto that header's root visibility. Each setter stores its value, ORs its own bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under
 * the instance lock and pushes only the values whose bits are set. invalidateAll sets a bit that
 * every mask contains, so the first pass after construction writes everything. The included header
 * is watched as local field 0, and its own pending work is checked, invalidated and executed
 * together with this binding's.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.BlockSwipeRefreshLayout;
import com.minovo.android.views.BottomNavigationView;

public class AlarmHeaderBinding extends MainContentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Bits: 0x1 header changed, 0x2 url, 0x4 loading, 0x8 scrollTopVisible, 0x10 refreshing, 0x20
   * full refresh. Read and written only inside synchronized(this).
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sIncludes.setIncludes(1, new String[] {"layout_common_header"}, new int[] {2}, new int[] {com.minovo.android.R.layout.layout_common_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.minovo.android.R.id.web_view, 3);
    sViewsWithIds.put(com.minovo.android.R.id.linear_layout, 4);
    sViewsWithIds.put(com.minovo.android.R.id.progress_bar, 5);
    sViewsWithIds.put(com.minovo.android.R.id.frame_layout, 6);
    sViewsWithIds.put(com.minovo.android.R.id.bottom_navigation_view, 7);
  }

  public AlarmHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public AlarmHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved: the included header binding, which onFieldChange watches as
    // field 0.
    super(bindingComponent, root, 1
        , (BottomNavigationView) bindings[7]
        , (HeaderBinding3) bindings[2]
        , (LinearLayout) bindings[4]
        , (FrameLayout) bindings[6]
        , (ProgressBar) bindings[5]
        , (BlockSwipeRefreshLayout) bindings[0]
        , (WebViewManager) bindings[3]
        );
    // Links the header binding to this one so it follows this binding's rebinds and lifecycle.
    this.setContainedBinding(headerLayout);
    this.mboundView0 = (ConstraintLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.swipeRefresh.setTag(null);
    this.setRootTag(root);
    // Sets the full-refresh bit so the first pass binds every value.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    // A header with its own pending work keeps this binding reported as pending, even when its own
    // flags are clear.
    if(headerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 32 is 0x20, a bit inside every mask tested in executeBindings, so the next pass applies
      // all four values; the header is invalidated as well.
      mDirtyFlags = 32L;
    }
    headerLayout.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // fieldId 0 means the header object as a whole changed; any other field id is ignored and
        // returns false.
        return onChangeLayoutHeader((HeaderBinding3) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any id it does not handle; the three Boolean ids are unboxed, so a null
    // value for them throws NullPointerException.
    if (281 == variableId) {
      setUrl((String) variable);
    }
    else if (141 == variableId) {
      setLoading((Boolean) variable);
    }
    else if (153 == variableId) {
      setScrollTopVisible((Boolean) variable);
    }
    else if (147 == variableId) {
      setRefreshing((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final boolean onChangeLayoutHeader(HeaderBinding3 LayoutHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setUrl(@Nullable String Title) {
    this.url = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean IsShowAlarmButton) {
    this.loading = IsShowAlarmButton;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(141);
    super.requestRebind();
  }

  @Override
  public void setScrollTopVisible(boolean IsShowHeader) {
    this.scrollTopVisible = IsShowHeader;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(153);
    super.requestRebind();
  }

  @Override
  public void setRefreshing(boolean IsShowCloseButton) {
    this.refreshing = IsShowCloseButton;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a setter running during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String url = this.url;
    boolean ScrollTopVisible = this.scrollTopVisible;
    boolean loading = this.loading;
    boolean refreshing = this.refreshing;
    int loadingViewGONE = 0;

    // Visibility is computed only under mask 0x28 and applied under the same mask, so the default
    // of loadingViewGONE is never written on its own.
    if ((dirtyFlags & 0x28L) != 0) {
      if ((dirtyFlags & 0x28L) != 0) {
        if(loading) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      // the included header is hidden (GONE) unless it is meant to be shown
      if(!ScrollTopVisible) {
        // The default 0 is View.VISIBLE.
        loadingViewGONE = View.GONE;
      }
    }
    // Example: after only setUrl, dirtyFlags is 0x2; only the 0x22 test matches, so just the title
    // is pushed and the other header setters are skipped.
    if ((dirtyFlags & 0x24L) != 0) {
      this.headerLayout.setAlarmEnabled(loading);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.headerLayout.setBackEnabled(refreshing);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.headerLayout.setTitle(url);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.headerLayout.getRoot().setVisibility(loadingViewGONE);
    }
    // Runs the header's pending bindings now, so values pushed above reach its views in this same
    // pass.
    executeBindingsOn(this.headerLayout);
  }
}
