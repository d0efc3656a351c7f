/*
 * Binds a sectioned recent-search list whose rows come from the data list it inherits: date
 * strings, SearchVo keywords and EmptyVo margin bars. getItemViewType defers to BaseCycleAdapter
 * and sorts rows by item type only when the base returns Integer.MAX_VALUE. onCreateViewHolder
 * also offers creation to the base first, then inflates a layout for each of the three types here.
 * Keyword rows get the click listener from the activity.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.MyMenuSearchActivity;
import com.minovo.android.extend.BaseCycleAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.views.holder.BlankViewHolder;
import com.minovo.android.views.holder.MyMenuSearchDateHolder;
import com.minovo.android.views.holder.MyMenuSearchSubListHolder;
import com.minovo.android.vo.SearchVo;
import com.minovo.android.vo.pelvator.EmptyVo;

import java.util.ArrayList;

/*
 * Mymenu의 최근 검색어 리스트 아답터.
 * 
 */
public class MymenuSearchSubAdapter extends BaseCycleAdapter implements View.OnClickListener {

	private final String TAG = MymenuSearchSubAdapter.class.getSimpleName();

	/**
	 * These values come from getItemViewType and are matched in onCreateViewHolder to pick a
	 * layout.
	 */
	private final int MY_SEARCH_SUB_DATE = 0;
	private final int MY_SEARCH_SUB_KEYWORD = 4;
	private final int MY_SEARCH_MARGIN_BAR = 7;

	public MyMenuSearchActivity.OnHolderItemClickListener mListener;

	public MymenuSearchSubAdapter(BaseActivity act, MyMenuSearchActivity.OnHolderItemClickListener listener) {
		mAct = act;
		mInflater = (LayoutInflater) mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mListener = listener;
	}

	/**
	 * Returns the live list, so callers that change it must notify the adapter themselves.
	 */
	public ArrayList<Object> getdata() {
		return data;
	}

	/**
	 * Does not notify, so a visible list keeps its old rows until a refresh.
	 */
	public void clear() {
		data.clear();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
		if (holder != null) {
			return holder;
		}

		if (viewType == MY_SEARCH_SUB_DATE) {
			return new MyMenuSearchDateHolder(mInflater.inflate(R.layout.view_mymenu_search_sub_date, parent, false));
		} else if (viewType == MY_SEARCH_SUB_KEYWORD) {
			return new MyMenuSearchSubListHolder(mInflater.inflate(R.layout.cell_my_search_word_row, parent, false));
		} else if (viewType == MY_SEARCH_MARGIN_BAR) {
			return new BlankViewHolder(mInflater.inflate(R.layout.cell_recycler_margin_bar, parent, false));
		}

		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		if (holder instanceof MyMenuSearchDateHolder) {
			// Every non-null item that is neither a SearchVo nor an EmptyVo is typed as a date, so
			// the cast expects such items to be Strings.
			String str = (String) data.get(position);
			((MyMenuSearchDateHolder) holder).onBind(mAct, str);
		} else if (holder instanceof MyMenuSearchSubListHolder) {
			((MyMenuSearchSubListHolder) holder).onBind(mAct, (SearchVo) data.get(position), mListener);
		} else if (holder instanceof BlankViewHolder) {
			BlankViewHolder emptyHolder = (BlankViewHolder) holder;
		}
	}

	@Override
	public int getItemViewType(int position) {
		int spanSize;
		spanSize = super.getItemViewType(position);
		// Integer.MAX_VALUE is how the base class signals that it has no type for this position.
		if (spanSize == Integer.MAX_VALUE) {
			Object o = data.get(position);
			if (o != null) {
				if (o instanceof SearchVo) {
					return MY_SEARCH_SUB_KEYWORD;

				} else if (o instanceof EmptyVo) {
					return MY_SEARCH_MARGIN_BAR;
				}

				// For example, "2024.01" gives 0, a SearchVo gives 4 and an EmptyVo gives 7.
				return MY_SEARCH_SUB_DATE;
			} else {
				// A null entry gets -200, which matches none of the three types in
				// onCreateViewHolder.
				return -200;
			}

		} else {
			return spanSize;
		}
	}

	@Override
	public int getItemCount() {
		return data.size();
	}
}
