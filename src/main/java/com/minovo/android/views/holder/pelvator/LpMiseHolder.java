/*
 * Hosts a horizontal RecyclerView whose adapter binds each category group into an LpMiseCellHolder
 * and sums the widths the cells report. onBind copies the presenter's group list into the adapter
 * and refreshes it. When all groups together are narrower than the target width, the adapter
 * widens the spacer views of the last cell so the strip fills the screen.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.views.LinearLayoutManagerWrapper;
import com.minovo.android.vo.pelvator.LpListMiseVo;

import java.util.ArrayList;

@Deprecated
public class LpMiseHolder extends RecyclerView.ViewHolder {

    LpMiseAdapter mLpMiseAdapter;
    ListCommonPresenter mPresenter;
    RecyclerView rc_lp_top;

    public LpMiseHolder(ListCommonPresenter presenter, View rootView) {
        super(rootView);
        mPresenter = presenter;
        rc_lp_top = rootView.findViewById(R.id.rv_lp_mise);
        mLpMiseAdapter = new LpMiseAdapter(mPresenter);
        rc_lp_top.setLayoutManager(new LinearLayoutManagerWrapper(mPresenter.getmAct(), RecyclerView.HORIZONTAL, false));
        rc_lp_top.setAdapter(mLpMiseAdapter);
    }

    public void onBind(LpListMiseVo lpListMiseVo) {
        // Reads the groups from the presenter's stored list; the lpListMiseVo argument is not
        // consulted.
        mLpMiseAdapter.setData(mPresenter.getmLpListMiseVo().getArrGroup());
        mLpMiseAdapter.notifyDataSetChanged();
    }

    public class LpMiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<LpListMiseVo.LpListMiseGroupVo> data = new ArrayList<LpListMiseVo.LpListMiseGroupVo>();
        ListCommonPresenter mPresenter;
        /**
         * width is the target strip width: screen width minus 22dp. currentWidth is the running
         * sum of bound cell widths, reset at position 0 and in setData, so it is meaningful only
         * when positions are bound in order from 0.
         */
        int width, currentWidth;
        private LayoutInflater mInflater;

        public LpMiseAdapter(ListCommonPresenter presenter) {

            mPresenter = presenter;
            this.width = Cons.MAIN_SCREEN_WIDTH - Utils.pxFromDp(mPresenter.getmAct(), 22);
            currentWidth = 0;
            mInflater = (LayoutInflater) mPresenter.getmAct().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getItemCount() {
            if(data == null) return 0;
            return data.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A single view type, so every position is created as an LpMiseCellHolder.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LpMiseCellHolder(mPresenter, mInflater.inflate(R.layout.cell_lp_mise_list_cell, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int cellwidth = 0;
            if (position == 0) currentWidth = 0;
            Utils.Print("MiseCell Cell cellwidth : " +"===============" + position);
            if (holder instanceof LpMiseCellHolder) {
                cellwidth = ((LpMiseCellHolder) holder).onBind(data.get(position), data.size(), position);
                // 5dp is added to the width the cell reports, for its spacing.
                cellwidth = cellwidth + Utils.pxFromDp(mPresenter.getmAct(), 5);
                ((LpMiseCellHolder) holder).itemView.findViewById(R.id.v_empty_space).setMinimumWidth(0);
                ((LpMiseCellHolder) holder).itemView.findViewById(R.id.v_empty_space_title).setMinimumWidth(0);
                currentWidth += cellwidth;
                Utils.Print("MiseCell Cell currentWidth : " + currentWidth + " cellwidth : " + cellwidth
                        + " width : " + width  + " " + cellwidth + " :" + Utils.dpFromPx(((LpMiseCellHolder) holder).itemView.getContext(), cellwidth));

                ViewGroup.MarginLayoutParams lp =  (ViewGroup.MarginLayoutParams) ((LpMiseCellHolder) holder).itemView.getLayoutParams();

                // The margin and spacer minimum widths are reset on every bind, since a recycled
                // holder may previously have been the last cell.
                lp.rightMargin = 0;
                if(data.size() - 1 ==   position){
                    Utils.Print("MiseCell Cell currentWidth : " + currentWidth + " width : " + width);
                    lp.rightMargin = Utils.pxFromDp(mPresenter.getmAct(), 5);

                    // 마지막 셀에서 남은 화면 너비만큼 빈 공간을 채움
                    if(currentWidth < width){
                        // Remaining width after all earlier cells and the 5dp end margin;
                        // subtracting the cell's own width gives the spacer minimum. Example:
                        // width 1000, earlier cells 600, cellwidth 200, 5dp as 15px: empty_space
                        // 385 and spacer 185, so 600+200+185+15 fills 1000.
                        int empty_space = width
                                - (currentWidth - cellwidth) - Utils.pxFromDp(mPresenter.getmAct(), 5);
                        Utils.Print("MiseCell Cell empty_space : " + empty_space);
                        ((LpMiseCellHolder) holder).itemView.findViewById(R.id.v_empty_space).setMinimumWidth(empty_space - cellwidth);
                        ((LpMiseCellHolder) holder).itemView.findViewById(R.id.v_empty_space_title).setMinimumWidth(empty_space - cellwidth);
                    }
                }
            }
        }

        public void setData(ArrayList<LpListMiseVo.LpListMiseGroupVo> data) {
            // Copies the elements into the adapter's own list, so replacing the caller's list
            // later has no effect until setData runs again; currentWidth restarts for the new
            // data.
            if(this.data == null)this.data = new ArrayList<LpListMiseVo.LpListMiseGroupVo>();
            this.data.clear();
            this.data.addAll(data);
            currentWidth = 0;
            Utils.Print("setData " + this.data.size());
        }

        public ArrayList<LpListMiseVo.LpListMiseGroupVo> getData() {
            return data;
        }

    }
}
