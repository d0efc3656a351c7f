/*
 * Wraps the menu_top_e_money layout in a view binding that holds the root ConstraintLayout and
 * seven child views found by id. inflate creates the layout and hands its root to bind. bind looks
 * up each child in turn and either builds the binding or throws a NullPointerException naming the
 * first id it could not find. Every field is final and set once, so nothing changes after
 * construction.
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

import com.minovo.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuTopEMoneyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout eMoneyUseButton;

    @NonNull
    public final TextView eMoneyUseButtonText;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final ImageView imageEmoney;

    @NonNull
    public final ConstraintLayout menuTopEMoneyCountLayout;

    @NonNull
    public final TextView pointTitle;

    @NonNull
    public final TextView pointsEMoneyCount;

    /**
     * A plain holder with no checks; bind ensures every argument is non-null before calling it.
     */
    public MenuTopEMoneyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout eMoneyUseButton, @NonNull TextView eMoneyUseButtonText,
            @NonNull ImageView imageArrow, @NonNull ImageView imageEmoney,
            @NonNull ConstraintLayout menuTopEMoneyCountLayout, @NonNull TextView pointTitle,
            @NonNull TextView pointsEMoneyCount) {
        this.rootView = rootView;
        this.eMoneyUseButton = eMoneyUseButton;
        this.eMoneyUseButtonText = eMoneyUseButtonText;
        this.imageArrow = imageArrow;
        this.imageEmoney = imageEmoney;
        this.menuTopEMoneyCountLayout = menuTopEMoneyCountLayout;
        this.pointTitle = pointTitle;
        this.pointsEMoneyCount = pointsEMoneyCount;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuTopEMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuTopEMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent supply layout params without attaching yet. When
        // attachment is asked for, it happens through addView afterwards, so the returned root is
        // always the inflated layout itself.
        View root = inflater.inflate(R.layout.menu_top_e_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuTopEMoneyBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each lookup stores its id first, so breaking out on a null leaves id
        // naming the missing view for the message below. Lookups run in this order, so with both
        // e_money_use_button and point_title missing, e_money_use_button is the one reported.
        missingId: {
            id = R.id.e_money_use_button;
            // findChildViewById searches below rootView; a view of another class under this id
            // fails the cast with ClassCastException instead of the missing-id error.
            ConstraintLayout eMoneyUseButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (eMoneyUseButton == null) {
                break missingId;
            }

            id = R.id.e_money_use_button_text;
            TextView eMoneyUseButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (eMoneyUseButtonText == null) {
                break missingId;
            }

            id = R.id.image_arrow;
            ImageView imageArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.image_emoney;
            ImageView imageEmoney = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageEmoney == null) {
                break missingId;
            }

            id = R.id.menu_top_e_money_count_layout;
            ConstraintLayout menuTopEMoneyCountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuTopEMoneyCountLayout == null) {
                break missingId;
            }

            id = R.id.point_title;
            TextView pointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointTitle == null) {
                break missingId;
            }

            id = R.id.points_e_money_count;
            TextView pointsEMoneyCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pointsEMoneyCount == null) {
                break missingId;
            }

            // rootView itself must be a ConstraintLayout; any other root type fails this cast.
            return new MenuTopEMoneyBinding((ConstraintLayout) rootView, eMoneyUseButton,
                    eMoneyUseButtonText, imageArrow, imageEmoney, menuTopEMoneyCountLayout,
                    pointTitle, pointsEMoneyCount);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
