/*
 * Concrete data binding for a layout whose LinearLayout root holds a ViewPager2 and a
 * PagenationView. The one-argument constructor collects the views into a 3-slot array using
 * viewIds and passes slots 2 and 1 to MainRecomBinding. setVariable routes variable id 197 into
 * setRecomItem, which only stores the item. executeBindings clears dirtyFlags without touching any
 * view, while invalidateAll sets the flags to 2 and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.recommend.RecomResponse;

import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.common.PagenationView;

public class MainRecomBinding2 extends MainRecomBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags = -1L;
   @NonNull
   public final LinearLayout rootLayout;

   static {
      // These slot numbers must match the casts in the array constructor: slot 1 is cast to
      // ViewPager2 and slot 2 to PagenationView.
      viewIds.put(R.id.view_pager, 1);
      viewIds.put(R.id.pagenation_view, 2);
   }

   public MainRecomBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
   }

   public MainRecomBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The pagination view is passed before the pager, the reverse of their slot order.
      super(bindingComponent, root, 0, (PagenationView) bindings[2], (ViewPager2) bindings[1]);
      this.rootLayout = (LinearLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet;
      // 197 is the variable id of the recommendation item
      if(197 == variableId) {
         this.setRecomItem((RecomResponse) variable);
         variableSet = true;
      } else {
         // Any other id returns false, so the caller knows this binding did not take the variable.
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public void setRecomItem(@Nullable RecomResponse MainRecomVo) {
      // Only stores the item. No dirty bit is set and no rebind is requested, so this call does
      // not refresh the views.
      this.recomItem = MainRecomVo;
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
         // Any non-zero value marks bindings as pending, so hasPendingBindings returns true until
         // executeBindings runs.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }
}
