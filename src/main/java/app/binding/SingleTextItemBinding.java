/*
 * Binds four nullable strings onto the single TextView exposed by TextTitleBinding, under a
 * ConstraintLayout root. Each setter stores its value, sets one dirty bit, notifies its property
 * id and requests a rebind. executeBindings later snapshots and clears the bits under the lock and
 * calls CustomBindingAdapter only for the groups of bits that changed. setVariable routes the same
 * numeric ids that the setters notify, so the two must stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.binding.CustomBindingAdapter;

public class SingleTextItemBinding extends TextTitleBinding {
    /**
     * Set by setRightSubtitle; the other three setters write inherited fields instead.
     */
    @Nullable
    private String rightSubtitleText;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sBindingMap = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout layoutRoot;
    /**
     * Each low bit tracks one input: 0x1 rightSubtitleText, 0x2 rightTitle, 0x4 leftTitle and 0x8
     * leftSubtitle, while 0x10 stands for everything. The initial all-ones value is replaced by
     * 0x10 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This constructor uses the provided bindable component and View root.
     * * @param bindingComponent The binding component responsible for two-way binding operations.
     * * @param root The view root.
     */
    public SingleTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the text view. No ids or includes are mapped, since
        // both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sBindingMap, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    public SingleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textTitleLeft.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setLeftTitle(@Nullable String ColorTitle) {
        // Writes rightTitle and marks bit 0x2, which only the 0x17 mask in executeBindings reads.
        this.rightTitle = ColorTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLeftSubtitle(@Nullable String DefaultColor) {
        // Bit 0x8 is covered only by the 0x18 mask, so this value reaches the view through
        // setHexTextColor alone.
        this.leftSubtitle = DefaultColor;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setRightTitle(@Nullable String Title) {
        this.leftTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public void setRightSubtitle(@Nullable String DiffColor) {
        this.rightSubtitleText = DiffColor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. For a known id, a value that is not a String throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (58 == variableId) {
            setRightSubtitle((String) variable);
        } else if (41 == variableId) {
            setLeftTitle((String) variable);
        } else if (281 == variableId) {
            setRightTitle((String) variable);
        } else if (50 == variableId) {
            setLeftSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside both masks in executeBindings, so the next pass runs both adapter
            // calls.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter called during the adapter calls sets
        // a fresh bit and gets another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 변수들 사용
        String rightSubtitleText = this.rightSubtitleText;
        String leftTitle = this.leftTitle;
        String rightTitle = this.rightTitle;
        String leftSubtitle = this.leftSubtitle;
        //   데이터를 감지한 구분들음 식별하기위해 & 연산을 사용
        long flag1_data = 0x17L & dirtyFlags;

        // 0x18 is 0x10 and 0x8 combined: the leftSubtitle bit or a full invalidate.
        long flag2_data = 0x18L & dirtyFlags;
        // When both groups are dirty, this call runs first, so setColorStringWithHex acts on the
        // view last.
        if (flag2_data != 0) {
            CustomBindingAdapter.setHexTextColor(this.textTitleLeft, leftSubtitle);
        }
        if (flag1_data != 0) {
            CustomBindingAdapter.setColorStringWithHex(this.textTitleLeft, leftTitle, rightTitle, rightSubtitleText);
        }
    }
}
