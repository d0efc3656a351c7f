/*
 * Concrete binding for a category cell that turns a cell value and a nullable Boolean into an
 * image, a title and a text size. Each setter stores its value, sets one dirty bit, raises a
 * property change and requests a rebind; executeBindings then takes and clears all bits under the
 * lock and applies only the updates whose bits were set. Bit 0x1 tracks fromMain, 0x2 tracks data,
 * and 0x4 is the full refresh set by invalidateAll, the only case that also applies the card
 * elevation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.vo.MainCateVo;
import com.google.android.material.card.MaterialCardView;

public class MainCateCellBinding2 extends MainCateCellBinding {
    @Nullable
    private MainCateVo.MainCateCellVo data;
    @Nullable
    private Boolean fromMain;

   @Nullable
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

   @Nullable
   public static final SparseIntArray sViewsWithIds;
   static {
      sViewsWithIds = new SparseIntArray();
      // The card at slot 3 is the only view mapped by id; the root at slot 0 and slots 1 and 2 are
      // filled by mapBindings without an entry here.
      sViewsWithIds.put(R.id.cardView, 3);
   }

   @NonNull
   public final ImageView imageView;

   /**
    * Starts at -1, every bit set, until invalidateAll in the constructor replaces it with 0x4; it
    * is read and written only inside synchronized(this).
    */
   public long mDirtyFlags = -1;

   public MainCateCellBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
         @NonNull View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   public MainCateCellBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
         Object[] bindings) {
      super(bindingComponent, root, 0
            , (MaterialCardView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
      this.layoutRoot.setTag(null);
      this.imageView = (ImageView) bindings[1];
      this.imageView.setTag(null);
      this.tvMainCate.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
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
      // Ids 69 and 48 match the ones the two setters pass to notifyPropertyChanged; any other id
      // returns false, and a value of the wrong type throws ClassCastException at the cast.
      if (69 == variableId) {
         {
            setSelected((Boolean) userVariable);
         }
      }
      else if (48 == variableId) {
         {
            setMainCate((MainCateVo.MainCateCellVo) userVariable);
         }
      }
      else {
         return false;
      }
      return true;
   }

   @Override
   public void setMainCate(@Nullable MainCateVo.MainCateCellVo Data) {
      this.data = Data;
      synchronized(this) {
         mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(48);
      super.requestRebind();
   }

   @Override
   public void setSelected(@Nullable Boolean FromMain) {
      this.fromMain = FromMain;
      synchronized(this) {
         mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(69);
      super.requestRebind();
   }

   @Override
   @Nullable
   public MainCateVo.MainCateCellVo getMainCate() {
      return this.data;
   }

   @Override
   @Nullable
   public Boolean getSelected() {
      return this.fromMain;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      String dataImage = null;
      String dataTitle = null;
      Boolean FromMain = this.fromMain;
      float tvMainCateTextSize = 0;
      MainCateVo.MainCateCellVo Data = this.data;

      // Mask 0x5 means fromMain changed or a full refresh is pending; safeUnbox turns a null
      // Boolean into false, so null gets the default text size.
      if ((dirtyFlags & 0x5L) != 0) {
         boolean fromMainUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(FromMain);
         if ((dirtyFlags & 0x5L) != 0) {
            if (fromMainUnboxed) {
               dirtyFlags |= 0x10L;
            }
            else {
               dirtyFlags |= 0x8L;
            }
         }
         // larger text size when shown on the main screen
         tvMainCateTextSize = fromMainUnboxed
               ? this.tvMainCate.getResources().getDimension(R.dimen.selectedTextSize)
               : this.tvMainCate.getResources().getDimension(R.dimen.defaultTextSize);
      }
      // Example: after setMainCate alone, dirtyFlags is 0x2, so this block and the image and title
      // updates run while the text size and the elevation stay as they are.
      if ((dirtyFlags & 0x6L) != 0) {
         // A null cell value leaves both strings null, and those nulls are still passed to the
         // adapters below.
         if(Data!= null) {
            dataImage = Data.image;
            dataTitle = Data.title;
         }
      }

      if ((dirtyFlags & 0x4L) != 0) {
         androidx.core.view.ViewCompat.setElevation(this.layoutRoot, this.layoutRoot.getResources().getDimension(R.dimen.cardElevation));
      }
      if ((dirtyFlags & 0x6L) != 0) {
         CustomBindingAdapter.loadImageCenterCrop(this.imageView, dataImage);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainCate, dataTitle);
      }
      if ((dirtyFlags & 0x5L) != 0) {
         // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to keep it from
         // being scaled a second time.
         this.tvMainCate.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvMainCateTextSize);
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         mDirtyFlags = 0x4L;
      }
      requestRebind();
   }
}
