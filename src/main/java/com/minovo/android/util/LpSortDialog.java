/*
 * Shows a sort-choice dialog built from the presenter's SortSelectVo for its current URL type.
 * showSortDialog displays the dialog, then inflates one row per option with a radio image; a row
 * tap logs the option's code, marks only that option selected, hands it to the caller's listener
 * and dismisses. The dismiss override clears the rows, and showSortDialog clears them again before
 * rebuilding, so repeated calls never stack rows.
 */
package com.minovo.android.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.SortSelectCellVo;
import com.minovo.android.vo.pelvator.SortSelectVo;

import java.util.ArrayList;

//정렬 선택 다이얼로그
public class LpSortDialog extends Dialog
{
    ListCommonPresenter mPresenter ;
    ImageView[] iv_lp_dilaog_radio ;
    LayoutInflater mInflater ;
    SharedPrefManager mShare;

    LinearLayout frame_lp_dialog_sort ;

    Button btn_close ;

    public interface onLpSortDialog
    {
        void getLpSortDialogData(SortSelectCellVo vo);
    }

    public LpSortDialog(ListCommonPresenter presenter)
    {
        // The presenter's activity must be a BaseListActivity, since its mShared store is read
        // through that cast.
        super(presenter.getmAct());

        mPresenter = presenter ;
        mShare = ((BaseListActivity)presenter.getmAct()).mShared;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Transparent window background so only the layout's own drawing shows around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_lp_sort);
        setCancelable(true);

        mInflater = (LayoutInflater) mPresenter.getmAct().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        frame_lp_dialog_sort = findViewById(R.id.frame_lp_dialog_sort) ;
        btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * When finternalSort is false the option whose value is "newGoods" is left out; with true
     * every option of the type is listed. The radio array is sized to this filtered list, so its
     * indices match visibleSortList.
     */
    public void showSortDialog(onLpSortDialog mListner, boolean finternalSort){
        super.show();

        SortSelectVo  vo = mPresenter.getmSortSelectVo();
        final ArrayList<SortSelectCellVo> visibleSortList = new ArrayList<SortSelectCellVo>();
        if(finternalSort) {
            visibleSortList.addAll(vo.getSortListByType(mPresenter.getURLTYPE()));
        }else{
            for(SortSelectCellVo temp : vo.getSortListByType(mPresenter.getURLTYPE())) {
                if(!temp.getValue().equals("newGoods")){
                    visibleSortList.add(temp);
                }
            }
        }

        frame_lp_dialog_sort.removeAllViews();
        iv_lp_dilaog_radio =  new ImageView[visibleSortList.size()];

        // One LayoutParams, full width and 35dp high, is reused for every row.
        LinearLayout.LayoutParams lpMain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.pxFromDp(mPresenter.getmAct(), 35));
        lpMain.gravity = Gravity.CENTER_VERTICAL;

        for(int i = 0; i < visibleSortList.size(); i++){
            final int index = i;
            // With a null root the attach flag has no effect, so the row comes back unattached and
            // is added below with lpMain.
            final View view = mInflater.inflate(R.layout.dialog_lp_sort_cell, null, true);

            iv_lp_dilaog_radio[i] = view.findViewById(R.id.iv_lp_dilaog_radio) ;

            if(visibleSortList.get(i).isfSelect()){
                iv_lp_dilaog_radio[i].setImageResource(R.drawable.img_lp_layer_check);
            }else{
                iv_lp_dilaog_radio[i].setImageResource(R.drawable.img_lp_layer_checkbox);
            }
            ((TextView)view.findViewById(R.id.tv_lp_dialog_radio)).setText(visibleSortList.get(i).getText());

            view.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // index is the row's position captured when it was built; the loop below sets
                    // the flags and images so exactly one row ends up selected.
                    mPresenter.doEventTrackerFA(visibleSortList.get(index).getLogCode());
                    for(int i = 0; i< visibleSortList.size(); i++){
                        if(i == index){
                            visibleSortList.get(i).setfSelect(true);
                            iv_lp_dilaog_radio[i].setImageResource(R.drawable.radio_on);
                        }else{
                            visibleSortList.get(i).setfSelect(false);
                            iv_lp_dilaog_radio[i].setImageResource(R.drawable.radio_off);
                        }
                    }
                    mListner.getLpSortDialogData(visibleSortList.get(index));
                    dismiss();
                }});
            frame_lp_dialog_sort.addView(view, lpMain);
        }
    }

    /**
     * Also runs for the close button and for a back-press cancel, leaving the container empty
     * between showings.
     */
    @Override
    public void dismiss(){
        frame_lp_dialog_sort.removeAllViews();
        super.dismiss();
    }
}
