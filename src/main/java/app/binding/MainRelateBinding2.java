/*
 * Binds a login flag, a user name, an emoney amount, a subtext string and a fold flag onto the
 * emoney card, logo, title texts and user name view of the main relate layout; the RelateVo value
 * is only stored. Each setter records its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings takes and clears those bits, derives values only for groups whose bits
 * are set, and writes a view only when one of its input bits is set. mDirtyFlags is shared by
 * setters and executeBindings and is touched under the instance lock.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

import app.main.relate.RelateVo;

public class MainRelateBinding2 extends MainRelateBinding {
    @Nullable
    private Integer mEmoney;
    @Nullable
    private Boolean mIsFold;
    @Nullable
    private Boolean mIsLogin;
    @Nullable
    private RelateVo mMainRelateVo;
    @Nullable
    private String mSubText;
    @Nullable
    private String mUserName;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view IDs to slots 8 to 15 of the 16-slot array that mapBindings fills; slots 0
     * to 7 are the views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();

    static {
        viewIdToIndex.put(R.id.cl_main_relate_content, 8);
        viewIdToIndex.put(R.id.cl_main_relate_header, 9);
        viewIdToIndex.put(R.id.tv_main_relate_title, 10);
        viewIdToIndex.put(R.id.tv_main_relate_desc, 11);
        viewIdToIndex.put(R.id.rv_main_relate, 12);
        viewIdToIndex.put(R.id.vp_main_relate, 13);
        viewIdToIndex.put(R.id.pv_main_relate, 14);
        viewIdToIndex.put(R.id.pb_main_relate, 15);
    }

    /**
     * Bits: 0x1 login flag, 0x2 user name, 0x8 emoney, 0x10 subtext, 0x20 fold flag, 0x40 full
     * rebind; setRelateItem sets none. It starts with every bit set until the constructor's
     * invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvEmoney;
    @NonNull
    public final android.widget.TextView tvEmoneyTitle;
    @NonNull
    public final android.widget.TextView tvEmoneySubText;

    public MainRelateBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The second constructor casts each slot of the 16-entry array to the view type its
        // superclass parameter expects, so a layout whose view types differ fails with
        // ClassCastException.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIdToIndex));
    }
    public MainRelateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.minovo.android.act.main.mainFragment.common.PagenationView) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            );
        this.logoImage.setTag(null);
        this.emoneyLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEmoney = (android.widget.TextView) bindings[5];
        this.tvEmoney.setTag(null);
        this.tvEmoneyTitle = (android.widget.TextView) bindings[6];
        this.tvEmoneyTitle.setTag(null);
        this.tvEmoneySubText = (android.widget.TextView) bindings[7];
        this.tvEmoneySubText.setTag(null);
        this.emoneyCard.setTag(null);
        this.userNameTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x40 is part of every mask executeBindings tests (0x49, 0x50, 0x68, 0x48, 0x42), so one
        // full pass recomputes and rewrites every bound view. Assigning instead of OR-ing drops
        // any single bits already pending, and the full pass covers them.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable IDs are matched as plain ints; a value of the wrong type fails in the cast, and
        // an unknown ID changes nothing and returns false.
        boolean variableSet = true;
        if (116 == variableId) {
            setEmoneyEnabled((Boolean) variable);
        }
        else if (296 == variableId) {
            setSubText((String) variable);
        }
        else if (200 == variableId) {
            setRelateItem((RelateVo) variable);
        }
        else if (61 == variableId) {
            setPageCount((Integer) variable);
        }
        else if (274 == variableId) {
            setTitleText((String) variable);
        }
        else if (106 == variableId) {
            setLoginRequired((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmoneyEnabled(@Nullable Boolean IsLogin) {
        // Like the setters below except setRelateItem, it stores the value, sets its bit under the
        // lock, notifies the property ID and schedules a rebind; the stored value is read only in
        // executeBindings.
        this.mIsLogin = IsLogin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setSubText(@Nullable String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }
    @Override
    public void setRelateItem(@Nullable RelateVo MainRelateVo) {
        this.mMainRelateVo = MainRelateVo;
    }
    @Override
    public void setPageCount(@Nullable Integer Emoney) {
        this.mEmoney = Emoney;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String SubText) {
        this.mSubText = SubText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }
    @Override
    public void setLoginRequired(@Nullable Boolean IsFold) {
        this.mIsFold = IsFold;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass queues its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Boolean isLogin = mIsLogin;
        java.lang.String userName = mUserName;
        java.lang.Integer emoney = mEmoney;
        java.lang.String subText = mSubText;
        java.lang.Boolean isFold = mIsFold;

        // Login group, run when the login flag, emoney or a full rebind is pending; a null flag
        // unboxes to false. Of the branch bits it records, 0x400000 and 0x8000000 are set only
        // when logged in and gate the emoney checks below.
        long loginDirty = dirtyFlags & 0x49L;
        boolean isLoginUnbox;
        boolean isLoginNot;
        if (loginDirty != 0L) {
            isLoginUnbox = ViewDataBinding.safeUnbox(isLogin);
            if (loginDirty != 0L) {
                if (isLoginUnbox) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            isLoginNot = !isLoginUnbox;
            if ((dirtyFlags & 0x49L) != 0L) {
                dirtyFlags |= !isLoginUnbox ? 268435456L : 134217728L;
            }
        } else {
            isLoginUnbox = false;
            isLoginNot = false;
        }

        // Records 0x1000000 when the subtext is non-null; the hasSubText check below requires that
        // bit.
        long subTextDirty = dirtyFlags & 0x50L;
        // true unless the user is logged in and has a non-zero emoney balance
        boolean noEmoney = true;
        boolean subTextNotNull;
        if (subTextDirty != 0L) {
            subTextNotNull = subText != null;
            if (subTextDirty != 0L) {
                if (subTextNotNull) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            subTextNotNull = false;
        }

        // A null fold flag counts as false; a true flag records 0x100, which lets the emoney-zero
        // check run even when logged out.
        long foldDirty = dirtyFlags & 0x68L;
        boolean isFoldUnbox;
        if (foldDirty != 0L) {
            isFoldUnbox = ViewDataBinding.safeUnbox(isFold);
            if (foldDirty != 0L) {
                dirtyFlags |= isFoldUnbox ? 256L : 128L;
            }
        } else {
            isFoldUnbox = false;
        }

        // Subtext "abc" with the 0x1000000 bit gives true; a null subtext never gets the bit and
        // gives false.
        boolean hasSubText = (dirtyFlags & 0x1000000L) != 0L && (subText != null ? subText.length() : 0) != 0;

        boolean emoneyZero;
        boolean emoneyNotZero;
        // Null emoney unboxes to 0. emoneyZero needs the logged-in bit 0x8000000 or the fold bit
        // 0x100; emoneyNotZero needs the logged-in bit 0x400000. Logged out and not folded, with
        // emoney 500, skips this block, and both stay false.
        if ((dirtyFlags & 0x8400100L) != 0L) {
            int emoneyUnbox = ViewDataBinding.safeUnbox(emoney);
            emoneyZero = (dirtyFlags & 0x8000100L) != 0L && emoneyUnbox == 0;
            emoneyNotZero = (0x400000L & dirtyFlags) != 0L && emoneyUnbox != 0;
        } else {
            emoneyNotZero = false;
            emoneyZero = false;
        }

        long orientationDirty = dirtyFlags & 0x68L;
        int orientation;
        if (orientationDirty != 0L) {
            // Vertical (1) only when folded and emoneyZero holds, otherwise horizontal (0); fold
            // true with emoney null gives vertical, and fold false always gives horizontal.
            orientation = isFoldUnbox && emoneyZero ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
            if (orientationDirty != 0L) {
                dirtyFlags |= orientation != 0 ? 67108864L : 33554432L;
            }
        } else {
            orientation = 0;
        }

        long cardDirty = dirtyFlags & 0x49L;
        int subTextVisibility;
        int emoneyVisibility;
        int strokeColor;
        Drawable logoDrawable;
        int cardBackgroundColor;
        if (cardDirty != 0L) {
            if (!isLoginUnbox) {
                emoneyNotZero = false;
            }
            // noEmoney stays true when logged out and becomes emoneyZero when logged in. Logged in
            // with 1500 gives false: amount and title visible, subtext gone, regular stroke,
            // background and ic_emoney. Logged out, or a zero amount, gives the empty colors,
            // ic_emoney_empty and a visible subtext.
            if (!isLoginNot) {
                noEmoney = emoneyZero;
            }
            if (cardDirty != 0L) {
                dirtyFlags |= emoneyNotZero ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x49L) != 0L) {
                dirtyFlags |= noEmoney ? 1134592L : 567296L;
            }
            emoneyVisibility = emoneyNotZero ? View.VISIBLE : View.GONE;
            strokeColor = ViewDataBinding.getColorFromResource(this.emoneyCard,
                    noEmoney ? R.color.emoney_card_stroke_empty : R.color.emoney_card_stroke);
            subTextVisibility = noEmoney ? View.VISIBLE : View.GONE;
            logoDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(),
                    noEmoney ? R.drawable.ic_emoney_empty : R.drawable.ic_emoney);
            cardBackgroundColor = noEmoney
                    ? ViewDataBinding.getColorFromResource(this.emoneyCard, R.color.emoney_card_bg_empty)
                    : ViewDataBinding.getColorFromResource(this.emoneyCard, R.color.emoney_card_bg);
        } else {
            // These placeholders never reach a view, because the write step for this group tests
            // the same 0x49 mask; the same holds for the orientation and title-size defaults.
            logoDrawable = null;
            subTextVisibility = 0;
            cardBackgroundColor = 0;
            emoneyVisibility = 0;
            strokeColor = 0;
        }

        long titleSizeDirty = dirtyFlags & 0x50L;
        float titleTextSize;
        if (titleSizeDirty != 0L) {
            // A null subtext forces the normal title size even though hasSubText was computed
            // earlier.
            if (!subTextNotNull) {
                hasSubText = false;
            }
            if (titleSizeDirty != 0L) {
                dirtyFlags |= hasSubText ? 1024L : 512L;
            }
            // getDimension returns pixels, which is why setTextSize below passes COMPLEX_UNIT_PX.
            titleTextSize = this.tvEmoneyTitle.getResources().getDimension(
                    hasSubText ? R.dimen.emoney_title_text_size_with_sub : R.dimen.emoney_title_text_size);
        } else {
            titleTextSize = 0.0F;
        }

        // Views are written only for groups whose input bits were pending, so an emoney change
        // alone (0x8) rewrites the card, orientation and amount text but leaves user name and
        // subtext alone.
        if ((dirtyFlags & 0x49L) != 0L) {
            this.logoImage.setImageDrawable(logoDrawable);
            this.tvEmoney.setVisibility(emoneyVisibility);
            this.tvEmoneyTitle.setVisibility(emoneyVisibility);
            this.tvEmoneySubText.setVisibility(subTextVisibility);
            this.emoneyCard.setCardBackgroundColor(cardBackgroundColor);
            this.emoneyCard.setStrokeColor(strokeColor);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.emoneyLayout.setOrientation(orientation);
        }
        if ((0x48L & dirtyFlags) != 0L) {
            // The amount text follows only emoney and full rebinds; a login change alone shows or
            // hides it through visibility but does not rewrite it.
            com.minovo.android.binding.CustomBindingAdapter.setCommaNumber(this.tvEmoney, emoney);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            // Passing an sp unit here would scale the pixel
            // value a second time.
            this.tvEmoneyTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmoneySubText, subText);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTitle, userName);
        }
    }
}
