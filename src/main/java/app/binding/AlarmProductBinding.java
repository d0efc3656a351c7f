/*
 * Binds a chart row: a step-count text, a name text, a width for the chart layout, and an
 * indicator background chosen by comparing a level with a maximum. Each setter stores its value,
 * ORs one bit into mDirtyFlags under the object's lock, announces the change by id and asks for a
 * rebind. executeBindings later takes and clears the flags in one locked step, then updates only
 * the views whose bit, or the invalidate-all bit 0x20, is set. setVariable routes an integer id
 * and an untyped value to the matching setter.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class AlarmProductBinding extends ChartItemBinding  {
    @Nullable
    private Integer mCalculatedWidth;
    @Nullable
    private Integer mLevel;
    @Nullable
    private Integer mMaxValue;
    @Nullable
    private String mName;
    @Nullable
    private String mStepCount;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Mapping the chartBar id to slot 4 lets mapBindings find that view by id rather than by a
        // layout tag; a null sIncludes means no included layouts are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chartBar, 4);
    }

    // dirty bits: 0x1 stepCount, 0x2 name, 0x4 calculatedWidth, 0x8 maxValue, 0x10 level, 0x20 invalidate all
    public long mDirtyFlags = -1L;

    /**
     * Collects five views from root into an array through mapBindings, then hands that array to
     * the three-argument constructor.
     */
    public AlarmProductBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The array slots are fixed by the layout: 0 is the root ConstraintLayout, 1 the indicator, 2
     * and 3 the two texts, and 4 the chart bar. Tags are cleared only on the four views found by
     * tag, and the closing invalidateAll schedules the first full binding pass.
     */
    public AlarmProductBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.layoutChart.setTag(null);
        this.textTitle.setTag(null);
        this.textTitle2.setTag(null);
        this.viewIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x20 alone, which executeBindings treats as refresh
     * everything, since each mask it tests includes 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any non-zero value, including the
        // initial -1, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id it does not know and leaves all state untouched; a value of the
     * wrong type for a known id fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (268 == variableId) {
                setValueText((String) variable);
            }
            else if (219 == variableId) {
                setName((String) variable);
            }
            else if (32 == variableId) {
                setColorTitle((Integer) variable);
            }
            else if (213 == variableId) {
                setColorIndicator((Integer) variable);
            }
            else if (188 == variableId) {
                setValueIcon((Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setValueText(@Nullable String StepCount) {
        this.mStepCount = StepCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    /**
     * Stores the value in mCalculatedWidth under bit 0x4; executeBindings passes it to setWidthInt
     * on layoutChart.
     */
    @Override
    public void setColorTitle(@Nullable Integer CalculatedWidth) {
        this.mCalculatedWidth = CalculatedWidth;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Stores mMaxValue under bit 0x8; together with mLevel (bit 0x10, set by setValueIcon) it
     * decides the indicator drawable, so either setter re-picks it.
     */
    @Override
    public void setColorIndicator(@Nullable Integer MaxValue) {
        this.mMaxValue = MaxValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setValueIcon(@Nullable Integer Level) {
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs while views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stepCount = mStepCount;
        String name = mName;
        Integer calculatedWidth = mCalculatedWidth;
        Integer maxValue = mMaxValue;
        Integer level = mLevel;
        Drawable indicatorBackground = null;

        // Mask 0x38 covers maxValue, level and invalidate-all. safeUnbox turns null into 0, so
        // with both unset 0 >= 0 holds and the reached drawable is shown; with level 3 and max 5
        // the not-reached one is used.
        if ((dirtyFlags & 0x38L) != 0) {
            int maxValueUnboxed = ViewDataBinding.safeUnbox(maxValue);
            // the indicator switches its background once the level reaches the maximum
            boolean levelReached = ViewDataBinding.safeUnbox(level) >= maxValueUnboxed;
            if((dirtyFlags & 0x38L) != 0) {
                if(levelReached) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The drawable is resolved against the indicator view's own context.
            Context context = viewIndicator.getContext();
            indicatorBackground = AppCompatResources.getDrawable(context, levelReached
                    ? R.drawable.indicatorReached
                    : R.drawable.indicatorNotReached);
        }

        // Mask 0x24 is calculatedWidth plus invalidate-all; a null width is passed on as is.
        if ((dirtyFlags & 0x24L) != 0) {
                CustomBindingAdapter.setWidthInt(this.layoutChart, calculatedWidth);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                TextViewBindingAdapter.setText(this.textTitle, stepCount);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                TextViewBindingAdapter.setText(this.textTitle2, name);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // indicatorBackground is non-null only when the 0x38 block above ran, and this
                // write uses the same mask, so the null default never reaches the view.
                this.viewIndicator.setBackground(indicatorBackground);
        }
    }
}
