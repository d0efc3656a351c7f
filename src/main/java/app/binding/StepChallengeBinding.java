/*
 * Abstract data-binding base for the step_challenge layout. It holds final references to an image,
 * a button layout, a root layout and three text views, plus two bindable variables,
 * responseStepInfo and stepIndex. Subclasses implement the two setters, and the getters here
 * return the protected fields. Every static factory ends in ViewDataBinding's inflateInternal or
 * bind with this layout id. The non-deprecated variants pass DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.vo.ResponseStepInfo;

public abstract class StepChallengeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageChallenge;
    @NonNull
    public final RelativeLayout layoutButton;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView textBody;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textTitle;
    /**
     * Unlike the sibling bindings, the field names match the parameter names one for one, so each
     * argument lands in the field of the same name.
     */
    public StepChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageChallenge, RelativeLayout layoutButton, ConstraintLayout layoutRoot, TextView textBody
        , TextView textContent, TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageChallenge = imageChallenge;
        this.layoutButton = layoutButton;
        this.layoutRoot = layoutRoot;
        this.textBody = textBody;
        this.textContent = textContent;
        this.textTitle = textTitle;
    }
    /**
     * Implemented by a subclass; the getter returns the protected field, so it shows whatever the
     * subclass last stored.
     */
    public abstract void setResponseStepInfo(@Nullable ResponseStepInfo responseStepInfo);
    @Nullable
    public ResponseStepInfo getResponseStepInfo() {
        return responseStepInfo;
    }
    /**
     * Boxed Integer, so null is a valid index that callers of getStepIndex must handle.
     */
    public abstract void setStepIndex(@Nullable Integer stepIndex);
    @Nullable
    public Integer getStepIndex() {
        return stepIndex;
    }
    /**
     * Protected, so outside code reaches these values only through the getters and abstract
     * setters.
     */
    @Bindable
    protected ResponseStepInfo responseStepInfo;
    @Bindable
    protected Integer stepIndex;
    @NonNull
    public static StepChallengeBinding inflateBinding(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attach, using the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StepChallengeBinding inflateBindingWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null only when attachToRoot is false.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StepChallengeBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflation with a parent ends here, always with the step_challenge layout.
        return (StepChallengeBinding)inflateInternal(inflater, R.layout.step_challenge, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static StepChallengeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflation without a parent ends here, and the view is never attached.
        return (StepChallengeBinding)inflateInternal(inflater, R.layout.step_challenge, null, false, bindingComponent);
    }

    /**
     * Binds a view that must already be the root of a step_challenge layout.
     */
    public static StepChallengeBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StepChallengeBinding bindViewWithComponent(@NonNull View root,
            @Nullable Object bindingComponent) {
        // The cast assumes the binding that bind returns for this layout id is a
        // StepChallengeBinding.
        return (StepChallengeBinding)bind(bindingComponent, root, R.layout.step_challenge);
    }

}
