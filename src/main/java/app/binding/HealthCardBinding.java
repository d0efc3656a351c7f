/*
 * Binds a health item card from three values: a Boolean flag, a label string and a HealthData
 * record. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of those bits and clears them. It derives texts and
 * visibilities only for the groups whose bits are set and writes them to the card's views. It ends
 * by letting the included star layout run its own bindings.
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
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.vo.HealthData;
import com.google.android.material.card.MaterialCardView;
import text.TextFormatter;

public class HealthCardBinding extends HealthItemBinding {
    /**
     * Stored by setLabel and used only as the badge card's background argument in executeBindings.
     */
    @Nullable
    private String mLabel;
    /**
     * Sized to the same 13 slots that the first constructor asks mapBindings to fill.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(13);
    @Nullable
    public static final SparseIntArray SPARSE_VIEWS;
    @NonNull
    public final MaterialCardView badgeCard;
    @NonNull
    public final TextView badgeCountText;
    @NonNull
    public final TextView badgeSubText;
    /**
     * The low bits mark what changed: 1 the included star binding, 2 the flag, 4 the label, 8 the
     * health data, and 16 everything (from invalidateAll). executeBindings tests them with the
     * masks 18, 20 and 24, each of which pairs one value bit with 16. The initial -1 has every bit
     * set until the constructor's invalidateAll replaces it with 16.
     */
    public long mDirtyFlags = -1;

    static {
        // The view in slot 9 (passed on as llLpCardStar) contains the included
        // layout_star_one_small, and that layout's StarItemBinding is stored in slot 10.
        INCLUDES.setIncludes(9, new String[]{"layout_star_one_small"}, new int[]{10}, new int[]{R.layout.layout_star_one_small});
        // Views that have ids but no binding tags are found by id and placed in slots 11 and 12.
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.card_health, 11);
        SPARSE_VIEWS.put(R.id.ll_health_content, 12);
    }

    public HealthCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 13-entry array that the second
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, SPARSE_VIEWS));
    }

    public HealthCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; onFieldChange treats local field 0 as the
        // included StarItemBinding.
        super(bindingComponent, root, 1, (MaterialCardView) bindings[11], (StarItemBinding) bindings[10], (ImageView) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (LinearLayout) bindings[9], (LinearLayout) bindings[12], (RelativeLayout) bindings[7], (TextView) bindings[5], (TextView) bindings[6]);
        // Registers the included star binding as a child of this binding.
        setContainedBinding(this.frameLpCardStarts);
        this.ivHealthBadge.setTag(null);
        this.ivHealthGoods.setTag(null);
        this.layoutRoot.setTag(null);
        this.llLpCardStar.setTag(null);
        this.lvPriceDaily.setTag(null);
        // The badge views are held here rather than in the parent class; slots 3, 4 and 8 supply
        // them.
        this.badgeCard = (MaterialCardView) bindings[3];
        this.badgeCard.setTag(null);
        this.badgeCountText = (TextView) bindings[4];
        this.badgeCountText.setTag(null);
        this.badgeSubText = (TextView) bindings[8];
        this.badgeSubText.setTag(null);
        this.tvHealthTitle.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeFrameLpCardStarts((StarItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged: 142 is the flag, 29
        // the label and 78 the health data. The value is cast unchecked, so a wrong type throws
        // ClassCastException. Unknown ids return false.
        if (142 == variableId) {
            setFlag((Boolean) variable);
        } else if (29 == variableId) {
            setLabel((String) variable);
        } else if (78 != variableId) {
            return false;
        } else {
            setHealthData((HealthData) variable);
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included star layout uses the same lifecycle as this card.
        this.frameLpCardStarts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLabel(@Nullable String BgColor) {
        this.mLabel = BgColor;
        // The field is written before the bit is raised under the lock, so a rebind that sees bit
        // 4 also reads the new label.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setHealthData(@Nullable HealthData HealthVo) {
        this.mHealthData = HealthVo;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during the rest of the
            // method set fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean flag = this.mFlag;
        String label = this.mLabel;
        HealthData healthData = this.mHealthData;
        int labelVisibility;
        if ((dirtyFlags & 18) != 0) {
            // A null flag unboxes to false, so the label becomes GONE. True gives VISIBLE.
            boolean showLabel = safeUnbox(flag);
            if ((dirtyFlags & 18) != 0) {
                // These high bits record which branch was taken; they go only into the local copy,
                // never back into mDirtyFlags.
                dirtyFlags |= showLabel ? 1024 : 512;
            }
            labelVisibility = showLabel ? View.VISIBLE : View.GONE;
        } else {
            labelVisibility = View.VISIBLE;
        }
        String imageUrl;
        String price;
        String badgeCount;
        String subject;
        String starCount;
        String starScore;
        String dailyPrice;
        boolean badgeCountNotNull;
        boolean starCountNull;
        boolean dailyPriceNull;
        boolean dailyPriceNotNull;
        // With no HealthData every string is null, and the checks below turn nulls into a hidden
        // badge, hidden stars and a hidden daily price.
        if ((dirtyFlags & 24) != 0) {
            if (healthData != null) {
                price = healthData.getStrMinPrice();
                badgeCount = healthData.getStrFncRankNm();
                subject = healthData.getStrModelName();
                starCount = healthData.getStrBbsNum();
                starScore = healthData.getStrBbsPoint();
                dailyPrice = healthData.getStrDailyPrice();
                imageUrl = healthData.getStrImageUrl();
            } else {
                imageUrl = null;
                price = null;
                badgeCount = null;
                subject = null;
                starCount = null;
                starScore = null;
                dailyPrice = null;
            }
            badgeCountNotNull = badgeCount != null;
            starCountNull = starCount == null;
            dailyPriceNull = dailyPrice == null;
            dailyPriceNotNull = dailyPrice != null;
            if ((dirtyFlags & 24) != 0) {
                // 16777216 means badgeCount is non-null and 8388608 means it is null; only the
                // first lets the emptiness test run further down.
                dirtyFlags |= badgeCountNotNull ? 16777216 : 8388608;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= starCountNull ? 1048576 : 524288;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= dailyPriceNull ? 65536 : 32768;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= dailyPriceNotNull ? 262144 : 131072;
            }
        } else {
            imageUrl = null;
            subject = null;
            starCount = null;
            price = null;
            badgeCount = null;
            dailyPrice = null;
            starScore = null;
            badgeCountNotNull = false;
            starCountNull = false;
            dailyPriceNull = false;
            dailyPriceNotNull = false;
        }
        // Built only when dailyPrice is non-null (bit 262144). TextFormatter joins the fixed
        // prefix before the value and the fixed suffix after it.
        String dailyPriceText = (dirtyFlags & 262144) != 0 ? TextFormatter.end(TextFormatter.begin("\ud558\ub8e8 ", dailyPrice), "\uc6d0") : null;
        // At this point this is true only for a non-null empty string; the null case is added
        // later, when mask 24 matches.
        boolean dailyPriceEmpty = (dirtyFlags & 32768) != 0 && (dailyPrice != null ? dailyPrice.isEmpty() : false);
        boolean badgeVisible;
        if ((dirtyFlags & 16777216) != 0) {
            // Example: "3" gives true and "" gives false. A null badgeCount leaves bit 16777216
            // unset, so the value stays false.
            badgeVisible = !(badgeCount != null ? badgeCount.isEmpty() : false);
        } else {
            badgeVisible = false;
        }
        boolean starCountEmpty = (dirtyFlags & 524288) != 0 && (starCount != null ? starCount.isEmpty() : false);
        int badgeCardVisibility;
        String dailyPriceLabel;
        if ((dirtyFlags & 24) != 0) {
            // Null counts as empty, so after these steps dailyPriceEmpty and starCountEmpty each
            // mean null or "".
            if (dailyPriceNull) {
                dailyPriceEmpty = true;
            }
            // A null daily price gives an empty label rather than null.
            dailyPriceLabel = dailyPriceNotNull ? dailyPriceText : "";
            if (starCountNull) {
                starCountEmpty = true;
            }
            if (!badgeCountNotNull) {
                badgeVisible = false;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= dailyPriceEmpty ? 256 : 128;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= starCountEmpty ? 4096 : 2048;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= badgeVisible ? 4194304 : 2097152;
            }
            badgeCardVisibility = badgeVisible ? View.VISIBLE : View.GONE;
        } else {
            dailyPriceLabel = null;
            starCountEmpty = false;
            badgeCardVisibility = View.VISIBLE;
            dailyPriceEmpty = false;
        }
        boolean dailyPriceZero;
        // Only a non-empty daily price (bit 128) is compared with "0".
        if ((dirtyFlags & 128) != 0 && dailyPrice != null) {
            dailyPriceZero = dailyPrice.equals("0");
        } else {
            dailyPriceZero = false;
        }
        // This parses as (bit 2048 set and starCount non-null) ? equals "0" : false.
        boolean starCountZero = (dirtyFlags & 2048) != 0 && starCount != null ? starCount.equals("0") : false;
        int priceDailyVisibility;
        int starVisibility;
        if ((dirtyFlags & 24) != 0) {
            // Empty or null forces the zero case. Example: dailyPrice "0" gives GONE, "1500" gives
            // VISIBLE, and null or "" gives GONE. The star count follows the same rule.
            if (dailyPriceEmpty) {
                dailyPriceZero = true;
            }
            if (starCountEmpty) {
                starCountZero = true;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= dailyPriceZero ? 64 : 32;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= starCountZero ? 16384 : 8192;
            }
            priceDailyVisibility = dailyPriceZero ? View.GONE : View.VISIBLE;
            starVisibility = starCountZero ? View.GONE : View.VISIBLE;
        } else {
            priceDailyVisibility = View.VISIBLE;
            starVisibility = View.VISIBLE;
        }
        // Views derived from the health data are written only when mask 24 matches, so a flag or
        // label change leaves them as they are.
        if ((dirtyFlags & 24) != 0) {
            // Score and count go into the included star binding; executeBindingsOn at the end
            // applies them.
            this.frameLpCardStarts.setBbsTitle(starScore);
            this.frameLpCardStarts.setBbsDate(starCount);
            this.frameLpCardStarts.getRoot().setVisibility(starVisibility);
            CustomBindingAdapter.loadMainRecomImage(this.ivHealthGoods, imageUrl);
            this.lvPriceDaily.setVisibility(priceDailyVisibility);
            this.badgeCard.setVisibility(badgeCardVisibility);
            CustomBindingAdapter.setTextOrGone(this.badgeCountText, badgeCount);
            CustomBindingAdapter.setTextOrGone(this.badgeSubText, dailyPriceLabel);
            CustomBindingAdapter.setTextOrGone(this.tvHealthTitle, subject);
            CustomBindingAdapter.setMoneyTextWithWon(this.tvPrice, price);
        }
        // Badge icon visibility follows the flag alone.
        if ((dirtyFlags & 18) != 0) {
            this.ivHealthBadge.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 20) != 0) {
            // A label change or a full refresh restyles the badge card background from the label
            // string.
            CustomBindingAdapter.setCardBackgroundHex(this.badgeCard, label);
        }
        // Runs on every pass, so the included binding applies whatever it has pending, including
        // the values set above.
        executeBindingsOn(this.frameLpCardStarts);
    }

    @Override
    public void setFlag(@Nullable Boolean IsShowBadge) {
        // Same sequence as setLabel, but with bit 2 and id 142.
        this.mFlag = IsShowBadge;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    public final boolean onChangeFrameLpCardStarts(StarItemBinding FrameLpCardStarts, int fieldId) {
        // Field id 0 sets bit 1 and reports a change; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this card has any dirty bit, or if the included star binding
        // does.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.frameLpCardStarts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone is enough, because all three masks include it.
            this.mDirtyFlags = 16;
        }
        // The included binding is invalidated as well, so its views are also bound in full.
        this.frameLpCardStarts.invalidateAll();
        requestRebind();
    }
}
