/*
 * Concrete data binding for this list layout. It maps six view slots and keeps a set of dirty
 * bits. On each pass it pushes the adapter into the RecyclerView and, after a full invalidation,
 * colors the title. setVariable and setAdapter mark bit 0x1, invalidateAll marks bit 0x2, and
 * executeBindings reads and clears both under the lock before touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class PlayListBinding extends LogoIndicatorBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means the adapter changed and bit 0x2 means a full refresh. The initial -1 sets
     * every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Only slots 3 to 5 come from ids. Slots 1 and 2, the title TextView and the RecyclerView,
        // are found by mapBindings from their binding tags, which the constructor then clears.
        sViewsWithIds.put(com.minovo.android.R.id.iv_play_logo, 3);
        sViewsWithIds.put(com.minovo.android.R.id.rl_play_header, 4);
        sViewsWithIds.put(com.minovo.android.R.id.v_play_divider, 5);
    }

    public PlayListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PlayListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerview.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 9 is the variable id routed to setAdapter and matches the id passed to
            // notifyPropertyChanged. A value of any other type fails the cast with a
            // ClassCastException, and any other id returns false.
            if (9 == variableId) {
                setAdapter((RecyclerView.Adapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Setting the bit under the same lock that executeBindings uses to read and clear the
            // flags means a change made during a pass still leaves a bit for the next pass.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.Adapter adapter = this.adapter;
        // The 0x3 mask applies the adapter after either setAdapter or invalidateAll. For example,
        // flags of 0x1 set the adapter but skip the title, while 0x2 does both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerview.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Passes the literal title, the substring "PLAY" and a color that getColorFromResource
            // resolves from play_highlight through the view's context.
            com.minovo.android.binding.CustomBindingAdapter.setColorString(this.textTitle, "누리 PLAY", "PLAY", androidx.databinding.ViewDataBinding.getColorFromResource(textTitle, com.minovo.android.R.color.play_highlight));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
