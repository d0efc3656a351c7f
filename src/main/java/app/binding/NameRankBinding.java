/*
 * Binds a rank row to three variables: name, highlighted and word. Each setter sets one dirty bit
 * (1 for name, 2 for highlighted, 4 for word) and requests a rebind, and invalidateAll sets bit 8,
 * which every update mask includes. executeBindings takes and clears the flags under the lock,
 * then sets the border visibility and the two texts, each only when its own bit or the invalidate
 * bit is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;

public class NameRankBinding extends RankWordBinding {
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;
   @NonNull
   public final RelativeLayout rlContainer;

   public NameRankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots are filled. Only ll_rank_item is mapped by id, into slot 4, and slot 0 becomes
      // rlContainer.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   public NameRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (View)bindings[3], (LinearLayout)bindings[4], (TextView)bindings[1], (TextView)bindings[2]);
      this.border.setTag((Object)null);
      this.rlContainer = (RelativeLayout)bindings[0];
      this.rlContainer.setTag((Object)null);
      this.clickLayout.setTag((Object)null);
      this.rankText.setTag((Object)null);
      this.setRootTag(root);
      // Leaves only bit 8 set, so the first pass writes the border and both texts.
      this.invalidateAll();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Three variable ids are accepted, each the same id its setter reports. Any other id returns
      // false.
      if (219 == variableId) {
         this.setName((String)variable);
      } else if (112 == variableId) {
         this.setHighlighted((Boolean)variable);
      } else {
         if (236 != variableId) {
            variableSet = false;
            return variableSet;
         }

         this.setWord((String)variable);
      }

      return variableSet;
   }

   @Override
   public void setHighlighted(@Nullable Boolean IsLast) {
      this.highlighted = IsLast;
      synchronized(this) {
         // Flags change under the lock because executeBindings reads and clears them under the
         // same lock.
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(112);
      super.requestRebind();
   }

   @Override
   public void setName(@Nullable String Name) {
      this.name = Name;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(219);
      super.requestRebind();
   }

   @Override
   public void setWord(@Nullable String Rank) {
      this.word = Rank;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(236);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String nameValue = this.name;
      Boolean isLast = this.highlighted;
      String rankValue = this.word;
      // 0xa is bit 2 (highlighted) or bit 8 (invalidate).
      long highlightedDirty = dirtyFlags & 0xaL;
      int borderVisibility = 0;
      if (highlightedDirty != 0L) {
         // safeUnbox maps null to false, so an unset highlighted leaves the border at 0, which is
         // VISIBLE. Only true hides it.
         boolean highlightedValue = ViewDataBinding.safeUnbox(isLast);
         if (highlightedDirty != 0L) {
            dirtyFlags |= highlightedValue ? 32L : 16L;
         }

         // the last item hides its border
         if (highlightedValue) {
            borderVisibility = View.GONE;
         }
      }

      // 0xc is the word bit (4) or the invalidate bit (8). The word value is written into
      // wordText, while name goes to rankText below.
      long wordDirty = 0xcL & dirtyFlags;
      if ((0xaL & dirtyFlags) != 0L) {
         this.border.setVisibility(borderVisibility);
      }

      if (wordDirty != 0L) {
         TextViewBindingAdapter.setText(this.wordText, rankValue);
      }

      // 9 is bit 1 (name) or bit 8. For example, setWord then setName gives flags of 5: 5 & 0xa is
      // 0, so the border is untouched, while 5 & 0xc and 5 & 9 are both nonzero, so both texts
      // update.
      if ((dirtyFlags & 9L) != 0L) {
         TextViewBindingAdapter.setText(this.rankText, nameValue);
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
         // Overwrites rather than ORs, since bit 8 alone satisfies every mask in executeBindings.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.ll_rank_item, 4);
   }
}
