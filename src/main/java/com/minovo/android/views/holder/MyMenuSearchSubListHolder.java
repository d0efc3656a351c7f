/*
 * Shows one recent-search keyword row, prefixed with "# ", with connector bars above and below.
 * The date view is hidden at construction. onBind shows each bar only when isprevText or
 * isnextText is set, and sends clicks on the word, the search-bar button and the delete button to
 * one listener with the clicked view, so the listener tells the actions apart by that view.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.MyMenuSearchActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.vo.SearchVo;

public class MyMenuSearchSubListHolder extends RecyclerView.ViewHolder {
    View bar_mysearchlist_top;
    View bar_mysearchlist_bottom;
    TextView tv_word;
    ImageView btn_search_recent_delete;
    ImageView btn_into_search_bar;
    public MyMenuSearchSubListHolder(View v) {
        super(v);
        tv_word=(TextView)v.findViewById(R.id.tv_word);
        btn_into_search_bar=(ImageView)v.findViewById(R.id.btn_into_search_bar);
        btn_search_recent_delete=(ImageView)v.findViewById(R.id.btn_search_recent_delete);
        bar_mysearchlist_top=(View)v.findViewById(R.id.bar_mysearchlist_top);
        bar_mysearchlist_bottom=(View)v.findViewById(R.id.bar_mysearchlist_bottom);
        View date=v.findViewById(R.id.tv_search_recent_date);
        date.setVisibility(View.GONE);

    }

    public void onBind(BaseActivity act,final SearchVo vo, final MyMenuSearchActivity.OnHolderItemClickListener listener){
        tv_word.setText("# "+vo.keyword);

        if(vo.isprevText){
            // INVISIBLE rather than GONE keeps the bar's space, so the row height stays the same
            // whether or not the bar shows.
            bar_mysearchlist_top.setVisibility(View.VISIBLE);
        }else{
            bar_mysearchlist_top.setVisibility(View.INVISIBLE);
        }

        if(vo.isnextText){
            bar_mysearchlist_bottom.setVisibility(View.VISIBLE);
        }else{
            bar_mysearchlist_bottom.setVisibility(View.INVISIBLE);
        }

        // The click handlers are replaced on each bind so a recycled row reports its current
        // keyword.
        btn_into_search_bar.setOnClickListener(view -> listener.onItemClick(view, vo));
        tv_word.setOnClickListener(view -> listener.onItemClick(view, vo));
        btn_search_recent_delete.setOnClickListener(view -> listener.onItemClick(view, vo));

    }
}
