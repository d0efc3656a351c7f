/*
 * Binds one string, averageText, into textView of a six-slot layout whose other views are handed
 * to the superclass. setAverageText() stores the string, sets bit 0x1 and requests a rebind.
 * executeBindings() then formats the string through TextFormatter with a fixed second argument and
 * passes both the formatted and the raw strings to CustomBindingAdapter.bindBoldText().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

import text.TextFormatter;

public class TextBinding extends AverageGraphBinding {
	@Nullable
	public static final IncludedLayouts sIncludes = null;

	/**
	 * Maps four views with ids to slots 2 to 5. Slots 0 and 1 are the views whose tags the
	 * constructor clears.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	// views
	@NonNull
	public final TextView textView;

	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.llBar, 2);
		sViewsWithIds.put(R.id.view_, 3);
		sViewsWithIds.put(R.id.llGraphBackground1, 4);
		sViewsWithIds.put(R.id.llGraphBackground2, 5);
	}

	public TextBinding(@Nullable DataBindingComponent bindingComponent,
					   @NonNull View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 6,
						sIncludes, sViewsWithIds));
	}

	public TextBinding(DataBindingComponent bindingComponent, View root,
						Object[] bindings) {
		super(bindingComponent, root , 0, (RelativeLayout) bindings[5], (LinearLayoutCompat) bindings[4],
				(LinearLayoutCompat) bindings[2], (ConstraintLayout) bindings[0], (View) bindings[3]);
		this.layoutRoot.setTag(null);
		// textView is held by this class, not by the superclass.
		textView = (TextView)bindings[1];
		this.textView.setTag(null);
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
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 is the rebind bit and 0x1 is the averageText bit. executeBindings() checks both with mask
			// 0x3.
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object,
					  int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		// 268 is the id setAverageText() passes to notifyPropertyChanged(). A non-String value
		// throws ClassCastException.
		if (268 == variableId) {
			setAverageText((String) variable);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setAverageText(@Nullable String StepCount) {
		// The field lives in the superclass. This override adds the dirty bit, the notification
		// and the rebind request.
		this.averageText = StepCount;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(268);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		String averageText = this.averageText;
		String averageTextWithUnit = null;

		// The formatted text is computed from the local snapshot before textView is touched.
		if ((dirtyFlags & 0x3L) != 0) {
			averageTextWithUnit = TextFormatter.format(averageText, "\uac78\uc74c");
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// bindBoldText() receives both strings, the formatted one and the raw one.
			CustomBindingAdapter.bindBoldText(this.textView, averageTextWithUnit, averageText);
		}
	}
}
