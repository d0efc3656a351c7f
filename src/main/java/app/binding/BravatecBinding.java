/*
 * Binds a screen layout whose only bound content is an included sort-bar layout. It maps 26 view
 * slots, hands most of them to the superclass and makes the included binding local field 0. Dirty
 * bit 0x1 records a whole-object change reported by that included binding, and 0x2 records
 * invalidateAll(). hasPendingBindings(), invalidateAll(), setLifecycleOwner() and
 * executeBindings() each also act on the included binding, so both are refreshed in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;
import com.minovo.android.views.BlockSwipeRefreshLayout;
import com.minovo.android.views.BottomNavigationView;
import com.minovo.android.views.LpAiBottomView;
import com.minovo.android.views.LpBottomView;
import com.minovo.android.views.holder.pelvator.BrandOfMonthPopView;
import com.minovo.android.views.bravatec.defaulttype.MinovoBravaTecDefaultView;
import com.minovo.android.views.bravatec.prod.LpProdModelBottomView;

public class BravatecBinding extends MainFragmentBinding6 {
	@Nullable
	public static final IncludedLayouts sIncludes = new IncludedLayouts(26);

	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@NonNull
	public final FrameLayout rootFrame;

	@NonNull
	public final RelativeLayout rootRelative;

	/**
	 * Starts with every bit set, so the binding counts as pending until the constructor's
	 * invalidateAll() narrows it to 0x2.
	 */
	public long mDirtyFlags = -1L;

	static {
		sIncludes.setIncludes(1, new String[] {"cell_bravatec_new_sortbar_lp"},
				new int[] {2}, new int[] {
						R.layout.cell_bravatec_new_sortbar_lp});
		sViewsWithIds.put(R.id.bravatecRefreshLayout, 3);
		sViewsWithIds.put(R.id.layoutLpHeader, 4);
		sViewsWithIds.put(R.id.iv_float_upButton, 5);
		sViewsWithIds.put(R.id.ly_float_upButton, 6);
		sViewsWithIds.put(R.id.iv_sub_upButton, 7);
		sViewsWithIds.put(R.id.rl_bravatec_prod_model, 8);
		sViewsWithIds.put(R.id.ll_serach_result, 9);
		sViewsWithIds.put(R.id.fl_new_bravatec, 10);
		sViewsWithIds.put(R.id.iv_search_icon_total, 11);
		sViewsWithIds.put(R.id.recent_view, 12);
		sViewsWithIds.put(R.id.bravatecRecycler, 13);
		sViewsWithIds.put(R.id.iv_zzim, 14);
		sViewsWithIds.put(R.id.iv_cart, 15);
		sViewsWithIds.put(R.id.toolBarLayout, 16);
		sViewsWithIds.put(R.id.brandOfMonthPopView, 17);
		sViewsWithIds.put(R.id.fragment_container, 18);
		sViewsWithIds.put(R.id.fragment_filter, 19);
		sViewsWithIds.put(R.id.fragment_top_filter, 20);
		sViewsWithIds.put(R.id.layout_spinner, 21);
		sViewsWithIds.put(R.id.tv_tmp_address, 22);
		sViewsWithIds.put(R.id.rl_purple, 23);
		sViewsWithIds.put(R.id.view_top_focus, 24);
		sViewsWithIds.put(R.id.bottomNavigationView, 25);
	}

	public BravatecBinding(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// mapBindings() fills a 26-slot array from the root using the include and id tables. The
		// three-argument constructor then reads the views out of it by index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
	}

	public BravatecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root , 1, (LpAiBottomView) bindings[25], (LpBottomView) bindings[24],
				(BottomNavigationView) bindings[17], (ImageView) bindings[16], (LinearLayout) bindings[9],
				(MinovoBravaTecDefaultView) bindings[23], (LinearLayout) bindings[20], (FrameLayout) bindings[19],
				(FrameLayout) bindings[21], (SortFilterBinding2) bindings[2], (LinearLayout) bindings[10], (ImageView) bindings[4],
				(ImageView) bindings[7], (ConstraintLayout) bindings[3], (BrandOfMonthPopView) bindings[18],
				(LinearLayout) bindings[14], (LinearLayout) bindings[6], (MainRecentButtonView) bindings[15],
				(LpProdModelBottomView) bindings[22], (RecyclerView) bindings[13],
				(BlockSwipeRefreshLayout) bindings[12], (TextView) bindings[8], (View) bindings[11], (View) bindings[5]);
		// Makes this binding the container of the included one, so a rebind request from the
		// included binding is passed up to this one.
		this.setContainedBinding(this.frameFloatSortBravatec);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		this.rootRelative = (RelativeLayout) bindings[1];
		this.rootRelative.setTag(null);
		setRootTag(root);
		// Sets bit 0x2, invalidates the included binding and schedules the first bind pass.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		// Pending if either this binding's own bits or the included binding's bindings are
		// outstanding.
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (frameFloatSortBravatec.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2;
		}
		// Invalidating the included binding here means its views are rebound in the next pass as
		// well.
		frameFloatSortBravatec.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		// Local field 0 is the included sort bar. Any other id is not handled.
		case 0:
			return onChangeContainSortBar((SortFilterBinding2) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeContainSortBar(SortFilterBinding2 FrameFloatSortBravatec,
			int fieldId) {
		// Only fieldId 0, the whole-object change, sets bit 0x1. A change to a single property of
		// the included binding returns false and leaves the flags alone.
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports every variable id as handled while storing nothing.
		return true;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included binding gets the same owner, so it observes under the same lifecycle as
		// this binding.
		this.frameFloatSortBravatec.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// No views of its own are bound, so the flags are only cleared.
			this.mDirtyFlags = 0;
		}
		// Runs the included binding's pending bindings within this same pass.
		executeBindingsOn(this.frameFloatSortBravatec);
	}

}
