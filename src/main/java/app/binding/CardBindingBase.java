/*
 * Abstract data-binding class for the card_step_count layout. It keeps the card root view and a
 * bindable step-count string, and its static inflate and bind helpers build instances from that
 * layout. Overloads without a component pass DataBindingUtil's default component on to the
 * overloads that take one. Those call ViewDataBinding's inflateInternal or bind with the layout ID
 * and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class CardBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardRoot;
    /**
     * Assigned by the concrete subclass, since setStepCount is abstract here; getStepCount only
     * reads it back.
     */
    @Bindable
    protected String stepCount;

    public CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
    }
    public abstract void setStepCount(@Nullable String StepCount);

    @Nullable
    public String getStepCount() {
        return stepCount;
    }
    @NonNull
    public static CardBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CardBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.card_step_count, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (CardBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.card_step_count, null, false, component);
    }
    public static CardBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (CardBindingBase)bind(component, view, R.layout.card_step_count);
    }
}
