/*
 * Provides one RecyclerView adapter for a paged strip of goods cards and shop pages. setData
 * copies the entries and the bridge URL, then notifies. getItemCount reports Integer.MAX_VALUE
 * while there is data, and itemAt maps each position back onto the list by modulo, so the strip
 * repeats. An entry that is a List becomes a shop page built in code, with one equal-width cell
 * for each shop; any other entry goes to MallreeGoodsHolder with the bridge URL and initType.
 */
package com.minovo.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.views.holder.MallreeGoodsHolder;
import com.minovo.android.vo.MallreeVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapters of the Mallree (overseas mall) strip.
 */
public class MallreePagerAdapter {

    /**
     * Goods cards (price-compared models and shop goods) or pages of up to three shops. Positions
     * wrap onto the data, so the strip repeats endlessly.
     */
    public static class ViewPagerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        static final int VIEW_TYPE_GOODS = 0;
        static final int VIEW_TYPE_SHOP_PAGE = 1;

        final BaseActivity mAct;
        final int initType;
        final ArrayList<Object> dataList = new ArrayList<>();
        /**
         * Every goods card gets this bridge URL when it is bound; it stays empty until the first
         * setData.
         */
        String bridge = "";

        public ViewPagerRecyclerViewAdapter(BaseActivity act, int initType) {
            this.mAct = act;
            this.initType = initType;
        }

        public void setData(List<?> data, String bridgeUrl) {
            dataList.clear();
            if (data != null) dataList.addAll(data);
            bridge = bridgeUrl;
            // The whole list is replaced, so every position is refreshed.
            notifyDataSetChanged();
        }

        Object itemAt(int position) {
            // Example: with 4 entries, position 9 maps to 9 % 4 = 1. This is reached only while
            // the list is non-empty, because getItemCount returns 0 otherwise.
            return dataList.get(position % dataList.size());
        }

        @Override
        public int getItemViewType(int position) {
            // Any List counts as a shop page whatever it holds; bind skips elements that are not
            // shops.
            return itemAt(position) instanceof List ? VIEW_TYPE_SHOP_PAGE : VIEW_TYPE_GOODS;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_SHOP_PAGE) {
                LinearLayout page = new LinearLayout(parent.getContext());
                page.setOrientation(LinearLayout.HORIZONTAL);
                // The page takes the strip's measured width, so one page fills the view, and its
                // shop cells split that width.
                page.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ShopPageHolder(page);
            }
            View v = mAct.getLayoutInflater().inflate(R.layout.cell_mallree_goods, parent, false);
            return new MallreeGoodsHolder(v, mAct, initType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = itemAt(position);
            if (holder instanceof MallreeGoodsHolder) {
                ((MallreeGoodsHolder) holder).onBind(item, bridge);
            } else if (holder instanceof ShopPageHolder) {
                ((ShopPageHolder) holder).bind((List<?>) item);
            }
        }

        @Override
        public int getItemCount() {
            // MAX_VALUE lets the strip scroll on with no end; 0 for an empty list means no
            // position is ever requested, so itemAt never divides by zero.
            return dataList.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        /** One page of shops: logo and name per shop; a tap opens the shop link. */
        class ShopPageHolder extends RecyclerView.ViewHolder {
            ShopPageHolder(LinearLayout page) {
                super(page);
            }

            void bind(List<?> shops) {
                LinearLayout page = (LinearLayout) itemView;
                // A recycled page still holds the cells of the page it showed before, so they are
                // removed before the new ones are added.
                page.removeAllViews();
                for (Object o : shops) {
                    // Elements that are not shop items are skipped, so a page can show fewer cells
                    // than its list has elements.
                    if (!(o instanceof MallreeVo.MallreeShopItem)) continue;
                    final MallreeVo.MallreeShopItem shop = (MallreeVo.MallreeShopItem) o;
                    LinearLayout cell = new LinearLayout(mAct);
                    cell.setOrientation(LinearLayout.VERTICAL);
                    ImageView logo = new ImageView(mAct);
                    // The logo loads only when there is a URL; otherwise the new ImageView stays
                    // blank.
                    if (!Utils.isEmpty(shop.shop_logo)) GlideUtil.Companion.setImageForGlideSimple(mAct, shop.shop_logo, logo);
                    TextView name = new TextView(mAct);
                    name.setText(shop.shop_name);
                    cell.addView(logo);
                    cell.addView(name);
                    cell.setOnClickListener(v -> {
                        // A tap on a shop with no URL does nothing.
                        if (!Utils.isEmpty(shop.shop_url)) mAct.goLinkActivity(shop.shop_url);
                    });
                    // Zero width with weight 1 shares the row equally: three shops get a third
                    // each, two shops get half each.
                    page.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
            }
        }
    }
}
