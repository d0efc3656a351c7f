/*
 * Turns nine state setters into view updates through a dirty-bit scheme. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later snapshots and clears the bits, works out visibility and text for each
 * changed variable, and writes only the views whose mask matches. Two included layouts, toolbar
 * and cell_bravatec_more_button, get invalidation and the lifecycle owner passed on to them and
 * are rebound at the end of every pass. Bit 4096, set by invalidateAll during construction, is
 * part of every mask, so the first pass fills every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import text.TextFormatter;

public class SettingMainBinding extends SettingFragmentBinding {
    /**
     * Backs setLoggedIn; executeBindings reads it to choose the login-dependent visibility and
     * texts.
     */
    private boolean mLoginState;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(54);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * One bit per pending change: 1 and 2 for the header and grant includes, 4 login state, 16
     * profile image url, 32 alarm info, 64 marketing, 128 auto login, 256 version text, 512 login
     * id, 1024 push, 2048 alarm ad, and 4096 for a full refresh. It is read and written only under
     * this object's lock.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView4;

    static {
        // The two layout names, the target indices 25 and 26, and the layout ids line up position
        // by position.
        sIncludes.setIncludes(1, new String[]{"toolbar", "cell_bravatec_more_button"}, new int[]{25, 26}, new int[]{R.layout.toolbar, R.layout.cell_bravatec_more_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_text_1, 27);
        sViewsWithIds.put(R.id.setting_divider_1, 28);
        sViewsWithIds.put(R.id.setting_row_1, 29);
        sViewsWithIds.put(R.id.setting_text_2, 30);
        sViewsWithIds.put(R.id.setting_divider_2, 31);
        sViewsWithIds.put(R.id.setting_text_3, 32);
        sViewsWithIds.put(R.id.setting_text_4, 33);
        sViewsWithIds.put(R.id.setting_divider_3, 34);
        sViewsWithIds.put(R.id.setting_text_5, 35);
        sViewsWithIds.put(R.id.setting_text_6, 36);
        sViewsWithIds.put(R.id.setting_text_7, 37);
        sViewsWithIds.put(R.id.setting_divider_4, 38);
        sViewsWithIds.put(R.id.setting_text_8, 39);
        sViewsWithIds.put(R.id.setting_divider_5, 40);
        sViewsWithIds.put(R.id.setting_text_9, 41);
        sViewsWithIds.put(R.id.setting_text_10, 42);
        sViewsWithIds.put(R.id.setting_row_2, 43);
        sViewsWithIds.put(R.id.setting_text_11, 44);
        sViewsWithIds.put(R.id.setting_divider_6, 45);
        sViewsWithIds.put(R.id.setting_text_12, 46);
        sViewsWithIds.put(R.id.setting_row_3, 47);
        sViewsWithIds.put(R.id.setting_divider_7, 48);
        sViewsWithIds.put(R.id.setting_text_13, 49);
        sViewsWithIds.put(R.id.setting_row_4, 50);
        sViewsWithIds.put(R.id.setting_divider_8, 51);
        sViewsWithIds.put(R.id.setting_text_14, 52);
        sViewsWithIds.put(R.id.setting_row_5, 53);
    }

    public SettingMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 54-slot array from the inflated root, using sIncludes and
        // sViewsWithIds to place the included bindings and the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    public SettingMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must match the index mapBindings gave that view, or the cast fails. The 2
        // passed up is the number of observed local fields, which are the two included bindings.
        super(bindingComponent, root, 2, (CoordinatorLayout) bindings[0], (RelativeLayout) bindings[13], (RelativeLayout) bindings[43], (RelativeLayout) bindings[24], (ToolbarBinding) bindings[25], (RelativeLayout) bindings[29], (AlarmGrantBinding) bindings[26], (RelativeLayout) bindings[53], (RelativeLayout) bindings[50], (RelativeLayout) bindings[47], (RelativeLayout) bindings[19], (RelativeLayout) bindings[9], (SwitchCompat) bindings[16], (SwitchCompat) bindings[15], (TextView) bindings[2], (TextView) bindings[22], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[32], (TextView) bindings[35], (TextView) bindings[17], (TextView) bindings[41], (TextView) bindings[46], (TextView) bindings[49], (TextView) bindings[52], (TextView) bindings[3], (TextView) bindings[23], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[33], (TextView) bindings[36], (TextView) bindings[18], (TextView) bindings[42], (TextView) bindings[27], (TextView) bindings[20], (TextView) bindings[5], (TextView) bindings[30], (TextView) bindings[37], (TextView) bindings[39], (TextView) bindings[44], (TextView) bindings[10], (View) bindings[28], (View) bindings[21], (View) bindings[6], (View) bindings[31], (View) bindings[14], (View) bindings[34], (View) bindings[38], (View) bindings[40], (View) bindings[45], (View) bindings[48], (View) bindings[51]);
        // Starts with every bit set until invalidateAll below narrows the flags to the
        // full-refresh bit.
        this.mDirtyFlags = -1;
        this.coordinatorLayout.setTag(null);
        this.layoutChangePushSetting.setTag(null);
        this.layoutDeleteUserData.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.layoutHeader);
        setContainedBinding(this.layoutNeedAlarmGrant);
        this.layoutUpdate.setTag(null);
        this.layoutVerifyPhoneNumber.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.switchAlarmAdSetting.setTag(null);
        this.switchAlarmInfoSetting.setTag(null);
        this.textMenuContent1.setTag(null);
        this.textMenuContent10.setTag(null);
        this.textMenuContent2.setTag(null);
        this.textMenuContent3.setTag(null);
        this.textMenuContent6.setTag(null);
        this.textMenuContentSub1.setTag(null);
        this.textMenuContentSub10.setTag(null);
        this.textMenuContentSub2.setTag(null);
        this.textMenuContentSub3.setTag(null);
        this.textMenuContentSub6.setTag(null);
        this.textMenuTitle10.setTag(null);
        this.textMenuTitle2.setTag(null);
        this.textVerifyPhoneNumber.setTag(null);
        this.viewLine10.setTag(null);
        this.viewLine2.setTag(null);
        this.viewLine4.setTag(null);
        // Tags the root so a later DataBindingUtil lookup on this view finds this binding.
        setRootTag(root);
        // Schedules the first pass with only bit 4096 set, which still runs every guarded block.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; the included bindings are asked
        // outside it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, even when this binding's flags are clear.
        if (this.layoutHeader.hasPendingBindings() || this.layoutNeedAlarmGrant.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4096 alone is enough, because every mask in
            // executeBindings contains it.
            this.mDirtyFlags = 4096;
        }
        this.layoutHeader.invalidateAll();
        this.layoutNeedAlarmGrant.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header include and 1 is the alarm-grant include; any other id is
        // reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeader((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeLayoutAlarm((AlarmGrantBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeLayoutHeader(ToolbarBinding LayoutHeader, int fieldId) {
        // Only fieldId 0 marks the header dirty (bit 1); any other id changes nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutAlarm(AlarmGrantBinding LayoutNeedAlarmGrant, int fieldId) {
        // Same rule as the header handler, but it sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutHeader.setLifecycleOwner(lifecycleOwner);
        this.layoutNeedAlarmGrant.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each recognized id routes to its setter and returns true; an unrecognized id returns
        // false and leaves state alone. The casts expect the type matching each id, and a null for
        // a Boolean id throws when it is unboxed.
        if (116 == variableId) {
            setLoggedIn((Boolean) variable);
        } else if (7 == variableId) {
            setName((String) variable);
        } else if (265 == variableId) {
            setProfileImageUrl((String) variable);
        } else if (182 == variableId) {
            setAlarmInfoEnabled((Boolean) variable);
        } else if (12 == variableId) {
            setMarketingEnabled((Boolean) variable);
        } else if (14 == variableId) {
            setAutoLoginEnabled((Boolean) variable);
        } else if (47 == variableId) {
            setVersionText((String) variable);
        } else if (219 == variableId) {
            setLoginId((String) variable);
        } else if (122 == variableId) {
            setPushEnabled((Boolean) variable);
        } else if (152 != variableId) {
            return false;
        } else {
            setAlarmAdEnabled((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setLoggedIn(boolean IsLogin) {
        // Every setter below follows the same order: store the value, set its bit under the lock,
        // notify the property id, then request a rebind. The bit is set before requestRebind so
        // the scheduled pass sees it.
        this.mLoginState = IsLogin;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String ActivityTitle) {
        this.mName = ActivityTitle;
    }

    @Override
    public void setProfileImageUrl(@Nullable String SnsType) {
        this.mProfileImageUrl = SnsType;
        synchronized (this) {
            // Bit 16 shares a mask with setLoginId's bit 512, so either setter reruns the
            // login-type text.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    public void setAlarmInfoEnabled(boolean IsVerifyPhoneNumber) {
        this.mAlarmInfoEnabled = IsVerifyPhoneNumber;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setMarketingEnabled(boolean AlarmAdStatus) {
        this.mMarketingEnabled = AlarmAdStatus;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setAutoLoginEnabled(boolean AlarmInfoStatus) {
        this.mAutoLoginEnabled = AlarmInfoStatus;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setVersionText(@Nullable String CurrentVerion) {
        this.mVersionText = CurrentVerion;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLoginId(@Nullable String Name) {
        this.mLoginId = Name;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    public void setPushEnabled(boolean IsNeedUpdate) {
        this.mPushEnabled = IsNeedUpdate;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setAlarmAdEnabled(boolean IsShowGrantLayout) {
        this.mAlarmAdEnabled = IsShowGrantLayout;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear together under the lock. A setter that runs during this pass then
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are copied to locals once, and every block below reads these copies.
        boolean loginState = this.mLoginState;
        String profileImageUrl = this.mProfileImageUrl;
        boolean alarmInfoEnabled = this.mAlarmInfoEnabled;
        boolean marketingEnabled = this.mMarketingEnabled;
        boolean autoLoginEnabled = this.mAutoLoginEnabled;
        String versionText = this.mVersionText;
        String loginId = this.mLoginId;
        boolean pushEnabled = this.mPushEnabled;
        boolean alarmAdEnabled = this.mAlarmAdEnabled;
        // Only views whose variables changed since the last pass are refreshed.
        int loginVisibility;
        String loginButtonText;
        String loginDescText;
        // 4100 is 4096 | 4, so this runs on a full invalidate or after setLoggedIn.
        if ((dirtyFlags & 4100) != 0) {
            if ((dirtyFlags & 4100) != 0) {
                if (loginState) {
                    dirtyFlags |= 88080384;
                } else {
                    dirtyFlags |= 44040192;
                }
            }
            // Example: with loginState false, loginVisibility is GONE, so the delete-data and
            // verify-phone rows and their menu texts and lines are hidden below.
            loginVisibility = loginState ? View.VISIBLE : View.GONE;
            loginButtonText = loginState ? "로그아웃" : "로그인";
            loginDescText = loginState ? "예시몰에 오신걸 환영합니다." : "회원가입하고 혜택을 받아보세요.";
        } else {
            // These are placeholders only. The write block below uses the same 4100 mask, so they
            // are never applied to a view.
            loginButtonText = null;
            loginDescText = null;
            loginVisibility = 0;
        }
        String verifyButtonText;
        String verifyTitle;
        String verifyDesc;
        // 4128 is 4096 | 32, so a full refresh or setAlarmInfoEnabled chooses the verify-phone
        // title, description and button text.
        if ((dirtyFlags & 4128) != 0) {
            if ((dirtyFlags & 4128) != 0) {
                if (alarmInfoEnabled) {
                    dirtyFlags |= 1327104;
                } else {
                    dirtyFlags |= 663552;
                }
            }
            verifyButtonText = alarmInfoEnabled ? "자세히 보기" : "인증하기";
            verifyTitle = alarmInfoEnabled ? "휴대폰 본인인증 완료" : "휴대폰 본인인증";
            verifyDesc = alarmInfoEnabled ? "e클럽혜택을 확인하고 최저가로 쇼핑하세요" : "본인인증을 하고 더 많은 혜택을 누려보세요";
        } else {
            verifyButtonText = null;
            verifyTitle = null;
            verifyDesc = null;
        }
        // 4352 is 4096 | 256, so the version line is rebuilt only on a full refresh or after
        // setVersionText; TextFormatter.concat joins the label and versionText.
        String versionDesc = (dirtyFlags & 4352) != 0 ? TextFormatter.concat("현재버전:", versionText) : null;
        int updateVisibility;
        // 5120 is 4096 | 1024. Example: with only bit 1024 dirty and pushEnabled true,
        // updateVisibility is VISIBLE and only the update row and textMenuContentSub6 are touched
        // below.
        if ((dirtyFlags & 5120) != 0) {
            if ((dirtyFlags & 5120) != 0) {
                if (pushEnabled) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            updateVisibility = pushEnabled ? View.VISIBLE : View.GONE;
        } else {
            updateVisibility = 0;
        }
        int grantVisibility;
        // 6144 is 4096 | 2048. One visibility from alarmAdEnabled is shared by the push-setting
        // row, the included grant layout's root and three menu views.
        if ((dirtyFlags & 6144) != 0) {
            if ((dirtyFlags & 6144) != 0) {
                if (alarmAdEnabled) {
                    dirtyFlags |= 268435456;
                } else {
                    dirtyFlags |= 134217728;
                }
            }
            grantVisibility = alarmAdEnabled ? View.VISIBLE : View.GONE;
        } else {
            grantVisibility = 0;
        }
        if ((dirtyFlags & 6144) != 0) {
            this.layoutChangePushSetting.setVisibility(grantVisibility);
            // The included binding's root view is hidden along with the rest, not only its
            // contents.
            this.layoutNeedAlarmGrant.getRoot().setVisibility(grantVisibility);
            this.textMenuContent3.setVisibility(grantVisibility);
            this.textMenuContentSub3.setVisibility(grantVisibility);
            this.viewLine4.setVisibility(grantVisibility);
        }
        if ((dirtyFlags & 4100) != 0) {
            this.layoutDeleteUserData.setVisibility(loginVisibility);
            this.layoutVerifyPhoneNumber.setVisibility(loginVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, loginButtonText);
            this.textMenuContent10.setVisibility(loginVisibility);
            this.textMenuContent2.setVisibility(loginVisibility);
            TextViewBindingAdapter.setText(this.textMenuContentSub1, loginDescText);
            this.textMenuContentSub10.setVisibility(loginVisibility);
            this.textMenuContentSub2.setVisibility(loginVisibility);
            this.textMenuTitle10.setVisibility(loginVisibility);
            this.textMenuTitle2.setVisibility(loginVisibility);
            this.viewLine10.setVisibility(loginVisibility);
            this.viewLine2.setVisibility(loginVisibility);
        }
        // Runs only on a full refresh, so the grant include's close-button variable is set once
        // per invalidateAll, not on each setter call.
        if ((dirtyFlags & 4096) != 0) {
            this.layoutNeedAlarmGrant.setIsShowCloseButton(false);
        }
        if ((dirtyFlags & 5120) != 0) {
            this.layoutUpdate.setVisibility(updateVisibility);
            this.textMenuContentSub6.setVisibility(updateVisibility);
        }
        // 4160 is 4096 | 64: marketingEnabled drives switchAlarmAdSetting.
        if ((dirtyFlags & 4160) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchAlarmAdSetting, marketingEnabled);
        }
        // 4224 is 4096 | 128: autoLoginEnabled drives switchAlarmInfoSetting.
        if ((dirtyFlags & 4224) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchAlarmInfoSetting, autoLoginEnabled);
        }
        // 4624 is 4096 | 512 | 16, so a change to either profileImageUrl or loginId reruns the
        // adapter with both current values.
        if ((dirtyFlags & 4624) != 0) {
            CustomBindingAdapter.setLoginTypeText(this.textMenuContent1, profileImageUrl, loginId);
        }
        if ((dirtyFlags & 4128) != 0) {
            TextViewBindingAdapter.setText(this.textMenuContent2, verifyTitle);
            TextViewBindingAdapter.setText(this.textMenuContentSub2, verifyDesc);
            TextViewBindingAdapter.setText(this.textVerifyPhoneNumber, verifyButtonText);
        }
        if ((dirtyFlags & 4352) != 0) {
            TextViewBindingAdapter.setText(this.textMenuContent6, versionDesc);
        }
        // The included layouts run their own pending bindings last, after this pass has set their
        // visibility and variables.
        executeBindingsOn(this.layoutHeader);
        executeBindingsOn(this.layoutNeedAlarmGrant);
    }
}
