/*
 * Binds the views of R.layout.trend_pickup_tab into one object. inflate builds the view tree and
 * hands its root to bind. bind looks up three LinearLayout containers and fifteen card views by
 * id, and wraps each card in a TextViewBinding. It checks every required id in a fixed order, then
 * either returns a fully populated binding or throws NullPointerException naming the first id it
 * could not find, so a caller never gets a binding with a null field. All fields are final and set
 * once in the constructor, so the object only holds references into the inflated tree and has no
 * state to keep in sync.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so that getRoot can hand the inflated root to code that only knows the
 * interface; instances normally come from inflate or bind rather than from the constructor.
 */
public final class GalriVanTabBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts it to FrameLayout, so the layout's root must be a
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout mRootView;
    /**
     * First of three containers looked up by the ids frame_galrivan_list_tag_1 through
     * frame_galrivan_list_tag_3 inside the root.
     */
    @NonNull
    public final LinearLayout mGalrivanListTag1;
    @NonNull
    public final LinearLayout mGalrivanListTag2;
    @NonNull
    public final LinearLayout mGalrivanListTag3;

    /**
     * Fifteen card bindings named in three groups of five (11–15, 21–25, 31–35), each wrapping the
     * view found under the tv_trandpickup_tab_card_tag id with the same suffix.
     */
    @NonNull
    public final TextViewBinding mTagCard11;
    @NonNull
    public final TextViewBinding mTagCard12;
    @NonNull
    public final TextViewBinding mTagCard13;
    @NonNull
    public final TextViewBinding mTagCard14;
    @NonNull
    public final TextViewBinding mTagCard15;
    @NonNull
    public final TextViewBinding mTagCard21;
    @NonNull
    public final TextViewBinding mTagCard22;
    @NonNull
    public final TextViewBinding mTagCard23;
    @NonNull
    public final TextViewBinding mTagCard24;
    @NonNull
    public final TextViewBinding mTagCard25;
    @NonNull
    public final TextViewBinding mTagCard31;
    @NonNull
    public final TextViewBinding mTagCard32;
    @NonNull
    public final TextViewBinding mTagCard33;
    @NonNull
    public final TextViewBinding mTagCard34;
    @NonNull
    public final TextViewBinding mTagCard35;

    /**
     * bind passes the root view itself for this field, so it refers to the same FrameLayout as
     * mRootView rather than to a separate child.
     */
    @NonNull
    public final FrameLayout mGalrivanTabTagColor;

    /**
     * Takes every view already resolved. The color frame is the fifth parameter, before the
     * fifteen cards, which differs from the field declaration order, so a caller must follow this
     * signature rather than the field order.
     */
    public GalriVanTabBinding(@NonNull FrameLayout rootView,
                                 @NonNull LinearLayout frameGalrivanListTag1,
                                 @NonNull LinearLayout frameGalrivanListTag2,
                                 @NonNull LinearLayout frameGalrivanListTag3,
                                 @NonNull FrameLayout frameGalrivanTabTagColor,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag11,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag12,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag13,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag14,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag15,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag21,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag22,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag23,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag24,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag25,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag31,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag32,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag33,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag34,
                                 @NonNull TextViewBinding tvTrandpickupTabCardTag35) {
        // References are stored without any checks; the non-null guarantee comes from bind, which
        // reaches this constructor only after every lookup succeeded.
        this.mRootView = rootView;
        this.mGalrivanListTag1 = frameGalrivanListTag1;
        this.mGalrivanListTag2 = frameGalrivanListTag2;
        this.mGalrivanListTag3 = frameGalrivanListTag3;
        // In bind this receives the root FrameLayout, as noted on the field.
        this.mGalrivanTabTagColor = frameGalrivanTabTagColor;
        // Each card parameter goes into the field with the same two-digit suffix, e.g.
        // tvTrandpickupTabCardTag23 into mTagCard23.
        this.mTagCard11 = tvTrandpickupTabCardTag11;
        this.mTagCard12 = tvTrandpickupTabCardTag12;
        this.mTagCard13 = tvTrandpickupTabCardTag13;
        this.mTagCard14 = tvTrandpickupTabCardTag14;
        this.mTagCard15 = tvTrandpickupTabCardTag15;

        this.mTagCard21 = tvTrandpickupTabCardTag21;
        this.mTagCard22 = tvTrandpickupTabCardTag22;
        this.mTagCard23 = tvTrandpickupTabCardTag23;
        this.mTagCard24 = tvTrandpickupTabCardTag24;
        this.mTagCard25 = tvTrandpickupTabCardTag25;

        this.mTagCard31 = tvTrandpickupTabCardTag31;
        this.mTagCard32 = tvTrandpickupTabCardTag32;
        this.mTagCard33 = tvTrandpickupTabCardTag33;
        this.mTagCard34 = tvTrandpickupTabCardTag34;
        this.mTagCard35 = tvTrandpickupTabCardTag35;
    }

    /**
     * Required by ViewBinding; returns the root typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return mRootView;
    }
    /**
     * Same object as getRoot, typed as FrameLayout so callers can use FrameLayout methods without
     * a cast.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return mRootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static GalriVanTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static GalriVanTabBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // The parent is passed so the inflater can build layout params that suit it, but
        // attachment is deferred with false and done below only when asked. This way bind receives
        // the layout root itself rather than the parent that LayoutInflater returns when it
        // attaches.
        View rootView = inflater.inflate(R.layout.trend_pickup_tab, root, false);
        // attachToRoot true requires a non-null root, since addView is called on it directly.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // If a required view is missing, bind throws after inflation; when attachToRoot is true,
        // the root has already been added to the parent by then.
        return bind(rootView);
    }

    /**
     * Works on an already inflated view, so it can be used with a view created elsewhere as long
     * as that view contains all the required ids.
     */
    @NonNull
    public static GalriVanTabBinding bind(@NonNull View rootView) {

        // id holds the first required view that was not found
        int id;
        // Each step stores the id before looking it up. When a lookup returns null, the value left
        // in id is the one that failed, and the nesting falls through to the throw at the end.
        id = R.id.frame_galrivan_list_tag_1;
        LinearLayout frameGalrivanListTag1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameGalrivanListTag1 != null) {
            id = R.id.frame_galrivan_list_tag_2;
            LinearLayout frameGalrivanListTag2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameGalrivanListTag2 != null) {
                id = R.id.frame_galrivan_list_tag_3;
                LinearLayout frameGalrivanListTag3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameGalrivanListTag3 != null) {
                    // The root is cast for the color-frame argument; a root that is not a
                    // FrameLayout throws ClassCastException here, after the three containers were
                    // found.
                    FrameLayout frame = (FrameLayout) rootView;

                    // Cards are checked row by row, 11 through 15, then 21 through 25, then 31
                    // through 35, and each view found is wrapped at once with
                    // TextViewBinding.bind.
                    id = R.id.tv_trandpickup_tab_card_tag_11;
                    View tvTrandpickupTabCardTag11 = ViewBindings.findChildViewById(rootView, id);
                    // Each null check guards the rest of the chain: a missing card stops all later
                    // lookups, so only the first missing id is ever reported.
                    if(tvTrandpickupTabCardTag11 != null){
                        TextViewBinding bind11 = TextViewBinding.bind(tvTrandpickupTabCardTag11);

                        id = R.id.tv_trandpickup_tab_card_tag_12;
                        View tvTrandpickupTabCardTag12 = ViewBindings.findChildViewById(rootView, id);
                        if(tvTrandpickupTabCardTag12 != null){
                            TextViewBinding bind12 = TextViewBinding.bind(tvTrandpickupTabCardTag12);

                            id = R.id.tv_trandpickup_tab_card_tag_13;
                            View tvTrandpickupTabCardTag13 = ViewBindings.findChildViewById(rootView, id);
                            if(tvTrandpickupTabCardTag13 != null){
                                TextViewBinding bind13 = TextViewBinding.bind(tvTrandpickupTabCardTag13);

                                id = R.id.tv_trandpickup_tab_card_tag_14;
                                View tvTrandpickupTabCardTag14 = ViewBindings.findChildViewById(rootView, id);
                                if(tvTrandpickupTabCardTag14 != null){
                                    TextViewBinding bind14 = TextViewBinding.bind(tvTrandpickupTabCardTag14);

                                    id = R.id.tv_trandpickup_tab_card_tag_15;
                                    View tvTrandpickupTabCardTag15 = ViewBindings.findChildViewById(rootView, id);
                                    if(tvTrandpickupTabCardTag15 != null){
                                        TextViewBinding bind15 = TextViewBinding.bind(tvTrandpickupTabCardTag15);

                                        id = R.id.tv_trandpickup_tab_card_tag_21;
                                        View tvTrandpickupTabCardTag21 = ViewBindings.findChildViewById(rootView, id);
                                        if(tvTrandpickupTabCardTag21 != null){
                                            TextViewBinding bind21 = TextViewBinding.bind(tvTrandpickupTabCardTag21);

                                            id = R.id.tv_trandpickup_tab_card_tag_22;
                                            View tvTrandpickupTabCardTag22 = ViewBindings.findChildViewById(rootView, id);
                                            if(tvTrandpickupTabCardTag22 != null){
                                                TextViewBinding bind22 = TextViewBinding.bind(tvTrandpickupTabCardTag22);

                                                id = R.id.tv_trandpickup_tab_card_tag_23;
                                                View tvTrandpickupTabCardTag23 = ViewBindings.findChildViewById(rootView, id);
                                                if(tvTrandpickupTabCardTag23 != null){
                                                    TextViewBinding bind23 = TextViewBinding.bind(tvTrandpickupTabCardTag23);

                                                    id = R.id.tv_trandpickup_tab_card_tag_24;
                                                    View tvTrandpickupTabCardTag24 = ViewBindings.findChildViewById(rootView, id);
                                                    if(tvTrandpickupTabCardTag24 != null){
                                                        TextViewBinding bind24 = TextViewBinding.bind(tvTrandpickupTabCardTag24);

                                                        id = R.id.tv_trandpickup_tab_card_tag_25;
                                                        View tvTrandpickupTabCardTag25 = ViewBindings.findChildViewById(rootView, id);
                                                        if(tvTrandpickupTabCardTag25 != null){
                                                            TextViewBinding bind25 = TextViewBinding.bind(tvTrandpickupTabCardTag25);

                                                            id = R.id.tv_trandpickup_tab_card_tag_31;
                                                            View tvTrandpickupTabCardTag31 = ViewBindings.findChildViewById(rootView, id);
                                                            if(tvTrandpickupTabCardTag31 != null){
                                                                TextViewBinding bind31 = TextViewBinding.bind(tvTrandpickupTabCardTag31);

                                                                id = R.id.tv_trandpickup_tab_card_tag_32;
                                                                View tvTrandpickupTabCardTag32 = ViewBindings.findChildViewById(rootView, id);
                                                                if(tvTrandpickupTabCardTag32 != null){
                                                                    TextViewBinding bind32 = TextViewBinding.bind(tvTrandpickupTabCardTag32);

                                                                    id = R.id.tv_trandpickup_tab_card_tag_33;
                                                                    View tvTrandpickupTabCardTag33 = ViewBindings.findChildViewById(rootView, id);
                                                                    if(tvTrandpickupTabCardTag33 != null){
                                                                        TextViewBinding bind33 = TextViewBinding.bind(tvTrandpickupTabCardTag33);

                                                                        id = R.id.tv_trandpickup_tab_card_tag_34;
                                                                        View tvTrandpickupTabCardTag34 = ViewBindings.findChildViewById(rootView, id);
                                                                        if(tvTrandpickupTabCardTag34 != null){
                                                                            TextViewBinding bind34 = TextViewBinding.bind(tvTrandpickupTabCardTag34);


                                                                            id = R.id.tv_trandpickup_tab_card_tag_35;
                                                                            View tvTrandpickupTabCardTag35 = ViewBindings.findChildViewById(rootView, id);
                                                                            if(tvTrandpickupTabCardTag35 != null){
                                                                                TextViewBinding bind35 = TextViewBinding.bind(tvTrandpickupTabCardTag35);

                                                                                // Reached only when all eighteen lookups succeeded;
                                                                                // the root is cast again for the root parameter, and
                                                                                // the same frame is passed as the color frame.
                                                                                return new GalriVanTabBinding((FrameLayout) rootView, frameGalrivanListTag1, frameGalrivanListTag2, frameGalrivanListTag3, frame
                                                                                        , bind11
                                                                                        , bind12
                                                                                        , bind13
                                                                                        , bind14
                                                                                        , bind15
                                                                                        , bind21
                                                                                        , bind22
                                                                                        , bind23
                                                                                        , bind24
                                                                                        , bind25
                                                                                        , bind31
                                                                                        , bind32
                                                                                        , bind33
                                                                                        , bind34
                                                                                        , bind35);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name for the message. For example, if the
        // three containers and cards 11 through 23 are found but card 24 is not, id still holds
        // tv_trandpickup_tab_card_tag_24, and that name follows "Missing required view with ID: ".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException rather than returning null, which keeps the @NonNull
        // contract of bind and of both inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
