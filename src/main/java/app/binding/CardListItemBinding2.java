/*
 * Binds a click target and a value onto the item's container view, so a tap reaches the holder and
 * the value travels as the container's tag. Setters record a dirty bit and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, then wires the listener under mask
 * 0x6 and the tag under mask 0x5. One OnClickListenerImpl per binding is kept in a field and
 * re-pointed at the current holder on each rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.views.bravatec.prod.CardListHolder;
import com.minovo.android.vo.pelvator.ListSpecVo;

/**
 * Binds a click holder and a card value onto a list item container. Dirty bits are 0x1 cardValue,
 * 0x2 bravaTecItem and 0x4 full rebind.
 */
public class CardListItemBinding2 extends CardListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts mIncludes = null;
    @Nullable
    public static final SparseIntArray mViewsWithIds = new SparseIntArray();
    static {
            // These entries put the four id-bearing views into slots 2 to 5 of the array that
            // mapBindings fills. Slot 0 is the root layout and slot 1 the container, as the
            // constructor casts them.
            mViewsWithIds.put(R.id.image, 2);
            mViewsWithIds.put(R.id.itemText, 3);
            mViewsWithIds.put(R.id.rocketImage, 4);
            mViewsWithIds.put(R.id.countText, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public CardListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, mIncludes, mViewsWithIds));
    }
    public CardListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
        );
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A full rebind (0x4) matches both masks, so the first pass gives the container either the
        // holder's listener or none, plus a tag from the current value.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 34 routes to setBravaTecItem and 35 to setCardValue, each after a cast that throws
        // ClassCastException on another type. Other ids return false and change nothing.
        boolean variableSet = true;
        // 34: CardListHolder, 35: CardValue
        if (34 == variableId) {
            setBravaTecItem((CardListHolder) variable);
        }
        else if (35 == variableId) {
            setCardValue((ListSpecVo.CardValue) variable);
        }
        else {
            variableSet = false;

        } 
        return variableSet;
    }

    @Override
    public void setBravaTecItem(@Nullable CardListHolder CardListHolder) {
        this.bravaTecItem = CardListHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setCardValue(@Nullable ListSpecVo.CardValue CardValue) {
        this.cardValue = CardValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListSpecVo.CardValue CardValue   = this.cardValue;
        CardListHolder CardListHolder   = this.bravaTecItem;
        OnClickListenerImpl cardListHolderOnClick = null;

        // Example: setCardValue alone leaves bits 0x1, which misses 0x6 and hits 0x5, so only the
        // tag is rewritten and the existing listener stays.
        if ((dirtyFlags & 0x6L) != 0) {

            if (CardListHolder != null) {
                // reuse one listener that forwards clicks to the holder
                if (mPelvatorCardListItemCardListHolderOnclickAndroidXDatabindingViewDataBindingNull == null) {
                    // Created on the first non-null holder and kept in the field for the life of
                    // the binding.
                    mPelvatorCardListItemCardListHolderOnclickAndroidXDatabindingViewDataBindingNull = new OnClickListenerImpl();
                }
                cardListHolderOnClick = mPelvatorCardListItemCardListHolderOnclickAndroidXDatabindingViewDataBindingNull.setValue(CardListHolder);

            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null holder cardListHolderOnClick is still null here, which removes any
            // earlier listener from the container.
            this.container.setOnClickListener(cardListHolderOnClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The value becomes the container's tag, and a null value clears it.
            this.container.setTag(CardValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Forwards clicks to whichever holder setValue last gave it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public CardListHolder value;
        public OnClickListenerImpl setValue(CardListHolder value) {
            this.value = value;
            // Returning null for a null holder means the caller attaches no listener that has no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the holder's onClick.
            this.value.onClick(arg0); 
        }
    }
    public OnClickListenerImpl mPelvatorCardListItemCardListHolderOnclickAndroidXDatabindingViewDataBindingNull;
}
