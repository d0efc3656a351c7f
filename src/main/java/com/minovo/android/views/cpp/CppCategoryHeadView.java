/*
 * A header with five fixed cells from the layout, each tagged with its index and listening for
 * clicks. Callers put one view into a cell with setCategoryView. A click, or a call to
 * setSelection(position), marks that cell selected, unselects every other cell holding a
 * CppCateIconView, and reports the cell's first child and position to the listener. lastPosition
 * and prevSelectedView remember the current selection.
 */
package com.minovo.android.views.cpp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.minovo.android.R;

/**
 * cpp 화면 최상단에 위치하는 카테고리 아이템 레이아웃
 * 1뎁스 카테고리를 담는 레이아웃 이다.
 * <br>
 *     <br>
 *         ------------------
 *         <br>
 *             |     |     | CppCateIconView | CppCateIconView | CppCateIconView
 *             <br>
 *                 ------------------
 */

public class CppCategoryHeadView extends LinearLayout implements View.OnClickListener {

    private final static String TAG= "CppCategoryHeadView";

    /**
     * Five cells; each cell's array index equals its tag.
     */
    private RelativeLayout[] cateIconCell; // CppCateIconView를 담는 레이아웃
    /**
     * Updated only when a new selection is styled, so it stays 0 until a cell holding a
     * CppCateIconView is selected.
     */
    private int lastPosition = 0;

    public interface OnCateSelectedListener{ void onSelected(View selectedView, int position); }
    private OnCateSelectedListener selectedListener;
    /**
     * Lets a repeat selection of the same cell skip restyling.
     */
    private View prevSelectedView;
    public CppCategoryHeadView(Context context) {
        super(context);
        initialize(context);
    }

    public CppCategoryHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cell_cpp_cate_header, this, true);

        cateIconCell = new RelativeLayout[5];
        cateIconCell[0] = findViewById(R.id.cate_cell_1);
        cateIconCell[1] = findViewById(R.id.cate_cell_2);
        cateIconCell[2] = findViewById(R.id.cate_cell_3);
        cateIconCell[3] = findViewById(R.id.cate_cell_4);
        cateIconCell[4] = findViewById(R.id.cate_cell_5);
        // The Integer tag is read back and cast to int in onClick to find the position.
        cateIconCell[0].setTag(0);
        cateIconCell[1].setTag(1);
        cateIconCell[2].setTag(2);
        cateIconCell[3].setTag(3);
        cateIconCell[4].setTag(4);

        for (ViewGroup cateCell : cateIconCell) {
            cateCell.setOnClickListener(this);
        }
    }

    /**
     * 1뎁스 카테고리 아이템 뷰를 position 자리에 넣는다.
     * @param view
     * @param position
     */
    public void setCategoryView(View view, int position) {
        // Positions outside 0..4 are ignored.
        if (position < 0 || position >= cateIconCell.length) {
            return;
        }

        // Existing content is cleared, so each cell holds at most one child, which setSelection
        // reads at index 0.
        cateIconCell[position].removeAllViews();
        cateIconCell[position].addView(view);
    }

    @Override
    public void onClick(View v) {
        setSelection((int)v.getTag());
    }

    /**
     * 몇번째 카테고리를 선택되게 할건지 셋팅한다
     * @param position
     */
    public void setSelection(int position) {
        if (position < 0 || position >= cateIconCell.length) {
            return;
        }

        ViewGroup cell = cateIconCell[position];
        // The cell is styled only when it is a new selection and its first child is a
        // CppCateIconView. cell.setSelected passes the state down to that child, whose own
        // setSelected changes its colours and icon.
        if (cell != prevSelectedView && cell.getChildCount() > 0 && cell.getChildAt(0) instanceof CppCateIconView) {
            lastPosition = position;
            cell.setSelected(true);

            for (ViewGroup otherCell : cateIconCell) {
                // An empty cell returns null from getChildAt(0), so instanceof is false and the
                // cell is skipped, as are cells with other content.
                if (otherCell.getChildAt(0) instanceof CppCateIconView) {
                    if (otherCell != cell) {
                        otherCell.setSelected(false);
                    }
                }
            }
            prevSelectedView = cell;
        }

        // Fires for any non-empty cell, even one already selected or not holding a
        // CppCateIconView. For example, clicking the selected cell twice notifies the listener
        // twice.
        if (selectedListener != null && cell.getChildCount() > 0) {
            selectedListener.onSelected(cell.getChildAt(0), position);
        }
    }

    public void setOnCateSelectedListener(OnCateSelectedListener listener) {
        this.selectedListener = listener;
    }

    public int getLastPosition() {
        return lastPosition;
    }
}
