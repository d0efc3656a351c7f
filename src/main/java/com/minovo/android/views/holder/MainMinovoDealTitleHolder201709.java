/*
 * Holds the title bar above the deal section. Binding stores the title value in the bar's tag, and
 * a tap reads it back, loads its link through the activity and logs an analytics event.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.MainMinovoDealTitleVo;

public class MainMinovoDealTitleHolder201709 extends RecyclerView.ViewHolder implements View.OnClickListener {
    LinearLayout ib_edeal_title;

    BaseActivity mAct;
    public MainMinovoDealTitleHolder201709(BaseActivity act,View v) {
        super(v);
        mAct=act;
        ib_edeal_title=(LinearLayout)v.findViewById(R.id.ib_edeal_title) ;

        // The listener is set once here, but onClick casts the tag and reads its link, so onBind
        // must run before the first tap.
        ib_edeal_title.setOnClickListener(this);

    }


    public void onBind(MainMinovoDealTitleVo vo){
        Utils.Print("MainMinovoDealTitleHolder>>"+vo.toString());
        ib_edeal_title.setTag(vo);
    }
    @Override
    public void onClick(View view) {
        MainMinovoDealTitleVo vo=    (MainMinovoDealTitleVo) view.getTag();
        mAct.shouldOverrideUrlLoading(null,vo.getLinkurl(),null);
        ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("homemain","crazydeal_more");
    }
}
