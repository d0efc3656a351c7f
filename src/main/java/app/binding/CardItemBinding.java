/*
 * Binds a thumbnail card to two variables: a ThumbnailItem that supplies the image URL, title and
 * description, and a Boolean checked that picks the spacing dimension for the root card. Each
 * setter sets one dirty bit (1 for checked, 2 for actionItem) and requests a rebind, and
 * invalidateAll sets bit 4. executeBindings takes and clears the flags under the lock, then
 * updates only the views whose inputs changed. No observable fields are tracked, so onFieldChange
 * always returns false.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.card.MaterialCardView;

import item.ThumbnailItem;

public class CardItemBinding extends ThumbnailCardBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;
   @NonNull
   public final TextView tvCardTitle;

   public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills six slots. Only card_view is found by id, into slot 5, and the other
      // slots come from tagged views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (MaterialCardView)bindings[5], (ImageView)bindings[1], (RelativeLayout)bindings[2], (MaterialCardView)bindings[0], (TextView)bindings[4]);
      this.imageThumbnail.setTag((Object)null);
      this.layoutActionButton.setTag((Object)null);
      this.layoutRoot.setTag((Object)null);
      this.tvCardTitle = (TextView)bindings[3];
      this.tvCardTitle.setTag((Object)null);
      this.textDescription.setTag((Object)null);
      this.setRootTag(root);
      // Replaces the initial all-ones flags with 4, so the first pass binds every view.
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      if (115 == variableId) {
         // Any variable id other than the two setter ids returns false and leaves both fields
         // untouched.
         this.setChecked((Boolean)variable);
      } else {
         if (48 != variableId) {
            variableSet = false;
            return variableSet;
         }

         this.setActionItem((ThumbnailItem)variable);
      }

      return variableSet;
   }

   @Override
   public void setActionItem(@Nullable ThumbnailItem Data) {
      this.actionItem = Data;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(48);
      super.requestRebind();
   }

   @Override
   public void setChecked(@Nullable Boolean IsLastPosition) {
      this.checked = IsLastPosition;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(115);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Boolean isLastPosition = this.checked;
      ThumbnailItem data = this.actionItem;
      // 5 is bit 1 (checked) or bit 4 (invalidate).
      long checkedDirty = dirtyFlags & 5L;
      float dimension;
      if (checkedDirty != 0L) {
         // A null checked counts as false, so the card gets card_space. Only true selects
         // card_last_space.
         boolean isLast = ViewDataBinding.safeUnbox(isLastPosition);
         if (checkedDirty != 0L) {
            dirtyFlags |= isLast ? 16L : 8L;
         }

         // the last item uses its own dimension
         Resources resources;
         int dimenId;
         if (isLast) {
            resources = this.layoutRoot.getResources();
            dimenId = R.dimen.card_last_space;
         } else {
            resources = this.layoutRoot.getResources();
            dimenId = R.dimen.card_space;
         }

         dimension = resources.getDimension(dimenId);
      } else {
         // This 0 is never applied, because bindDimension runs only under the same mask that
         // computes the real value.
         dimension = 0.0F;
      }

      // 6 is bit 2 (actionItem) or bit 4. For example, after setActionItem alone the flags are 2,
      // so dataDirty is 2: the image and text updates run and the dimension is left alone.
      long dataDirty = 6L & dirtyFlags;
      String imageUrl;
      String description;
      String title;
      // A null item that is dirty still reaches the views, with null passed to every adapter call
      // below.
      if (dataDirty != 0L && data != null) {
         imageUrl = data.getImageUrl();
         description = data.getDescription();
         title = data.getTitle();
      } else {
         imageUrl = null;
         title = null;
         description = null;
      }

      if (dataDirty != 0L) {
         CustomBindingAdapter.loadImage(this.imageThumbnail, imageUrl);
         // The title feeds both the action button layout, through bindTitle, and the title text
         // view.
         CustomBindingAdapter.bindTitle(this.layoutActionButton, title);
         TextViewBindingAdapter.setText(this.tvCardTitle, title);
         TextViewBindingAdapter.setText(this.textDescription, description);
      }

      if ((dirtyFlags & 5L) != 0L) {
         CustomBindingAdapter.bindDimension(this.layoutRoot, dimension);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assignment replaces any pending bits, since bit 4 alone satisfies both masks in
         // executeBindings.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.card_view, 5);
   }
}
