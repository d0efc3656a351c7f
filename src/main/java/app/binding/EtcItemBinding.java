/*
 * Defines the binding type for the etc_item layout. It holds four views and two bindable strings,
 * a title and a subtitle, whose setters are left to a subclass. All the static inflate and bind
 * overloads funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.etc_item. When the caller passes no component, they fill in DataBindingUtil's default
 * component.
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

import com.minovo.android.R;

public abstract class EtcItemBinding extends ViewDataBinding {

    /**
     * Protected, so a subclass setter can store the value that the getters below return.
     */
    @Bindable
    protected String etcSubtitle;

    @Bindable
    protected String etcTitle;

    @NonNull
    public final ImageView etcArrow;

    @NonNull
    public final ImageView etcIcon;

    @NonNull
    public final TextView etcText;

    @NonNull
    public final ConstraintLayout layoutRoot;

    public EtcItemBinding(Object component, View root, int index,
                ImageView etcArrow,
                ImageView etcIcon,
                TextView etcText,
                ConstraintLayout layoutRoot) {
        super(component, root, index);
        // The view references are final and assigned only here, so they stay fixed for the life of
        // the binding.
        this.etcArrow = etcArrow;
        this.etcIcon = etcIcon;
        this.etcText = etcText;
        this.layoutRoot = layoutRoot;
    }

    @NonNull
    public static EtcItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EtcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EtcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a plain ViewDataBinding, so this cast relies on etc_item being
        // registered to this binding type.
        return (EtcItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.etc_item, root, attachToRoot, component);
    }


    @Deprecated
    @NonNull
    public static EtcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is returned unattached.
        return (EtcItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.etc_item, null, false, component);
    }


    public static EtcItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EtcItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view instead of creating one, so the view must come from
        // etc_item.
        return (EtcItemBinding)ViewDataBinding.bind(component, view, R.layout.etc_item);
    }

    public abstract void setEtcTitle(@Nullable String etcTitle);

    @Nullable
    public String getEtcSubtitle() {
        // Returns whatever a subclass setter last stored, or null before any call.
        return etcSubtitle;
    }

    public abstract void setEtcSubtitle(@Nullable String etcSubtitle);

    @Nullable
    public String getEtcTitle() {
        return etcTitle;
    }
}
