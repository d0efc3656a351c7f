/*
 * Turns the step values stored by its setters into view state for a step-summary layout: text,
 * drawables, colors and visibility. Each observed setter stores its value, sets one bit in
 * mDirtyFlags, notifies its property id and requests a rebind. executeBindings then snapshots and
 * clears the flags, derives values only for the set bits, and applies them only to the views those
 * bits affect. invalidateAll sets bit 0x2000, which appears in each mask built from setter bits,
 * so the pass after construction computes and applies everything; derived bits added during a pass
 * steer later branches.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.vo.ResponseStepInfo;

public class StepInfoBinding3 extends StepBubbleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rootLayout3;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView descText;
    /**
     * Set to all ones by the initializer, then overwritten with 0x2000 by invalidateAll at the end
     * of the constructor; observed setters OR in their own bit: 0x2 subtitle, 0x8 total, 0x10
     * moreVisible, 0x40 number, 0x200 moreLabel, 0x400 stepVisible, 0x800 infoPopupVisible, 0x1000
     * title.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_step_goal_count, 14);
        sViewsWithIds.put(R.id.iv_step_walk, 15);
        sViewsWithIds.put(R.id.tv_step_message, 16);
        sViewsWithIds.put(R.id.iv_step_count, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.recyclerView_message, 19);
        sViewsWithIds.put(R.id.constraint_allow_grant, 20);
        sViewsWithIds.put(R.id.horizontal_linear_layout, 21);
    }

    public StepInfoBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 22 slots; only slots 14 to 21 are keyed by id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public StepInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[20],
                (ConstraintLayout) bindings[6],
                (ImageView) bindings[11],
                (ImageView) bindings[5],
                (ImageView) bindings[17],
                (ImageView) bindings[8],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[16],
                (TextView) bindings[9],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (View) bindings[18],
                (View) bindings[19]);
        this.stepBubbleLayout.setTag(null);
        this.infoImage.setTag(null);
        this.infoIcon.setTag(null);
        this.stepBubbleIcon.setTag(null);
        this.changeDeviceLayout.setTag(null);
        this.indicatorLayout.setTag(null);
        // rootLayout3, unitText and descText are fields of this class, so they are taken from
        // slots 0, 13 and 2 here rather than through the superclass constructor.
        this.rootLayout3 = (RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.unitText = (TextView) bindings[13];
        this.unitText.setTag(null);
        this.descText = (TextView) bindings[2];
        this.descText.setTag(null);
        this.missMatchDeviceText.setTag(null);
        this.subInfoText.setTag(null);
        this.walkCountText.setTag(null);
        this.walkInfoText.setTag(null);
        this.bubbleStepText.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings pass covers every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id here is the one the matching setter passes to notifyPropertyChanged, for example
        // 184 for setStepSubtitle; a value of the wrong type throws ClassCastException at the
        // cast, and an unknown id returns false.
        if (24 == variableId) {
            setIndicatorVisible((Boolean) variable);
        } else if (184 == variableId) {
            setStepSubtitle((String) variable);
        } else if (20 == variableId) {
            setBadgeBanner((ResponseStepInfo.BadgeBanner) variable);
        } else if (73 == variableId) {
            setStepTotal((Integer) variable);
        } else if (59 == variableId) {
            setMoreVisible((Boolean) variable);
        } else if (9 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (268 == variableId) {
            setStepNumber((Integer) variable);
        } else if (225 == variableId) {
            setChangeDeviceText((String) variable);
        } else if (295 == variableId) {
            setWalkCount((Integer) variable);
        } else if (185 == variableId) {
            setMoreLabel((String) variable);
        } else if (16 == variableId) {
            setStepVisible((Boolean) variable);
        } else if (215 == variableId) {
            setInfoPopupVisible((Boolean) variable);
        } else if (31 == variableId) {
            setStepTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
    }

    @Override
    public void setBadgeBanner(@Nullable ResponseStepInfo.BadgeBanner BadgeBanner) {
        this.badgeBanner = BadgeBanner;
    }

    @Override
    public void setIndicatorVisible(@Nullable Boolean BannerYN) {
        this.indicatorVisible = BannerYN;
    }

    @Override
    public void setStepSubtitle(@Nullable String Kcal) {
        this.stepSubtitle = Kcal;
        // The bit is set under the lock so executeBindings, which reads and clears the flags under
        // the same lock, cannot lose it; requestRebind then schedules the pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public void setStepTotal(@Nullable Integer GoalCount) {
        // Same store, mark, notify and rebind sequence as setStepSubtitle, with bit 0x8 and id 73.
        this.stepTotal = GoalCount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setMoreVisible(@Nullable Boolean DonePromotion) {
        this.moreVisible = DonePromotion;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setStepNumber(@Nullable Integer StepCount) {
        this.stepNumber = StepCount;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    public void setChangeDeviceText(@Nullable String Nickname) {
        this.changeDeviceText = Nickname;
    }

    @Override
    public void setWalkCount(@Nullable Integer TrophyCount) {
        this.walkCount = TrophyCount;
    }

    @Override
    public void setMoreLabel(@Nullable String Km) {
        this.moreLabel = Km;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setStepVisible(@Nullable Boolean AllowGrant) {
        this.stepVisible = AllowGrant;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setInfoPopupVisible(@Nullable Boolean MissMatchDevice) {
        this.infoPopupVisible = MissMatchDevice;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setStepTitle(@Nullable String BubbleString) {
        this.stepTitle = BubbleString;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed in one locked step; a setter that runs after this sets
            // its bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once into a local so the whole pass works from one snapshot.
        String kcal = stepSubtitle;
        Integer goalCount = stepTotal;
        Boolean donePromotion = moreVisible;
        Integer stepCount = stepNumber;
        String km = moreLabel;
        Boolean allowGrant = stepVisible;
        Boolean missMatchDevice = infoPopupVisible;
        String bubbleString = stepTitle;
        String distanceText;
        // Mask 0x2202 is subtitle, moreLabel and invalidateAll; string concatenation renders null
        // as the text null, so moreLabel "3.2" with no subtitle gives "3.2km / nullkcal".
        if ((dirtyFlags & 0x2202L) != 0L) {
            distanceText = km + "km / " + kcal + "kcal";
        } else {
            distanceText = null;
        }
        int goalCountValue;
        int stepCountValue;
        // Mask 0x2058 covers total, number, moreVisible and invalidateAll; safeUnbox turns a null
        // Integer into 0.
        if ((dirtyFlags & 0x2058L) != 0L) {
            goalCountValue = ViewDataBinding.safeUnbox(goalCount);
            stepCountValue = ViewDataBinding.safeUnbox(stepCount);
        } else {
            goalCountValue = 0;
            stepCountValue = 0;
        }
        boolean isDonePromotion;
        Drawable bubbleIconDrawable;
        Drawable bubbleBackground;
        int bubbleTextColor;
        // 0x3058 adds the title bit to 0x2058, so a title-only change still unboxes moreVisible
        // for the bubble text while the drawable branch below stays skipped.
        if ((dirtyFlags & 0x3058L) != 0L) {
            isDonePromotion = ViewDataBinding.safeUnbox(donePromotion);
            // Records which bubble text branch applies: 0x100000 marks the not-done case and is
            // the only bit that lets pointMessage be built below.
            if ((dirtyFlags & 0x3010L) != 0L) {
                if (isDonePromotion) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x2010L) != 0L) {
                dirtyFlags |= isDonePromotion ? 10871635968L : 5435817984L;
            }
            if ((dirtyFlags & 0x2010L) != 0L) {
                // Icon, background and text color are chosen only when moreVisible or
                // invalidateAll is dirty; a null moreVisible unboxes to false and picks the plain
                // resources, not the done ones.
                bubbleIconDrawable = isDonePromotion
                        ? AppCompatResources.getDrawable(stepBubbleIcon.getContext(), R.drawable.ic_step_bubble_done)
                        : AppCompatResources.getDrawable(stepBubbleIcon.getContext(), R.drawable.ic_step_bubble);
                bubbleBackground = AppCompatResources.getDrawable(stepBubbleLayout.getContext(),
                        isDonePromotion ? R.drawable.bg_step_bubble_done : R.drawable.bg_step_bubble);
                bubbleTextColor = isDonePromotion
                        ? ViewDataBinding.getColorFromResource(bubbleStepText, R.color.step_bubble_text_done)
                        : ViewDataBinding.getColorFromResource(bubbleStepText, R.color.step_bubble_text);
            } else {
                bubbleIconDrawable = null;
                bubbleBackground = null;
                bubbleTextColor = 0;
            }
        } else {
            bubbleIconDrawable = null;
            bubbleBackground = null;
            bubbleTextColor = 0;
            isDonePromotion = false;
        }
        int infoImageVisibility;
        String unitTextValue;
        boolean isMissMatchDevice;
        String missMatchText;
        // 0x2c00 covers infoPopupVisible, stepVisible and invalidateAll; 0x2800 drops stepVisible,
        // so a stepVisible-only change skips the string lookups but still recomputes visibility.
        if ((dirtyFlags & 0x2c00L) != 0L) {
            isMissMatchDevice = ViewDataBinding.safeUnbox(missMatchDevice);
            if ((dirtyFlags & 0x2800L) != 0L) {
                dirtyFlags |= isMissMatchDevice ? 8552448L : 4276224L;
            }
            if ((dirtyFlags & 0x2c00L) != 0L) {
                // 0x40000 marks the no-mismatch case and is what lets stepVisible be read below.
                if (isMissMatchDevice) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x2800L) != 0L) {
                unitTextValue = this.unitText.getResources()
                        .getString(isMissMatchDevice ? R.string.step_info_mismatch : R.string.step_info);
                // The info image shows only on a mismatch.
                infoImageVisibility = isMissMatchDevice ? View.VISIBLE : View.GONE;
                missMatchText = missMatchDeviceText.getResources()
                        .getString(isMissMatchDevice ? R.string.step_mismatch_device : R.string.step_allow_grant);
            } else {
                missMatchText = null;
                unitTextValue = null;
                infoImageVisibility = 0;
            }
        } else {
            missMatchText = null;
            unitTextValue = null;
            infoImageVisibility = 0;
            isMissMatchDevice = false;
        }
        // Step views are hidden when the device does not match or the permission is not granted
        boolean hideStepViews = true;
        boolean grantDenied;
        // stepVisible is read only without a mismatch; a null stepVisible unboxes to false, so
        // grantDenied is true and the step views are hidden.
        if ((dirtyFlags & 0x40000L) != 0L) {
            grantDenied = !ViewDataBinding.safeUnbox(allowGrant);
        } else {
            grantDenied = false;
        }
        String pointMessage;
        // Built only in the not-done case; a null stepTitle is concatenated as the text null.
        if ((dirtyFlags & 0x100000L) != 0L) {
            pointMessage = "e\uba38\ub2c8 " + bubbleString + "\uc810 \ubc1b\uae30!";
        } else {
            pointMessage = null;
        }
        long visibilityFlags = dirtyFlags & 0x2c00L;
        int stepViewsVisibility;
        int changeDeviceVisibility;
        if (visibilityFlags != 0L) {
            // hideStepViews keeps its true default on a mismatch; for example, no mismatch with
            // stepVisible true gives false, so the step views become VISIBLE and the change-device
            // views GONE.
            if (!isMissMatchDevice) {
                hideStepViews = grantDenied;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= hideStepViews ? 570425344L : 285212672L;
            }
            // Within this branch the two visibilities are opposite: one group of views shows while
            // the other is hidden.
            stepViewsVisibility = hideStepViews ? View.GONE : View.VISIBLE;
            changeDeviceVisibility = hideStepViews ? View.VISIBLE : View.GONE;
        } else {
            changeDeviceVisibility = 0;
            stepViewsVisibility = 0;
        }
        long bubbleTextFlags = dirtyFlags & 0x3010L;
        // Example: a title-only change sets 0x1000, so 0x3010 matches, and the text is the done
        // label when moreVisible is true, otherwise pointMessage.
        String bubbleText = bubbleTextFlags != 0L ? isDonePromotion ? "\ubaa9\ud45c\ub2ec\uc131" : pointMessage : null;
        // Each apply block tests the same mask its values were derived under, so no view receives
        // the null or zero placeholders left by skipped branches.
        if ((dirtyFlags & 0x2010L) != 0L) {
            stepBubbleLayout.setBackground(bubbleBackground);
            stepBubbleIcon.setImageDrawable(bubbleIconDrawable);
            bubbleStepText.setTextColor(bubbleTextColor);
        }
        if ((dirtyFlags & 0x2800L) != 0L) {
            infoImage.setVisibility(infoImageVisibility);
            TextViewBindingAdapter.setText(this.unitText, unitTextValue);
            TextViewBindingAdapter.setText(missMatchDeviceText, missMatchText);
        }
        // Mask 0x2050 is stepNumber, moreVisible and invalidateAll; the goal count does not feed
        // this image.
        if ((0x2050L & dirtyFlags) != 0L) {
            CustomBindingAdapter.setStepCountImage(infoIcon, stepCountValue, isDonePromotion);
        }
        if ((dirtyFlags & 0x2c00L) != 0L) {
            // The change-device layout and mismatch text take one visibility, and the indicator
            // and four texts take the other.
            changeDeviceLayout.setVisibility(changeDeviceVisibility);
            indicatorLayout.setVisibility(stepViewsVisibility);
            descText.setVisibility(stepViewsVisibility);
            missMatchDeviceText.setVisibility(changeDeviceVisibility);
            subInfoText.setVisibility(stepViewsVisibility);
            walkCountText.setVisibility(stepViewsVisibility);
            walkInfoText.setVisibility(stepViewsVisibility);
        }
        if ((dirtyFlags & 0x2058L) != 0L) {
            // A null total or number reaches this adapter as 0 after safeUnbox.
            CustomBindingAdapter.setStepCountMessage(subInfoText, stepCountValue, goalCountValue, isDonePromotion);
        }
        if ((0x2040L & dirtyFlags) != 0L) {
            // The boxed stepCount is passed as is, so a null can reach setCommaNumber.
            CustomBindingAdapter.setCommaNumber(walkCountText, stepCount);
        }
        if ((dirtyFlags & 0x2202L) != 0L) {
            TextViewBindingAdapter.setText(walkInfoText, distanceText);
        }
        if (bubbleTextFlags != 0L) {
            TextViewBindingAdapter.setText(bubbleStepText, bubbleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones start value, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them; because 0x2000 appears in each mask
            // built from setter bits, the next pass redoes every derivation.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }
}
