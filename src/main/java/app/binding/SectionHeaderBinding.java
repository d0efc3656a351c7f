/*
 * Concrete data binding for a title header with a RecyclerView. It stores nine variables, records
 * which ones changed as bits of mDirtyFlags, and applies them to the views in executeBindings.
 * Each setter writes its field, sets its bit under the object lock, notifies listeners and
 * requests a rebind, and setVariable routes numeric variable IDs to these setters. executeBindings
 * takes and clears the flags in one locked step, works out visibilities from the Boolean and
 * String inputs, and updates each view only when a bit it depends on is set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

/**
 * Several setters store into fields with different names: setTitleMargin stores marginStart,
 * setTitleSize stores marginEnd, setTitleColor stores marginBottom, setShowMore stores
 * isShowTitleLayout and setShowBottom stores isShowLine.
 */
public class SectionHeaderBinding extends TitleListBinding {
    @Nullable
    private Boolean isShowLine;
    @Nullable
    private Boolean isShowTitleLayout;
    @Nullable
    private Boolean isTopShowLine;
    @Nullable
    private Integer marginBottom;
    @Nullable
    private Integer marginEnd;
    @Nullable
    private Integer marginStart;
    @Nullable
    private String subTitle;
    @Nullable
    private String title;
    /**
     * There are no included layouts, so mapBindings has nothing extra to expand.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array for views that are found by ID rather than by
     * binding tag; it is filled in the static block.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1 through 256 each mark one changed variable, in this order: marginStart, isShowLine,
     * subTitle, isTopShowLine, marginEnd, isShowTitleLayout, marginBottom, title, adapter. 512
     * means refresh everything. Higher bits appear only on the local copy inside executeBindings.
     */
    public long mDirtyFlags;
    @NonNull
    public final View separatorView;

    public SectionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views into an array indexed by slot number, and the second
        // constructor unpacks that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is unpacked by fixed slot index and handed to the superclass, which owns the
        // shared view fields; only slot 6, the separator, is kept in this class.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (RecyclerView)bindings[5], (TextView)bindings[7], (ConstraintLayout)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (View)bindings[1]);
        // The value is -1 until invalidateAll overwrites it with 512; either value counts as
        // pending.
        this.mDirtyFlags = -1L;
        // Clears the layout-time tags that mapBindings used to locate these views.
        this.mainBg.setTag((Object)null);
        this.separatorView = (View)bindings[6];
        this.separatorView.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.titleLayout.setTag((Object)null);
        this.tvTitle.setTag((Object)null);
        this.tvTitleSub.setTag((Object)null);
        this.lineTop.setTag((Object)null);
        setRootTag(root);
        // Makes the first executeBindings apply every variable, including ones never set, so the
        // null defaults reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any pending bits are replaced by 512, which covers
            // them all.
            this.mDirtyFlags = 512L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is never a change
     * to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unlisted IDs return false, which tells the caller this layout lacks that variable. A
        // value of the wrong type for a listed ID throws ClassCastException at the cast.
        boolean returnBool = true;
        if (210 == variableId) {
            this.setTitleMargin((Integer)variable);
        } else if (155 == variableId) {
            this.setShowBottom((Boolean)variable);
        } else if (275 == variableId) {
            this.setTitleSubText((String)variable);
        } else if (181 == variableId) {
            this.setShowTop((Boolean)variable);
        } else if (208 == variableId) {
            this.setTitleSize((Integer)variable);
        } else if (167 == variableId) {
            this.setShowMore((Boolean)variable);
        } else if (207 == variableId) {
            this.setTitleColor((Integer)variable);
        } else if (281 == variableId) {
            this.setTitleText((String)variable);
        } else if (9 == variableId) {
            this.setAdapter((RecyclerView.Adapter)variable);
        } else {
            returnBool = false;
        }

        return returnBool;
    }

    /**
     * Every setter below follows the same pattern: write the field, OR in its bit under the lock
     * so a concurrent executeBindings cannot lose it, notify listeners of its variable ID, then
     * request a rebind. Bits from several calls accumulate, so a single later pass applies all of
     * them.
     */
    @Override
    public void setTitleMargin(@Nullable Integer MarginStart) {
        this.marginStart = MarginStart;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public void setShowBottom(@Nullable Boolean IsShowLine) {
        this.isShowLine = IsShowLine;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setTitleSubText(@Nullable String SubTitle) {
        this.subTitle = SubTitle;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override
    public void setShowTop(@Nullable Boolean IsTopShowLine) {
        this.isTopShowLine = IsTopShowLine;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void setTitleSize(@Nullable Integer MarginEnd) {
        this.marginEnd = MarginEnd;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    public void setShowMore(@Nullable Boolean IsShowTitleLayout) {
        this.isShowTitleLayout = IsShowTitleLayout;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public void setTitleColor(@Nullable Integer MarginBottom) {
        this.marginBottom = MarginBottom;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared inside the lock; a setter that runs during the rest
            // of this method adds its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Copying every field into locals gives this pass one consistent set of values, even if
        // setters change the fields in the meantime.
        Integer marginStart = this.marginStart;
        Boolean isShowLine = this.isShowLine;
        String subTitle = this.subTitle;
        Boolean isTopShowLine = this.isTopShowLine;
        Integer marginEnd = this.marginEnd;
        Boolean isShowTitleLayout = this.isShowTitleLayout;
        Integer marginBottom = this.marginBottom;
        String title = this.title;
        RecyclerView.Adapter adapter = this.adapter;
        int separatorVisibility = 0;
        // 514 is 512 plus the isShowLine bit 2. safeUnbox turns null into false, so an isShowLine
        // that was never set hides the separator with GONE.
        if ((dirtyFlags & 514L) != 0L) {
            boolean showLine = ViewDataBinding.safeUnbox(isShowLine);
            if ((dirtyFlags & 514L) != 0L) {
                if (showLine) {
                    // Bits from 1024 upward only record which branch was taken, on the local copy;
                    // some of them, such as 8192 and 524288, gate later steps.
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }

            separatorVisibility = showLine ? View.VISIBLE : View.GONE;
        }

        boolean subTitleNotNull = false;
        // 516 is 512 plus the subTitle bit 4. This step records only null versus non-null, with
        // 8192 meaning non-null.
        if ((dirtyFlags & 516L) != 0L) {
            subTitleNotNull = subTitle != null;
            if ((dirtyFlags & 516L) != 0L) {
                if (subTitleNotNull) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
        }

        boolean topShowLine = false;
        // 552 is 512 plus the isTopShowLine bit 8 and the isShowTitleLayout bit 32, because the
        // top line depends on both values.
        if ((dirtyFlags & 552L) != 0L) {
            topShowLine = ViewDataBinding.safeUnbox(isTopShowLine);
            if ((dirtyFlags & 552L) != 0L) {
                if (topShowLine) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
        }

        boolean showTitleLayout = false;
        int titleLayoutVisibility = 0;
        // 544 is 512 plus the isShowTitleLayout bit 32. A null value counts as false and hides the
        // title layout.
        if ((dirtyFlags & 544L) != 0L) {
            showTitleLayout = ViewDataBinding.safeUnbox(isShowTitleLayout);
            if ((dirtyFlags & 544L) != 0L) {
                if (showTitleLayout) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            titleLayoutVisibility = showTitleLayout ? View.VISIBLE : View.GONE;
        }

        // The length is read only when 8192 marked the subtitle as non-null. Example: subTitle ""
        // has length 0, so it counts as empty and is hidden; "abc" has length 3 and is shown.
        boolean subTitleNotEmpty = (dirtyFlags & 8192L) != 0L && (subTitle != null ? subTitle.length() : 0) != 0;

        // the top line also depends on the title layout flag, so read it when the top line is shown
        if ((dirtyFlags & 524288L) != 0L) {
            // Example: only setShowTop(true) was called, so the flags hold 8. The 544 block was
            // skipped, which left showTitleLayout false, and this read picks up the stored
            // isShowTitleLayout so the top line can still become VISIBLE.
            showTitleLayout = ViewDataBinding.safeUnbox(isShowTitleLayout);
            if ((dirtyFlags & 544L) != 0L) {
                if (showTitleLayout) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
        }

        int subTitleVisibility = 0;
        if ((dirtyFlags & 516L) != 0L) {
            // A null subtitle is forced to count as empty, which gives GONE.
            if (!subTitleNotNull) {
                subTitleNotEmpty = false;
            }

            if ((dirtyFlags & 516L) != 0L) {
                if (subTitleNotEmpty) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }

            subTitleVisibility = subTitleNotEmpty ? View.VISIBLE : View.GONE;
        }

        int lineTopVisibility = 0;
        if ((dirtyFlags & 552L) != 0L) {
            // The top line is visible only when isTopShowLine and isShowTitleLayout are both true,
            // and showTitleLayout is reused to hold that combined result. Example: top true with
            // title layout false gives GONE.
            if (!topShowLine) {
                showTitleLayout = false;
            }

            if ((dirtyFlags & 552L) != 0L) {
                if (showTitleLayout) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            lineTopVisibility = showTitleLayout ? View.VISIBLE : View.GONE;
        }

        // Each view is updated only when one of its inputs changed or a full refresh is pending.
        if ((dirtyFlags & 514L) != 0L) {
            this.separatorView.setVisibility(separatorVisibility);
        }

        // 576 is 512 plus the marginBottom bit 64. The stored value, null included, is passed to
        // setMarginBottomPx for the separator.
        if ((dirtyFlags & 576L) != 0L) {
            CustomBindingAdapter.setMarginBottomPx(this.separatorView, marginBottom);
        }

        if ((dirtyFlags & 768L) != 0L) {
            this.recyclerView.setAdapter(adapter);
        }

        // 529 is 512 plus marginStart (1) and marginEnd (16), so a change to either one resends
        // both values to the RecyclerView.
        if ((dirtyFlags & 529L) != 0L) {
            CustomBindingAdapter.setStartEndMarginPx(this.recyclerView, marginStart, marginEnd);
        }

        if ((dirtyFlags & 544L) != 0L) {
            this.titleLayout.setVisibility(titleLayoutVisibility);
        }

        // 640 is 512 plus the title bit 128.
        if ((dirtyFlags & 640L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }

        // The subtitle's text and visibility are updated together because both depend only on
        // subTitle.
        if ((dirtyFlags & 516L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitleSub, subTitle);
            this.tvTitleSub.setVisibility(subTitleVisibility);
        }

        if ((dirtyFlags & 552L) != 0L) {
            this.lineTop.setVisibility(lineTopVisibility);
        }

    }

    static {
        // Slot 7 of the bindings array is filled by finding R.id.Dk rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Dk, 7);
    }
}
