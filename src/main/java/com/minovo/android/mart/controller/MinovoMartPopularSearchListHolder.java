/*
 * Shows popular search keywords as a horizontal list inside one row of an outer list. onBind
 * copies the keywords into an inner adapter and attaches it. That adapter creates one small holder
 * per keyword, which puts the keyword object in its view's tag. A tap on any keyword forwards that
 * view to the listener passed to the outer holder, so the listener can read which keyword was
 * tapped from the tag.
 */
package com.minovo.android.mart.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.vo.MinovoMartSearchVo;
import com.minovo.android.util.Utils;

import java.util.ArrayList;

public class MinovoMartPopularSearchListHolder extends RecyclerView.ViewHolder {

    private BaseActivity mAct;

    RecyclerView mRecycler;

    MartSpecListAdpater mAdapter;

    View.OnClickListener listener;

    public MinovoMartPopularSearchListHolder(View v){
        super(v);
    }


    public MinovoMartPopularSearchListHolder(BaseActivity act,View v,View.OnClickListener listener){
        super(v);
        mAct = act;
        this.listener = listener;
        mRecycler = v.findViewById(R.id.rv_recent_search);
        // Keywords scroll sideways, in normal left-to-right order.
        mRecycler.setLayoutManager(new LinearLayoutManager(mAct, RecyclerView.HORIZONTAL, false));
        mAdapter = new MartSpecListAdpater(mAct);

    }

    public void onBind(MinovoMartSearchVo.PopularSearchVo vo){

        // Data is replaced first, then the adapter is attached again and told everything changed,
        // so a recycled row shows only the new keywords.
        mAdapter.setData(vo.datas);
        mRecycler.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }




    public class MartSpecListAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context mContext;

        public ArrayList<MinovoMartSearchVo.SearchVo> mSearchList = new ArrayList<>();
        public LayoutInflater mInflater;

        public MartSpecListAdpater(Context context){

            this.mContext = context;
            mInflater =	(LayoutInflater)this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        /**
         * Copies the list's elements into mSearchList after clearing it. A null list leaves the
         * adapter empty.
         */
        public void setData(ArrayList<MinovoMartSearchVo.SearchVo> list){

            mSearchList.clear();

            if(list != null){
                mSearchList.addAll(list);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            Utils.Print("MartSpecListAdpater onCreateViewHolder viewType "+viewType);

            View v = mInflater.inflate(R.layout.cell_enurimart_search_popular_item, parent, false);
            return new MartSpecListHolder(v);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            if(holder instanceof MartSpecListHolder)
            {
                ((MartSpecListHolder)holder).OnBind(mSearchList.get(pos));
            }
        }

        @Override
        public int getItemCount() {
            return mSearchList.size();
        }


    }

    /**
     * A non-static inner class, so that its clicks can reach the outer holder's listener field.
     */
    public class MartSpecListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_specitem_name;

        public MartSpecListHolder(View v){

            super(v);
            v.setOnClickListener(this);

            tv_specitem_name = v.findViewById(R.id.tv_specitem_name);
        }

        private void OnBind(MinovoMartSearchVo.SearchVo vo){

            // The tag lets the outer click listener get this keyword's object back from the
            // clicked view.
            itemView.setTag(vo);
            tv_specitem_name.setText(vo.keyword);

        }

        @Override
        public void onClick(View v) {

            MinovoMartSearchVo.SearchVo tag = (MinovoMartSearchVo.SearchVo)v.getTag();

            if(listener != null){
                listener.onClick(v);
            }

        }



    }
}
