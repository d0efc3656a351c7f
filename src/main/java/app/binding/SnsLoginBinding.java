/*
 * Holds typed references to the activity_sns_login layout: its root plus eighteen child views,
 * including a check box, two input fields, buttons, icons, boxes and labels. inflate always builds
 * the view tree detached, optionally adds it to parent, then hands it to bind. bind looks up each
 * child by resource id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Only when every child is found does bind call the
 * constructor, so bind never produces an instance with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SnsLoginBinding implements ViewBinding {
    /**
     * The layout's root. bind casts its argument to ConstraintLayout, so the layout root must be
     * one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox agreementCheck;

    /**
     * Named like a card, but both the type and the lookup in bind are ConstraintLayout, for
     * cl_browser_find_idpw.
     */
    @NonNull
    public final ConstraintLayout browserFindCard;

    @NonNull
    public final ConstraintLayout shoppingAgreementLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView pwVisibleIcon;

    @NonNull
    public final ImageView snsLogoIcon;

    @NonNull
    public final LinearLayout snsIdBox;

    @NonNull
    public final LinearLayout snsPwBox;

    @NonNull
    public final TextView findIdText;

    @NonNull
    public final TextView findPwText;

    @NonNull
    public final TextView shopAgreementText;

    @NonNull
    public final TextView notiDescText;

    @NonNull
    public final TextView snsIdBoxText;

    @NonNull
    public final TextView snsPwBoxText;

    @NonNull
    public final TextView snsLoginText;

    @NonNull
    public final View dividerLine;

    /**
     * Declared after the other fields but taken as the fifth and sixth constructor arguments.
     * Assignment is by name, so declaration order is irrelevant; only argument order matters.
     */
    @NonNull
    public final EditText snsIdInput;

    @NonNull
    public final EditText snsPwInput;

    /**
     * Parameter order follows the lookup order in bind, which is alphabetical by resource id name
     * rather than field declaration order. So notiDescText comes before shopAgreementText, and
     * snsLoginText before snsIdBoxText. All of these are TextViews, so passing them in field order
     * would compile but wire the wrong views.
     */
    public SnsLoginBinding(@NonNull ConstraintLayout rootView,
                             @NonNull CheckBox agreementCheck,
                             @NonNull ConstraintLayout browserFindCard,
                             @NonNull ConstraintLayout shoppingAgreementLayout,
                             @NonNull EditText snsIdInput,
                             @NonNull EditText snsPwInput,
                             @NonNull ImageButton backButton,
                             @NonNull ImageView pwVisibleIcon,
                             @NonNull ImageView snsLogoIcon,
                             @NonNull LinearLayout snsIdBox,
                             @NonNull LinearLayout snsPwBox,
                             @NonNull TextView findIdText,
                             @NonNull TextView findPwText,
                             @NonNull TextView notiDescText,
                             @NonNull TextView shopAgreementText,
                             @NonNull TextView snsLoginText,
                             @NonNull TextView snsIdBoxText,
                             @NonNull TextView snsPwBoxText,
                             @NonNull View dividerLine) {
        // No checks happen here; bind is the path that guarantees each view exists before this
        // runs.
        this.rootView = rootView;
        this.agreementCheck = agreementCheck;
        this.browserFindCard = browserFindCard;
        this.shoppingAgreementLayout = shoppingAgreementLayout;
        this.backButton = backButton;
        this.pwVisibleIcon = pwVisibleIcon;
        this.snsLogoIcon = snsLogoIcon;
        this.snsIdBox = snsIdBox;
        this.snsPwBox = snsPwBox;
        this.findIdText = findIdText;
        this.findPwText = findPwText;
        this.shopAgreementText = shopAgreementText;
        this.notiDescText = notiDescText;
        this.snsIdBoxText = snsIdBoxText;
        this.snsPwBoxText = snsPwBoxText;
        this.snsLoginText = snsLoginText;
        this.dividerLine = dividerLine;
        this.snsIdInput = snsIdInput;
        this.snsPwInput = snsPwInput;
    }

    /**
     * Satisfies ViewBinding and returns the same object as getRootLayout, typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SnsLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no parent's layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. Inflating with true would
        // return the parent rather than the layout root, and bind needs the root. The manual
        // addView below does the attaching, so parent must be non-null in that case.
        View root = inflater.inflate(com.minovo.android.R.layout.activity_sns_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnsLoginBinding bind(@NonNull View rootView) {
        // The id variable is overwritten just before each lookup, so at the throw below it holds
        // the id of the first view that was not found.
        int id= com.minovo.android.R.id.chk_agreement;
        // ViewBindings.findChildViewById searches below the root and returns null, not an
        // exception, when the id is absent.
        CheckBox agreementCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        // Each nested if guards the next lookup. A null jumps straight to the error path and skips
        // every later lookup.
        if(agreementCheck != null) {
            id= com.minovo.android.R.id.cl_browser_find_idpw;
            ConstraintLayout browserFindCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if(browserFindCard != null) {
                id= com.minovo.android.R.id.cl_shoppingreport_agreement;
                ConstraintLayout shoppingAgreementLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if(shoppingAgreementLayout != null) {
                    // Example: if both EditTexts are missing, the check on et_login_snsid fails
                    // first and only that id is reported; et_login_snspwd is never searched.
                    id= com.minovo.android.R.id.et_login_snsid;
                    EditText snsIdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if(snsIdInput != null) {
                        id= com.minovo.android.R.id.et_login_snspwd;
                        EditText snsPwInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if(snsPwInput != null) {
                            id= com.minovo.android.R.id.img_btn_back;
                            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                            if(backButton != null) {
                                id= com.minovo.android.R.id.iv_pw_visible;
                                ImageView pwVisibleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if(pwVisibleIcon != null) {
                                    id= com.minovo.android.R.id.iv_sns_login_logo;
                                    ImageView snsLogoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if(snsLogoIcon != null) {
                                        // ll_snsid_box and ll_snspw_box are the containers, while
                                        // tv_snsid_box and tv_snspw_box further down are separate
                                        // TextViews; the fields keep these apart as snsIdBox and
                                        // snsIdBoxText.
                                        id= com.minovo.android.R.id.ll_snsid_box;
                                        LinearLayout snsIdBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if(snsIdBox != null) {
                                            id= com.minovo.android.R.id.ll_snspw_box;
                                            LinearLayout snsPwBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if(snsPwBox != null) {
                                                id= com.minovo.android.R.id.tv_find_id;
                                                TextView findIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if(findIdText != null) {
                                                    id= com.minovo.android.R.id.tv_find_pw;
                                                    TextView findPwText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if(findPwText != null) {
                                                        id= com.minovo.android.R.id.tv_noti_desc;
                                                        TextView notiDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if(notiDescText != null) {
                                                            id= com.minovo.android.R.id.tv_shoplogin_agreement;
                                                            TextView shopAgreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if(shopAgreementText != null) {
                                                                id= com.minovo.android.R.id.tv_sns_login;
                                                                TextView snsLoginText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if(snsLoginText != null) {
                                                                    id= com.minovo.android.R.id.tv_snsid_box;
                                                                    TextView snsIdBoxText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if(snsIdBoxText != null) {
                                                                        id= com.minovo.android.R.id.tv_snspw_box;
                                                                        TextView snsPwBoxText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if(snsPwBoxText != null) {
                                                                            id= com.minovo.android.R.id.v_line;
                                                                            // The divider is kept as a plain View with no cast,
                                                                            // so a view of any type with this id is accepted.
                                                                            View dividerLine = ViewBindings.findChildViewById(rootView, id);
                                                                            if(dividerLine != null) {
                                                                                // The root is cast only after every child is found.
                                                                                // A root that is not a ConstraintLayout, with all
                                                                                // children present, fails here with a
                                                                                // ClassCastException rather than the missing-view
                                                                                // error.
                                                                                return new SnsLoginBinding((ConstraintLayout) rootView,
                                                                                        agreementCheck,
                                                                                        browserFindCard,
                                                                                        shoppingAgreementLayout,
                                                                                        snsIdInput,
                                                                                        snsPwInput,
                                                                                        backButton,
                                                                                        pwVisibleIcon,
                                                                                        snsLogoIcon,
                                                                                        snsIdBox,
                                                                                        snsPwBox,
                                                                                        findIdText,
                                                                                        findPwText,
                                                                                        notiDescText,
                                                                                        shopAgreementText,
                                                                                        snsLoginText,
                                                                                        snsIdBoxText,
                                                                                        snsPwBoxText,
                                                                                        dividerLine);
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
        // Reached only by falling out of the nested ifs. getResourceName gives the
        // package:type/name form, so the message ends with something like id/tv_find_pw.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Typed variant of getRoot for callers that need ConstraintLayout methods without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
