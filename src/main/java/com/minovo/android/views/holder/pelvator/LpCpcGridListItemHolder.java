/*
 * Shows a block of CPC ads as a grid nested inside one row of the outer list. The constructor
 * attaches a GridLayoutManager and the inner adapter to recycle_openshopping. Either onBind
 * overload hands its list to setItems, which refills the shared items list that the adapter reads.
 * Each CellHolder builds its cell views in code and binds one element by its runtime type, and a
 * cell tap sends the url stored at bind time to the presenter.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.minovo.android.R;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.Cpc11DataVo;
import com.minovo.android.vo.pelvator.Cpc11stListDataVo;
import com.minovo.android.vo.pelvator.CpcDataVo;
import com.minovo.android.vo.pelvator.CpcListDataVo;

import java.util.ArrayList;

/**
 * CPC goods block of a list in grid mode, from the eBay top list or the 11st list: image, title
 * and price per cell, in rows of the presenter's grid count. A tap opens the ad's landing URL.
 */
public class LpCpcGridListItemHolder extends RecyclerView.ViewHolder {
    ListCommonPresenter mPresenter;
    RecyclerView recycle_openshopping;
    /**
     * Backing list of the inner adapter; it holds mixed element types, which CellHolder.bind tells
     * apart with instanceof, so one adapter serves both ad sources.
     */
    final ArrayList<Object> items = new ArrayList<>();
    final RecyclerView.Adapter<CellHolder> mAdapter = new RecyclerView.Adapter<CellHolder>() {
        @NonNull
        @Override
        public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CellHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull CellHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    public LpCpcGridListItemHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
        recycle_openshopping = itemView.findViewById(R.id.recycle_openshopping);
        // If the layout has no grid view, the holder is still built but the adapter is never
        // attached, so nothing is drawn.
        if (recycle_openshopping != null) {
            // Math.max keeps the span count at least 1, because GridLayoutManager rejects fewer
            // than one span; a presenter count of 0 gives a single column.
            recycle_openshopping.setLayoutManager(new GridLayoutManager(itemView.getContext(), Math.max(1, presenter.getGridCount())));
            recycle_openshopping.setAdapter(mAdapter);
        }
    }

    public void onBind(CpcDataVo.CpcTopDataVo vo) {
        setItems(vo.getArrCpcListDataVo());
    }

    public void onBind(Cpc11DataVo vo) {
        setItems(vo.getArrCpc11DataVo());
    }

    /**
     * Clears before adding so a recycled outer row shows only the new block, and a null list
     * leaves the grid empty; notifyDataSetChanged redraws every cell because no per-item diff is
     * kept.
     */
    void setItems(ArrayList<Object> list) {
        items.clear();
        if (list != null) items.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    class CellHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final TextView title, price;
        String url;

        CellHolder(ViewGroup parent) {
            // The cell root is a vertical LinearLayout built in code, with the image on top, then
            // the title and the price.
            super(new LinearLayout(parent.getContext()));
            LinearLayout cell = (LinearLayout) itemView;
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image = new ImageView(parent.getContext());
            image.setAdjustViewBounds(true);
            title = new TextView(parent.getContext());
            title.setMaxLines(2);
            price = new TextView(parent.getContext());
            cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.addView(title);
            cell.addView(price);
            cell.setOnClickListener(this);
        }

        void bind(Object item) {
            // img starts empty, so an item of neither type clears the image, while the title,
            // price and url are left unchanged.
            String img = "";
            if (item instanceof CpcListDataVo) {
                CpcListDataVo vo = (CpcListDataVo) item;
                img = vo.getImgS();
                title.setText(vo.getTitle());
                // The price is cast to int before formatting, so any fraction is dropped: 12900.7
                // is formatted as 12900.
                price.setText(Utils.toCommaString((int) vo.getSale_price()) + "원");
                url = vo.getUrl();
            } else if (item instanceof Cpc11stListDataVo) {
                Cpc11stListDataVo vo = (Cpc11stListDataVo) item;
                img = vo.getImg();
                title.setText(vo.getTitle());
                price.setText(Utils.toCommaString((int) vo.getPrice()) + "원");
                url = vo.getCurl();
            }
            // Clearing through Glide when there is no image cancels any pending load and blanks a
            // recycled cell that showed an earlier image.
            if (!Utils.isEmpty(img)) GlideUtil.Companion.setImageForGlideSimple(mPresenter.getmAct(), img, image);
            else Glide.with(image).clear(image);
        }

        @Override
        public void onClick(View v) {
            // url is whatever the last bind stored; an empty or null url makes the tap do nothing.
            if (!Utils.isEmpty(url)) mPresenter.goActivityUseADUrl(url);
        }
    }
}
