/*
 * Drives a search bar from two Boolean variables: hasText shows the clear icon and picks the apply
 * card's background and stroke colors, while applyEnabled picks one of two background drawables
 * for searchLayout. Setters store into the inherited fields, OR a bit into mDirtyFlags under the
 * lock, notify their id and request a rebind. executeBindings first computes the values for each
 * group whose bits are set and only then writes them to views, so a pass touching only
 * applyEnabled leaves the clear icon and card colors unchanged.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.content.res.AppCompatResources;

public class SearchBarBinding extends SearchKeywordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two id-only views are registered here so mapBindings puts them at slots 4 and 5, which
        // the constructor casts to EditText and TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etBravatecSubviewInsearchkeyword, 4);
        sViewsWithIds.put(R.id.tvBravatecInsearchkeywordApply, 5);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout searchLayout;

    // Bit 0x1: search state changed, 0x2: focus state changed, 0x4: full rebind; higher bits record the branches taken.
    public long mDirtyFlags = -1L;

    public SearchBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: four views used by expressions plus the two id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (ImageView) bindings[2]
                , (MaterialCardView) bindings[3]
                , (TextView) bindings[5]
        );
        this.ivSeachtextClear.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchLayout = (LinearLayout) bindings[1];
        this.searchLayout.setTag(null);
        this.mcBravatecInsearchkeywordApply.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone makes both groups in executeBindings run, because the masks 0x5 and
            // 0x6 both include it.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Ids 130 and 105 are cast to Boolean; a null value is accepted and later read as false.
        if (130 == variableId) {
            setHasText((java.lang.Boolean) variable);
            variableSet = true;
        }
        else if (105 == variableId) {
            setApplyEnabled((java.lang.Boolean) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setApplyEnabled(@Nullable Boolean IsFocus) {
        super.applyEnabled = IsFocus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setHasText(@Nullable Boolean IsSearching) {
        super.hasText = IsSearching;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasText = super.hasText;
        java.lang.Boolean applyEnabled = super.applyEnabled;
        int cardBackgroundColor = 0;
        boolean hasTextValue = false;
        int cardStrokeColor = 0;
        Drawable searchLayoutBackground = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null hasText leaves hasTextValue false, so the clear icon is hidden and the
                // inactive colors are chosen.
                if (hasText != null) {
                    hasTextValue = hasText.booleanValue();
                }
            // The branch bits are ORed only into the local copy, recording which side was taken;
            // mDirtyFlags itself is not touched here.
            if((dirtyFlags & 0x5L) != 0) {
                if(hasTextValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


            // Both colors are read through the apply card: with text, background and stroke both
            // use search_active; without, they use search_inactive and search_stroke_inactive.
            cardBackgroundColor = getColorFromResource(this.mcBravatecInsearchkeywordApply, hasTextValue ? R.color.search_active : R.color.search_inactive);
            cardStrokeColor = getColorFromResource(this.mcBravatecInsearchkeywordApply, hasTextValue ? R.color.search_active : R.color.search_stroke_inactive);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null applyEnabled into false.
            boolean applyEnabledValue = safeUnbox(applyEnabled);
            if((dirtyFlags & 0x6L) != 0) {
                if(applyEnabledValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // true selects searchbarinactivebackground and false searchbaractivebackground, each
            // loaded through AppCompatResources with searchLayout's context.
            searchLayoutBackground = ((applyEnabledValue) ? (AppCompatResources.getDrawable(this.searchLayout.getContext(), R.drawable.searchbarinactivebackground)) : (AppCompatResources.getDrawable(this.searchLayout.getContext(), R.drawable.searchbaractivebackground)));
        }
        // View writes follow all computations; e.g. flags 0x2 skip this block and leave the icon
        // and card colors as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivSeachtextClear.setVisibility(hasTextValue ? View.VISIBLE : View.GONE);
            this.mcBravatecInsearchkeywordApply.setCardBackgroundColor(cardBackgroundColor);
            this.mcBravatecInsearchkeywordApply.setStrokeColor(cardStrokeColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.searchLayout.setBackground(searchLayoutBackground);
        }
    }
}
