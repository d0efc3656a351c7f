/*
 * Binds a list of arbitrary objects to a RecyclerView through MyMenuListRecyclerHolder, using a
 * row layout id chosen by the caller. onCreateViewHolder first offers creation to BaseCycleAdapter
 * and inflates mLayoutId only when that returns null. setData replaces the contents by copying
 * into an internal list, addData appends one object, and both refresh the whole list. Item ids are
 * the positions.
 */
package com.minovo.android.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.extend.BaseCycleAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.views.holder.MyMenuListRecyclerHolder;

import java.util.ArrayList;

/*
 * Mymenu의 페이저 아답터.
 * 
 */
public class MymenuPagerAdapter extends BaseCycleAdapter {
	private ArrayList<Object> mListData;

	private LayoutInflater mInflater;
	private BaseActivity mAct = null;
	RecyclerView mRv;
	private int mLayoutId;
	OnItemChangeListener mListener;

	public MymenuPagerAdapter(BaseActivity activity, RecyclerView rv, int layoutId, OnItemChangeListener listener) {
		this.mInflater = LayoutInflater.from(activity);
		mAct = activity;
		mRv = rv;
		// Changes the caller's RecyclerView itself, and does so in both constructors.
		mRv.setDrawingCacheEnabled(true);
		mRv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		mLayoutId = layoutId;
		mListener = listener;
	}

	public MymenuPagerAdapter(BaseActivity activity, RecyclerView rv, int layoutId, OnItemChangeListener listener, boolean hightlight) {
		this.mInflater = LayoutInflater.from(activity);
		mAct = activity;
		mRv = rv;
		mRv.setDrawingCacheEnabled(true);
		mRv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		mLayoutId = layoutId;
		// With highlight set, the RecyclerView background is also tinted.
		if(hightlight) {
			mRv.setBackgroundColor(Color.parseColor("#cce9ff"));
		}
		mListener = listener;
	}

	/**
	 * Copies the items, so later changes to the caller's list do not reach the adapter; a null
	 * argument throws at addAll.
	 */
	public void setData(ArrayList<Object> listData) {
		if (mListData != null) {
			mListData.clear();

		} else {
			mListData = new ArrayList<Object>();
		}
		mListData.addAll(listData);

		this.notifyDataSetChanged();

	}

	/**
	 * Creates the list on first use, so addData works before setData.
	 */
	public void addData(Object o) {

		if (mListData == null) {
			mListData = new ArrayList<>();
		}
		mListData.add(o);
		this.notifyDataSetChanged();

	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
		if (holder != null) {
			return holder;
		}

		return new MyMenuListRecyclerHolder(mAct, mInflater.inflate(mLayoutId, parent, false));
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// The cast expects every holder to be a MyMenuListRecyclerHolder, including one supplied
		// by the base class.
		Object vo = mListData.get(position);
		((MyMenuListRecyclerHolder) holder).onBind(mAct, vo, mListener);
	}

	@Override
	public int getItemCount() {
		return mListData == null ? 0 : mListData.size();
	}

	public interface OnItemChangeListener {
		void onDataChange(Object o);
	}

	@Override
	public long getItemId(int position) {
		// A position-based id changes whenever items shift.
		return position;
	}

}
