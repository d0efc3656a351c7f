/*
 * Binds a LinearLayout root that holds the rank top, middle and bottom views and a rank card.
 * mapBindings fills fourteen slots, with slot 0 the root and slots 1 to 13 the ids listed in
 * sparseViewIds. The second constructor casts each slot into the order the parent expects. The
 * only variable it accepts is rankVo, through setVariable id 201. Storing it changes no dirty bit,
 * and executeBindings only clears the flags, so no view is updated from rankVo in this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.vo.MainSearchRankVo;
import com.google.android.material.card.MaterialCardView;

public class MainSearchRankBinding2 extends MainSearchRankBinding {
    @Nullable
    private MainSearchRankVo rankVo;

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sparseViewIds;

    static {
        // Each id maps to its slot in the bindings array; for example, rank_card is slot 13 and is
        // cast to MaterialCardView below.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.rank_top_layout, 1);
        sparseViewIds.put(R.id.rank_top_image, 2);
        sparseViewIds.put(R.id.rank_top_text, 3);
        sparseViewIds.put(R.id.rank_top_divider, 4);
        sparseViewIds.put(R.id.rank_top_list, 5);
        sparseViewIds.put(R.id.rank_middle_image, 6);
        sparseViewIds.put(R.id.rank_bottom_layout, 7);
        sparseViewIds.put(R.id.rank_bottom_image, 8);
        sparseViewIds.put(R.id.rank_bottom_title, 9);
        sparseViewIds.put(R.id.rank_bottom_text, 10);
        sparseViewIds.put(R.id.rank_bottom_icon, 11);
        sparseViewIds.put(R.id.rank_bottom_list, 12);
        sparseViewIds.put(R.id.rank_card, 13);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * All bits are set at start; invalidateAll narrows this to 2 and executeBindings to 0.
     */
    public long dirtyFlags = -1L;

    public MainSearchRankBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sparseViewIds));
    }

    public MainSearchRankBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so no fields are observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[11],
                (ImageView) bindings[6], (ImageView) bindings[2], (MaterialCardView) bindings[13],
                (ConstraintLayout) bindings[1], (LinearLayout) bindings[7],
                (RecyclerView) bindings[12], (RecyclerView) bindings[5], (TextView) bindings[10],
                (TextView) bindings[9], (TextView) bindings[3], (View) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has matched the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // For example, setVariable(201, vo) stores vo and returns true, while any other id returns
        // false; passing a non-MainSearchRankVo under 201 fails the cast.
        boolean variableSet = true;
        if (201 == variableId) {
            setRankVo((MainSearchRankVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRankVo(@Nullable MainSearchRankVo RankVo) {
        // Only stores the reference; no flag is set and no rebind is requested here.
        this.rankVo = RankVo;
    }

}
