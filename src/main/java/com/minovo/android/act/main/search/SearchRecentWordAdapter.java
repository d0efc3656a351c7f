/*
 * Backs the recent-search RecyclerView with its own list of SearchVo rows, each drawn as a
 * SearchRowView built in code rather than inflated. setData and clear replace the list and redraw
 * all rows. A row's delete button removes that entry from the database and from the list. The two
 * listeners are stored in fields and attached to each row as it is bound, so a listener set later
 * reaches a row only at its next bind.
 */
package com.minovo.android.act.main.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DBHelper;
import com.minovo.android.views.SearchRowView;
import com.minovo.android.vo.SearchVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SearchRecentWordAdapter extends RecyclerView.Adapter {
   
	private ArrayList<SearchVo> dataList = new ArrayList<>();
	private LayoutInflater mInflater;
	private DBHelper mDbHelper;
	BaseActivity mAct;
	private SearchRowView.OnKeywordClickListener mKeywordClickListener;
	private SearchRowView.OnIntoSearchBarWord intoListener;

	public SearchRecentWordAdapter(BaseActivity act) {
		mAct = act;
		mInflater = LayoutInflater.from(mAct);
		mDbHelper = DBHelper.getInstance(mAct);
	}
	 
	/**
	 * Copies into the internal list instead of keeping the caller's list; null leaves the list
	 * empty.
	 */
	public void setData(ArrayList<SearchVo> data) {
		dataList.clear();
		if (data != null) {
			dataList.addAll(data);
		}
		notifyDataSetChanged();
	}
	
	public void clear() {
	    dataList.clear();
	    notifyDataSetChanged();
    }

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		SearchRowView view = new SearchRowView(mAct);
		return new SearchRecentViewHolder(view);
	}

	/**
	 * Listeners and the delete handler are reattached on every bind because rows are recycled. The
	 * delete handler captures this row's SearchVo and removes it by object, not by position, then
	 * redraws all rows.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
		final SearchVo data = dataList.get(i);
		SearchRowView rowView = ((SearchRecentViewHolder) vh).rowView;
		rowView.setOnIntoSearchBarWrod(intoListener);
		rowView.setOnKeywordClickListener(mKeywordClickListener);
		rowView.setOnDeleteClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("search", "recent_keyword_del");
				mDbHelper.removeRecentSearched(data);
				dataList.remove(data);
				notifyDataSetChanged();
			}
		});
		rowView.setSearchWord(data.keyword);
		// Treats date as epoch milliseconds and formats it as MM.dd in the default locale. An
		// empty date, or one that fails to parse, skips setSearchDate; a parse failure only prints
		// its exception.
		if (!TextUtils.isEmpty(data.date)) {
			try {
				long d = Long.parseLong(data.date);
				rowView.setSearchDate(Utils.getDefaultDateFormat("MM.dd", Locale.getDefault()).format(new Date(d)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}
	
	public void setOnIntoSearchBarWord(SearchRowView.OnIntoSearchBarWord listener) {
    	this.intoListener = listener;
    }
	
	public void setOnKeywordClickListener(SearchRowView.OnKeywordClickListener listener) {
    	this.mKeywordClickListener = listener;
    }
	
	/**
	 * Casts the item view to SearchRowView, so it accepts only views created by
	 * onCreateViewHolder.
	 */
	private class SearchRecentViewHolder extends RecyclerView.ViewHolder {
		SearchRowView rowView;
		private SearchRecentViewHolder(View itemView) {
			super(itemView);
			this.rowView = (SearchRowView) itemView;
		}
	}
}
