/*
 * Concrete binding for the web browser screen layout, which declares no binding variables. A
 * static table maps 26 view ids to slots 1 through 26. mapBindings uses it to fill a 27-element
 * array from the view tree, and the second constructor passes those slots to the BrowserBinding
 * constructor while keeping slot 0 as the root layout. Dirty tracking still runs: invalidateAll
 * sets bit 0x1 and requests a rebind, and executeBindings only clears the flags because nothing is
 * bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;

public class WebBrowserBinding extends BrowserBinding {
  /**
   * There are no included layouts, so mapBindings finds every view through sViewsWithIds alone.
   */
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.top_bar, 1);
    sViewsWithIds.put(R.id.top_bar_back, 2);
    sViewsWithIds.put(R.id.top_bar_title, 3);
    sViewsWithIds.put(R.id.top_bar_menu, 4);
    sViewsWithIds.put(R.id.top_bar_close, 5);
    sViewsWithIds.put(R.id.top_bar_divider, 6);
    sViewsWithIds.put(R.id.web_container, 7);
    sViewsWithIds.put(R.id.login_web_view, 8);
    sViewsWithIds.put(R.id.web_view, 9);
    sViewsWithIds.put(R.id.loading_layout, 10);
    sViewsWithIds.put(R.id.loading_progress, 11);
    sViewsWithIds.put(R.id.loading_image, 12);
    sViewsWithIds.put(R.id.notice_layout, 13);
    sViewsWithIds.put(R.id.notice_content, 14);
    sViewsWithIds.put(R.id.notice_title, 15);
    sViewsWithIds.put(R.id.notice_message, 16);
    sViewsWithIds.put(R.id.notice_button, 17);
    sViewsWithIds.put(R.id.bottom_bar_divider, 18);
    sViewsWithIds.put(R.id.bottom_bar, 19);
    sViewsWithIds.put(R.id.bottom_back_layout, 20);
    sViewsWithIds.put(R.id.bottom_back, 21);
    sViewsWithIds.put(R.id.bottom_forward_layout, 22);
    sViewsWithIds.put(R.id.bottom_forward, 23);
    sViewsWithIds.put(R.id.bottom_home_layout, 24);
    sViewsWithIds.put(R.id.bottom_home, 25);
    sViewsWithIds.put(R.id.overlay_container, 26);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public WebBrowserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  public WebBrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the order of the BrowserBinding constructor's parameters, not slot order.
    // The first is slot 23, mapped above from bottom_forward, and the second is slot 21, from
    // bottom_back; the last two, slots 8 and 9, are the two web view managers. The 0 is the local
    // field count, since there are no observable fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.view.View) bindings[18]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ProgressBar) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (android.widget.FrameLayout) bindings[26]
        , (android.widget.ImageView) bindings[12]
        , (android.view.View) bindings[6]
        , (com.minovo.android.browser.utils.login.MinovoBrowserLoginWebViewManager) bindings[8]
        , (com.minovo.android.browser.utils.MinovoBrowserWebViewManager) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tag removes the marker that the binding framework placed on the root layout for
    // view mapping.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with just 0x1, the only flag defined.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing, since the layout has no variables to set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags under the lock makes hasPendingBindings return false until the next
    // invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
