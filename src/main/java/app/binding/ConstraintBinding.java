/*
 * Binds a layout whose ConstraintLayout root holds one LinearLayout, and declares no data
 * variables. The one-argument constructor has ViewDataBinding.mapBindings collect the views into a
 * 2-slot array using viewIds. The array constructor then passes slot 1 to MarginBinding and keeps
 * slot 0 as the root. dirtyFlags tracks pending work: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class ConstraintBinding extends MarginBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Any non-zero value means a rebind is pending. It starts at -1, and the constructor's
    * invalidateAll sets it to 1.
    */
   public long dirtyFlags = -1L;
   @NonNull
   public final ConstraintLayout rootLayout;

   static {
      // Puts the container in slot 1 of the bindings array, which the array constructor casts to
      // LinearLayout; slot 0 holds the root.
      viewIds.put(R.id.ll_container, 1);
   }

   public ConstraintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
   }

   public ConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
      this.rootLayout = (ConstraintLayout) bindings[0];
      // The root's tag is cleared once mapping is done, and setRootTag then ties this binding to
      // the root view.
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so a field change never asks for a rebind.
      return false;
   }

   // This layout declares no variables
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }
}
