/*
 * Binds six variables onto the views of a header layout: a visibility flag, a name, an id, a point
 * string, a RecyclerView adapter and a title. It uses the data binding library's dirty-flag
 * scheme. Each setter stores its value in a field inherited from EmoneyTabBinding, ORs its own bit
 * into mDirtyFlags, notifies observers and requests a rebind. executeBindings then takes a
 * snapshot of the flags, clears them, and updates only the views whose inputs changed. setVariable
 * routes generic variable ids to the matching setter, and mDirtyFlags is shared state guarded by
 * synchronizing on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import text.TextFormatter;

public class MyInfoHeaderBinding extends EmoneyTabBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are mapped to fixed slots 6 to 9 of the
        // bindings array, so mapBindings can place them without a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_profile, 6);
        sViewsWithIds.put(R.id.card_menu, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
    }
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView textView;
    /**
     * One bit per input: 1 visibility, 2 name, 4 id, 8 point, 16 adapter, 32 title, and 64 means
     * rebind everything. The field starts at -1, but the constructor's call to invalidateAll
     * replaces that with 64.
     */
    public long mDirtyFlags = -1L;

    public MyInfoHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 10-slot array, with the root in slot 0
        // and the other views in the slots given by their tags or by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MyInfoHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameter order. The 0 tells the
        // base class that no observable local fields are tracked, so onFieldChange is never given
        // anything to handle.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (MaterialCardView) bindings[7]
            , (TabLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[8]
            , (ViewPager2) bindings[1]
        );
        // Clearing the tags left by layout inflation marks these views as mapped, and the root
        // gets the binding's own tag through setRootTag.
        this.loginLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.nameText.setTag(null);
        this.pointText.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Bit 64 makes the first executeBindings update every view, even if no setter has been
        // called yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit 64 left by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId
        , Object object
        , int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are generated variable constants. An unknown id changes nothing and returns
        // false, while a value of the wrong type for a known id throws ClassCastException at the
        // cast.
        if (116 == variableId) {

            setEmoneyVisible((Boolean) variable);
        } else if (22 == variableId) {

            setEmoneyName((String) variable);
        }
        else if (46 == variableId) {

            setEmoneyId((String) variable);
        }
        else if (224 == variableId) {

            setEmoneyPoint((String) variable);
        }
        else if (9 == variableId) {

            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (60 == variableId) {

            setEmoneyTitle((String) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setEmoneyVisible(@Nullable Boolean IsLogin) {
        this.emoneyVisible = IsLogin;
        // Only the flag update is locked. The field write and the notification happen outside the
        // lock, and the same pattern repeats in every setter below.
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setEmoneyName(@Nullable String BannerIndex) {
        this.emoneyName = BannerIndex;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setEmoneyId(@Nullable String CurrentIndex) {
        this.emoneyId = CurrentIndex;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setEmoneyPoint(@Nullable String NickName) {
        this.emoneyPoint = NickName;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEmoneyTitle(@Nullable String EMoney) {
        this.emoneyTitle = EMoney;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means that a setter running during
        // this pass sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean emoneyVisible = this.emoneyVisible;
        java.lang.String emoneyName = this.emoneyName;
        java.lang.String emoneyPointPLUSStringBAR = null;
        java.lang.String emoneyPoint = this.emoneyPoint;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        java.lang.String emoneyId = this.emoneyId;
        int EMONEYVISIBLEVISIBLEGONE = 0;
        java.lang.String emoneyPointPLUSString0 = null;
        java.lang.String emoneyPointPLUSStringBARJEOM = null;
        java.lang.String emoneyTitle = this.emoneyTitle;
        boolean emoneyPointNULLINT1INT0 = false;

        // 65 = 64 | 1, so visibility is recomputed on a full rebind or when the flag changes.
        // safeUnbox turns null into false, so a null flag gives 8 (View.GONE) and TRUE gives 0
        // (View.VISIBLE).
        if ((dirtyFlags & 65) != 0) {
            EMONEYVISIBLEVISIBLEGONE = androidx.databinding.ViewDataBinding.safeUnbox(emoneyVisible)
                ? 0
                : 8;
            if((dirtyFlags & 65) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(emoneyVisible)) {
                    dirtyFlags |= 256;
                }
                else {
                    dirtyFlags |= 128;
                }
            }
        }
        // 72 = 64 | 8, so the suffixed point string is rebuilt only when emoneyPoint changes or on
        // a full rebind.
        if ((dirtyFlags & 72) != 0) {
            emoneyPointPLUSStringBAR = TextFormatter.concat(emoneyPoint, "\ub2d8");
        }
        // 96 = 64 | 32, for a title change. A non-null title sets bit 0x400 in the local copy, so
        // that the suffixed title is built further down.
        if ((dirtyFlags & 96) != 0) {
            emoneyPointNULLINT1INT0 = emoneyTitle != null;
            if((dirtyFlags & 96) != 0) {
                if(emoneyPointNULLINT1INT0) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // The suffix concatenation runs only when bit 0x400 was set above, that is, only for a
        // non-null title.
        if ((dirtyFlags & 0x400L) != 0) {
            emoneyPointPLUSStringBARJEOM = TextFormatter.concat(emoneyTitle, "\uc810");
        }
        if ((dirtyFlags & 96) != 0) {
            // With a null title, pointText gets the fixed literal starting with "0" instead of a
            // suffixed title. For example, setEmoneyTitle(null) followed by a rebind shows that
            // literal.
            emoneyPointPLUSString0 = emoneyPointNULLINT1INT0
                ? emoneyPointPLUSStringBARJEOM
                : "0\uc810";
        }
        if ((dirtyFlags & 65) != 0) {
            this.loginLayout.setVisibility(EMONEYVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 70) != 0) {
            // 70 = 64 | 4 | 2, so a change to either the name or the id rebuilds textView. Both
            // strings go to setColorStringWithHex with the colour "#ffffff".
            CustomBindingAdapter.setColorStringWithHex(this.textView, emoneyName, emoneyId, "#ffffff");
        }
        if ((dirtyFlags & 72) != 0) {
            // nameText receives both the suffixed string and the raw emoneyPoint, so both update
            // under the same bit 8.
            CustomBindingAdapter.bindBoldText(this.nameText, emoneyPointPLUSStringBAR, emoneyPoint);
        }
        if ((dirtyFlags & 96) != 0) {
            TextViewBindingAdapter.setText(this.pointText, emoneyPointPLUSString0);
        }
        if ((dirtyFlags & 80) != 0) {
            // 80 = 64 | 16, so the ViewPager2 adapter is replaced only when setAdapter ran or on a
            // full rebind.
            this.viewPager.setAdapter(adapter);
        }
    }
}
