/*
 * Holds typed references to the six views of the bravatec_sublist layout and to three Boolean
 * layout variables, and offers static factories that either inflate that layout or wrap a view
 * already inflated from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its @Deprecated twin, and those twins call the
 * ViewDataBinding helpers with R.layout.bravatec_sublist and cast the result. The setters are
 * abstract, so a concrete subclass must store each value and schedule the rebind; the getters only
 * read the protected fields that subclass writes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

/**
 * Abstract binding for the bravatec_sublist layout. Its three flags are Boolean objects, so
 * each is null until first set, which is distinct from false.
 */
public abstract class BravatecSublistBinding2 extends ViewDataBinding {

    /**
     * Nothing in this class assigns the flag fields; only the subclass setters write them, and the
     * matching getters read them back.
     */
    @Bindable
    protected Boolean rocketVisible;

    @Bindable
    protected Boolean sublistSelected;

    @Bindable
    protected Boolean bottomLineVisible;


    @NonNull
    public final ImageView rocketIcon;
    @NonNull
    public final ImageView sublistIcon;
    @NonNull
    public final LinearLayout sublistLayout;
    @NonNull
    public final TextView sublistText;
    @NonNull
    public final TextView sublistCountText;
    @NonNull
    public final View bottomLine;

    /**
     * Only stores view references that the inflate or bind path has already found under root;
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its observable-field listener
     * table from it.
     */
    public BravatecSublistBinding2(Object bindingComponent, View root, int localFieldCount, ImageView ivRocket, ImageView ivBravatecSublist, LinearLayout linearLayout2, TextView tvBravatecSublistText, TextView tvBravatecSublistTextCnt, View vBottomLine) {
        super(bindingComponent, root, localFieldCount);
        this.rocketIcon = ivRocket;
        this.sublistIcon = ivBravatecSublist;
        this.sublistLayout = linearLayout2;
        this.sublistText = tvBravatecSublistText;
        this.sublistCountText = tvBravatecSublistTextCnt;
        this.bottomLine = vBottomLine;
    }

    /**
     * Null is a legal argument and is also what getRocketVisible returns before the first call.
     */
    public abstract void setRocketVisible(@Nullable Boolean rocketVisible);
    @Nullable
    public Boolean getRocketVisible() { return this.rocketVisible; }

    public abstract void setSublistSelected(@Nullable Boolean sublistSelected);
    @Nullable
    public Boolean getSublistSelected() { return this.sublistSelected; }

    public abstract void setBottomLineVisible(@Nullable Boolean bottomLineVisible);
    @Nullable
    public Boolean getBottomLineVisible() { return this.bottomLineVisible; }

    /**
     * With no parent the root is inflated unattached, so layout params from its XML root are not
     * applied until the caller adds it to a container.
     */
    @NonNull
    public static BravatecSublistBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Per LayoutInflater, attachToRoot only takes effect when root is non-null; a non-null root
     * also supplies layout params even when the view is not attached.
     */
    @NonNull
    public static BravatecSublistBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BravatecSublistBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while bravatec_sublist binds to a subclass of this type.
        return (BravatecSublistBinding2) inflateInternal(inflater, R.layout.bravatec_sublist, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BravatecSublistBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BravatecSublistBinding2) inflateInternal(inflater, R.layout.bravatec_sublist, null, false, component);
    }

    /**
     * Reuses an existing hierarchy instead of inflating, with whatever default component
     * DataBindingUtil holds, which may be null.
     */
    public static BravatecSublistBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BravatecSublistBinding2 bind(@NonNull View view, @Nullable Object component)
    {
        // The view passed in must come from bravatec_sublist.
        return (BravatecSublistBinding2) bind(component,  view, R.layout.bravatec_sublist);
    }
}
