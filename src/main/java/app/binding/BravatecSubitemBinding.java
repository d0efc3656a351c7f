/*
 * Binds a layout that holds two included sub-bindings and a category map view, all driven by one
 * Boolean variable, showing. Setters and change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, applies only the view
 * change they mark, then flushes both included bindings. Views are found once by mapBindings
 * through sIncludes and sViewsWithIds, and the second constructor casts the resulting slots into
 * fields.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class BravatecSubitemBinding extends SubitemListBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 8 before any
    * binding runs. Bits 1 and 2 come from the included bindings, 4 from setShowing and 8 from
    * invalidateAll.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final ConstraintLayout clRoot;
   @NonNull
   public final LinearLayout llContainer;

   public BravatecSubitemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   public BravatecSubitemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 2 is the count of observed local fields, which matches the two cases in onFieldChange.
      // Slots 3 and 4 are cast to the included binding types.
      super(bindingComponent, root, 2, (View)bindings[6], (LinearLayout)bindings[2], (LinearLayout)bindings[7], (AdditemMoreBinding)bindings[3], (SearchHeaderBinding2)bindings[4], (RecyclerView)bindings[5]);
      this.cateMapLayout.setTag((Object)null);
      // Both included bindings are registered as contained in this one, so their rebinds run
      // through this binding, as executeBindings relies on.
      this.setContainedBinding(this.addItemView);
      this.setContainedBinding(this.closeItemView);
      this.clRoot = (ConstraintLayout)bindings[0];
      this.clRoot.setTag((Object)null);
      this.llContainer = (LinearLayout)bindings[1];
      this.llContainer.setTag((Object)null);
      this.setRootTag(root);
      // Marks everything dirty, so the first executeBindings sets the initial visibility and
      // flushes both included bindings.
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Only the id that setShowing reports is accepted. Any other id returns false so the caller
      // knows it was not handled, and a non-Boolean value fails the cast.
      if (173 == variableId) {
         this.setShowing((Boolean)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setShowing(@Nullable Boolean IsSubCate) {
      this.showing = IsSubCate;
      synchronized(this) {
         // Bit 4 is set under the lock because executeBindings reads and clears the flags under
         // the same lock.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(173);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.addItemView.setLifecycleOwner(lifecycleOwner);
      this.closeItemView.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Boolean isSubCate = this.showing;
      // 0xc is bit 4 (setShowing) or bit 8 (invalidateAll), so a full invalidation also recomputes
      // visibility. For example, flags of 8 give 8 & 0xc = 8, which is nonzero.
      long showingDirty = dirtyFlags & 0xcL;
      int cateMapVisibility = 0;
      if (showingDirty != 0L) {
         // safeUnbox turns null into false, so an unset showing hides the layout with GONE. Only
         // true keeps the default 0, which is VISIBLE.
         boolean showingValue = ViewDataBinding.safeUnbox(isSubCate);
         if (showingDirty != 0L) {
            dirtyFlags |= showingValue ? 32L : 16L;
         }

         // hidden unless showing a sub category
         if (!showingValue) {
            cateMapVisibility = View.GONE;
         }
      }

      if ((dirtyFlags & 0xcL) != 0L) {
         this.cateMapLayout.setVisibility(cateMapVisibility);
      }

      // Both included bindings are flushed on every pass, whatever the flags, so their changes
      // land together with this one (executePendingBindings would hand them back to this binding).
      executeBindingsOn(this.addItemView);
      executeBindingsOn(this.closeItemView);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Own flags are checked first under the lock. The included bindings are then asked in
         // order, and the first one with pending work makes the answer true.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.addItemView.hasPendingBindings()) {
         return true;
      } else {
         return this.closeItemView.hasPendingBindings();
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This assigns rather than ORs, so any pending bits are replaced by 8. That is enough
         // because the visibility mask includes 8 and the included bindings are invalidated
         // separately.
         this.mDirtyFlags = 8L;
      }

      this.addItemView.invalidateAll();
      this.closeItemView.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // Local field 0 is the add-item binding and 1 is the close binding. A change counts only
      // when fieldId is 0, and it then sets bit 1 or bit 2.
      switch(localFieldId) {
      case 0:
         changed = this.onChangeLlAdditem((AdditemMoreBinding)object, fieldId);
         break;
      case 1:
         changed = this.onChangeLlClose((SearchHeaderBinding2)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   private boolean onChangeLlAdditem(AdditemMoreBinding LlMartfinderSubitemAdditem, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   private boolean onChangeLlClose(SearchHeaderBinding2 LlMartfinderSubitemClose, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   static {
      // The includes sit inside slot 1 (llContainer). The first layout name goes to slot 3 and the
      // second to slot 4.
      sIncludes.setIncludes(1, new String[]{"cell_bravatec_subitem_additem", "cell_bravatec_subitem_close"}, new int[]{3, 4}, new int[]{R.layout.cell_bravatec_subitem_additem, R.layout.cell_bravatec_subitem_close});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.rv_subitem, 5);
      sViewsWithIds.put(R.id.view_divider, 6);
      sViewsWithIds.put(R.id.ll_subitem_content, 7);
   }
}
