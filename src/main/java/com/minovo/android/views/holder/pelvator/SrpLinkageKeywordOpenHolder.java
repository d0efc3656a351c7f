/*
 * Binds related-search keywords into five fixed rows of two cells each, so at most ten keywords
 * are shown, and forwards taps to the presenter. The constructor looks up the rows by numbered
 * resource name. onBind fills them from the value object's list and keeps that object for onClick,
 * which finds the tapped keyword from the list index stored in the view's tag. The open button
 * clears the value object's open flag and asks the presenter to change the keyword block.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.SrpLinkageKeywordVo;

@Deprecated
public class SrpLinkageKeywordOpenHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ListCommonPresenter mPresenter;
    SrpLinkageKeywordVo mVo;

    /**
     * Five rows, found by the names ending in 1 to 5.
     */
    LinearLayout[] frame_srp_linkage_keyowrdlist_cell;
    ImageView btn_keyword_open;

    public SrpLinkageKeywordOpenHolder(ListCommonPresenter presenter, View frame_srp_linkage_keywordlist_open2) {
        super(frame_srp_linkage_keywordlist_open2);
        mPresenter = presenter;

        // 한 줄에 키워드 2개씩 표시하는 셀 목록
        int baseKeywordCnt = 5;
        String baseResKeywordCell = "frame_srp_linkage_keyowrdlist_cell";
        frame_srp_linkage_keyowrdlist_cell = new LinearLayout[baseKeywordCnt];
        for (int i = 0; i < baseKeywordCnt; i++) {
            // i + 1 gives the one-based suffix used by the row IDs.
            frame_srp_linkage_keyowrdlist_cell[i] = (LinearLayout) frame_srp_linkage_keywordlist_open2.findViewById(mPresenter.getIdentifier(baseResKeywordCell + (i + 1), "id"));
        }
        btn_keyword_open = (ImageView) frame_srp_linkage_keywordlist_open2.findViewById(R.id.btn_keyword_open);
        // Only the button is wired here; keyword cells get their listeners during onBind.
        btn_keyword_open.setOnClickListener(this);
    }

    public void onBind(SrpLinkageKeywordVo vo) {
        mVo = vo;

        // For a null or empty list every row is hidden.
        if (mVo.getArrLinkageKeyword() != null && mVo.getArrLinkageKeyword().size() > 0) {
            for (int i = 0; i < frame_srp_linkage_keyowrdlist_cell.length; i++) {
                // Row i holds keywords 2i and 2i+1; with three keywords, row 0 shows both cells,
                // row 1 shows only its first, and rows 2 to 4 are hidden.
                if (i * 2 < mVo.getArrLinkageKeyword().size()) {
                    TextView txt1 = frame_srp_linkage_keyowrdlist_cell[i].findViewById(R.id.tv_srp_linkage_keyword_open_cell1);
                    ImageView img1 = frame_srp_linkage_keyowrdlist_cell[i].findViewById(R.id.v_srp_linkage_keyword_open_cell1);
                    TextView txt2 = frame_srp_linkage_keyowrdlist_cell[i].findViewById(R.id.tv_srp_linkage_keyword_open_cell2);
                    ImageView img2 = frame_srp_linkage_keyowrdlist_cell[i].findViewById(R.id.v_srp_linkage_keyword_open_cell2);

                    txt1.setText(mVo.getArrLinkageKeyword().get(i * 2));
                    txt1.setVisibility(View.VISIBLE);
                    // onClick reads this tag back as the keyword's list index.
                    txt1.setTag(i * 2);
                    txt1.setOnClickListener(this);
                    img1.setVisibility(View.VISIBLE);

                    if ((i * 2) + 1 < mVo.getArrLinkageKeyword().size()) {
                        txt2.setText(mVo.getArrLinkageKeyword().get((i * 2) + 1));
                        txt2.setVisibility(View.VISIBLE);
                        txt2.setTag((i * 2) + 1);
                        txt2.setOnClickListener(this);
                        img2.setVisibility(View.VISIBLE);
                    } else {
                        txt2.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                    }
                    frame_srp_linkage_keyowrdlist_cell[i].setVisibility(View.VISIBLE);
                } else {
                    frame_srp_linkage_keyowrdlist_cell[i].setVisibility(View.GONE);
                }
            }
        } else {
            for (LinearLayout cell : frame_srp_linkage_keyowrdlist_cell) {
                cell.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored when the activity is missing or finishing.
        if(mPresenter.getmAct() == null || mPresenter.getmAct().isFinishing()){
            return;
        }

        if (view.getId() == R.id.tv_srp_linkage_keyword_open_cell1 || view.getId() == R.id.tv_srp_linkage_keyword_open_cell2) {
            mPresenter.doEventTrackerFA("related_keyword");
            // The tag is unboxed to an int and used as an index into the value object from the
            // last bind.
            mPresenter.sendSrpLinkageKeyword(mVo.getArrLinkageKeyword().get((int)view.getTag()));
        }
        if (view.getId() == R.id.btn_keyword_open) {
            mPresenter.doEventTrackerFA("related_keyword_more");
            // The open flag is cleared before the presenter is asked to change the keyword block.
            mVo.setfOpen(false);
            mPresenter.changeSrpLinkageKeyword();
        }
    }

}
