/*
 * Declares the data-binding holder for the main_subs_header layout, exposing the header
 * LinearLayout, two RecyclerViews and the title and subtitle TextViews. A concrete subclass
 * created by the data-binding runtime supplies these fields through the constructor. Every static
 * bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with this layout ID
 * and casts the result to this type. The overloads without a component argument pass
 * DataBindingUtil's default component, so the same call sites work with or without a custom
 * binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class MainSubsHeaderBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final LinearLayout mainSubsHeader;

    @androidx.annotation.NonNull
    public final RecyclerView pickItemList;

    @androidx.annotation.NonNull
    public final RecyclerView pickTagList;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the view arguments are stored as given
     * and never reassigned, because the fields are final.
     */
    public MainSubsHeaderBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout mainSubsHeader, RecyclerView pickItemList, RecyclerView pickTagList, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.mainSubsHeader = mainSubsHeader;
        this.pickItemList = pickItemList;
        this.pickTagList = pickTagList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static MainSubsHeaderBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainSubsHeaderBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // A null component is accepted; the cast relies on the runtime returning a binding of this
        // type for the main_subs_header layout ID.
        return (MainSubsHeaderBinding) ViewDataBinding.bind(component, view, R.layout.main_subs_header);
    }

    @androidx.annotation.NonNull
    public static MainSubsHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static MainSubsHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MainSubsHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Every inflate overload ends here or in the next method; root and attachToRoot are
        // forwarded unchanged to the inflation.
        return (MainSubsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_subs_header, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MainSubsHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Uses a null parent and false, so the header comes back detached and is inflated without
        // parent layout params.
        return (MainSubsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_subs_header, null, false, component);
    }

}
