/*
 * Binds one calendar day cell to a DateItem using the data binding dirty-flag scheme. setDate and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, derives visibilities, texts, a color and a height from
 * the item, and pushes them into the seven bound views. Bit 0x1 marks a new date and bit 0x2 a
 * full invalidate, so either one refreshes every view in a single pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.views.progress.CalendarCircleProgressView;
import com.minovo.android.vo.DateItem;

public class CalendarDayBinding extends CalendarDateBinding {
    @Nullable
    private DateItem date;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x2.
     * hasPendingBindings reports true whenever any bit remains.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final View indicatorView;
    @NonNull
    public final View selectedView;

    public CalendarDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 7 bound views into an array by their binding tags. No
        // view is looked up by id because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CalendarDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (CalendarCircleProgressView) bindings[3]
                , (TextView) bindings[5]
        );

        // Clears the binding tags that mapBindings used to find each view; from here on the views
        // are reached through the fields.
        this.dateLayout.setTag(null);
        this.rootLayout.setTag(null);

        this.dayText = (TextView) bindings[1];
        this.dayText.setTag(null);

        this.indicatorView = (View) bindings[4];
        this.indicatorView.setTag(null);

        this.selectedView = (View) bindings[6];
        this.selectedView.setTag(null);

        this.progressView.setTag(null);
        this.dateText.setTag(null);

        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 is the id for the date variable. Any other id leaves the binding unchanged and
        // returns false, so callers know the variable was not accepted.
        if (48 == variableId) {
            setDate((DateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable DateItem Data) {
        this.date = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock means a setDate arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateItem date = this.date;

        boolean dateIsSelected = false;
        int dateDay = 0;
        String dateDayOfWeek = null;
        boolean dateIsToday = false;
        int dateState = 0;
        float dateRatio = 0f;
        String dateDayText = null;
        int dateLayoutVisibility = 0;
        int dayTextVisibility = 0;
        int dayTextColor = 0;
        int indicatorVisibility = 0;
        int selectedVisibility = 0;
        int progressVisibility = 0;

        // A null date falls through with the defaults above. Day 0 hides dateLayout and puts "0"
        // in dateText, the null day-of-week hides dayText, state 0 keeps progressView visible, and
        // the height becomes 0f.
        if ((dirtyFlags & 0x3L) != 0) {

            if (date != null) {
                dateIsSelected = date.isBestDay();
                dateDay = date.getDate();
                dateDayOfWeek = date.getDay();
                dateIsToday = date.isAchievePromotion();
                dateState = date.getWalkCnt();
                dateRatio = date.getHeight();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dateIsSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dateIsToday) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            selectedVisibility = dateIsSelected ? View.VISIBLE : View.INVISIBLE;
            // A day number of 0 is treated as an empty cell. hasDay is then false, which makes
            // dateLayout INVISIBLE rather than GONE, so the cell keeps its size.
            boolean hasDay = dateDay != 0;
            dateDayText = Integer.toString(dateDay);
            boolean noDayOfWeek = dateDayOfWeek == null;
            indicatorVisibility = dateIsToday ? View.VISIBLE : View.INVISIBLE;
            // A walk count of -1 hides progressView. Any other value, including 0, shows it and is
            // also passed to setStepCountDateColor.
            boolean noState = dateState == -1;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasDay) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(noDayOfWeek) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(noState) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Only an exact match with this literal selects R.color.sunday_text; a null or any
            // other day label gets weekday_text.
            boolean isSunday = dateDayOfWeek != null && dateDayOfWeek.equals("일");
            if((dirtyFlags & 0x3L) != 0) {
                if(isSunday) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            dateLayoutVisibility = hasDay ? View.VISIBLE : View.INVISIBLE;
            dayTextVisibility = noDayOfWeek ? View.INVISIBLE : View.VISIBLE;
            progressVisibility = noState ? View.INVISIBLE : View.VISIBLE;
            // getColorFromResource resolves the color id through dayText's resources, so the int
            // stored is the actual color, not the resource id.
            dayTextColor = getColorFromResource(this.dayText, isSunday ? R.color.sunday_text : R.color.weekday_text);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.dateLayout.setVisibility(dateLayoutVisibility);
            // The item's getHeight value is handed to setHeightFloat on the whole cell, so the
            // root layout's height follows the item.
            CustomBindingAdapter.setHeightFloat(this.rootLayout, dateRatio);
            TextViewBindingAdapter.setText(this.dayText, dateDayOfWeek);
            this.dayText.setVisibility(dayTextVisibility);
            this.dayText.setTextColor(dayTextColor);
            this.indicatorView.setVisibility(indicatorVisibility);
            this.selectedView.setVisibility(selectedVisibility);
            this.progressView.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.dateText, dateDayText);
            CustomBindingAdapter.setStepCountDateColor(this.dateText, dateState);
        }
    }
}
