/*
 * Drives a step-count card. Three text views show today's title, today's count and the goal, a
 * notice layout can appear in their place, and that layout holds a description and a button text.
 * Six variables feed the card. executeBindings turns the booleans into visibilities, a color and
 * one of two fixed text pairs, and builds the goal line from the goal count. The setters store
 * into inherited fields whose names differ from the setters' names, so each setter below traces
 * its own path. Two ids in sViewsWithIds fill slots 7 and 8 of the binding array.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

/**
 * Data-binding class for the step-goal card. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings() then rewrites only the views whose inputs changed.
 */
public class StepGoalBinding extends WalkCountBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLineTop, 7);
        sViewsWithIds.put(R.id.clotop6, 8);
    }

    public StepGoalBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array: slots 0 to 6 hold the views with binding
        // expressions, and slots 7 and 8 hold the two ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public StepGoalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 7, 3, 2 and 1 go to the parent constructor. This class keeps slots 0, 4, 5 and
        // 6 in its own fields below.
        super(bindingComponent, root, 0

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]

                , (com.minovo.android.views.progress.CircleProgressAnimationView) bindings[7]

                , (android.widget.TextView) bindings[3]

                , (android.widget.TextView) bindings[2]

                , (android.widget.TextView) bindings[1]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mVisibilityLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mVisibilityLayout.setTag(null);
        this.mDescriptionText = (android.widget.TextView) bindings[5];
        this.mDescriptionText.setTag(null);
        this.mButtonText = (android.widget.TextView) bindings[6];
        this.mButtonText.setTag(null);
        // These three views are parent fields. The two views found through sViewsWithIds are not
        // touched here.
        this.walkCountGoal.setTag(null);
        this.walkCountToday.setTag(null);
        this.walkCountTodayTitle.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind state so the first executeBindings() pass fills every view.
        invalidateAll();
    }

    /**
     * Starts with every bit set. invalidateAll narrows it to 0x40, the full-rebind bit, which every mask in
     * executeBindings() includes.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mVisibilityLayout;

    @NonNull
    public final android.widget.TextView mDescriptionText;

    @NonNull
    public final android.widget.TextView mButtonText;


    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 0x40L;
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
        if (268 == variableId) {
            setTodayTitle((String) variable);
        } else if (6 == variableId) {
            setGoalVisible((Boolean) variable);
        } else if (49 == variableId) {
            setTodayText((String) variable);
        } else if (16 == variableId) {
            setTodayVisible((Boolean) variable);
        } else if (264 == variableId) {
            setTitleVisible((Boolean) variable);
        } else if (72 == variableId) {
            setGoalText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTodayTitle(@Nullable String StepCount) {
        // Stored in goalText, read back as stepCount and shown in walkCountToday through
        // setCommaNumberText. Its dirty bit is 0x1.
        this.goalText = StepCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    public void setGoalVisible(@Nullable Boolean AchieveGoal) {
        // Stored in titleVisible. It decides the goal color and whether the goal line gets its
        // suffix. Its dirty bit is 0x2.
        this.titleVisible = AchieveGoal;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setTodayText(@Nullable String Date) {
        // Stored in todayText and shown unchanged in walkCountTodayTitle. Its dirty bit is 0x4.
        this.todayText = Date;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setTodayVisible(@Nullable Boolean AllowGrant) {
        // Stored in todayVisible. It selects the description and button text pair. Its dirty bit
        // is 0x8.
        this.todayVisible = AllowGrant;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTitleVisible(@Nullable Boolean ShowStepCount) {
        // Stored in goalVisible. It switches between the count views and the notice layout. Its
        // dirty bit is 0x10.
        this.goalVisible = ShowStepCount;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setGoalText(@Nullable String GoalCnt) {
        // Stored in todayTitle and read as goalCnt to build the goal line. Its dirty bit is 0x20.
        this.todayTitle = GoalCnt;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags together means a setter running during this pass sets
            // a fresh bit and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stepCount = this.goalText;
        Boolean achieveGoal = this.titleVisible;
        String date = this.todayText;
        Boolean allowGrant = this.todayVisible;
        Boolean showStepCount = this.goalVisible;
        String goalCnt = this.todayTitle;
        boolean goalAchieved = false;
        int goalTextColor = 0;
        String descriptionText = null;
        String buttonText = null;
        int walkCountVisibility = 0;
        int visibilityLayoutVisibility = 0;
        String goalCountText = null;
        String achievedGoalText = null;
        String walkCountGoalText = null;

        // 0x62 covers the achieved flag, the goal count and the full rebind, because the goal line
        // depends on both inputs. The color depends only on the flag, so it uses the narrower
        // 0x42.
        if ((dirtyFlags & 0x62L) != 0) {
            // A null value unboxes to false and counts as not achieved, which gives the
            // app_primary color and the goal line without the suffix.
            goalAchieved = androidx.databinding.ViewDataBinding.safeUnbox(achieveGoal);
            if ((dirtyFlags & 0x62L) != 0) {
                if (goalAchieved) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (goalAchieved) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            if ((dirtyFlags & 0x42L) != 0) {
                if (goalAchieved) {
                    // The color resource is resolved through walkCountGoal's context.
                    goalTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(walkCountGoal, R.color.deep_red);
                } else {
                    goalTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(walkCountGoal, R.color.app_primary);
                }
            }
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // A null value unboxes to false. Until setTitleVisible is called, the notice layout is
            // shown and the three count views are gone.
            boolean stepCountShown = androidx.databinding.ViewDataBinding.safeUnbox(showStepCount);
            if (stepCountShown) {
                dirtyFlags |= 0x40100L;
            } else {
                dirtyFlags |= 0x20080L;
            }

            // the step count views and the notice layout are shown alternately
            if (stepCountShown) {
                walkCountVisibility = View.VISIBLE;
                visibilityLayoutVisibility = View.GONE;
            } else {
                walkCountVisibility = View.GONE;
                visibilityLayoutVisibility = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A null value unboxes to false and selects the second description and button pair.
            boolean grantRequired = androidx.databinding.ViewDataBinding.safeUnbox(allowGrant);
            if (grantRequired) {
                dirtyFlags |= 0x5000L;
            } else {
                dirtyFlags |= 0x2800L;
            }

            if (grantRequired) {
                descriptionText = "걸음수 측정에\n필요한 권한입니다.";
            } else {
                descriptionText = "다른 기기에서\n걸음수 측정중입니다.";
            }
            if (grantRequired) {
                buttonText = "권한 허용하기";
            } else {
                buttonText = "기기 변경하기";
            }
        }
        // The 0x8000 and 0x10000 bits are set by the 0x62 branch above, one for each outcome, so
        // the goal text is built only when that branch ran. The suffixed form is built only in the
        // achieved case.
        if ((dirtyFlags & 0x18000L) != 0) {
            goalCountText = text.TextFormatter.concat("목표걸음수 ", goalCnt);
            if ((dirtyFlags & 0x10000L) != 0) {
                achievedGoalText = goalCountText + "달성";
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Example: after setGoalVisible(true) the suffixed text is used, and after false or
            // null the plain goal text is used.
            walkCountGoalText = goalAchieved ? achievedGoalText : goalCountText;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Only the notice layout gets the opposite visibility. The three count views always
            // receive the same value.
            this.mVisibilityLayout.setVisibility(visibilityLayoutVisibility);
            this.walkCountGoal.setVisibility(walkCountVisibility);
            this.walkCountToday.setVisibility(walkCountVisibility);
            this.walkCountTodayTitle.setVisibility(walkCountVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescriptionText, descriptionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mButtonText, buttonText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walkCountGoal, walkCountGoalText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // This runs under 0x42, so a goal-count change alone (0x20) leaves the color as it is.
            this.walkCountGoal.setTextColor(goalTextColor);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // stepCount goes through the custom adapter rather than plain setText. 0x41 is its own
            // bit plus the full rebind.
            com.minovo.android.binding.CustomBindingAdapter.setCommaNumberText(this.walkCountToday, stepCount);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walkCountTodayTitle, date);
        }
    }

}
