/*
 * Builds one group of a horizontally scrolling category strip. onBind clears the container and may
 * show the group's first cell as a clickable title. It then lays the remaining cells into vertical
 * column layouts of five or six labels and pads the last column with blank views. While building,
 * getTextView measures each label into the shared bounds Rect, and setColum_Width keeps the widest
 * label of the current column; onBind adds that width plus side margins to a running total. onBind
 * returns the larger of that total and the title width, and clicks on labels and the title reach
 * the presenter through onClick.
 */
package com.minovo.android.views.holder.pelvator;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpListMiseVo;

import java.util.Objects;

public class LpMiseCellHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ListCommonPresenter mPresenter;
    /**
     * Pixel width the title needs: the right bound of its text plus both side margins, or 0 when
     * the group has no title.
     */
    int titlewidth = 0;
    /**
     * colum_width holds the widest label of the column being built, and row_width sums the
     * finished columns including margins; onBind resets both at its start.
     */
    int colum_width, row_width;
    final int CONS_MINWIDTH = 0;
    /**
     * Scratch rectangle reused for every text measurement, so its values are valid only right
     * after each getTextBounds call.
     */
    Rect bounds;
    LinearLayout frame_list_mise_title, frame_list_mise;
    TextView tv_list_mise_title;
    View v_list_mise_line;

    /**
     * Slots per column; one fewer is used when the title takes the first cell, e.g. 5 instead of
     * 6.
     */
    int maxLine = 6;

    public LpMiseCellHolder(ListCommonPresenter presenter, View rootView) {
        super(rootView);
        Utils.Print("LpMiseCellHolder 1");
        mPresenter = presenter;
        frame_list_mise_title = rootView.findViewById(R.id.frame_list_mise_title);
        tv_list_mise_title = rootView.findViewById(R.id.tv_list_mise_title);
        frame_list_mise = rootView.findViewById(R.id.frame_list_mise);
        v_list_mise_line = rootView.findViewById(R.id.v_list_mise_line);
        if (bounds == null)
            bounds = new Rect();
        colum_width = 0;
        row_width = 0;
        Utils.Print("LpMiseCellHolder 2");

    }

    /**
     * 현재 컬럼의 최대 너비 갱신
     *
     * @param w 텍스트 너비
     */
    private void setColum_Width(int w) {
        Utils.Print("MiseCell width setColum_Width minWidth " + CONS_MINWIDTH + " w  " + w);
        // Keeps a running maximum; onBind resets colum_width to 0 whenever a new column starts, so
        // each column's value is its widest label.
        if (colum_width < w) colum_width = w;
        Utils.Print("MiseCell width setColum_Width colum_width " + colum_width);

    }

    /**
     * Returns the pixel width this group needs. It requires at least one cell, because the first
     * element is read to decide on the title before anything else. rowsize and pos are used only
     * to allow a zero width for the last group.
     */
    public int onBind(LpListMiseVo.LpListMiseGroupVo vo, int rowsize, int pos) {

        Utils.Print("LpMiseCellHolder onBind 1");
        row_width = 0;
        colum_width = 0;
        boolean fTitle = false;

        // The holder is recycled, so columns from a previously bound group must be removed before
        // new ones are added.
        frame_list_mise.removeAllViews();


        LinearLayout row = null;
        boolean rowUse = false;
        int idx = 0;
        int rowCount = 0;
        int viewIdx = 0;
        // A group flag of 1 on the first cell marks it as the group's title rather than an
        // ordinary entry.
        if (((ListSpecVo.CategoryLayer) vo.getArrCell().get(0)).getM_group_flag() == 1) {
            fTitle = true;
            tv_list_mise_title.setVisibility(View.VISIBLE);
            frame_list_mise_title.setVisibility(View.VISIBLE);
            v_list_mise_line.setVisibility(View.VISIBLE);
            tv_list_mise_title.setText(((ListSpecVo.CategoryLayer) vo.getArrCell().get(0)).getG_name());
            tv_list_mise_title.getPaint().getTextBounds(((ListSpecVo.CategoryLayer) vo.getArrCell().get(0)).getG_name(), 0, ((ListSpecVo.CategoryLayer) vo.getArrCell().get(0)).getG_name().length(), bounds);
            Utils.Print("MiseCell width title " + bounds.left + " " + bounds.right + " " + bounds.width() + " " + ((ListSpecVo.CategoryLayer) vo.getArrCell().get(0)).getG_name());

            // Uses bounds.right, the far edge of the measured text from its origin, rather than
            // its width, then adds the same left and right margin dimensions that each column
            // gets.
            titlewidth = (int) bounds.right + (int) mPresenter.getmAct().getResources().getDimension(R.dimen.cell_lp_mise_margin_left) + (int) mPresenter.getmAct().getResources().getDimension(R.dimen.cell_lp_mise_margin_right);
            // Clickable unless nonclick_cate is "1"; the else branch clears the tag and listener
            // because a recycled holder may still carry the previous group's title settings.
            if (!"1".equals(((ListSpecVo.CategoryLayer) vo.getArrCell().get(0)).getNonclick_cate())) {
                tv_list_mise_title.setTag(vo.getArrCell().get(0));
                tv_list_mise_title.setOnClickListener(this);
            } else {
                tv_list_mise_title.setTag(null);
                tv_list_mise_title.setOnClickListener(null);
            }
            // 첫 항목은 타이틀로 쓰이므로 셀 목록에서 제외
            viewIdx = 1;
        } else {
            titlewidth = 0;
            frame_list_mise_title.setVisibility(View.GONE);
            tv_list_mise_title.setVisibility(View.GONE);
            v_list_mise_line.setVisibility(View.GONE);
        }
        Utils.Print("LpMiseCellHolder fTitle " + rowsize + " " + vo.getArrCell().size() + " " + ((ListSpecVo.CategoryLayer) vo.getArrCell().get(0)).getG_name());
        // idx counts labels in the current column; at 0 a new column starts and its width tracker
        // resets. Example with a title and 12 cells: the 11 entries give columns of 5, 5 and 1.
        for (int i = viewIdx; i < vo.getArrCell().size(); i++) {
            if (idx == 0) {
                row = getLayoutFrame(rowCount);
                colum_width = 0;
                rowCount++;
            }

            row.addView(getTextView(((ListSpecVo.CategoryLayer) vo.getArrCell().get(i))));
            rowUse = true;
            idx++;
            int lineSize = (fTitle) ? maxLine - 1 : maxLine;
            if (idx == lineSize) {
                Utils.Print("MiseCell width row_width1 after " + row_width + " " + colum_width);
                // A full column is committed: its widest label plus both margins is added to the
                // total, matching the margins getLayoutFrame sets on the column.
                row_width += colum_width + (int) mPresenter.getmAct().getResources().getDimension(R.dimen.cell_lp_mise_margin_left) + (int) mPresenter.getmAct().getResources().getDimension(R.dimen.cell_lp_mise_margin_right);
                frame_list_mise.addView(row);
                Utils.Print("MiseCell width row_width1 " + row_width + " " + colum_width + " " + ((int) mPresenter.getmAct().getResources().getDimension(R.dimen.cell_lp_mise_margin_left) + (int) mPresenter.getmAct().getResources().getDimension(R.dimen.cell_lp_mise_margin_right)));
                rowUse = false;
                idx = 0;
            }

        }

        // rowUse is true only when the last column holds labels that were not committed inside the
        // loop.
        if (rowUse && row != null) {
            // 마지막 열의 남은 칸은 빈 View로 채움
            int empty_view = ((fTitle) ? maxLine - 1 : maxLine) - (idx % ((fTitle) ? maxLine - 1 : maxLine));
            for (int i = 0; i < empty_view; i++) {
                row.addView(getEmptyView());
            }
            Utils.Print("MiseCell width row_width2 after " + row_width + " " + colum_width);
            row_width += colum_width + (int) mPresenter.getmAct().getResources().getDimension(R.dimen.cell_lp_mise_margin_left) + (int) mPresenter.getmAct().getResources().getDimension(R.dimen.cell_lp_mise_margin_right);;
            frame_list_mise.addView(row);
            Utils.Print("MiseCell width row_width2 " + row_width + " " + colum_width + " " + ((int) mPresenter.getmAct().getResources().getDimension(R.dimen.cell_lp_mise_margin_left) + (int) mPresenter.getmAct().getResources().getDimension(R.dimen.cell_lp_mise_margin_right)));
        }
        Utils.Print("MiseCell width row_width " + row_width + " titlewidth " + titlewidth);
        // The wider of the columns and the title wins; on a tie titlewidth is returned, which then
        // equals row_width.
        if (titlewidth < row_width) {
            return row_width;
        } else {
            // With no entry columns, the last group reports 0 even when it has a title; any other
            // group falls back to the title width.
            if (row_width == 0 && rowsize-1 == pos) {
                return 0;
            } else {
                return titlewidth;
            }
        }
    }

    /**
     * mise cell 한 열을 감싸는 Layer
     */
    LinearLayout getLayoutFrame(int idx) {
        // Each frame is a vertical column of labels; WRAP_CONTENT width lets the column take its
        // widest label, and its margins are the same dimensions onBind adds to row_width.
        LinearLayout ll = new LinearLayout(mPresenter.getmAct());
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.TOP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins((int) mPresenter.getmAct().getResources().getDimension(R.dimen.cell_lp_mise_margin_left), 0, (int) mPresenter.getmAct().getResources().getDimension(R.dimen.cell_lp_mise_margin_right), 0);
        ll.setLayoutParams(params);

        return ll;
    }

    /**
     * list에 들어가는 cell mise category row들 하나하나의 텍스트
     */
    TextView getTextView(ListSpecVo.CategoryLayer vo) {
        // A new label is created for every cell, since onBind removes all earlier views before
        // building.
        TextView tv = new TextView(mPresenter.getmAct());
        String str = Utils.convertHtml(vo.getG_name());
        tv.setText(str);

        // Entries with group flag 0 are drawn bold.
        if (vo.getM_group_flag() == 0) {
            tv.setTypeface(null, Typeface.BOLD);
        }
        // Highlights the label whose g_cate equals the presenter's current "category" parameter.
        // When the map or key is missing, the text color is left at its default. requireNonNull
        // throws if the key maps to null.
        if (mPresenter.getMapLpParams() != null && mPresenter.getMapLpParams().containsKey("category")) {
            if (Objects.requireNonNull(mPresenter.getMapLpParams().get("category")).equals(vo.getG_cate())) {
                tv.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_30a7f6));
            } else {
                tv.setTextColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_555555));
            }
        }
        tv.setMaxLines(1);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        if (!"1".equals(vo.getNonclick_cate())) {
            tv.setTag(vo);
            tv.setOnClickListener(this);
        }
        Utils.Print("MiseCell width str " + str);
        // Weight 1 with MATCH_PARENT height splits the column's height equally among its slots.
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Measured after setTextSize, so the width reflects 12sp text; the right bound feeds the
        // column maximum.
        tv.getPaint().getTextBounds(str, 0, str.length(), bounds);
        setColum_Width(bounds.right);
        return tv;
    }

    View getEmptyView() {
        View ll = new View(mPresenter.getmAct());
        // Gets the same weight as a label, so a blank fills exactly one slot's height.
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        return ll;
    }

    @Override
    public void onClick(View v) {
        // Views without a tag, such as a non-clickable title, do nothing. The tracking event is
        // sent before the nonclick_cate check, so it fires for any tagged view.
        if(v.getTag() == null) return;
        mPresenter.doEventTrackerFA("gnb_list_four");
        ListSpecVo.CategoryLayer vo = (ListSpecVo.CategoryLayer)v.getTag();
        if(!"1".equals(vo.getNonclick_cate())){
            mPresenter.selectMiseCategoryNew((ListSpecVo.CategoryLayer) v.getTag());
        }

    }

}
