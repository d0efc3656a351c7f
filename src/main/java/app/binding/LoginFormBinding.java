/*
 * View binding for the login_form layout. bind looks up every required child of the LinearLayout
 * root by id and, only if all are found, builds a holder with one final field per view. The
 * inflate overloads create the view tree and then hand it to bind. Two lookups produce nested
 * bindings, BrowserFindIdpwBinding and SnsLoginListBinding, which are bound from their own root
 * views during the same pass. The first id that cannot be found stops the search and is reported
 * by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.browser.utils.login.MinovoBrowserLoginWebViewManager;

public final class LoginFormBinding implements ViewBinding {
    /**
     * Root of login_form; when built by bind, it is the same object as bgLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * bind passes the cast root for both this and rootView, so a change to this layout's
     * background, padding or visibility affects the whole form.
     */
    @NonNull
    public final LinearLayout bgLayout;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnLoginSave;
    @NonNull
    public final CheckBox chkAgreement;
    /**
     * Nested binding made from the child with id cl_browser_find_idpw; views inside that section
     * are reached through it rather than through fields of this class.
     */
    @NonNull
    public final BrowserFindIdpwBinding browserFindIdpw;
    @NonNull
    public final ConstraintLayout shoppingreportAgreement;
    @NonNull
    public final EditText loginIdInput;
    @NonNull
    public final EditText loginPwdInput;
    /**
     * The connected-step frames, layouts and titles each come in a set numbered 0, 1 and 3; bind
     * looks up no step 2 view.
     */
    @NonNull
    public final ImageView connectedStep0Frame;
    @NonNull
    public final ImageView connectedStep1Frame;
    @NonNull
    public final ImageView connectedStep3Frame;
    @NonNull
    public final ImageView loginIcon;
    /**
     * Image found under iv_pw_visible; this class attaches no listener or state to it.
     */
    @NonNull
    public final ImageView pwVisibleToggle;
    /**
     * Nested binding for the ll_browser_sns_login_list child, built during bind in the same way as
     * browserFindIdpw.
     */
    @NonNull
    public final SnsLoginListBinding snsLoginList;
    @NonNull
    public final LinearLayout userdataCtrlLayout;
    @NonNull
    public final LinearLayout userdataLoginLayout;
    @NonNull
    public final LinearLayout connectedStep0Layout;
    @NonNull
    public final LinearLayout connectedStep1Layout;
    @NonNull
    public final LinearLayout connectedStep3Layout;
    @NonNull
    public final LinearLayout editIdBox;
    @NonNull
    public final LinearLayout editPwdBox;
    @NonNull
    public final TextView connectedStepTitle0;
    @NonNull
    public final TextView connectedStepTitle1;
    @NonNull
    public final TextView connectedStepTitle3;
    @NonNull
    public final TextView editIdLabel;
    @NonNull
    public final TextView editPwdLabel;
    @NonNull
    public final TextView loginOffText;
    @NonNull
    public final TextView notiDescText;
    @NonNull
    public final TextView shoploginAgreementText;
    @NonNull
    public final View loginOffView;
    /**
     * Typed as the app's MinovoBrowserLoginWebViewManager; bind casts the view found under
     * wv_hiden to this type, so the layout must declare that class for the cast to succeed.
     */
    @NonNull
    public final MinovoBrowserLoginWebViewManager webViewManager;

    /**
     * Stores each argument unchanged, but several fields are renamed from their parameters:
     * etLoginId becomes loginIdInput, tvEditidBox becomes editIdLabel and wvHiden becomes
     * webViewManager. When adding a view, match arguments by position, not by name.
     */
    public LoginFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLayout, @NonNull Button btnLogin, @NonNull Button btnLoginSave, @NonNull CheckBox chkAgreement, @NonNull BrowserFindIdpwBinding clBrowserFindIdpw, @NonNull ConstraintLayout clShoppingreportAgreement, @NonNull EditText etLoginId, @NonNull EditText etLoginPwd, @NonNull ImageView frameConnectedStep0, @NonNull ImageView frameConnectedStep1, @NonNull ImageView frameConnectedStep3, @NonNull ImageView ivLoginIc, @NonNull ImageView ivPwVisible, @NonNull SnsLoginListBinding llBrowserSnsLoginList, @NonNull LinearLayout llBtnUserdataCtrl, @NonNull LinearLayout llBtnUserdataLogin, @NonNull LinearLayout llConnectedStep0, @NonNull LinearLayout llConnectedStep1, @NonNull LinearLayout llConnectedStep3, @NonNull LinearLayout llEditidBox, @NonNull LinearLayout llEditpwdBox, @NonNull TextView tvConnectedStepTitle0, @NonNull TextView tvConnectedStepTitle1, @NonNull TextView tvConnectedStepTitle3, @NonNull TextView tvEditidBox, @NonNull TextView tvEditpwdBox, @NonNull TextView tvLoginOff, @NonNull TextView tvNotiDesc, @NonNull TextView tvShoploginAgreement, @NonNull View vLoginOff, @NonNull MinovoBrowserLoginWebViewManager wvHiden) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.btnLogin = btnLogin;
        this.btnLoginSave = btnLoginSave;
        this.chkAgreement = chkAgreement;
        this.browserFindIdpw = clBrowserFindIdpw;
        this.shoppingreportAgreement = clShoppingreportAgreement;
        this.loginIdInput = etLoginId;
        this.loginPwdInput = etLoginPwd;
        this.connectedStep0Frame = frameConnectedStep0;
        this.connectedStep1Frame = frameConnectedStep1;
        this.connectedStep3Frame = frameConnectedStep3;
        this.loginIcon = ivLoginIc;
        this.pwVisibleToggle = ivPwVisible;
        this.snsLoginList = llBrowserSnsLoginList;
        this.userdataCtrlLayout = llBtnUserdataCtrl;
        this.userdataLoginLayout = llBtnUserdataLogin;
        this.connectedStep0Layout = llConnectedStep0;
        this.connectedStep1Layout = llConnectedStep1;
        this.connectedStep3Layout = llConnectedStep3;
        this.editIdBox = llEditidBox;
        this.editPwdBox = llEditpwdBox;
        this.connectedStepTitle0 = tvConnectedStepTitle0;
        this.connectedStepTitle1 = tvConnectedStepTitle1;
        this.connectedStepTitle3 = tvConnectedStepTitle3;
        this.editIdLabel = tvEditidBox;
        this.editPwdLabel = tvEditpwdBox;
        this.loginOffText = tvLoginOff;
        this.notiDescText = tvNotiDesc;
        this.shoploginAgreementText = tvShoploginAgreement;
        this.loginOffView = vLoginOff;
        this.webViewManager = wvHiden;
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        // id always holds the resource id currently being looked up, so when the nested checks
        // fall through to the end it still names the view that was missing.
        int id = com.minovo.android.R.id.btn_login;
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than with the missing-view message.
        LinearLayout layout = (LinearLayout)rootView;
        // findChildViewById searches below rootView and returns null when no child has the id.
        // Each cast to the expected widget type throws ClassCastException if the view found has a
        // different type.
        Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
        // Lookups run in alphabetical order of their ids, and each is nested inside the success of
        // the previous one. Only the first missing view is reported, even if several are absent.
        if (btnLogin != null) {
            id = com.minovo.android.R.id.btn_login_save;
            Button btnLoginSave = (Button)ViewBindings.findChildViewById(rootView, id);
            if (btnLoginSave != null) {
                id = com.minovo.android.R.id.chk_agreement;
                CheckBox chkAgreement = (CheckBox)ViewBindings.findChildViewById(rootView, id);
                if (chkAgreement != null) {
                    id = com.minovo.android.R.id.cl_browser_find_idpw;
                    // Fetched as a plain View because only its root is needed to build the nested
                    // binding; no widget type is required of it here.
                    View browserFindIdpwRoot = ViewBindings.findChildViewById(rootView, id);
                    if (browserFindIdpwRoot != null) {
                        // The included layout is bound as soon as its root is found; if its own
                        // bind throws, that exception escapes from here before any later lookup
                        // runs.
                        BrowserFindIdpwBinding browserFindIdpw = BrowserFindIdpwBinding.bind(browserFindIdpwRoot);
                        id = com.minovo.android.R.id.cl_shoppingreport_agreement;
                        ConstraintLayout shoppingreportAgreement = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                        if (shoppingreportAgreement != null) {
                            id = com.minovo.android.R.id.et_login_id;
                            EditText loginIdInput = (EditText)ViewBindings.findChildViewById(rootView, id);
                            if (loginIdInput != null) {
                                id = com.minovo.android.R.id.et_login_pwd;
                                EditText loginPwdInput = (EditText)ViewBindings.findChildViewById(rootView, id);
                                if (loginPwdInput != null) {
                                    // The frames are three separate lookups rather than a loop, so
                                    // adding a step means a new field, a new constructor parameter
                                    // and another nested check.
                                    id = com.minovo.android.R.id.frame_connected_step0;
                                    ImageView frameConnectedStep0 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (frameConnectedStep0 != null) {
                                        id = com.minovo.android.R.id.frame_connected_step1;
                                        ImageView frameConnectedStep1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                        if (frameConnectedStep1 != null) {
                                            id = com.minovo.android.R.id.frame_connected_step3;
                                            ImageView frameConnectedStep3 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                            if (frameConnectedStep3 != null) {
                                                id = com.minovo.android.R.id.iv_login_ic;
                                                ImageView ivLoginIc = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                if (ivLoginIc != null) {
                                                    id = com.minovo.android.R.id.iv_pw_visible;
                                                    ImageView ivPwVisible = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                    if (ivPwVisible != null) {
                                                        id = com.minovo.android.R.id.ll_browser_sns_login_list;
                                                        View snsLoginListRoot = ViewBindings.findChildViewById(rootView, id);
                                                        if (snsLoginListRoot != null) {
                                                            // Same eager nested bind as for the find-id/password
                                                            // section; a failure inside SnsLoginListBinding.bind
                                                            // leaves every later id unchecked.
                                                            SnsLoginListBinding snsLoginList = SnsLoginListBinding.bind(snsLoginListRoot);
                                                            id = com.minovo.android.R.id.ll_btn_userdata_ctrl;
                                                            LinearLayout llBtnUserdataCtrl = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                            if (llBtnUserdataCtrl != null) {
                                                                id = com.minovo.android.R.id.ll_btn_userdata_login;
                                                                LinearLayout llBtnUserdataLogin = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                if (llBtnUserdataLogin != null) {
                                                                    // Nothing but the number pairs these step layouts
                                                                    // with the frames above and the titles below; bind
                                                                    // does not check that they belong together.
                                                                    id = com.minovo.android.R.id.ll_connected_step0;
                                                                    LinearLayout llConnectedStep0 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                    if (llConnectedStep0 != null) {
                                                                        id = com.minovo.android.R.id.ll_connected_step1;
                                                                        LinearLayout llConnectedStep1 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                        if (llConnectedStep1 != null) {
                                                                            id = com.minovo.android.R.id.ll_connected_step3;
                                                                            LinearLayout llConnectedStep3 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                            if (llConnectedStep3 != null) {
                                                                                // ll_editid_box and tv_editid_box are distinct ids:
                                                                                // the first is the LinearLayout stored as editIdBox,
                                                                                // the second the TextView stored as editIdLabel; the
                                                                                // pwd ids pair the same way.
                                                                                id = com.minovo.android.R.id.ll_editid_box;
                                                                                LinearLayout llEditidBox = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                if (llEditidBox != null) {
                                                                                    id = com.minovo.android.R.id.ll_editpwd_box;
                                                                                    LinearLayout llEditpwdBox = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llEditpwdBox != null) {
                                                                                        id = com.minovo.android.R.id.tv_connected_step_title0;
                                                                                        TextView tvConnectedStepTitle0 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvConnectedStepTitle0 != null) {
                                                                                            id = com.minovo.android.R.id.tv_connected_step_title1;
                                                                                            TextView tvConnectedStepTitle1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvConnectedStepTitle1 != null) {
                                                                                                id = com.minovo.android.R.id.tv_connected_step_title3;
                                                                                                TextView tvConnectedStepTitle3 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvConnectedStepTitle3 != null) {
                                                                                                    id = com.minovo.android.R.id.tv_editid_box;
                                                                                                    TextView tvEditidBox = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvEditidBox != null) {
                                                                                                        id = com.minovo.android.R.id.tv_editpwd_box;
                                                                                                        TextView tvEditpwdBox = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvEditpwdBox != null) {
                                                                                                            // tv_login_off, a TextView, and v_login_off, any
                                                                                                            // View, are separate lookups held in loginOffText
                                                                                                            // and loginOffView.
                                                                                                            id = com.minovo.android.R.id.tv_login_off;
                                                                                                            TextView tvLoginOff = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvLoginOff != null) {
                                                                                                                id = com.minovo.android.R.id.tv_noti_desc;
                                                                                                                TextView tvNotiDesc = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvNotiDesc != null) {
                                                                                                                    id = com.minovo.android.R.id.tv_shoplogin_agreement;
                                                                                                                    TextView tvShoploginAgreement = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvShoploginAgreement != null) {
                                                                                                                        id = com.minovo.android.R.id.v_login_off;
                                                                                                                        // Kept as a plain View, so a view of any type with
                                                                                                                        // this id is accepted without a cast.
                                                                                                                        View vLoginOff = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (vLoginOff != null) {
                                                                                                                            id = com.minovo.android.R.id.wv_hiden;
                                                                                                                            // Last lookup; if it fails, id still holds wv_hiden
                                                                                                                            // when the method falls through to the error.
                                                                                                                            MinovoBrowserLoginWebViewManager wvHiden = (MinovoBrowserLoginWebViewManager)ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (wvHiden != null) {
                                                                                                                                // layout is passed twice to fill both rootView and
                                                                                                                                // bgLayout; the remaining arguments follow the
                                                                                                                                // constructor's parameter order.
                                                                                                                                return new LoginFormBinding(layout, layout, btnLogin, btnLoginSave, chkAgreement, browserFindIdpw, shoppingreportAgreement, loginIdInput, loginPwdInput, frameConnectedStep0, frameConnectedStep1, frameConnectedStep3, ivLoginIc, ivPwVisible, snsLoginList, llBtnUserdataCtrl, llBtnUserdataLogin, llConnectedStep0, llConnectedStep1, llConnectedStep3, llEditidBox, llEditpwdBox, tvConnectedStepTitle0, tvConnectedStepTitle1, tvConnectedStepTitle3, tvEditidBox, tvEditpwdBox, tvLoginOff, tvNotiDesc, tvShoploginAgreement, vLoginOff, wvHiden);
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

        // Reached only when some lookup returned null. getResourceName turns the id into its
        // package:type/name form, so a missing btn_login_save gives a message ending in
        // id/btn_login_save.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced, so
        // callers that catch by type must catch that class to handle a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params; the returned root is
        // the view to place on screen.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view afterwards, so that bind always receives the
        // inflated root itself; when attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(com.minovo.android.R.layout.login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // A missing child makes bind throw here, possibly after the view has already been added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout for callers that need
        // layout-specific methods.
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
