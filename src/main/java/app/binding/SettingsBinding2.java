/*
 * Concrete binding for the layout behind HealthUnitSliderBinding that only collects views: it
 * declares no variables, and executeBindings draws nothing. The constructor maps the tree into a
 * 25-slot array and passes 24 of its slots to the superclass, keeping slot 0, the root
 * ConstraintLayout, for itself. The dirty-flag methods still follow the base protocol, so
 * hasPendingBindings reports true until the first scheduled executeBindings clears the single 0x1
 * bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;

public class SettingsBinding2 extends HealthUnitSliderBinding {

   @Nullable
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

   @Nullable
   public static final SparseIntArray sViewsWithIds;
   static {
      // Every non-root view is found by id through this table; each value is that view's slot in
      // the array mapBindings fills, from 1 to 24.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tvPointLabel, 1);
      sViewsWithIds.put(R.id.tvPointUnit, 2);
      sViewsWithIds.put(R.id.llPointText, 3);
      sViewsWithIds.put(R.id.tvMinPoint, 4);
      sViewsWithIds.put(R.id.tvMaxPoint, 5);
      sViewsWithIds.put(R.id.tvPointValue, 6);
      sViewsWithIds.put(R.id.flSlider, 7);
      sViewsWithIds.put(R.id.llSlider, 8);
      sViewsWithIds.put(R.id.maxSlider, 9);
      sViewsWithIds.put(R.id.cardMaxPoint, 10);
      sViewsWithIds.put(R.id.ivSearch, 11);
      sViewsWithIds.put(R.id.clBadge, 12);
      sViewsWithIds.put(R.id.vBackground, 13);
      sViewsWithIds.put(R.id.tvBadge, 14);
      sViewsWithIds.put(R.id.cardMinPoint, 15);
      sViewsWithIds.put(R.id.tvLineText, 16);
      sViewsWithIds.put(R.id.ivMinPoint, 17);
      sViewsWithIds.put(R.id.ivMaxPoint, 18);
      sViewsWithIds.put(R.id.llHealthUnit, 19);
      sViewsWithIds.put(R.id.rvHealthUnit, 20);
      sViewsWithIds.put(R.id.cardSlider, 21);
      sViewsWithIds.put(R.id.imageView3, 22);
      sViewsWithIds.put(R.id.tvSubTitle, 23);
      sViewsWithIds.put(R.id.imageView2, 24);
   }

   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * -1 until invalidateAll in the constructor sets it to 0x1.
    */
   public long mDirtyFlags = -1;

   public SettingsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // The array length of 25 must cover the largest slot, 24, plus the root at slot 0.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
   }

   public SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the superclass parameter order, not slot order: slot 12, the clBadge
      // view, goes first and slot 13 goes last, so moving a view means changing both this list and
      // the table above.
      super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[24]
            , (ImageView) bindings[22]
            , (ImageView) bindings[18]
            , (ImageView) bindings[17]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (MaterialCardView) bindings[15]
            , (MaterialCardView) bindings[21]
            , (MaterialCardView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (RangeSlider) bindings[9]
            , (RecyclerView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[13]
            );
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return mDirtyFlags != 0;
      }
   }

   /**
    * The local field count given to the base class is 0, so there are no observed fields and no
    * change is ever reported.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object userVariable) {
      return true;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Nothing is drawn. Clearing the flags is enough for hasPendingBindings to report no pending changes.
         mDirtyFlags = 0;
      }
   }

   /**
    * Replaces any pending bits with 0x1 and schedules a rebind; because executeBindings only
    * clears flags, this just marks state as pending until executeBindings runs.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         mDirtyFlags = 0x1L;
      }
      requestRebind();
   }
}
