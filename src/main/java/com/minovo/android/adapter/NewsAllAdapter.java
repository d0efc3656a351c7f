/*
 * Shows a tab-filtered view of a news list. setData hands the full list to the base adapter's
 * setData, then tabChange rebuilds showData from it. getItemCount, getItemViewType and
 * onBindViewHolder all index showData rather than data. Position -1, or no data, copies every item
 * without a footer. Any other value keeps only the NewsAllDataVo items whose type equals it and
 * appends one FooterVo. The base adapter decides view types and holders first, and this class
 * falls back to type 5 for news items and -200 for anything else.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.BaseCycleAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.views.holder.NewsAllBodyHolder;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.NewsAllDataVo;

import java.util.ArrayList;

import org.json.JSONArray;

public class NewsAllAdapter extends BaseCycleAdapter {

    /**
     * The list actually on screen. Every adapter position refers to this list, not to the
     * inherited data.
     */
    ArrayList<Object> showData = new ArrayList<>();
    JSONArray arrTitle;
    String GaCategory;

    public NewsAllAdapter(BaseActivity mAct, String GaCategory){
        this.mAct = mAct;
        this.GaCategory = GaCategory;
        mInflater = (LayoutInflater) this.mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(ArrayList<Object> data, RecyclerView rv, int i) {

        super.setData(data, rv);
        // Must run after super.setData, because tabChange reads the data field it fills.
        tabChange(i);
    }

    /**
     * Example: data items with types 1, 2, 1 and position 1 give showData = [item0, item2,
     * FooterVo], so the count is 3. Nothing here notifies the RecyclerView, so the caller must
     * refresh it.
     */
    public void tabChange(int position){


        if(this.showData != null) {
            showData.clear();
        } else {
            showData = new ArrayList<>();

        }

        if(data == null || position == -1) {
            if(data != null) {
                showData.addAll(data);
            }
        } else {


            for(int i = 0;i < data.size();i++) {
                // While filtering, every element of data is cast to NewsAllDataVo, so any other
                // element type throws ClassCastException here.
                NewsAllDataVo vo = (NewsAllDataVo)data.get(i);

                if(vo.type == position) {
                    showData.add(data.get(i));
                }
            }

            // The footer is appended only in the filtered branch, even when no item matched.
            FooterVo footerVo = new FooterVo();
            showData.add(footerVo);
        }


    }

    public void setTitle(JSONArray arrTitle){

        // Only stored; nothing in this class reads it.
        this.arrTitle = arrTitle;
    }

    @Override
    public int getItemCount() {
        return this.showData == null ? 0 : this.showData.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Utils.Print("NewsFargmentAdapter onCreateViewHolder viewType "+viewType);
        // Only a null from the base leads on to type 5, and every other unresolved type returns
        // null.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);


        if (viewHolder != null) {
            return viewHolder;
        }

        RecyclerView.ViewHolder viewholder = null;

        // 5: news body cell
        if(viewType == 5) {
            viewholder = new NewsAllBodyHolder(mAct, mInflater.inflate(R.layout.cell_allnews_body, parent, false),GaCategory);
        }

        return viewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Utils.Print("NewsFargmentAdapter onBindViewHolder "+position + " "+getItemCount());
        super.onBindViewHolder(holder, position);

        if(holder instanceof NewsAllBodyHolder) {
            // Indexes showData, the same list getItemViewType classified.
            NewsAllDataVo vo = (NewsAllDataVo) this.showData.get(position);
            ((NewsAllBodyHolder) holder).onBind(vo);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Passes the item itself to the base, not its position.
        int viewType = super.getItemViewType(this.showData.get(position));
        // Integer.MAX_VALUE: the base adapter did not resolve a type
        if(viewType == Integer.MAX_VALUE) {
            if (this.showData.get(position) instanceof NewsAllDataVo) {
                viewType = 5;
            } else {
                // Covers items such as the FooterVo when the base does not resolve them.
                // onCreateViewHolder here builds nothing for -200.
                viewType = -200;
            }
        }

        return viewType;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the same item gets a new id after a tab change.
        return position;
    }


}
