/*
 * Concrete binding that copies three strings from a HealthGoodsRatioVo into text views. The
 * constructor resolves ten views with mapBindings, clears the tags on bound views and calls
 * invalidateAll() so a first bind is scheduled. setRatioVo stores the object, raises dirty bit 0x1
 * and requests a rebind. executeBindings() then takes and clears the flags under the lock. When
 * bit 0x1 or 0x2 is set, it reads the core object's title1, title2 and url text and writes them to
 * titleText, subTitleText and roundMoreText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;
import com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo;

public class HealthRatioBindingImpl extends HealthRatioBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array, with slot 0 left for the root and slots 1
        // to 3 filled by views found through binding tags instead of ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_list, 4);
        sViewsWithIds.put(R.id.card_tag, 5);
        sViewsWithIds.put(R.id.card_more, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_info_text, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
    }

    public HealthRatioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed: the root, three tagged text views and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public HealthRatioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned above, so slot numbers here and in sViewsWithIds must
        // change together. For example, R.id.iv_more is stored at 9 and passed as the first view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Clears the binding tags on the views that were located by tag, now that they are
        // resolved.
        this.ratioLayout.setTag(null);
        this.roundMoreText.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding so a later lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll() call lowers it to 0x2.
     */
    public long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 297 is accepted, and any other id changes nothing and returns false.
        if (297 == variableId) {
            setRatioVo((HealthGoodsRatioVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRatioVo(@Nullable HealthGoodsRatioVo RatioVo) {
        // The value is stored before the flag is raised under the lock, so executeBindings() sees the new
        // ratioVo once it sees bit 0x1.
        this.ratioVo = RatioVo;
        // Uses the same lock as executeBindings(), invalidateAll() and hasPendingBindings().
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the change, then schedules executeBindings() through
        // requestRebind().
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a flag raised after this point
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ratioVoCoreObj2Title12 = null;
        java.lang.String ratioVoCoreObj2Title22 = null;
        com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo ratioVo = this.ratioVo;
        com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo.CoreObj ratioVoCoreObj2 = null;
        java.lang.String ratioVoCoreObj2UrlText2 = null;

        // Mask 0x3 covers bit 0x1 from setRatioVo and bit 0x2 from invalidateAll(). For example,
        // flags 0x1 give 0x1 & 0x3 = 1, so the strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // If ratioVo or its core object is null, every string stays null and all three
                // text views receive null text.
                if (ratioVo != null) {
                    // read ratioVo.coreObj2
                    ratioVoCoreObj2 = ratioVo.getCoreObj();
                }


                if (ratioVoCoreObj2 != null) {
                    // read ratioVo.coreObj2.title12
                    ratioVoCoreObj2Title12 = ratioVoCoreObj2.getTitle1();
                    // read ratioVo.coreObj2.title22
                    ratioVoCoreObj2Title22 = ratioVoCoreObj2.getTitle2();
                    // read ratioVo.coreObj2.urlText2
                    ratioVoCoreObj2UrlText2 = ratioVoCoreObj2.getUrlText();
                }
        }
        // Uses the same mask as the read step, so the views are written whenever the values were
        // read, even when all of them are null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roundMoreText, ratioVoCoreObj2UrlText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, ratioVoCoreObj2Title22);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ratioVoCoreObj2Title12);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so a field change
        // never triggers a rebind.
        return false;
    }

    /**
     * Replaces any pending bits with 0x2, which still passes the 0x3 mask in executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the 0x2 left by invalidateAll(), counts as pending until
        // executeBindings() clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
