/*
 * Concrete data binding for a layout whose RelativeLayout root holds a HorizontalScrollView and a
 * LinearLayout, which are passed up to CatemapBinding. It binds no variables: dirtyFlags only
 * records that a rebind is pending, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class HorizontalScrollBinding extends CatemapBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The numbers are slots in the array that mapBindings fills; slot 0 is read separately as
    // rootLayout.
    sViewsWithIds.put(R.id.horizontalScroll, 1);
    sViewsWithIds.put(R.id.horizontalScrollItems, 2);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  public HorizontalScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Array size 3 is the highest slot, 2, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public HorizontalScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (HorizontalScrollView)bindings[1], (LinearLayout)bindings[2]);
    this.rootLayout = (RelativeLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit used here; any nonzero value keeps hasPendingBindings true until
        // executeBindings runs.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports every variable id as set while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
