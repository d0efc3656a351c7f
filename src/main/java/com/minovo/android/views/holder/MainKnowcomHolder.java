/*
 * Shows a titled, vertically scrolling list from a MainKnowcomVo, with a "more" header that opens
 * a fixed knowcom page. The constructor sets up the header and the RecyclerView and creates the
 * adapter once. Each OnBind feeds new data to that same adapter and attaches it again.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.adapter.HomeKnowcomAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.vo.MainKnowcomVo;

public class MainKnowcomHolder extends MotherHolder {
	RecyclerView mRecycler;
	HomeKnowcomAdapter mAdapter;
	TextView tv_title, tv_title2;
	LinearLayout ll_main_title_more;
    View view_margigtop;
	public MainKnowcomHolder(BaseActivity mAct, View view) {
		super(mAct, view);
        view_margigtop = view.findViewById(R.id.view_margigtop);
        ll_main_title_more = view.findViewById(R.id.ll_main_title_more);
        tv_title  = view.findViewById(R.id.tv_title);
        tv_title.setText("쇼핑지식");
        tv_title2  = view.findViewById(R.id.tv_title2);
        tv_title2.setVisibility(View.GONE);

		mRecycler = (RecyclerView) view.findViewById(R.id.recyclerview);
		mRecycler.setLayoutManager(new LinearLayoutManager(mAct));
		mRecycler.setDrawingCacheEnabled(true);
		// Both callbacks only call through to the base class, so this listener changes no
		// scrolling behaviour.
		mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});





		mAdapter = new HomeKnowcomAdapter(mAct);
	}

	@Override
	public void OnBind(Object vo) {
		MainKnowcomVo mainKnowcomVo = (MainKnowcomVo)vo;
		// The click listener is replaced on every bind; it opens the fixed page with its fixed
		// query and logs a tracker event.
		ll_main_title_more.setOnClickListener((v)->{
			mAct.goMinovoGate(Cons.DEPART_URL+"/knowcom/index.jsp?freetoken=gardanix");
            ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("homemain_gardanix","gardanix_more");
        });
		view_margigtop.setVisibility(View.VISIBLE);
        ll_main_title_more.setTag(mainKnowcomVo);
		// Data goes into the adapter, which also receives the RecyclerView, before the adapter is
		// attached.
		mAdapter.setData(mainKnowcomVo.getData(),mRecycler);
		mRecycler.setAdapter(mAdapter);		
	}
	
	
}
