/*
 * Shows a row inviting a search with the current keyword. onBind fills the gosrptext format string
 * with the keyword wrapped in single quotes and renders it as HTML. A click on the separate "go"
 * view logs an event and sends the keyword saved by the last onBind, so a bind must come before
 * any click.
 */
package com.minovo.android.views.holder.pelvator;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.LpGoSrpVo;

public class LpGoSrpHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ListCommonPresenter mPresenter;
    TextView tv_lp_go_srp;
    LpGoSrpVo mVo;

    public LpGoSrpHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
        tv_lp_go_srp = itemView.findViewById(R.id.tv_lp_go_srp);
        itemView.findViewById(R.id.tv_lp_go_srp_go).setOnClickListener(this);
    }

    public void onBind(LpGoSrpVo vo) {
        // Example: keyword shoes becomes 'shoes' before substitution, and the result is then
        // parsed as HTML.
        tv_lp_go_srp.setText(Html.fromHtml(String.format(mPresenter.getmAct().getResources().getString(R.string.gosrptext),"'"+vo.getStrkeyword()+"'")));
        mVo = vo;
    }

    @Override
    public void onClick(View v) {
        mPresenter.doEventTrackerFA("list_go_srp");
        mPresenter.sendSrpLinkageKeyword(mVo.getStrkeyword());
    }
}
