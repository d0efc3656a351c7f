/*
 * Shows a horizontal row of page dots. updatePage hides the row for one page or fewer unless
 * alwaysShow came from XML. It rebuilds the dot ImageViews only when the page count changes, then
 * marks the current page's dot with selectedDotRes and the rest with normalDotRes. Both
 * setDotResources methods reset maxPage to 0, so the next updatePage rebuilds the dots with the
 * new resources and margin.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.minovo.android.R;
import com.minovo.android.util.AppUtils;

public class SrpABIndicator extends LinearLayout {
	public Context context;
	public int maxPage;
	public int selectIndex;
	public boolean alwaysShow;
	public ImageView[] dots;
	/**
	 * Margin in dp on each side of a dot, read only when the dots are rebuilt.
	 */
	public int dotMargin=5;

	public int selectedDotRes;
	public int normalDotRes;
	
	public LinearLayout.LayoutParams dotParams;
	
	public SrpABIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray styledAttribute = context.obtainStyledAttributes(attrs, R.styleable.SrpABIndicator);
		// Only the XML constructor reads alwaysShow; indicators created in code keep false.
		alwaysShow=styledAttribute.getBoolean(R.styleable.SrpABIndicator_alwaysShow, false);
		this.context = context;
		initDefaults();
		styledAttribute.recycle();
	}

	public SrpABIndicator(Context context) {
		super(context);
		this.context = context;
		initDefaults();
	}

	public void initDefaults() {
		maxPage = 0;
		selectedDotRes = R.drawable.indicator_dot_selected;
		normalDotRes = R.drawable.indicator_dot_normal;
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public void setDotResources(int selectedDotRes, int normalDotRes) {
		maxPage = 0;
		this.selectedDotRes = selectedDotRes;
		this.normalDotRes = normalDotRes;
		setOrientation(LinearLayout.HORIZONTAL);
	}
	public void setDotResourcesWithMargin(int selectedDotRes, int normalDotRes,int detMargin) {
		maxPage = 0;
		this.selectedDotRes = selectedDotRes;
		this.normalDotRes = normalDotRes;
		setOrientation(LinearLayout.HORIZONTAL);
		dotMargin = detMargin;
	}
	
	public void updatePage(int page, int count) {
		this.selectIndex = page;
		// Hiding returns early and leaves maxPage and the existing dots unchanged.
		if (!alwaysShow && count <= 1) {
			this.setVisibility(View.GONE);
			return;
		} else {
			this.setVisibility(View.VISIBLE);
			// 페이지 수가 바뀐 경우에만 점 뷰를 다시 만든다
			if (count != maxPage) {
				removeAllViews();
				dotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Each dot gets dotMargin dp on both sides, so neighbouring dots sit 2 * dotMargin
				// apart, 10 dp by default.
				dotParams.setMargins(AppUtils.dpToPx(context, dotMargin), 0, AppUtils.dpToPx(context, dotMargin), 0);
				if (dots != null) dots = null;
				dots = new ImageView[count];
				for (int i = 0; i < count; i++) {
					dots[i] = new ImageView(context);
					dots[i].setImageResource(R.drawable.indicator_dot_default);
					this.addView(dots[i], dotParams);
				}
			}
			maxPage = count;
			// A page outside 0 to count - 1 leaves every dot in the normal state.
			for (int i = 0; i < maxPage; i++) {
				if (page == i) {
					dots[i].setImageResource(selectedDotRes);
				} else {
					dots[i].setImageResource(normalDotRes);
				}
			}
		}
	}

	public int getMaxPage() {
		return maxPage;
	}
	
	public int getSelectIndex() {
		return this.selectIndex;
	}

}
