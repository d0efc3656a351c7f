/*
 * Hosts a nested list inside one row. The constructor creates a single adapter and attaches it
 * with the layout manager from createLayoutManager, and onBind only swaps the adapter's goods. The
 * adapter copies the given list into its own and redraws every cell; each cell is inflated from
 * the tail cell layout and bound by the tail item holder.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.CpcADShoppingListDataVo;

import java.util.ArrayList;

/**
 * Coupang ad-shopping block of a list in list mode: a horizontal row of its goods cells.
 */
public class ADShoppingListItemHolder extends RecyclerView.ViewHolder {
    ListCommonPresenter mPresenter;
    RecyclerView recycle_openshopping;
    TextView tv_cpc_list_title;
    CoupangItemAdapter mAdapter;

    public ADShoppingListItemHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
        recycle_openshopping = itemView.findViewById(R.id.recycle_openshopping);
        tv_cpc_list_title = itemView.findViewById(R.id.tv_cpc_list_title);
        mAdapter = new CoupangItemAdapter(presenter);
        if (recycle_openshopping != null) {
            // createLayoutManager is called from this constructor, so a subclass override runs
            // before the subclass's own constructor body; the grid subclass reads only the
            // presenter, which is set above.
            recycle_openshopping.setLayoutManager(createLayoutManager());
            recycle_openshopping.setAdapter(mAdapter);
        }
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * listType is ignored, so both overloads bind the same way.
     */
    public void onBind(CpcADShoppingListDataVo vo, int listType) {
        onBind(vo);
    }

    public void onBind(CpcADShoppingListDataVo vo) {
        mAdapter.setItems(vo.getArrCpcCoupangList());
    }

    /** Goods cells of the block, each drawn by the Coupang tail cell holder. */
    static class CoupangItemAdapter extends RecyclerView.Adapter<CoupangCPCTailItemHolder> {
        final ListCommonPresenter presenter;
        final ArrayList<CpcADShoppingListDataVo.CpcCoupangDataVo> items = new ArrayList<>();

        CoupangItemAdapter(ListCommonPresenter presenter) {
            this.presenter = presenter;
        }

        void setItems(ArrayList<CpcADShoppingListDataVo.CpcCoupangDataVo> list) {
            items.clear();
            // A null list leaves the block with no cells instead of failing.
            if (list != null) items.addAll(list);
            // Every cell is redrawn, because the old and new lists are not compared.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CoupangCPCTailItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The cell is inflated against the parent but not attached, because RecyclerView
            // attaches it itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_lp_card_coupang_cpc_tail, parent, false);
            return new CoupangCPCTailItemHolder(v, presenter);
        }

        @Override
        public void onBindViewHolder(@NonNull CoupangCPCTailItemHolder holder, int position) {
            holder.onBind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
