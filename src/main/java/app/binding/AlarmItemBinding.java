/*
 * Binds one AlarmData item onto a card made of an icon, an image, a title, content, sub content
 * and a date. The setter and invalidateAll only record dirty bits under the object's lock and
 * request a rebind. executeBindings later takes and clears those bits in one locked step, reads
 * every field from the data, and pushes the values through CustomBindingAdapter. Bit 0x1 means the
 * data changed and 0x2 means everything is invalid, so mask 0x3 catches either one. The higher
 * bits exist only on the local copy, where they record which branch the sub-content checks took.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.model.response.AlarmData;

public class AlarmItemBinding extends AlarmItemBindingBase {
    @Nullable
    private AlarmData data;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_main, 7);
        sViewsWithIds.put(R.id.ll_all, 8);
    }
    // views
    @NonNull
    public final CardView cardRoot;
    // Dirty flag values to track if values have alread been pulled from getters
    public long dirtyFlags = -1;
    public AlarmItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates nine binding slots, indices 0 to 8, which matches the highest index read in
        // the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AlarmItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot except 0 goes to the base class. Slot 0 is kept here as cardRoot.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags of the views taken from slots 0 to 6. The two layouts in slots 7 and 8
        // are not touched.
        this.ivIcon.setTag(null);
        this.ivImage.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.tvContent.setTag(null);
        this.tvSubContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);

        setRootTag(root);
        // Sets dirtyFlags to 0x2, so the first executeBindings runs every branch even if setData
        // is never called. With data still null, every view gets null values and maxLines is 3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The field is replaced rather than ORed, since 0x2 already enters every branch that
            // the data bit would.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the field.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 48 is handled, the same id that setData reports through notifyPropertyChanged.
        // Any other id returns false. A value for 48 that is not an AlarmData throws
        // ClassCastException.
        if (48 == variableId) {
            setData((AlarmData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable AlarmData Data) {
        this.data = Data;
        synchronized(this) {
            // ORing keeps a pending invalidate bit, so both are handled in the next pass.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. A setter that runs during binding then
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // data is read once, outside the lock. A null data leaves every string null.
        AlarmData data = this.data;
        String dataContent = null;
        String dataContentHighlight = null;
        String dataContentHighlightColor = null;
        String dataSubContent = null;
        String dataSubContentHighlight = null;
        String dataSubContentHighlightColor = null;
        String dataTitle = null;
        String dataTitleHighlight = null;
        String dataTitleHighlightColor = null;
        String dataIconUrl = null;
        String dataImageUrl = null;
        String dataDate = null;
        boolean dataSubContentNull = false;
        boolean dataSubContentEmpty = false;
        int maxLines = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataSubContentHighlight = data.getMContents2Highlight();
                dataContentHighlight = data.getMContents1Highlight();
                dataTitle = data.getMTitle();
                dataIconUrl = data.getNIconUrl();
                dataSubContentHighlightColor = data.getMContents2HighlightColor();
                dataSubContent = data.getMContents2();
                dataContent = data.getMContents1();
                dataDate = data.getFrwDt();
                dataImageUrl = data.getMsgImgUrl();
                dataContentHighlightColor = data.getMContents1HighlightColor();
                dataTitleHighlightColor = data.getMTitleHighlightColor();
                dataTitleHighlight = data.getMTitleHighlight();
            }
            dataSubContentNull = dataSubContent == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataSubContentNull) {
                    // Bit 0x8 marks a null sub content and 0x4 a non-null one. Only the 0x4 path
                    // goes on to measure the length.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // With "" the length is 0, so dataSubContentEmpty is true. With "abc" it is false.
            dataSubContentEmpty = (dataSubContent != null ? dataSubContent.length() : 0) == 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null or empty sub content (for example "" or no data at all) gives maxLines 3, while
            // "abc" gives 1.
            boolean dataSubContentNullOrEmpty = dataSubContentNull ? true : dataSubContentEmpty;
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataSubContentNullOrEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // the content may take three lines when there is no sub content
            maxLines = dataSubContentNullOrEmpty ? 3 : 1;
        }
        // All views are rewritten together whenever the data bit or the invalidate bit is set. No
        // single view is updated alone.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapter.loadImage(this.ivIcon, dataIconUrl);
            CustomBindingAdapter.setVisibleOrInvisible(this.ivIcon, dataIconUrl);
            CustomBindingAdapter.loadImage(this.ivImage, dataImageUrl);
            CustomBindingAdapter.setVisibleIfNotEmpty(this.ivImage, dataImageUrl);
            // maxLines is applied before the content text is set on the same view.
            CustomBindingAdapter.setMaxLines(this.tvContent, maxLines);
            CustomBindingAdapter.setColorStringWithHex(this.tvContent, dataContent, dataContentHighlight, dataContentHighlightColor);
            CustomBindingAdapter.setGoneIfEmpty(this.tvSubContent, dataSubContent);
            CustomBindingAdapter.setColorStringWithHex(this.tvSubContent, dataSubContent, dataSubContentHighlight, dataSubContentHighlightColor);
            CustomBindingAdapter.setDateText(this.tvDate, dataDate);
            CustomBindingAdapter.setColorStringWithHex(this.tvTitle, dataTitle, dataTitleHighlight, dataTitleHighlightColor);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
