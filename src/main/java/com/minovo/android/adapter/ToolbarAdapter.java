/*
 * Feeds a RecyclerView with a list of items framed by one blank cell before them and one after
 * them. Each real item is bound to a toolbar cell together with an adult flag, which is read from
 * the database whenever setData runs. The activity given to setData is the one handed to each
 * ToolbarHolder created after that call.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.views.ToolBarView;
import com.minovo.android.views.holder.BlankViewHolder;
import com.minovo.android.views.holder.ToolbarHolder;

import java.util.ArrayList;

public class ToolbarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater mInflater;
    Context mContext;
    public ArrayList<Object> data = new ArrayList<>();
    RecyclerView mRecyclerView;
    boolean fAdult;
    ToolBarView mView;
    BaseActivity mAct;
    public ToolbarAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Utils.Print("BestListAdapter onCreateViewHolder viewType "+viewType);
        // View type 0 gets a blank cell and every other type gets a toolbar cell; getItemViewType
        // only ever returns 0 or 1.
        if(viewType == 0){
            BlankViewHolder holder = new BlankViewHolder(
                    mInflater.inflate(R.layout.cell_empty, parent, false));
            return holder;
        }
        ToolbarHolder holder = new ToolbarHolder(
                mInflater.inflate(R.layout.view_toolbar_cell, parent, false),mAct);
        return holder;
    }
    /**
     * Replaces the list and rereads the adult flag but calls no notify method, so the list redraws
     * only once the caller notifies the adapter; a null baseActivity keeps the activity from an
     * earlier call.
     */
    public void setData(ArrayList<Object> datas, RecyclerView recyclerView, BaseActivity baseActivity){
        if(baseActivity != null) {
            mAct = baseActivity;
        }
        fAdult = DataBaseUse.getInstance(mAct).selectAdult();
        Utils.Print("fAdult "+fAdult);
        data.clear();

        if(datas != null)
            data.addAll(datas);

        mRecyclerView = recyclerView;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Blank holders are left unbound, since they carry no data.
        if(holder instanceof ToolbarHolder){
            // position 0 is an empty leading cell
            ((ToolbarHolder) holder).OnBind(data.get(i -1),fAdult);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position== 0)
            return 0;
        // Example with three items: the count is 5, positions 0 and 4 are blank, and positions 1
        // to 3 show items 0 to 2.
        if(position >= data.size()+1)
            return 0;
        return 1;

    }

    @Override
    public int getItemCount() {
        // data plus an empty cell at the start and at the end
        return data.size() + 2;
    }

}
