/*
 * Binds a tab-like item whose layout holds a LinearLayout, a MaterialCardView indicator and a
 * TextView label, and styles them from one Boolean selection variable. setSelected, or setVariable
 * with id 131, stores the value, marks dirty bit 0x1 and requests a rebind; invalidateAll marks
 * bit 0x2. executeBindings then takes and clears the dirty bits under the lock. When either bit is
 * set, it picks the selected or normal colors and applies bold style, text color, card background
 * and stroke to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class SelectableCardBinding extends BravatecTabBinding {
    @Nullable
    private Boolean mIsSelect;
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 marks the selection as changed and 0x2 a full invalidation; -1 is replaced by 0x2
   * through invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1;

  public SelectableCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id map, the three views are found by their binding tags, which gives slot 0 to the
    // layout, slot 1 to the indicator and slot 2 to the label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SelectableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        , (MaterialCardView) bindings[1]
        );
    // Clears the binding tags after mapping so the views carry no leftover tag.
    this.layout.setTag(null);
    this.label.setTag(null);
    this.indicator.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, so the caller learns this binding has no such variable. The
    // value must be a Boolean or the cast throws.
    if (131 == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setSelected(@Nullable Boolean IsSelect) {
    this.mIsSelect = IsSelect;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(131);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing in one synchronized block means a setter that runs after this still
        // leaves its bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    final Boolean isSelected = mIsSelect;
    boolean androidLangBooleanisSelect = false;
    int androidLangBooleanisSelectIntSelectTextColorIdsIntTextColorIds = 0;
    int androidLangBooleanisSelectIntSelectCardBgColorIdsIntCardBgColorIds = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null selection unboxes to false, so the item is styled as unselected.
        androidLangBooleanisSelect = ViewDataBinding.safeUnbox(isSelected);
        dirtyFlags |= androidLangBooleanisSelect ? 0x28L : 0x14L;
        // Example: with isSelected true the label gets tab_text_selected and the card gets
        // tab_background_selected; with false or null, both get the normal variants.
        androidLangBooleanisSelectIntSelectTextColorIdsIntTextColorIds = ViewDataBinding.getColorFromResource(this.label,
            androidLangBooleanisSelect ? com.minovo.android.R.color.tab_text_selected : com.minovo.android.R.color.tab_text_normal);
        androidLangBooleanisSelectIntSelectCardBgColorIdsIntCardBgColorIds = ViewDataBinding.getColorFromResource(this.indicator,
            androidLangBooleanisSelect ? com.minovo.android.R.color.tab_background_selected : com.minovo.android.R.color.tab_background_normal);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        com.minovo.android.binding.CustomBindingAdapter.setBoldStyle(this.label, androidLangBooleanisSelect);
        this.label.setTextColor(androidLangBooleanisSelectIntSelectTextColorIdsIntTextColorIds);
        // The card background and stroke share one color, so the stroke matches the fill in both
        // states.
        this.indicator.setCardBackgroundColor(androidLangBooleanisSelectIntSelectCardBgColorIdsIntCardBgColorIds);
        this.indicator.setStrokeColor(androidLangBooleanisSelectIntSelectCardBgColorIdsIntCardBgColorIds);
    }
  }

}
