/*
 * Binds a search-count layout with eleven tracked views and one String variable, title, which is
 * shown in titleView. setTitle, or setVariable with id 40, stores the value, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags and builds the text for titleView. It uses a fixed fallback text when title is null, or
 * TextFormatter.concat of title and a fixed suffix otherwise, and writes the result with
 * TextViewBindingAdapter.setText.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.views.bravatec.lpsrpfinder.MinovoPelvaTorFinderOptionView;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import text.TextFormatter;

public class SearchCountBinding extends SpecViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 2 to 10 are found by id. Slot 0, the root passed on as a LinearLayout, and slot 1,
     * titleView, are not in the map.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.search_count_header, 2);
        viewIdMap.put(R.id.search_count_options, 3);
        viewIdMap.put(R.id.search_count_image, 4);
        viewIdMap.put(R.id.search_count_list, 5);
        viewIdMap.put(R.id.search_count_footer, 6);
        viewIdMap.put(R.id.search_count_top, 7);
        viewIdMap.put(R.id.search_count_first_card, 8);
        viewIdMap.put(R.id.search_count_second_card, 9);
        viewIdMap.put(R.id.search_count_finder_option, 10);
    }

    @NonNull
    public final TextView titleView;
    public long dirtyFlags = -1L;

    public SearchCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    public SearchCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives ten views in its own parameter order. titleView from slot 1 is kept
        // in this class instead, which is why it is assigned after super.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[7]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (MinovoPelvaTorFinderOptionView) bindings[10]
                , (MaterialCardView) bindings[8]
                , (MaterialCardView) bindings[9]
                , (RecyclerView) bindings[5]);
        frameBottomBackground.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String cnt) {
        // Writes the inherited title field before setting the flag, outside the lock.
        // executeBindings reads the field after taking the flags, so it sees this value.
        this.title = cnt;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        // Bits 0x4 and 0x8 are branch markers added only to the local copy of the flags: 0x4 when
        // title is non-null and 0x8 when it is null. They never reach the field.
        boolean titleIsNull = false;
        String titleTitleTextViewAndroidStringEmpty1071341716TitleViewAndroidStringEmptyCopy6718 = null;
        if ((dirtyFlags & 0x3L) != 0) {
            titleIsNull = (title) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(titleIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // After setTitle("12") the local flags are 0x1 and title is non-null, so 0x4 is added and
        // this concat builds the text from "12" and the suffix. A null title skips the concat.
        if ((dirtyFlags & 0x4L) != 0) {

                titleTitleTextViewAndroidStringEmpty1071341716TitleViewAndroidStringEmptyCopy6718 = TextFormatter.concat(title, "개 상품보기");
        }
        String titleTitleTextViewAndroidStringEmpty1071341716TitleViewAndroidStringEmptyCopy67181TitleViewAndroidStringEmptyCopy80276 = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null title selects the fallback text, so this pass never hands null to
                // titleView.
                titleTitleTextViewAndroidStringEmpty1071341716TitleViewAndroidStringEmptyCopy67181TitleViewAndroidStringEmptyCopy80276 = titleIsNull ? "상품보기" : titleTitleTextViewAndroidStringEmpty1071341716TitleViewAndroidStringEmptyCopy6718;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleTitleTextViewAndroidStringEmpty1071341716TitleViewAndroidStringEmptyCopy67181TitleViewAndroidStringEmptyCopy80276);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
