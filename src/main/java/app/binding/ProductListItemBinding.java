/*
 * Concrete binding for a product card layout that has no data variables and only looks up views.
 * The constructor asks mapBindings for 48 slots, passes every slot except 0 to ProductCardBinding,
 * wraps slot 2 in a nested ItemStarBinding, and keeps slot 0 as rootLayout. Because nothing is
 * bound, setVariable accepts any id without storing it, and executeBindings only clears the dirty
 * flags that invalidateAll sets.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public class ProductListItemBinding extends ProductCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 2 to 47. Slots 0 and 1 are not listed in this table.
        sViewsWithIds.put(R.id.del_desc, 2);
        sViewsWithIds.put(R.id.ll_actonMain, 3);
        sViewsWithIds.put(R.id.cl_act, 4);
        sViewsWithIds.put(R.id.clt_vip_register_new, 5);
        sViewsWithIds.put(R.id.cl_cardMain, 6);
        sViewsWithIds.put(R.id.img_del_delivery_gift, 7);
        sViewsWithIds.put(R.id.img_del_noFree1, 8);
        sViewsWithIds.put(R.id.img_del_noFree2, 9);
        sViewsWithIds.put(R.id.img_del_now, 10);
        sViewsWithIds.put(R.id.img_del_dawn, 11);
        sViewsWithIds.put(R.id.img_del_today_bottomLine, 12);
        sViewsWithIds.put(R.id.img_del_hold, 13);
        sViewsWithIds.put(R.id.img_del_shop, 14);
        sViewsWithIds.put(R.id.linenaver, 15);
        sViewsWithIds.put(R.id.naverpay, 16);
        sViewsWithIds.put(R.id.one_pay, 17);
        sViewsWithIds.put(R.id.one_pay_discount, 18);
        sViewsWithIds.put(R.id.tv_desc, 19);
        sViewsWithIds.put(R.id.cl_dlywrap, 20);
        sViewsWithIds.put(R.id.cl_deliveryfee, 21);
        sViewsWithIds.put(R.id.cl_deliveryoption, 22);
        sViewsWithIds.put(R.id.viewVideo, 23);
        sViewsWithIds.put(R.id.cv_major, 24);
        sViewsWithIds.put(R.id.incard, 25);
        sViewsWithIds.put(R.id.llBnnrWrap, 26);
        sViewsWithIds.put(R.id.ivBnnrBg1, 27);
        sViewsWithIds.put(R.id.llBnnrSubWarp, 28);
        sViewsWithIds.put(R.id.ivCatChnge, 29);
        sViewsWithIds.put(R.id.tvAwardDt, 30);
        sViewsWithIds.put(R.id.tvBnrnrTxtTitle, 31);
        sViewsWithIds.put(R.id.tvBnrnrTxtContent1, 32);
        sViewsWithIds.put(R.id.tvBnrnrTxtContent2, 33);
        sViewsWithIds.put(R.id.llBnnrWrap2, 34);
        sViewsWithIds.put(R.id.ivBnnrBg2, 35);
        sViewsWithIds.put(R.id.tvDplDaycntTxt, 36);
        sViewsWithIds.put(R.id.llUsceCnt, 37);
        sViewsWithIds.put(R.id.tv_infoSIte, 38);
        sViewsWithIds.put(R.id.tvInfoSite2, 39);
        sViewsWithIds.put(R.id.cl_lpCardMain, 40);
        sViewsWithIds.put(R.id.clImageWarp, 41);
        sViewsWithIds.put(R.id.cl_lpImageFav, 42);
        sViewsWithIds.put(R.id.img_lpFav, 43);
        sViewsWithIds.put(R.id.img_lpFavFirst, 44);
        sViewsWithIds.put(R.id.img_lpImage, 45);
        sViewsWithIds.put(R.id.ll_lpImage, 46);
        sViewsWithIds.put(R.id.llCardSflToastMessage, 47);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // Dirty flag values to track if values have alread been pulled from getters
    public long dirtyFlags = -1;
    public ProductListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 48 slots, indices 0 to 47, matching the highest index read in the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    public ProductListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped with ItemStarBinding.bind only when that view was found. Otherwise the
        // base class receives null instead of a nested binding, so code using it must check for
        // null.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[46]
            , (ConstraintLayout) bindings[34]
            , (MaterialCardView) bindings[6]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[42]
            , (LinearLayout) bindings[43]
            , (RelativeLayout) bindings[10]
            , bindings[2] != null ? ItemStarBinding.bind((View) bindings[2]) : null
            , (ImageView) bindings[47]
            , (ImageView) bindings[31]
            , (ImageView) bindings[13]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[16]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[25]
            , (MaterialCardView) bindings[11]
            , (MaterialCardView) bindings[8]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[39]
            , (TextView) bindings[38]
            , (TextView) bindings[41]
            , (TextView) bindings[36]
            , (TextView) bindings[35]
            , (TextView) bindings[28]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            );
        // Only llModelDelivery and the root have their tags cleared here.
        this.llModelDelivery.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Requests the first pass. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class ever sets.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between an invalidateAll and the next executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since there is no variable to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // no variables to bind, only the dirty flags are cleared
        synchronized(this) {
            // Clearing under the same lock as invalidateAll means an invalidate either lands
            // before the clear and is consumed, or lands after it and stays pending.
            this.dirtyFlags = 0;
        }
    }
}
