/*
 * Exposes the views of the step_bubble layout together with thirteen bindable values: step number
 * and total, title and subtitle, walk count, four visibility flags, a more label, a change-device
 * text, a badge banner and a recycler adapter. Values go in through the abstract setters, which a
 * concrete subclass implements, and come back out through the getters, each of which returns its
 * stored field. Instances come from inflate or bind, which leave it to the data binding library to
 * build the subclass and pass the views into the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.vo.ResponseStepInfo;

public abstract class StepBubbleBinding extends ViewDataBinding {

    /**
     * The bindable fields are protected so that a subclass can assign them. They use boxed types,
     * so each getter returns null until a value has been assigned.
     */
    @Bindable
    protected RecyclerView.Adapter adapter;

    @Bindable
    protected ResponseStepInfo.BadgeBanner badgeBanner;

    @Bindable
    protected String changeDeviceText;

    @Bindable
    protected Boolean indicatorVisible;

    @Bindable
    protected Boolean infoPopupVisible;

    @Bindable
    protected String moreLabel;

    @Bindable
    protected Boolean moreVisible;

    @Bindable
    protected Integer stepNumber;

    @Bindable
    protected String stepSubtitle;

    @Bindable
    protected String stepTitle;

    @Bindable
    protected Integer stepTotal;

    @Bindable
    protected Boolean stepVisible;

    @Bindable
    protected Integer walkCount;

    @NonNull
    public final View backgroundView;

    @NonNull
    public final TextView bubbleStepText;

    @NonNull
    public final ConstraintLayout changeDeviceLayout;

    @NonNull
    public final ConstraintLayout indicatorLayout;

    @NonNull
    public final View indicatorView;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ImageView infoImage;

    @NonNull
    public final ConstraintLayout infoPopupLayout;

    @NonNull
    public final ConstraintLayout mainStepBubbleLayout;

    @NonNull
    public final TextView missMatchDeviceText;

    @NonNull
    public final ImageView moreArrowImage;

    @NonNull
    public final ConstraintLayout moreLayout;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView stepBubbleIcon;

    @NonNull
    public final ConstraintLayout stepBubbleLayout;

    @NonNull
    public final TextView subInfoText;

    @NonNull
    public final TextView walkCountText;

    @NonNull
    public final TextView walkInfoText;

    /**
     * Each setter is abstract. How a value reaches its views, and whether a rebind is requested,
     * depends on the implementing subclass.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    public abstract void setBadgeBanner(@Nullable ResponseStepInfo.BadgeBanner badgeBanner);

    public abstract void setChangeDeviceText(@Nullable String changeDeviceText);

    public abstract void setIndicatorVisible(@Nullable Boolean indicatorVisible);

    public abstract void setInfoPopupVisible(@Nullable Boolean infoPopupVisible);

    public abstract void setMoreLabel(@Nullable String moreLabel);

    public abstract void setMoreVisible(@Nullable Boolean moreVisible);

    public abstract void setStepNumber(@Nullable Integer num);

    public abstract void setStepSubtitle(@Nullable String stepSubtitle);

    public abstract void setStepTitle(@Nullable String stepTitle);

    public abstract void setStepTotal(@Nullable Integer num);

    public abstract void setStepVisible(@Nullable Boolean stepVisible);

    public abstract void setWalkCount(@Nullable Integer num);

    /**
     * Arguments are positional, and several share a type: seven ConstraintLayouts, four
     * ImageViews, six TextViews and two plain Views. A reordering in the caller would still
     * compile but would attach the wrong views to these fields.
     */
    public StepBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMainStepBubble,
            ConstraintLayout clStepBubble, ImageView imageInfo, ImageView imageInfo1, ImageView imageMoreArrow,
            ImageView ivStepBubble, ConstraintLayout layoutChangeDevice, ConstraintLayout layoutIndicator,
            ConstraintLayout layoutInfoPopup, ConstraintLayout layoutMore, ConstraintLayout layoutRoot,
            TextView textMissMatchDevice, TextView textMore, TextView textSubInfo, TextView textWalkCnt,
            TextView textWalkInfo, TextView tvBubbleStep, View viewBackground, View viewIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainStepBubbleLayout = clMainStepBubble;
        this.stepBubbleLayout = clStepBubble;
        // imageInfo becomes infoIcon and imageInfo1 becomes infoImage. Both are ImageViews, so
        // keep this pairing when editing.
        this.infoIcon = imageInfo;
        this.infoImage = imageInfo1;
        this.moreArrowImage = imageMoreArrow;
        this.stepBubbleIcon = ivStepBubble;
        this.changeDeviceLayout = layoutChangeDevice;
        this.indicatorLayout = layoutIndicator;
        this.infoPopupLayout = layoutInfoPopup;
        this.moreLayout = layoutMore;
        this.rootLayout = layoutRoot;
        // textWalkCnt fills walkCountText and tvBubbleStep fills bubbleStepText; several field
        // names differ from their parameter names, so match them by this list.
        this.missMatchDeviceText = textMissMatchDevice;
        this.moreText = textMore;
        this.subInfoText = textSubInfo;
        this.walkCountText = textWalkCnt;
        this.walkInfoText = textWalkInfo;
        this.bubbleStepText = tvBubbleStep;
        this.backgroundView = viewBackground;
        this.indicatorView = viewIndicator;
    }

    /**
     * Each getter returns only the stored field and triggers no binding work, so its value
     * reflects the last assignment, not what the view currently shows.
     */
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return this.adapter;
    }

    @Nullable
    public Boolean getIndicatorVisible() {
        return this.indicatorVisible;
    }

    @Nullable
    public ResponseStepInfo.BadgeBanner getBadgeBanner() {
        return this.badgeBanner;
    }

    @Nullable
    public Boolean getMoreVisible() {
        return this.moreVisible;
    }

    @Nullable
    public String getMoreLabel() {
        return this.moreLabel;
    }

    @Nullable
    public Boolean getInfoPopupVisible() {
        return this.infoPopupVisible;
    }

    @Nullable
    public Integer getStepTotal() {
        return this.stepTotal;
    }

    @Nullable
    public String getStepTitle() {
        return this.stepTitle;
    }

    @Nullable
    public String getStepSubtitle() {
        return this.stepSubtitle;
    }

    @Nullable
    public Boolean getStepVisible() {
        return this.stepVisible;
    }

    @Nullable
    public String getChangeDeviceText() {
        return this.changeDeviceText;
    }

    @Nullable
    public Integer getStepNumber() {
        return this.stepNumber;
    }

    @Nullable
    public Integer getWalkCount() {
        return this.walkCount;
    }

    @NonNull
    public static StepBubbleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component and no parent, so the returned root is not attached and has
        // no container layout params.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepBubbleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // When attachToRoot is true, the library adds the inflated tree to viewGroup; otherwise
        // viewGroup only supplies layout params.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StepBubbleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid only when R.layout.step_bubble produces this binding type. Otherwise
        // ClassCastException is thrown.
        return (StepBubbleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.step_bubble, viewGroup, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static StepBubbleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (StepBubbleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.step_bubble, null, false, component);
    }

    public static StepBubbleBinding bind(@NonNull View view) {
        // Supplies the default component and delegates to the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StepBubbleBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that was already inflated from step_bubble. The layout id
        // tells the library which binding class to expect, and the cast throws if that class is a
        // different one.
        return (StepBubbleBinding) ViewDataBinding.bind(component, view, R.layout.step_bubble);
    }
}
