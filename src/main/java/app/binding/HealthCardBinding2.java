/*
 * Binds a health product card: it maps the card's views out of the inflated layout and stores
 * three bound variables, a badge flag, a background colour label and a HealthData item. When the
 * binding runs, it copies their derived values onto the views. Each setter records a dirty bit in
 * mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. An included star layout, held as frameLpCardStarts, is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.vo.HealthData;
import com.google.android.material.card.MaterialCardView;

public class HealthCardBinding2 extends HealthItemBinding {
    @Nullable
    private Boolean flag;
    @Nullable
    private HealthData healthData;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 13 binding slots. Slot 9 contains the included star layout, whose
        // binding lands in slot 10, and the two id lookups below fill slots 11 and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(9, new String[]{"layout_star_one_small"}, new int[]{10}, new int[]{R.layout.v6});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Z1, 11);
        sViewsWithIds.put(R.id.He, 12);
    }
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    // 0x1 star layout, 0x2 badge flag, 0x4 background colour, 0x8 health data, 0x10 everything
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated view tree once and returns an array indexed by those slot
     * numbers, which the next constructor casts into fields.
     */
    public HealthCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public HealthCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed field 0, which onFieldChange routes to the
        // included star binding.
        super(bindingComponent, root, 1
            , (MaterialCardView) bindings[11]
            , (StarItemBinding) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Each tag is cleared once the view reference has been taken from the mapped array.
        this.clRoundFilter.setTag(null);
        setContainedBinding(frameLpCardStarts);
        this.ivHealthBadge.setTag(null);
        this.ivHealthGoods.setTag(null);
        this.llLpCardStar.setTag(null);
        this.lvPriceDaily.setTag(null);
        this.cardView = (MaterialCardView) bindings[3];
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[8];
        this.subtitleText.setTag(null);
        this.tvHealthTitle.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 matches each mask tested in executeBindings (0x12, 0x18 and 0x14), so a full
            // rebind runs every section.
            mDirtyFlags = 0x10L;
        }
        frameLpCardStarts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included star layout also counts, so a caller waiting on this
        // binding also waits for its child.
        if (frameLpCardStarts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returns true only when fieldId is 0, after setting bit 0x1; any other field id
                // from the star binding is ignored.
                return markFrameLpCardStartsDirty((StarItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean markFrameLpCardStartsDirty(StarItemBinding FrameLpCardStarts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frameLpCardStarts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // These variable ids are the same numbers each setter passes to notifyPropertyChanged. An
        // unknown id leaves everything untouched and returns false, and the casts require the
        // caller to pass the matching type.
        boolean variableSet = true;
                if (142 == variableId) {
                    setFlag((Boolean) variable);
                }
                else if (29 == variableId) {
                    setLabel((String) variable);
                }
                else if (78 == variableId) {
                    setHealthData((HealthData) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
    }

    @Override
    public void setFlag(@Nullable Boolean IsShowBadge) {
        this.flag = IsShowBadge;
        // The bit is set under the same lock that executeBindings uses to take and clear
        // mDirtyFlags, so a change made during a binding pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String BgColor) {
        this.label = BgColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setHealthData(@Nullable HealthData HealthVo) {
        this.healthData = HealthVo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock hands this pass a fixed set of
            // bits, while new setter calls start a fresh set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean flagValue = this.flag;
        java.lang.String labelValue = this.label;
        com.minovo.android.vo.HealthData healthDataValue = this.healthData;
        int flagViewVISIBLEViewGONE = 0;
        java.lang.String healthDataImageUrl = null;
        java.lang.String healthDataPrice = null;
        java.lang.String healthDataTagText = null;
        java.lang.String healthDataTitle = null;
        java.lang.String healthDataReviewCount = null;
        java.lang.String healthDataStarScore = null;
        java.lang.String healthDataDailyPrice = null;
        boolean tagTextNotNull = false;
        boolean reviewCountNull = false;
        boolean dailyPriceNull = false;
        boolean dailyPriceNotNull = false;
        java.lang.String postfixPrice = null;
        boolean dailyPriceEmpty = false;
        boolean tagTextNotEmpty = false;
        boolean reviewCountEmpty = false;
        java.lang.String dailyPriceText = null;
        int cardViewVisibility = 0;
        boolean dailyPriceZero = false;
        boolean reviewCountZero = false;
        int dailyPriceVisibility = 0;
        int starVisibility = 0;

        // 0x12 covers a flag change (0x2) or a full rebind (0x10). A null flag unboxes to false,
        // which hides the badge.
        if ((dirtyFlags & 0x12L) != 0) {
            flagViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(flagValue) ? View.VISIBLE : View.GONE;
        }
        // 0x18 covers a HealthData change or a full rebind. With null HealthData every string
        // stays null, so the card later shows no tag, no daily price and no stars.
        if ((dirtyFlags & 0x18L) != 0) {
            if (healthDataValue != null) {
                healthDataPrice = healthDataValue.getStrMinPrice();
                healthDataTagText = healthDataValue.getStrFncRankNm();
                healthDataTitle = healthDataValue.getStrModelName();
                healthDataReviewCount = healthDataValue.getStrBbsNum();
                healthDataStarScore = healthDataValue.getStrBbsPoint();
                healthDataDailyPrice = healthDataValue.getStrDailyPrice();
                healthDataImageUrl = healthDataValue.getStrImageUrl();
            }

            tagTextNotNull = healthDataTagText != null;
            reviewCountNull = healthDataReviewCount == null;
            dailyPriceNull = healthDataDailyPrice == null;
            dailyPriceNotNull = healthDataDailyPrice != null;
            // The high bits set in the local dirtyFlags here serve only as branch markers for the
            // steps below; they never reach mDirtyFlags. Each null test sets exactly one bit of
            // its pair.
            if(tagTextNotNull)
            {
                    dirtyFlags |= 0x1000000L;
            }
            else
            {
                    dirtyFlags |= 0x800000L;
            }
            if(reviewCountNull)
            {
                    dirtyFlags |= 0x100000L;
            }
            else
            {
                    dirtyFlags |= 0x80000L;
            }
            if(dailyPriceNull)
            {
                    dirtyFlags |= 0x10000L;
            }
            else
            {
                    dirtyFlags |= 0x8000L;
            }
            if(dailyPriceNotNull)
            {
                    dirtyFlags |= 0x40000L;
            }
            else
            {
                    dirtyFlags |= 0x20000L;
            }
        }

        if ((dirtyFlags & 0x40000L) != 0) {
            // Built only when a daily price exists, by placing it between a fixed prefix and
            // suffix.
            postfixPrice = "하루 " + healthDataDailyPrice + "원";
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if(healthDataDailyPrice != null) {
                dailyPriceEmpty = healthDataDailyPrice.isEmpty();
            }
        }
        if((dirtyFlags & 0x1000000L) != 0) {
            // Reached only for a non-null tag, so this is simply whether the tag has text.
            tagTextNotEmpty = !(healthDataTagText != null ? healthDataTagText.isEmpty() : false);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if(healthDataReviewCount != null) {
                reviewCountEmpty = healthDataReviewCount.isEmpty();
            }
        }
        // Here the null cases are folded in: a missing daily price or review count counts as
        // empty, and a missing tag counts as having no text.
        if ((dirtyFlags & 0x18L) != 0) {
            if(dailyPriceNull) {
                dailyPriceEmpty = true;
            }
            dailyPriceText = dailyPriceNotNull ? postfixPrice : "";
            if(reviewCountNull) {
                reviewCountEmpty = true;
            }
            if(!tagTextNotNull) {
                tagTextNotEmpty = false;
            }
            if(dailyPriceEmpty)
            {
                    dirtyFlags |= 0x100L;
            }
            else
            {
                    dirtyFlags |= 0x80L;
            }
            if(reviewCountEmpty)
            {
                    dirtyFlags |= 0x1000L;
            }
            else
            {
                    dirtyFlags |= 0x800L;
            }
            // The tag card is shown only for non-empty tag text; for example, a tag of "" gives
            // GONE.
            cardViewVisibility = tagTextNotEmpty ? View.VISIBLE : View.GONE;
        }
        // Only a non-empty daily price reaches the string compare with "0".
        if((dirtyFlags & 0x80L) != 0){
            if(healthDataDailyPrice != null) {
                dailyPriceZero = healthDataDailyPrice.equals("0");
            }
        }
        if((dirtyFlags & 0x800L) != 0){
            if(healthDataReviewCount != null) {
                reviewCountZero = healthDataReviewCount.equals("0");
            }
        }
        // Empty or missing values count as zero. For example, a daily price of "0", "" or null
        // hides the daily price row, and a review count of "0", "" or null hides the stars; any
        // other string, such as "12", shows them.
        if ((dirtyFlags & 0x18L) != 0) {
            if(dailyPriceEmpty) {
                dailyPriceZero = true;
            }
            if(reviewCountEmpty) {
                reviewCountZero = true;
            }
            dailyPriceVisibility = dailyPriceZero ? View.GONE : View.VISIBLE;
            starVisibility = reviewCountZero ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The star layout receives the score and the review count as its title and date. Its
            // root's visibility is then set from the review count.
            frameLpCardStarts.setBbsTitle(healthDataStarScore);
            frameLpCardStarts.setBbsDate(healthDataReviewCount);
            this.frameLpCardStarts.getRoot().setVisibility(starVisibility);
            CustomBindingAdapter.loadImage(this.ivHealthGoods, healthDataImageUrl);
            this.lvPriceDaily.setVisibility(dailyPriceVisibility);
            this.cardView.setVisibility(cardViewVisibility);
            TextViewBindingAdapter.setText(this.titleText, healthDataTagText);
            TextViewBindingAdapter.setText(this.subtitleText, dailyPriceText);
            TextViewBindingAdapter.setText(this.tvHealthTitle, healthDataTitle);
            CustomBindingAdapter.setMoneyTextWithWon(this.tvPrice, healthDataPrice);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.ivHealthBadge.setVisibility(flagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 covers a label change (0x4) or a full rebind, and the label is passed on as the
            // card background.
            CustomBindingAdapter.setCardBackgroundHex(this.cardView, labelValue);
        }
        // Runs the included star binding after its values were set above, so its views update in
        // this same pass.
        executeBindingsOn(this.frameLpCardStarts);
    }
}
