/*
 * Abstract data-binding base for the view_walk_count layout: a ConstraintLayout root holding a
 * CircleProgressAnimationView and three text views for the goal, today's count and its title. Six
 * bindable values, three visibility flags and three strings, are stored here for the getters.
 * Concrete subclasses implement the setters and apply the values to the views. Every static
 * inflate and bind overload resolves through ViewDataBinding with R.layout.view_walk_count.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.views.progress.CircleProgressAnimationView;

/**
 * 만보기 Component
 */
public abstract class WalkCountBinding extends ViewDataBinding {

    /**
     * The visibility flags are boxed Booleans that start as null until a subclass setter assigns
     * them, and the getters return them unchanged.
     */
    @Bindable
    protected Boolean titleVisible;

    @Bindable
    protected Boolean todayVisible;

    @Bindable
    protected String todayText;

    @Bindable
    protected String todayTitle;

    @Bindable
    protected Boolean goalVisible;

    @Bindable
    protected String goalText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleProgressAnimationView progressBar;

    @NonNull
    public final TextView walkCountGoal;

    @NonNull
    public final TextView walkCountToday;

    @NonNull
    public final TextView walkCountTodayTitle;

    /**
     * Parameters are matched by position: layoutChangeDevice becomes rootLayout, progressbar
     * becomes progressBar, and the three text views become walkCountGoal, walkCountToday and
     * walkCountTodayTitle in that order. fieldCount is passed to ViewDataBinding unchanged.
     */
    public WalkCountBinding(Object component, View root, int fieldCount, ConstraintLayout layoutChangeDevice, CircleProgressAnimationView progressbar, TextView textWalkCntGoal, TextView textWalkCntTod, TextView textWalkCntTodTitle) {
        super(component, root, fieldCount);
        rootLayout = layoutChangeDevice;
        progressBar = progressbar;
        walkCountGoal = textWalkCntGoal;
        walkCountToday = textWalkCntTod;
        walkCountTodayTitle = textWalkCntTodTitle;
    }

    /**
     * Every setter is abstract. Whether it records the value and schedules a rebind depends on the
     * subclass.
     */
    public abstract void setGoalVisible(@Nullable Boolean goalVisible);

    public abstract void setTodayVisible(@Nullable Boolean todayVisible);

    public abstract void setTodayText(@Nullable String todayText);

    public abstract void setGoalText(@Nullable String goalText);

    public abstract void setTitleVisible(@Nullable Boolean titleVisible);

    public abstract void setTodayTitle(@Nullable String todayTitle);

    /**
     * Each getter returns its field as stored, or null before a subclass setter has assigned it.
     */
    @Nullable
    public Boolean getTitleVisible() {
        return titleVisible;
    }

    @Nullable
    public Boolean getTodayVisible() {
        return todayVisible;
    }

    @Nullable
    public String getTodayText() {
        return todayText;
    }

    @Nullable
    public String getTodayTitle() {
        return todayTitle;
    }

    @Nullable
    public Boolean getGoalVisible() {
        return goalVisible;
    }

    @Nullable
    public String getGoalText() {
        return goalText;
    }

    @NonNull
    public static WalkCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the deprecated overload, using the component from DataBindingUtil.getDefaultComponent(); the view
        // is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WalkCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WalkCountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_walk_count, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WalkCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller places the returned root view itself.
        return (WalkCountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_walk_count, null, false, component);
    }

    public static WalkCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalkCountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for R.layout.view_walk_count is a WalkCountBinding
        // subclass.
        return (WalkCountBinding)ViewDataBinding.bind(component, view, R.layout.view_walk_count);
    }
}
