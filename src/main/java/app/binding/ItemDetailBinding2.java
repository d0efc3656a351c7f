/*
 * Binds a detail layout of 53 mapped views and two Boolean variables: one shows or hides a month
 * tag card, and the other shows or hides the view vUndermagin. mapBindings builds the view array
 * that the superclass constructor receives. Setters mark a dirty bit and request a rebind, and
 * executeBindings takes and clears the bits and updates just the views whose variable changed. No
 * observed fields are registered, so only the setters or invalidateAll trigger updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.github.mikephil.charting.charts.CustomLineChart;
import com.google.android.material.card.MaterialCardView;

public class ItemDetailBinding2 extends SubscribeMainBinding2 {

    /**
     * These static tables are shared by every instance and read only by the first constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null because no included layouts are declared. The id map below fills slots
        // 3 to 52, and slots 0 to 2 are not in this map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jj, 3);
        sViewsWithIds.put(R.id.C0, 4);
        sViewsWithIds.put(R.id.N9, 5);
        sViewsWithIds.put(R.id.W0, 6);
        sViewsWithIds.put(R.id.Jf, 7);
        sViewsWithIds.put(R.id.ip, 8);
        sViewsWithIds.put(R.id.Su, 9);
        sViewsWithIds.put(R.id.We, 10);
        sViewsWithIds.put(R.id.Zs, 11);
        sViewsWithIds.put(R.id.iv, 12);
        sViewsWithIds.put(R.id.Wn, 13);
        sViewsWithIds.put(R.id.Un, 14);
        sViewsWithIds.put(R.id.Vn, 15);
        sViewsWithIds.put(R.id.Ye, 16);
        sViewsWithIds.put(R.id.Ot, 17);
        sViewsWithIds.put(R.id.Pt, 18);
        sViewsWithIds.put(R.id.uo, 19);
        sViewsWithIds.put(R.id.If, 20);
        sViewsWithIds.put(R.id.Id, 21);
        sViewsWithIds.put(R.id.tr, 22);
        sViewsWithIds.put(R.id.Qo, 23);
        sViewsWithIds.put(R.id.ys, 24);
        sViewsWithIds.put(R.id.q1, 25);
        sViewsWithIds.put(R.id.p, 26);
        sViewsWithIds.put(R.id.Qv, 27);
        sViewsWithIds.put(R.id.p2, 28);
        sViewsWithIds.put(R.id.kj, 29);
        sViewsWithIds.put(R.id.Ii, 30);
        sViewsWithIds.put(R.id.co, 31);
        sViewsWithIds.put(R.id.kv, 32);
        sViewsWithIds.put(R.id.Ji, 33);
        sViewsWithIds.put(R.id.eo, 34);
        sViewsWithIds.put(R.id.lv, 35);
        sViewsWithIds.put(R.id.Ki, 36);
        sViewsWithIds.put(R.id.fo, 37);
        sViewsWithIds.put(R.id.mv, 38);
        sViewsWithIds.put(R.id.vc, 39);
        sViewsWithIds.put(R.id.pr, 40);
        sViewsWithIds.put(R.id.Gv, 41);
        sViewsWithIds.put(R.id.Fv, 42);
        sViewsWithIds.put(R.id.p1, 43);
        sViewsWithIds.put(R.id.z7, 44);
        sViewsWithIds.put(R.id.m, 45);
        sViewsWithIds.put(R.id.go, 46);
        sViewsWithIds.put(R.id.q2, 47);
        sViewsWithIds.put(R.id.V8, 48);
        sViewsWithIds.put(R.id.Ir, 49);
        sViewsWithIds.put(R.id.Hr, 50);
        sViewsWithIds.put(R.id.Er, 51);
        sViewsWithIds.put(R.id.U8, 52);
    }
    // 0x1 last-item flag, 0x2 month-price flag, 0x4 everything
    public long mDirtyFlags = -1L;
    /**
     * The array length 53 must cover the highest slot index used by the constructor, which is 52.
     */
    public ItemDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    public ItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (Barrier) bindings[45]
            , (Barrier) bindings[26]
            , (MaterialCardView) bindings[4]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[43]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[47]
            , (ImageView) bindings[44]
            , (ImageView) bindings[52]
            , (ImageView) bindings[48]
            , (ImageView) bindings[5]
            , (CustomLineChart) bindings[39]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[7]
            , (MaterialCardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[30]
            , (RelativeLayout) bindings[33]
            , (RelativeLayout) bindings[36]
            , (ConstraintLayout) bindings[3]
            , (RelativeLayout) bindings[29]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[31]
            , (TextView) bindings[34]
            , (TextView) bindings[37]
            , (TextView) bindings[46]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[8]
            , (TextView) bindings[40]
            , (TextView) bindings[22]
            , (TextView) bindings[51]
            , (TextView) bindings[50]
            , (TextView) bindings[49]
            , (TextView) bindings[24]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (View) bindings[12]
            , (View) bindings[32]
            , (View) bindings[35]
            , (View) bindings[38]
            , (View) bindings[42]
            , (View) bindings[41]
            , (View) bindings[27]
            , (View) bindings[2]
            );
        this.mcMonthTag.setTag(null);
        this.reportCardLayout.setTag(null);
        this.vUndermagin.setTag(null);
        setRootTag(root);
        // Marks every variable dirty so that the first pass sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks tested in executeBindings, 0x5 and 0x6, so each
            // visibility is recomputed.
            mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to route, so no field change ever marks this
        // binding dirty.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 113 and 156 are the variable ids that the two setters report through
        // notifyPropertyChanged. Any other id is rejected with false, and both variables stay as
        // they were.
        boolean variableSet = true;
                if (113 == variableId) {
                    setSubscribeFlag((Boolean) variable);
                }
                else if (156 == variableId) {
                    setOptionFlag((Boolean) variable);
                }
                else {
                    variableSet = false;
                }
            return variableSet;
    }

    @Override
    public void setSubscribeFlag(@Nullable Boolean IsLastItem) {
        // Bit 0x1 is set under the lock shared with executeBindings, and the rebind request then
        // schedules a binding pass that applies it.
        this.subscribeFlag = IsLastItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setOptionFlag(@Nullable Boolean IsShowMonthPrice) {
        // Mirrors setSubscribeFlag, using bit 0x2.
        this.optionFlag = IsShowMonthPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter that runs during this pass leaves
        // its bit for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean subscribeFlagValue = this.subscribeFlag;
        java.lang.Boolean optionFlagValue = this.optionFlag;
        int subscribeFlagViewGONEViewVISIBLE = 0;
        int optionFlagViewVISIBLEViewGONE = 0;

        // The mapping is inverted here: true hides the view, while false or null shows it. For
        // example, setSubscribeFlag(true) alone leaves dirtyFlags at 0x1, which matches 0x5 and
        // gives GONE, and does not match 0x6.
        if ((dirtyFlags & 0x5L) != 0) {
            subscribeFlagViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(subscribeFlagValue) ? View.GONE : View.VISIBLE;
        }
        // true shows the month tag, and false or null hides it, since safeUnbox turns null into
        // false.
        if ((dirtyFlags & 0x6L) != 0) {
            optionFlagViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(optionFlagValue) ? View.VISIBLE : View.GONE;
        }
        // Only the views whose inputs are dirty are touched, so a change to one flag never resets
        // the other view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mcMonthTag.setVisibility(optionFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.vUndermagin.setVisibility(subscribeFlagViewGONEViewVISIBLE);
        }
    }
}
