/*
 * Concrete binding for a text line layout with two string variables, a title and a subtitle, which
 * both feed one styled-text adapter call on textContent. Each setter stores its string, sets a
 * dirty bit, raises the property change and requests a rebind. executeBindings takes and clears
 * the bits under the lock and redraws when any of the three bits is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

public class TitleBinding2 extends TextLineBinding {
    @Nullable
    private String coloredTitle;

   @Nullable
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

   @Nullable
   public static final SparseIntArray sViewsWithIds;
   static {
      sViewsWithIds = new SparseIntArray();
      // Only the bottom line view is mapped by id, to slot 2; the root and textContent fill slots
      // 0 and 1 through mapBindings without an entry here.
      sViewsWithIds.put(R.id.viewLineBottom, 2);
   }

   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * -1 sets all bits until invalidateAll in the constructor replaces it with 0x4.
    */
   public long mDirtyFlags = -1;

   public TitleBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   public TitleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[2]
            );
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.textContent.setTag(null);
      setRootTag(root);
      // Marks the initial-pass bit so the first executeBindings() draws both strings.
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
      // Ids 42 and 281 match the ones the setters pass to notifyPropertyChanged; any other id
      // returns false, and a value that is not a String throws ClassCastException.
      if (42 == variableId) {
         {
            setSubtitle((String) userVariable);
         }
      }
      else if (281 == variableId) {
         {
            setTitle((String) userVariable);
         }
      }
      else {
         return false;
      }
      return true;
   }

   @Override
   public void setSubtitle(@Nullable String ColoredTitle) {
      this.coloredTitle = ColoredTitle;
      synchronized(this) {
         mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(42);
      super.requestRebind();
   }

   @Override
   public void setTitle(@Nullable String Title) {
      // title is inherited from the superclass, while the subtitle is kept in coloredTitle,
      // declared here.
      this.title = Title;
      synchronized(this) {
         mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(281);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      String ColoredTitle = this.coloredTitle;
      String Title = this.title;
      // Mask 0x7 covers subtitle 0x1, title 0x2 and full refresh 0x4, so changing either string
      // redraws with both current values; for example, setTitle alone gives 0x2 and still passes
      // the stored subtitle.
      if ((dirtyFlags & 0x7L) != 0) {
         CustomBindingAdapter.setColorStringWithHex(textContent, Title, ColoredTitle, "#1a70dd");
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
