/*
 * Binds one nullable Boolean, enabled, to the background color of a card inside a LinearLayout.
 * setEnabled and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and, when either one is set, recolors the
 * card. Bit 0x1 means enabled changed and 0x2 means a full refresh. hasPendingBindings reports
 * true while any bit remains set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public class CardSelectableBinding extends BooleanItemBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final MaterialCardView cardView;

  public CardSelectableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array from the view tree: slot 0 is the root LinearLayout and
    // slot 1 is the card.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public CardSelectableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
    this.cardView.setTag(null);
    setRootTag(root);
    // The field initializer set every dirty bit, and invalidateAll narrows that to 0x2, which is
    // still enough for the first executeBindings to apply a color.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 132 is the binding variable id handled by setEnabled
    if (132 == variableId) {
      // Any other variable id leaves the binding unchanged and returns false; a value for id 132
      // that is not a Boolean fails the cast.
      setEnabled((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setEnabled(@Nullable Boolean IsSelected) {
    this.enabled = IsSelected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(132);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int colorValue = 0x00000000;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean enabled = this.enabled;

    // Example: right after construction dirtyFlags is 0x2, so 0x2 & 0x3 is nonzero; enabled is
    // still null, safeUnbox turns it into false, and the card gets card_unselected.
    if ((dirtyFlags & 0x3L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
      boolean enabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
      if ((dirtyFlags & 0x3L) != 0) {
        if (enabledUnboxed) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }

      // read enabled ? @color/card_selected : @color/card_unselected
      colorValue = enabledUnboxed ? getColorFromResource(cardView, R.color.card_selected) : getColorFromResource(cardView, R.color.card_unselected);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.cardView.setCardBackgroundColor(colorValue);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): enabled
      flag 1 (0x2L): null
    flag mapping end*/
}
