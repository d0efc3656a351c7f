/*
 * Data-binding class for a health product card that fills title, price, daily price, rank label,
 * badge, background colour and an included star row. Setters store their value, set one dirty bit
 * and request a rebind. executeBindings then copies and clears the bits and derives visibilities
 * from the stored data. Along the way it records which branch each condition took as extra high
 * bits in the local flag copy. Later steps test those branch bits instead of re-evaluating, and
 * each view is written only when the bits for its inputs are set. The included StarItemBinding is
 * invalidated, observed and executed together with this binding.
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

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.vo.HealthData;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import text.TextFormatter;

public class HealthCardBinding3 extends HealthItemBinding {
    /**
     * These three values are written only by the setters and read once at the start of each
     * executeBindings pass.
     */
    @Nullable
    private String bgColor;
    @Nullable
    private HealthData healthVo;
    @Nullable
    private Boolean isShowBadge;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // There are 13 slots: slot 9 (the star container LinearLayout) holds an included
        // layout_star_one_small at slot 10, and the two views found by plain ID get slots 11 and
        // 12.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(9,
                new String[]{"layout_star_one_small"},
                new int[]{10},
                new int[]{R.layout.layout_star_one_small});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.health_card_view, 11);
        viewsWithIds.put(R.id.health_content_layout, 12);
    }

    // views
    @NonNull
    public final MaterialCardView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView8;
    // dirty flag
    public long mDirtyFlags = -1L;

    public HealthCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public HealthCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the included star binding. The
        // remaining arguments map slot numbers to the parent's fields, for example slot 0 is the
        // ConstraintLayout root and slot 7 the daily-price RelativeLayout.
        super(bindingComponent, root, 1,
                (MaterialCardView) bindings[11],
                (StarItemBinding) bindings[10], (ImageView) bindings[2],
                (ImageView) bindings[1], (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[9], (LinearLayout) bindings[12],
                (RelativeLayout) bindings[7], (TextView) bindings[5],
                (TextView) bindings[6]
        );
        // Registers the include as a child, so lifecycle owner, invalidation and pending-binding
        // checks reach it.
        setContainedBinding(this.frameLpCardStarts);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.ivHealthBadge.setTag(null);
        this.ivHealthGoods.setTag(null);
        this.layoutRoot.setTag(null);
        this.llLpCardStar.setTag(null);
        this.lvPriceDaily.setTag(null);
        this.mboundView3 = (MaterialCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvHealthTitle.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidation bit, and it is part of every mask tested in
            // executeBindings, so each view is rewritten on the next pass. The child is
            // invalidated as well.
            mDirtyFlags = 0x10L;
        }
        frameLpCardStarts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included star row also counts, even when this binding's own bits are
        // clear.
        if (frameLpCardStarts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The IDs 142, 29 and 78 route to the badge flag, the background colour and the health
        // data. Values are cast, so a wrong type throws ClassCastException, and an unknown ID
        // returns false.
        if (142 == variableId) {
            setFlag((Boolean) variable);
        } else if (29 == variableId) {
            setLabel((String) variable);
        } else if (78 == variableId) {
            setHealthData((HealthData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        frameLpCardStarts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFlag(@Nullable Boolean IsShowBadge) {
        // The three setters follow one pattern with distinct bits: 0x2 for the badge flag, 0x4 for
        // the colour and 0x8 for the health data.
        this.isShowBadge = IsShowBadge;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String BgColor) {
        this.bgColor = BgColor;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setHealthData(@Nullable HealthData HealthVo) {
        this.healthVo = HealthVo;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included star binding registered in the constructor.
                return onStarsChanged((StarItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onStarsChanged(StarItemBinding FrameLpCardStarts, int fieldId) {
        // Field ID 0 means the whole child changed; this sets bit 0x1 so hasPendingBindings
        // reports true, and returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isShowBadge = this.isShowBadge;
        String bgColor = this.bgColor;
        HealthData healthVo = this.healthVo;

        long badgeDirty = dirtyFlags & 0x12L;
        int badgeVisibility;
        if (badgeDirty != 0) {
            // safeUnbox turns a null Boolean into false, so an unset badge flag hides the badge.
            boolean showBadge = ViewDataBinding.safeUnbox(isShowBadge);
            if (badgeDirty != 0) {
                dirtyFlags |= showBadge ? 0x400L : 0x200L;
            }
            badgeVisibility = showBadge ? View.VISIBLE : View.GONE;
        } else {
            badgeVisibility = View.VISIBLE;
        }

        // 0x18 covers a new health object or a full invalidation, and every text field below is
        // re-read only then.
        long healthDirty = dirtyFlags & 0x18L;
        String imageUrl;
        boolean fncRankNmNotNull;
        boolean bbsNumNull;
        boolean dailyPriceNull;
        boolean dailyPriceNotNull;
        String minPrice;
        String fncRankNm;
        String modelName;
        String bbsNum;
        String bbsPoint;
        String dailyPrice;
        if (healthDirty != 0) {
            // A null health object leaves all seven strings null, which later hides the daily
            // price and stars and clears the texts.
            if (healthVo != null) {
                minPrice = healthVo.getStrMinPrice();
                fncRankNm = healthVo.getStrFncRankNm();
                modelName = healthVo.getStrModelName();
                bbsNum = healthVo.getStrBbsNum();
                bbsPoint = healthVo.getStrBbsPoint();
                dailyPrice = healthVo.getStrDailyPrice();
                imageUrl = healthVo.getStrImageUrl();
            } else {
                imageUrl = null;
                minPrice = null;
                fncRankNm = null;
                modelName = null;
                bbsNum = null;
                bbsPoint = null;
                dailyPrice = null;
            }
            fncRankNmNotNull = fncRankNm != null;
            bbsNumNull = bbsNum == null;
            dailyPriceNull = dailyPrice == null;
            dailyPriceNotNull = dailyPrice != null;
            if (healthDirty != 0) {
                // These bits record whether fncRankNm, bbsNum and dailyPrice are null, so later
                // steps can test the same facts without re-reading the object.
                dirtyFlags |= fncRankNmNotNull ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= bbsNumNull ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= dailyPriceNull ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= dailyPriceNotNull ? 0x40000L : 0x20000L;
            }
        } else {
            imageUrl = null;
            modelName = null;
            bbsNum = null;
            minPrice = null;
            fncRankNm = null;
            dailyPrice = null;
            bbsPoint = null;
            fncRankNmNotNull = false;
            bbsNumNull = false;
            dailyPriceNull = false;
            dailyPriceNotNull = false;
        }

        // "하루 {dailyPrice}원"
        String dailyPriceText = (dirtyFlags & 0x40000L) != 0
                ? TextFormatter.end(TextFormatter.begin("\ud558\ub8e8 ", dailyPrice), "\uc6d0")
                : null;
        // This is the non-null half of the missing check; the null half is added at 522, so
        // missing ends up meaning null or empty.
        boolean dailyPriceMissing = (dirtyFlags & 0x8000L) != 0 && (dailyPrice != null ? dailyPrice.isEmpty() : false);
        boolean showFncRankNm;
        if ((dirtyFlags & 0x1000000L) != 0) {
            // The rank label shows only when fncRankNm is non-null and non-empty; for "" its
            // container is set to GONE and its text is blank.
            showFncRankNm = !(fncRankNm != null ? fncRankNm.isEmpty() : false);
        } else {
            showFncRankNm = false;
        }
        boolean bbsNumMissing = (dirtyFlags & 0x80000L) != 0 && (bbsNum != null ? bbsNum.isEmpty() : false);

        long labelDirty = dirtyFlags & 0x18L;
        int fncRankNmVisibility;
        String dailyPriceLabel;
        if (labelDirty != 0) {
            if (dailyPriceNull) {
                dailyPriceMissing = true;
            }
            // A null daily price gives an empty label instead of the formatted text, which is
            // built only when the value is non-null.
            dailyPriceLabel = !dailyPriceNotNull ? "" : dailyPriceText;
            if (bbsNumNull) {
                bbsNumMissing = true;
            }
            if (!fncRankNmNotNull) {
                showFncRankNm = false;
            }
            if (labelDirty != 0) {
                dirtyFlags |= dailyPriceMissing ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= bbsNumMissing ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= showFncRankNm ? 0x400000L : 0x200000L;
            }
            fncRankNmVisibility = showFncRankNm ? View.VISIBLE : View.GONE;
        } else {
            dailyPriceLabel = null;
            bbsNumMissing = false;
            fncRankNmVisibility = View.VISIBLE;
            dailyPriceMissing = false;
        }

        // hide the daily price and the stars when the value is missing or "0"
        boolean hideDailyPrice;
        // A present but zero price also hides the row. For example, "0" is neither null nor empty,
        // so missing is false, equals("0") is true and lvPriceDaily becomes GONE. "1500" stays
        // VISIBLE and shows the formatted label.
        if ((dirtyFlags & 0x80L) != 0 && dailyPrice != null) {
            hideDailyPrice = dailyPrice.equals("0");
        } else {
            hideDailyPrice = false;
        }
        // Same rule for the star row, keyed on bbsNum: null, empty or "0" hides it.
        boolean hideStars = (dirtyFlags & 0x800L) != 0 && bbsNum != null ? bbsNum.equals("0") : false;

        long visibilityDirty = dirtyFlags & 0x18L;
        int dailyPriceVisibility;
        int starsVisibility;
        if (visibilityDirty != 0) {
            if (dailyPriceMissing) {
                hideDailyPrice = true;
            }
            if (bbsNumMissing) {
                hideStars = true;
            }
            if (visibilityDirty != 0) {
                dirtyFlags |= hideDailyPrice ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= hideStars ? 0x4000L : 0x2000L;
            }
            dailyPriceVisibility = hideDailyPrice ? View.GONE : View.VISIBLE;
            starsVisibility = hideStars ? View.GONE : View.VISIBLE;
        } else {
            dailyPriceVisibility = View.VISIBLE;
            starsVisibility = View.VISIBLE;
        }

        // All data-driven views are written together whenever health data changed or everything
        // was invalidated, even if one field kept its value.
        if ((dirtyFlags & 0x18L) != 0) {
            this.frameLpCardStarts.setBbsTitle(bbsPoint);
            this.frameLpCardStarts.setBbsDate(bbsNum);
            this.frameLpCardStarts.getRoot().setVisibility(starsVisibility);
            CustomBindingAdapter.loadMainRecomImage(this.ivHealthGoods, imageUrl);
            this.lvPriceDaily.setVisibility(dailyPriceVisibility);
            this.mboundView3.setVisibility(fncRankNmVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, fncRankNm);
            TextViewBindingAdapter.setText(this.mboundView8, dailyPriceLabel);
            TextViewBindingAdapter.setText(this.tvHealthTitle, modelName);
            CustomBindingAdapter.setMoneyTextWithWon(this.tvPrice, minPrice);
        }
        // The badge is written only on its own bit or a full invalidation, so a new health object
        // does not reset it.
        if ((dirtyFlags & 0x12L) != 0) {
            this.ivHealthBadge.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The background colour goes to the rank-label card (mboundView3), whose visibility is
            // set separately above.
            CustomBindingAdapter.setCardBackgroundHex(this.mboundView3, bgColor);
        }
        // Runs on every pass so the star values set above reach the included views in the same
        // frame.
        frameLpCardStarts.executePendingBindings();
    }
    /* flag mapping
        flag 0 (0x1L): frameLpCardStarts
        flag 1 (0x2L): isShowBadge
        flag 2 (0x4L): bgColor
        flag 3 (0x8L): healthVo
        flag 4 (0x10L): null
    flag mapping end*/
}
