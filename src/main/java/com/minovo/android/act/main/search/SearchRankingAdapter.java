/*
 * Binds the popular-keyword ranking to rows. Each row shows its 1-based position, the keyword, a
 * blue or gray style by position, and an up or down change marker taken from new_rank_2. setData
 * copies the given entries into the adapter's own list and redraws every row, and a row click
 * reports its keyword to the listener that SearchRankFragment sets.
 */
package com.minovo.android.act.main.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.views.SearchRowView;

import java.util.ArrayList;

public class SearchRankingAdapter extends RecyclerView.Adapter {
    private ArrayList<SearchRankFragment.PopularVo> dataList = new ArrayList<>();
    private LayoutInflater mInflater;
    private SearchRowView.OnKeywordClickListener mKeywordClickListener;
    BaseActivity mAct;

    public SearchRankingAdapter(BaseActivity act) {
        mAct = act;
        mInflater = LayoutInflater.from(act);

    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView rankBg;
        TextView rank,word,change;

        View changeIconFrame;
        ImageView rankChangeIcon;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rankBg = (ImageView) itemView.findViewById(R.id.rank_bg);
            rank = (TextView) itemView.findViewById(R.id.tv_rank);
            word = (TextView) itemView.findViewById(R.id.tv_word);
            change = (TextView) itemView.findViewById(R.id.tv_rank_change);
            changeIconFrame = (View) itemView.findViewById(R.id.icon_frame);
            rankChangeIcon = (ImageView) itemView.findViewById(R.id.iv_rank_icon);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.cell_search_rank_word, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchRankFragment.PopularVo vo = dataList.get(position);
        String word = vo.keyword;
        ViewHolder viewHolder = (ViewHolder) holder;
        // The rank shown is the row position plus one, not rank_1 or rank_2.
        viewHolder.rank.setText(String.valueOf(position+1));
        viewHolder.word.setText(vo.keyword);
        // Positions 0 to 2, the first three rows, get the blue circle and blue text; all others
        // are gray.
        if (position < 3) {
            viewHolder.rankBg.setImageResource(R.drawable.blit_sr_bluecircle);
            viewHolder.word.setTextColor(mAct.getResources().getColor(R.color.text_30a7f7));
        }else{
            viewHolder.rankBg.setImageResource(R.drawable.blit_sr_graycircle);
            viewHolder.word.setTextColor(mAct.getResources().getColor(R.color.text_555555));
        }

        int rank ;
        try {
            // Example: "3" shows the up icon with 3, and "-4" the down icon with 4, both through
            // Utils.toCommaString. A null, non-numeric or "0" value gives 0 and hides the marker
            // while keeping its space.
            rank = Integer.valueOf(vo.new_rank_2);
        } catch (Exception e) {
            rank = 0;
        }

        if (rank > 0){
            viewHolder. rankChangeIcon.setImageResource(R.drawable.icon_sr_up);
            viewHolder.change.setText(Utils.toCommaString(Math.abs(rank)));
            viewHolder.changeIconFrame.setVisibility(View.VISIBLE);
        }else if (rank < 0){
            viewHolder.rankChangeIcon.setImageResource(R.drawable.icon_sr_down);
            viewHolder.change.setText(Utils.toCommaString(Math.abs(rank)));
            viewHolder.changeIconFrame.setVisibility(View.VISIBLE);
        }else{
            viewHolder.changeIconFrame.setVisibility(View.INVISIBLE);
        }

        // The click reports the keyword captured at bind time, and it does nothing until a
        // listener is set.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mKeywordClickListener != null) {
                    ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("search", "popular_keyword");
                    mKeywordClickListener.onKeywordClick(word,"recent_leyword");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(ArrayList<SearchRankFragment.PopularVo> data) {
        // References are copied into the adapter's own list, so passing null clears the rows.
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnKeywordClickListener(SearchRowView.OnKeywordClickListener keywordClickListener) {
        this.mKeywordClickListener = keywordClickListener;
    }
}
