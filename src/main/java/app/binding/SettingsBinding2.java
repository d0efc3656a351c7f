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

import com.minovo.android.AppResources;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;

/**
 * Has no variables. It only resolves 25 views and never writes values into them.
 */
public class SettingsBinding2 extends HealthUnitSliderBinding {

   @Nullable
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

   @Nullable
   public static final SparseIntArray sViewsWithIds;
   static {
      // Slot 0 is the root, so the ids here take slots 1 to 24, and the count passed to
      // mapBindings must be 25.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(AppResources.ViewIds.tvPointLabel, 1);
      sViewsWithIds.put(AppResources.ViewIds.tvPointUnit, 2);
      sViewsWithIds.put(AppResources.ViewIds.llPointText, 3);
      sViewsWithIds.put(AppResources.ViewIds.tvMinPoint, 4);
      sViewsWithIds.put(AppResources.ViewIds.tvMaxPoint, 5);
      sViewsWithIds.put(AppResources.ViewIds.tvPointValue, 6);
      sViewsWithIds.put(AppResources.ViewIds.flSlider, 7);
      sViewsWithIds.put(AppResources.ViewIds.llSlider, 8);
      sViewsWithIds.put(AppResources.ViewIds.maxSlider, 9);
      sViewsWithIds.put(AppResources.ViewIds.cardMaxPoint, 10);
      sViewsWithIds.put(AppResources.ViewIds.ivSearch, 11);
      sViewsWithIds.put(AppResources.ViewIds.clBadge, 12);
      sViewsWithIds.put(AppResources.ViewIds.vBackground, 13);
      sViewsWithIds.put(AppResources.ViewIds.tvBadge, 14);
      sViewsWithIds.put(AppResources.ViewIds.cardMinPoint, 15);
      sViewsWithIds.put(AppResources.ViewIds.tvLineText, 16);
      sViewsWithIds.put(AppResources.ViewIds.ivMinPoint, 17);
      sViewsWithIds.put(AppResources.ViewIds.ivMaxPoint, 18);
      sViewsWithIds.put(AppResources.ViewIds.llHealthUnit, 19);
      sViewsWithIds.put(AppResources.ViewIds.rvHealthUnit, 20);
      sViewsWithIds.put(AppResources.ViewIds.cardSlider, 21);
      sViewsWithIds.put(AppResources.ViewIds.imageView3, 22);
      sViewsWithIds.put(AppResources.ViewIds.tvSubTitle, 23);
      sViewsWithIds.put(AppResources.ViewIds.imageView2, 24);
   }

   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * -1 until y0 in the constructor sets it to 0x1.
    */
   public long mDirtyFlags = -1;

   public SettingsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 25 = root plus 24 id-mapped views. Raising a slot index without raising this count
      // overflows the array.
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
   }

   public SettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the superclass constructor, not slot order. For example, clBadge (slot
      // 12) goes first and tvPointLabel (slot 1) second to last.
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
      y0();
   }

   @Override
   public boolean u0() {
      synchronized (this) {
         return mDirtyFlags != 0;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object userVariable) {
      // Ignores the value and reports every id as handled.
      return true;
   }

   @Override
   public void r() {
      synchronized(this) {
         // Nothing is drawn. Clearing the flags is enough for u0 to report no pending changes.
         mDirtyFlags = 0;
      }
   }

   @Override
   public void y0() {
      synchronized(this) {
         // 0x1 is the only bit used, and it marks the pending initial pass.
         mDirtyFlags = 0x1L;
      }
      Y0();
   }
}
