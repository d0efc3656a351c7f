/*
 * Binds a ratio label, two visibility flags and one HealthGoodsRatioVo.Data item onto a health
 * ratio item with a product image, a price, two ratio texts, a position label, a badge and a
 * divider. Each setter stores its value, ORs its own dirty bit under the lock, notifies its id and
 * requests a rebind. executeBindings later snapshots and clears the bits and touches only the
 * views whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 belong to ratioText, highlighted,
 * healthRatio and badgeVisible, and 0x10 is the invalidate bit, which is why every mask includes
 * 0x10.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo;
import com.google.android.material.card.MaterialCardView;

public class HealthBadgeBinding extends HealthRatioItemBinding {
    private boolean badgeVisible;
    @Nullable
    private HealthGoodsRatioVo.Data healthRatio;
    private boolean highlighted;
    @Nullable
    private String ratioText;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 8 to 11 of the twelve-slot bindings array are filled from these ids.
        sViewsWithIds.put(R.id.cl_cardMain, 8);
        sViewsWithIds.put(R.id.group_content, 9);
        sViewsWithIds.put(R.id.highlighted_group, 10);
        sViewsWithIds.put(R.id.tv_desc, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView positionText;
    public long dirtyFlags = -1;
    public HealthBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public HealthBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 2 and 7 stay in this class as rootLayout, positionText and divider. All other
        // slots go to the base class.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[8]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.ivGoodsImageNew.setTag(null);
        this.ivHealthBadge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positionText = (TextView) bindings[2];
        this.positionText.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.tvLpCardMainPrice.setTag(null);
        this.tvRatioText.setTag(null);
        this.tvRatioText2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone is enough, because every branch in executeBindings also tests that bit.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Passing null for id 230 or 109 throws NullPointerException when the Boolean is unboxed.
        // A value of the wrong type for any id throws ClassCastException.
        if (229 == variableId) {
            setRatioText((String) variable);
        }
        else if (230 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (297 == variableId) {
            setHealthRatio((HealthGoodsRatioVo.Data) variable);
        }
        else if (109 == variableId) {
            setBadgeVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBadgeVisible(boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
        synchronized(this) {
            // ORing keeps the bits of other setters that have not been bound yet. For example,
            // setRatioText followed by setBadgeVisible leaves 0x9 pending.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setRatioText(@Nullable String ratioText) {
        this.ratioText = ratioText;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    public void setHealthRatio(@Nullable HealthGoodsRatioVo.Data healthRatio) {
        this.healthRatio = healthRatio;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a setter that runs during binding
            // sets a fresh bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The values are read after the lock is released. A setter racing this pass may have its
        // new value bound early, but its bit still causes a repeat pass.
        String ratioText = this.ratioText;
        boolean highlighted = this.highlighted;
        HealthGoodsRatioVo.Data healthRatio = this.healthRatio;
        boolean badgeVisible = this.badgeVisible;
        int highlighted0 = 0;
        int badgeVisible0 = 0;
        String healthRatioImageUrl = null;
        String healthRatioName = null;
        String amountText = null;
        String doseText = null;

        // Mask 0x12 runs when highlighted changed or everything is invalid. For example,
        // highlighted true hides the divider with GONE, and false shows it.
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                // Bits 0x40 and 0x20 record the chosen branch on the local copy only.
                if(highlighted) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (highlighted) ? View.GONE : View.VISIBLE
                highlighted0 = ((highlighted) ? View.GONE : View.VISIBLE);
        }
        // Mask 0x14 runs when healthRatio changed or everything is invalid. A null healthRatio
        // leaves all five read values null.
        if ((dirtyFlags & 0x14L) != 0) {
            String healthRatioAmount = null;
            String healthRatioDose = null;
            String healthRatioDoseUnit = null;
            if (healthRatio != null) {
                healthRatioImageUrl = healthRatio.getStrImageUrl();
                healthRatioAmount = healthRatio.getStrMainIngredAmount();
                healthRatioName = healthRatio.getStrMinPrice();
                healthRatioDose = healthRatio.getStrMainIngred();
                healthRatioDoseUnit = healthRatio.getStrMainIngredAmount();
            }
            // Trace: with main ingredient "X" and amount "500mg", amountText is the fixed prefix
            // followed by "500mg", and doseText is "X 500mg" followed by the fixed suffix.
            amountText = ("함량 ") + (healthRatioAmount);
            doseText = (((healthRatioDose) + (" ")) + (healthRatioDoseUnit)) + ("(1일)");
        }
        // Mask 0x18 runs when badgeVisible changed or everything is invalid. true gives VISIBLE
        // and false gives GONE, so a hidden badge takes no space.
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                if(badgeVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (badgeVisible) ? View.VISIBLE : View.GONE
                badgeVisible0 = ((badgeVisible) ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The image, the price and both ratio texts are updated together, and only when the
            // data item or the invalidate bit changed.
            CustomBindingAdapter.loadImageWithLazyRetry(this.ivGoodsImageNew, healthRatioImageUrl);
            TextViewBindingAdapter.setText(this.tvLpCardMainPrice, healthRatioName);
            TextViewBindingAdapter.setText(this.tvRatioText, amountText);
            TextViewBindingAdapter.setText(this.tvRatioText2, doseText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.ivHealthBadge.setVisibility(badgeVisible0);
        }
        // ratioText has its own mask 0x11, so changing only the label does not touch the image or
        // the other texts.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.positionText, ratioText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Applies the visibility computed in the first branch, so the divider changes only
            // with highlighted or a full invalidate.
            this.divider.setVisibility(highlighted0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): ratioText
        flag 1 (0x2L): highlighted
        flag 2 (0x4L): healthRatio
        flag 3 (0x8L): badgeVisible
        flag 4 (0x10L): null
        flag 5 (0x20L): highlighted ? GONE : VISIBLE
        flag 6 (0x40L): highlighted ? GONE : VISIBLE
        flag 7 (0x80L): badgeVisible ? VISIBLE : GONE
        flag 8 (0x100L): badgeVisible ? VISIBLE : GONE
    flag mapping end*/
}
