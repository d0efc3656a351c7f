/*
 * Binds a layout of a single FrameLayout slot with no included layouts, no id table and no
 * variables. Bit 0x1 is set by invalidateAll() and cleared by executeBindings(), which binds
 * nothing else, so a pass only resets the pending state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FrameBinding extends SearchFilterBinding4
{
	@Nullable
	public static final IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds = null;

	@NonNull
	public final FrameLayout rootFrame;

	/**
	 * Starts fully set, then the constructor's invalidateAll() lowers it to 0x1.
	 */
	public long mDirtyFlags = -1L;

	public FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root , 0, 0);
		this.rootFrame = (FrameLayout)bindings[0];
		this.rootFrame.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings() builds a one-slot array whose slot 0 is the root FrameLayout.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every variable id is reported as handled, and none is stored.
		return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		} 
	}
}
