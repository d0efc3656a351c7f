/*
 * Binds a toolbar layout with two button containers, two image buttons and a title text view. All
 * of them are found by id through mapBindings and handed to the ToolbarBinding constructor. The
 * binding has no variables, so its dirty flag only records whether a first or forced pass is still
 * pending. invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

/**
 * Binding with no variables. executeBindings() only clears the flags, so the views keep whatever the XML sets.
 */
public class ToolbarBinding2 extends ToolbarBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The values are slots in the bindings array; slot 0 is the root, cast to RelativeLayout and
    // passed as rlSimpleRoot.
    sViewsWithIds.put(R.id.ll_toolbar_button1, 1);
    sViewsWithIds.put(R.id.ib_toolbar_button1, 2);
    sViewsWithIds.put(R.id.ll_toolbar_button2, 3);
    sViewsWithIds.put(R.id.ib_toolbar_button2, 4);
    sViewsWithIds.put(R.id.tv_toolbar_title, 5);
  }

  /**
   * -1 keeps hasPendingBindings() true until the first executeBindings() runs.
   */
  public long mDirtyFlags = -1L;

  public ToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus the five ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are not in slot order (3 before 1, 4 before 2); each cast must match the view
    // at its slot, or construction throws a ClassCastException.
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[1], (ImageButton) bindings[4], (ImageButton) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[5]);
    // Only the root's tag is reset here; the children were found purely by id.
    this.rlSimpleRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // Any nonzero value makes hasPendingBindings() true, and 1 is enough because executeBindings
      // never inspects individual bits.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and stores nothing, so any variable passed in is accepted and
    // ignored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // After this, hasPendingBindings() reports false until invalidateAll() runs again.
      mDirtyFlags = 0;
    }
  }
}
