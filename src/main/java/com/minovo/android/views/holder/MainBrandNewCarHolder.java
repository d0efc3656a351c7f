/*
 * Sets up a horizontal list in the constructor and hides the second title. Each onBind then sets
 * the title, builds a new BrandNewCarPagerAdapter.ViewPagerRecyclerViewAdapter with the initType
 * given at construction, and fills it with the vo's datas, bridge and freetoken.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.adapter.BrandNewCarPagerAdapter;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.vo.BrandNewCarVo;

/** New-car row on the home list: title, a horizontal list of the banner and cars, and a "more" link. */
public class MainBrandNewCarHolder extends RecyclerView.ViewHolder {
    MinovoBaseActivity mAct;
    int initType;
    TextView title;
    RecyclerView recycler_usedcar_list;
    View ll_main_title_more;

    public MainBrandNewCarHolder(MinovoBaseActivity a, View itemView, int initType) {
        super(itemView);
        mAct = a;
        this.initType = initType;
        title = itemView.findViewById(R.id.tv_title);
        itemView.findViewById(R.id.tv_title2).setVisibility(View.GONE);
        recycler_usedcar_list = itemView.findViewById(R.id.recycler_usedcar_list);
        recycler_usedcar_list.setLayoutManager(new LinearLayoutManager(mAct, RecyclerView.HORIZONTAL, false));
        // With nested scrolling off, the horizontal list does not join the outer list's nested
        // scrolling.
        recycler_usedcar_list.setNestedScrollingEnabled(false);
        ll_main_title_more = itemView.findViewById(R.id.ll_main_title_more);
    }

    public void onBind(final BrandNewCarVo vo) {
        title.setText(vo.title);
        BrandNewCarPagerAdapter.ViewPagerRecyclerViewAdapter adapter = new BrandNewCarPagerAdapter.ViewPagerRecyclerViewAdapter(mAct, initType);
        adapter.setData(vo.datas, vo.bridge, vo.freetoken);
        recycler_usedcar_list.setAdapter(adapter);
        // A null link makes the more button do nothing. The listener is replaced on every bind, so
        // it opens the current vo's link.
        ll_main_title_more.setOnClickListener(v -> {
            if (vo.link != null) mAct.handleUrlLoading(null, vo.link, null, false);
        });
    }
}
