/*
 * Exposes the views of the item_sheet layout as final fields with no layout variables. Content is
 * therefore pushed into these views directly by whoever holds the binding, not through setters.
 * The views include a header frame, a content area with a wrapping item list, a bottom frame and
 * clickable containers. bind attaches to an existing view tree and the inflate forms create one.
 * The forms without a component argument pass DataBindingUtil's default component on to the
 * deprecated component-taking forms.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import com.minovo.android.R;

public abstract class ItemSheetBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A LinearLayout rather than a button, so any click behaviour must be attached to this
     * container.
     */
    @NonNull
    public final LinearLayout btnClose;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * FlexboxLayout wraps its children onto new rows, so items added here flow by available width
     * instead of a fixed grid.
     */
    @NonNull
    public final FlexboxLayout flItemList;

    @NonNull
    public final LinearLayout frameBottomBackground;

    @NonNull
    public final ConstraintLayout frameTitle;

    /**
     * Filled from the constructor parameter imageView9; the field name, not the parameter, is what
     * callers use.
     */
    @NonNull
    public final ImageView ivImage;

    /**
     * A MaterialCardView used as the tappable surface, not a Button.
     */
    @NonNull
    public final MaterialCardView mcBtnMore;

    @NonNull
    public final TextView tvAiTitle;

    @NonNull
    public final TextView tvSubText;

    /**
     * A plain View with no content of its own.
     */
    @NonNull
    public final View vLine;

    /**
     * Arguments are positional, and several share a type: two ConstraintLayouts, two
     * LinearLayouts, two TextViews. A caller that swaps, say, tvAiTitle and tvSubText still
     * compiles but wires the wrong views.
     */
    public ItemSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnClose, ConstraintLayout clContent, FlexboxLayout flItemList, LinearLayout frameBottomBackground, ConstraintLayout frameTitle, ImageView imageView9, MaterialCardView mcBtnMore, TextView tvAiTitle, TextView tvSubText, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.clContent = clContent;
        this.flItemList = flItemList;
        this.frameBottomBackground = frameBottomBackground;
        this.frameTitle = frameTitle;
        this.ivImage = imageView9;
        this.mcBtnMore = mcBtnMore;
        this.tvAiTitle = tvAiTitle;
        this.tvSubText = tvSubText;
        this.vLine = vLine;
    }

    public static ItemSheetBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSheetBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view inflated from item_sheet; the cast fails for other layouts.
        return (ItemSheetBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.item_sheet);
    }

    @NonNull
    public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSheetBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSheetBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSheetBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_sheet, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSheetBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false give a detached sheet that the caller must place into a parent.
        return (ItemSheetBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_sheet, null, false, component);
    }
}
