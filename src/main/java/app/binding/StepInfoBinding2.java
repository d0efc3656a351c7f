/*
 * Concrete data binding for a step screen. It shows an animated image chosen by a step index and
 * three texts taken from a ResponseStepInfo. mapBindings fills seven slots: slot 0 is the root
 * RelativeLayout, slots 5 and 6 come from the ids in sViewsWithIds, and six slots go to the
 * StepChallengeBinding constructor. Each setter stores its value, sets its own dirty bit, notifies
 * observers and requests a rebind, while invalidateAll sets a third bit that stands for
 * everything. executeBindings snapshots and clears the bits, then updates only the views whose
 * inputs changed: the image for the index and the three text views for the step info.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.vo.ResponseStepInfo;

public class StepInfoBinding2 extends StepChallengeBinding {
    @Nullable
    private ResponseStepInfo mResponseStepInfo;
    @Nullable
    private java.lang.Integer mStepIndex;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 5 and 6 are located by id. Slot 0 is the root.
        sViewsWithIds.put(R.id.layoutRoot, 5);
        sViewsWithIds.put(R.id.layoutButton, 6);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * All bits start set, so hasPendingBindings is true before the first pass.
     */
    public long mDirtyFlags = -1L;

    public StepInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: indices 0 to 6, as read in the constructor below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public StepInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Clears the tags of the views the binding pass writes to, once they have been mapped.
        this.imageChallenge.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textBody.setTag(null);
        this.textContent.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 71 and 48 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false.
        switch (variableId) {
            case 71: {
                this.setStepIndex((java.lang.Integer) variable);
                return true;
            }
            case 48: {
                this.setResponseStepInfo((ResponseStepInfo) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setResponseStepInfo(@Nullable ResponseStepInfo Data) {
        this.mResponseStepInfo = Data;
        synchronized (this) {
            // Bit 0x2 marks the step info. It is ORed in so that a pending stepIndex bit is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setStepIndex(@Nullable java.lang.Integer GifResId) {
        this.mStepIndex = GifResId;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 stands for a full refresh and is covered by both masks used in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /*
     flag mapping
      flag 0 (0x1L): stepIndex
      flag 1 (0x2L): responseStepInfo
        flag mapping end*/

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so a setter that runs during the
            // pass sets new bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Integer stepIndex = mStepIndex;
        ResponseStepInfo responseStepInfo = mResponseStepInfo;

        // These defaults are what reaches the views when a value is null or its bit is clear.
        int stepIndexUnboxed = 0;
        java.lang.String responseStepInfoInfoHomeText2Value = null;
        java.lang.String responseStepInfoInfoHomeText3Value = null;
        java.lang.String responseStepInfoInfoHomeText1Value = null;
        ResponseStepInfo.Info responseStepInfoInfo = null;

        // Mask 0x5 is stepIndex or a full refresh. For example, after only setStepIndex the flags
        // are 0x1: 0x1 & 0x5 is non-zero, so the image reloads, while 0x1 & 0x6 is 0, so the texts
        // are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null stepIndex becomes 0 instead of throwing on unboxing.
            stepIndexUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(stepIndex);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The lookups stop at whichever of responseStepInfo or its Info is null, and then all
            // three strings stay null.
            if (responseStepInfo != null) {
                responseStepInfoInfo = responseStepInfo.getInfo();
            }
            if (responseStepInfoInfo != null) {
                responseStepInfoInfoHomeText2Value = responseStepInfoInfo.getHome_text2();
                responseStepInfoInfoHomeText3Value = responseStepInfoInfo.getHome_text3();
                responseStepInfoInfoHomeText1Value = responseStepInfoInfo.getHome_text1();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CustomBindingAdapter.loadGifResource(this.imageChallenge, stepIndexUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textBody, responseStepInfoInfoHomeText2Value);
            // The text view gets the fixed marker "[e]" along with the third home text, and the
            // helper applies the marker.
            CustomBindingAdapter.setTextWithReplacedIcon(this.textContent, "[e]", responseStepInfoInfoHomeText3Value);
            TextViewBindingAdapter.setText(this.textTitle, responseStepInfoInfoHomeText1Value);
        }
    }
}
