/*
 * A concrete binding on top of PopupDialogBinding that takes five values through setters and maps
 * them onto the popup's views. Each setter stores its value, sets its own dirty bit under the
 * lock, notifies listeners and requests a rebind. executeBindings then snapshots and clears the
 * bits and updates only the views whose masks overlap them. The field names do not follow the
 * setters: setLiked fills mIsLanding, setButtonText fills mTitleResult and ends up in titleView,
 * and setTitle ends up in messageView. invalidateAll sets bit 0x20, which every mask in
 * executeBindings includes, so the constructor's call forces a complete first pass.
 */
package app.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

public class RewardCardBinding extends PopupDialogBinding {
    private boolean mIsLanding;
    @Nullable
    private SpannableStringBuilder mMessage;
    private int mReward;
    @Nullable
    private String mTitle;
    @Nullable
    private String mTitleResult;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Lists views that have IDs but no bound expression. mapBindings places them at indexes 6 to 9
     * of its ten-slot array, and the constructor then casts those slots to the view types.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.card_button, 6);
        viewsWithIds.put(R.id.iv_icon, 7);
        viewsWithIds.put(R.id.tv_button, 8);
        viewsWithIds.put(R.id.iv_image, 9);
    }
    /**
     * The image at index 5 has no field in the base class, so it is kept here, and its visibility
     * follows the liked flag.
     */
    @NonNull
    public final ImageView mboundView5;
    /**
     * The bits are 0x1 for button text, 0x2 for message, 0x4 for the liked flag, 0x8 for reward,
     * 0x10 for title and 0x20 for a full rebind, all set at the start.
     */
    public long mDirtyFlags = -1L;

    public RewardCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    public RewardCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                );
        this.backgroundLayout.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.dismissButton.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.countView.setTag(null);
        // Associates this binding with the root view, so that a later bind on the same view can
        // find it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A null value for id 111 or 248 throws a NullPointerException when it is unboxed into
        // setLiked's boolean or setCount's int.
        boolean variableSet = true;
        if (289 == variableId) {
            setButtonText((String) variable);
        }
        else if (214 == variableId) {
            setMessage((SpannableStringBuilder) variable);
        }
        else if (111 == variableId) {
            setLiked((Boolean) variable);
        }
        else if (248 == variableId) {
            setCount((Integer) variable);
        }
        else if (281 == variableId) {
            setTitle((String) variable);
        }
        else {
            // Unknown ids are reported to the caller by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonText(@Nullable String TitleResult) {
        this.mTitleResult = TitleResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable SpannableStringBuilder Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setLiked(boolean IsLanding) {
        // The value is stored in mIsLanding, which executeBindings reads back as isLiked.
        this.mIsLanding = IsLanding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setCount(int Reward) {
        this.mReward = Reward;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(281);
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
            // Clearing under the lock means a setter that runs during this pass sets a new bit and
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String titleResult = this.mTitleResult;
        android.text.SpannableStringBuilder message = this.mMessage;
        boolean isLiked = this.mIsLanding;
        int reward = this.mReward;
        java.lang.String title = this.mTitle;
        int androidxColorColorsOInPublicCompColorPrimaryDarkColorsOBIJqphbRyYJd2SJI5GXBDTyYAAColorPrimary = 0;
        int viewVisibleGoneIsLikedViewVisibleGone = 0;
        int viewVisibleGoneRewardLessThanEqualsO8 = 0;

        // The liked flag or a full rebind selects both the dismissButton color and mboundView5's
        // visibility. For example, after setLiked(false) alone dirtyFlags is 0x4, so the gray
        // resource is chosen and mboundView5 becomes GONE.
        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= isLiked ? 0x280L : 0x140L;
            }
            // card colour depends on isLanding
            androidxColorColorsOInPublicCompColorPrimaryDarkColorsOBIJqphbRyYJd2SJI5GXBDTyYAAColorPrimary = getColorFromResource(this.dismissButton, (isLiked) ? R.color.colors_O_in_public_comp_common_res_color_C1C5D5 : R.color.gray);
            // read isLanding ? View.VISIBLE : View.GONE
            viewVisibleGoneIsLikedViewVisibleGone = (isLiked) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Zero and negative rewards both hide the view. Reward 0 gives View.GONE; reward 5
            // gives View.VISIBLE.
            boolean rewardLessThanEqualsO = reward <= 0;
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= rewardLessThanEqualsO ? 0x800L : 0x400L;
            }
            // read reward <= 0 ? View.GONE : View.VISIBLE
            viewVisibleGoneRewardLessThanEqualsO8 = ((rewardLessThanEqualsO) ? View.GONE : View.VISIBLE);
        }
        // This block uses the same 0x24 mask as the computation above, so the locals' initial
        // zeros are never written to the views. The one color goes to both the card background and
        // the stroke.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView5.setVisibility(viewVisibleGoneIsLikedViewVisibleGone);
            this.dismissButton.setCardBackgroundColor(androidxColorColorsOInPublicCompColorPrimaryDarkColorsOBIJqphbRyYJd2SJI5GXBDTyYAAColorPrimary);
            this.dismissButton.setStrokeColor(androidxColorColorsOInPublicCompColorPrimaryDarkColorsOBIJqphbRyYJd2SJI5GXBDTyYAAColorPrimary);
        }
        // The button text value goes to titleView.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleResult);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, title);
        }
        // countView takes its visibility from reward here and its text from message below, under
        // separate masks. For example, setCount(3) alone gives dirtyFlags 0x8, which makes
        // countView VISIBLE without rewriting its text.
        if ((dirtyFlags & 0x28L) != 0) {
            this.countView.setVisibility(viewVisibleGoneRewardLessThanEqualsO8);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Only a message change or a full rebind rewrites countView's text.
            CustomBindingAdapter.setSpannableText(this.countView, message);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 discards any other pending bits, but every mask in
                // executeBindings includes 0x20, so no view is skipped.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
