/*
 * Binds a layout of a root LinearLayout, an inner LinearLayout and an ImageView to two variables,
 * a SubscriptListData.LayerContent and an EmptyBannerViewHolder. Setting either variable marks a
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits under the
 * object's lock and updates only what changed: the holder drives one shared click listener on both
 * layouts, and the data object becomes the tag of both layouts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.subscription.vo.SubscriptListData;

public class SubscriptEmptyBinding2 extends SubscriptEmptyBinding {



    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 2 of the bindings array is reserved for the view with id iv_subs_empty; mapBindings
        // fills slots 0 and 1, which become layoutRoot and the LinearLayout handed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_subs_empty, 2);
    }
    // views
    @NonNull
    public final LinearLayout layoutRoot;
    // listeners
    public MainSubEmptyClickListener mClickListener;

    public SubscriptEmptyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SubscriptEmptyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.emptyLayout.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // setRootTag stores this binding on the root so it can be found from the view;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Both 0x4 & 0x6 and 0x4 & 0x5 are nonzero, so the next
                // pass refreshes both the listeners and the tags.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId
        ) {
        // The superclass gets a field count of 0, so no observable fields are tracked and every
        // change report is ignored.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the two setters pass to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (203 == variableId) {
            setSubscriptData((SubscriptListData.LayerContent) variable);
        }
        else if (1 == variableId) {
            setSubscriptHandler((com.minovo.android.subscription.main.EmptyBannerViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptData(@Nullable SubscriptListData.LayerContent MainSubsEmpty) {
        this.subscriptData = MainSubsEmpty;
        synchronized(this) {
            // Bit 0x1 alone matches only the 0x5 mask, so new data updates the tags and leaves the
            // click listeners untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setSubscriptHandler(@Nullable com.minovo.android.subscription.main.EmptyBannerViewHolder MainSubEmptyHolder) {
        this.subscriptHandler = MainSubEmptyHolder;
        synchronized(this) {
            // Bit 0x2 alone matches only the 0x6 mask, so a new holder rewires the listeners
            // without rewriting the tags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptListData.LayerContent MainSubsEmpty = subscriptData;
        MainSubEmptyClickListener androidxDatabindingViewDataBindingSafeUnboxMainSubEmptyHolderMainSubEmptyHolderCast = null;
        com.minovo.android.subscription.main.EmptyBannerViewHolder MainSubEmptyHolder = subscriptHandler;

        if ((dirtyFlags & 0x6L) != 0) {
            // read MainSubEmptyHolder != null
            boolean MainSubEmptyHolderJavaLangObjectNull = (MainSubEmptyHolder) != (null);
            // With a null holder the listener variable stays null, so both layouts get a null
            // click listener. Otherwise the one cached listener is reused with its holder
            // replaced.
            if (MainSubEmptyHolderJavaLangObjectNull) {
                if (mClickListener == null) {
                    mClickListener = new MainSubEmptyClickListener(0);
                }
                androidxDatabindingViewDataBindingSafeUnboxMainSubEmptyHolderMainSubEmptyHolderCast = mClickListener.setHolder(MainSubEmptyHolder);
            }

            this.emptyLayout.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxMainSubEmptyHolderMainSubEmptyHolderCast);
            this.layoutRoot.setOnClickListener(androidxDatabindingViewDataBindingSafeUnboxMainSubEmptyHolderMainSubEmptyHolderCast);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.emptyLayout.setTag(MainSubsEmpty);
            this.layoutRoot.setTag(MainSubsEmpty);
        }
    }
    // Listener Stub Implementations
    public static class MainSubEmptyClickListener implements android.view.View.OnClickListener{
        public com.minovo.android.subscription.main.EmptyBannerViewHolder holder;
        public MainSubEmptyClickListener() {
        }
        public MainSubEmptyClickListener(int unused) {
        }
        public MainSubEmptyClickListener setHolder(com.minovo.android.subscription.main.EmptyBannerViewHolder aHolder) {
            this.holder = aHolder;
            // Returning null for a null holder lets the result go straight to setOnClickListener,
            // and onClick runs only on a listener whose holder was set non-null.
            return (aHolder == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.holder.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MainSubsEmpty
        flag 1 (0x2L): MainSubEmptyHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
