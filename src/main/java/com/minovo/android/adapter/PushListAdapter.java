/*
 * Displays a list of mixed cell kinds held in the inherited data list. getItemViewType maps each
 * item's class to a type id once the base adapter leaves it unresolved. onCreateViewHolder
 * inflates the layout for that id, and onBindViewHolder casts the item at the same position to the
 * value class its holder expects. These three steps must stay in step: a class mapped to an id
 * needs both a holder branch and a bind branch. setData swaps the contents of the existing list
 * instead of replacing the list object.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.BaseCycleAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.views.holder.MainFooterADHolder;
import com.minovo.android.views.holder.MyItemEmptyViewHolder;
import com.minovo.android.views.holder.PushListHolder;
import com.minovo.android.views.holder.PushListSaveInfoHolder;
import com.minovo.android.views.holder.PushPersonalMinpriceHolder;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.vo.MyItemEmptyVo;
import com.minovo.android.vo.PushListCellVo;
import com.minovo.android.vo.PushPersonalMinpriceCellVo;
import com.minovo.android.vo.PushPublicListSaveDataVo;
import com.minovo.android.util.Cons;

import java.util.ArrayList;

public class PushListAdapter extends  BaseCycleAdapter{

    /**
     * These ids must stay distinct from each other, from RECYCLE_TYPE_FOOTER_AD and -200, and from
     * Integer.MAX_VALUE, which getItemViewType treats as unresolved.
     */
    final int RECYCLE_PUSHLIST_CELL = 0;
    final int RECYCLE_PUSHPERSONALMINPRICE_CELL = 1;
    final int RECYCLE_EMPTY_CELL = 10;
    final int RECYCLE_TYPE_FAMILY = 11;
    final int RECYCLE_PUSHLIST_SAVEINFO = 13;

    /**
     * Stored by the constructor; nothing else in this class reads it.
     */
    String mTitle;



    public PushListAdapter(BaseActivity mAct, String mTitle){
        this.mAct = mAct;
        this.mTitle = mTitle;


        // Every holder layout below is inflated through this, so the activity must be set before
        // it.
        mInflater = (LayoutInflater) this.mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter gets the first chance at every view type, and its holder wins when it
        // is not null.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        if (viewHolder != null) {
            return viewHolder;
        }

        RecyclerView.ViewHolder viewholder = null;

        if(viewType == RECYCLE_PUSHLIST_CELL) {
            viewholder = new PushListHolder(mInflater.inflate(R.layout.cell_push_list, parent, false),mAct);

        } else if(viewType == RECYCLE_PUSHPERSONALMINPRICE_CELL) {
            viewholder = new PushPersonalMinpriceHolder(mInflater.inflate(R.layout.cell_push_personalminprice, parent, false),mAct);

        }
        else if(viewType == RECYCLE_EMPTY_CELL){
            // The empty-cell holder is built with null as its second argument.
            viewholder = new MyItemEmptyViewHolder(mInflater.inflate(R.layout.cell_my_item_empty, parent, false),null);

        }else if(viewType == Cons.RECYCLE_TYPE_FOOTER_AD){
            viewholder = new MainFooterADHolder(mAct,mInflater.inflate(R.layout.cell_main_footerad, parent, false));

        }else if(viewType == RECYCLE_PUSHLIST_SAVEINFO){
            viewholder = new PushListSaveInfoHolder(mInflater.inflate(R.layout.cell_push_saveinfo, parent, false));
        }


        // A type with no branch, such as -200 or an ad TYPE other than
        // Cons.RECYCLE_TYPE_FOOTER_AD, returns null.
        return viewholder;
    }

    @Override
    public  void setData(ArrayList<Object> data) {
        // Clears and copies, so the caller's list is not kept and later changes to it do not reach
        // the adapter. A null argument leaves the list empty, and no refresh of the view is
        // triggered here.
        this.data.clear();
        if(data != null) this.data.addAll(data);
    }
    // 실제 해당 뷰홀더로 데이타를 뿌려주면서 버인더를 해줍니다.

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        // Dispatch is by holder class. Each cast relies on getItemViewType having paired this
        // position's value class with the holder's type id.
        if(holder instanceof PushPersonalMinpriceHolder) {
            PushPersonalMinpriceCellVo vo = (PushPersonalMinpriceCellVo) this.data.get(position);
            ((PushPersonalMinpriceHolder) holder).OnBind(vo);
        }else if(holder instanceof PushListHolder) {
            PushListCellVo vo = (PushListCellVo) this.data.get(position);
            ((PushListHolder) holder).OnBind(vo);
        }else if (holder instanceof MyItemEmptyViewHolder) {
            ((MyItemEmptyViewHolder) holder).onBind(data.get(position));
        }else if (holder instanceof MainFooterADHolder) {
            ((MainFooterADHolder) holder).OnBind(data.get(position));
        }else if (holder instanceof PushListSaveInfoHolder){
            ((PushListSaveInfoHolder) holder).onBind(data.get(position));
        } else if (holder instanceof MyItemEmptyViewHolder) {
            ((MyItemEmptyViewHolder) holder).onBind(data.get(position));
        }


    }

    @Override
    public int getItemViewType(int position) {

        // The base is asked by position here, unlike NewsAllAdapter, which passes the item.
        int viewType = super.getItemViewType(position);
        // Integer.MAX_VALUE: the base adapter did not resolve a type
        if(viewType == Integer.MAX_VALUE){
            // The first matching instanceof decides the type, so an item that matched two of these
            // classes would get the earlier type.
            if (this.data.get(position) instanceof PushPersonalMinpriceCellVo) {
                viewType = RECYCLE_PUSHPERSONALMINPRICE_CELL;
            }else if (this.data.get(position) instanceof PushListCellVo) {
                viewType = RECYCLE_PUSHLIST_CELL;
            }else if (this.data.get(position) instanceof MyItemEmptyVo) {
                viewType = RECYCLE_EMPTY_CELL;
            }else if(this.data.get(position) instanceof ADGoodsVo){
                // The ad item supplies its own type number. Only RECYCLE_TYPE_FOOTER_AD has a branch in
                // onCreateViewHolder.
                viewType = ((ADGoodsVo)this.data.get(position)).TYPE;
            }else if(this.data.get(position) instanceof PushPublicListSaveDataVo){
                viewType = RECYCLE_PUSHLIST_SAVEINFO;
            } else {
                // Unknown item classes get -200, which has no holder branch here.
                viewType = -200;
            }
        }

        return viewType;
    }
}
