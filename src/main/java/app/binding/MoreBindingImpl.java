/*
 * Implements the ErrorViewBinding data binding for a layout whose three ID'd views are mapped into
 * a four-slot array, with slot 0 holding the root RelativeLayout. It observes no fields, so its
 * dirty flag only records whether a rebind was requested. invalidateAll sets that flag and
 * schedules a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class MoreBindingImpl extends ErrorViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each ID maps to its slot in the bindings array; slot 0 holds the root, which is why
    // mapBindings is asked for four slots.
    sViewsWithIds.put(R.id.error_image, 1);
    sViewsWithIds.put(R.id.error_layout, 2);
    sViewsWithIds.put(R.id.error_text, 3);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Starts at -1 with all bits set, so the binding counts as pending even before the constructor's
   * invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1;

  public MoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public MoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tag on the root layout, and setRootTag then attaches this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending exactly when a rebind was requested and executeBindings has not run since; the flag
    // is read under the same lock that writes it.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
