/*
 * Wraps a view inflated from the trend_pickup layout in typed references to a frame, two text
 * views and five tag cards, each card wrapped in its own TextViewBinding. The inflate methods
 * create the view and hand it to bind. bind looks up every required child by id in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The layout's top view must be a FrameLayout, since bind casts it to one twice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public final class GalriVanBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout tabTag1Layout;

    /**
     * Holds the same object as root, because bind passes the root view for this field as well.
     */
    @NonNull
    public final FrameLayout tabTagColorLayout;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Each tag card is a nested binding that TextViewBinding.bind builds on the child found for
     * its id, not the raw view.
     */
    @NonNull
    public final TextViewBinding tabCardTag1;

    @NonNull
    public final TextViewBinding tabCardTag2;

    @NonNull
    public final TextViewBinding tabCardTag3;

    @NonNull
    public final TextViewBinding tabCardTag4;

    @NonNull
    public final TextViewBinding tabCardTag5;

    public GalriVanBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout frameGalrivanTabTag1,
            @NonNull FrameLayout frameGalrivanTabTagColor, @NonNull TextView tvTrandpickupCDetail,
            @NonNull TextView tvTrandpickupCSubtitle, @NonNull TextViewBinding tvTrandpickupTabCardTag11,
            @NonNull TextViewBinding tvTrandpickupTabCardTag12, @NonNull TextViewBinding tvTrandpickupTabCardTag13,
            @NonNull TextViewBinding tvTrandpickupTabCardTag14, @NonNull TextViewBinding tvTrandpickupTabCardTag15) {
        this.root = rootView;
        this.tabTag1Layout = frameGalrivanTabTag1;
        this.tabTagColorLayout = frameGalrivanTabTagColor;
        this.detailText = tvTrandpickupCDetail;
        this.subtitleText = tvTrandpickupCSubtitle;
        this.tabCardTag1 = tvTrandpickupTabCardTag11;
        this.tabCardTag2 = tvTrandpickupTabCardTag12;
        this.tabCardTag3 = tvTrandpickupTabCardTag13;
        this.tabCardTag4 = tvTrandpickupTabCardTag14;
        this.tabCardTag5 = tvTrandpickupTabCardTag15;
    }

    /**
     * Returns the same object as getRoot, typed as FrameLayout instead of View.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the inflated root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static GalriVanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static GalriVanBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // params and the call returns the layout root; the addView below then attaches it by hand.
        View view = inflater.inflate(R.layout.trend_pickup, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GalriVanBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when one fails it still holds the failing id and
        // the exception names that view. For example, if everything up to the subtitle exists but
        // tag card 1 is absent, the message names tv_trandpickup_tab_card_tag1_1.
        int id = R.id.frame_galrivan_tab_tag1;
        LinearLayout frameGalrivanTabTag1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (frameGalrivanTabTag1 != null) {
            // The color frame is the root view itself rather than a child found by id, so no null
            // check is made for it.
            FrameLayout frameGalrivanTabTagColor = (FrameLayout) view;
            id = R.id.tv_trandpickup_c_detail;
            TextView tvTrandpickupCDetail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (tvTrandpickupCDetail != null) {
                id = R.id.tv_trandpickup_c_subtitle;
                TextView tvTrandpickupCSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (tvTrandpickupCSubtitle != null) {
                    id = R.id.tv_trandpickup_tab_card_tag1_1;
                    View tvTrandpickupTabCardTag1 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (tvTrandpickupTabCardTag1 != null) {
                        // Each card is bound as soon as it is found, before the next lookup; if a
                        // later card is missing, the earlier TextViewBindings are discarded along
                        // with the thrown exception.
                        TextViewBinding textViewBinding1 = TextViewBinding.bind(tvTrandpickupTabCardTag1);
                        id = R.id.tv_trandpickup_tab_card_tag1_2;
                        View tvTrandpickupTabCardTag2 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (tvTrandpickupTabCardTag2 != null) {
                            TextViewBinding textViewBinding2 = TextViewBinding.bind(tvTrandpickupTabCardTag2);
                            id = R.id.tv_trandpickup_tab_card_tag1_3;
                            View tvTrandpickupTabCardTag3 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (tvTrandpickupTabCardTag3 != null) {
                                TextViewBinding textViewBinding3 = TextViewBinding.bind(tvTrandpickupTabCardTag3);
                                id = R.id.tv_trandpickup_tab_card_tag1_4;
                                View tvTrandpickupTabCardTag4 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (tvTrandpickupTabCardTag4 != null) {
                                    TextViewBinding textViewBinding4 = TextViewBinding.bind(tvTrandpickupTabCardTag4);
                                    id = R.id.tv_trandpickup_tab_card_tag1_5;
                                    View tvTrandpickupTabCardTag5 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (tvTrandpickupTabCardTag5 != null) {
                                        TextViewBinding textViewBinding5 = TextViewBinding.bind(tvTrandpickupTabCardTag5);
                                        return new GalriVanBinding((FrameLayout) view, frameGalrivanTabTag1,
                                                frameGalrivanTabTagColor, tvTrandpickupCDetail, tvTrandpickupCSubtitle,
                                                textViewBinding1, textViewBinding2, textViewBinding3, textViewBinding4,
                                                textViewBinding5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the failing id into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
