/*
 * Renders one outer list item holding a horizontally scrolling row of recommended goods. The outer
 * holder builds a nested RecyclerView with an inner adapter, item holder and spacing decoration,
 * and onBind replaces the adapter's whole list. Each item shows a name, price, thumbnail and shop
 * logo. When the shared logo map is null or empty at bind time, the logo is queued by shop name
 * and onComplete later resolves it. Clicking an item stores it in recent items when it has a model
 * or product number, logs a click-out and opens its link.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.views.TestLinearLayoutManager;
import com.minovo.android.vo.MainDefaultVo;
import com.minovo.android.vo.RecentDBVo;
import com.minovo.android.vo.pelvator.LpEmptyRecommendListVo;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class LpEmptyRecommendListHolder extends RecyclerView.ViewHolder implements ShopLogoMap.OnLoadCompleteListener {

    private LayoutInflater mInflater;

    ListCommonPresenter mPresenter;
    /**
     * Shared by every inner item holder; a null map or a size of zero is treated as "not loaded
     * yet" and sends logos to the queue instead.
     */
    private ShopLogoMap logoMap;

    // logo requests made before the shop logo map finished loading
    private LinkedBlockingQueue<LogoRequest> logoQueue = new LinkedBlockingQueue<>();

    private LpEmptyreCommendListAdapter adapter;
    private RecyclerView mRecyclerView;


    public LpEmptyRecommendListHolder(@NonNull View itemView, ListCommonPresenter presenter) {
        super(itemView);
        this.mPresenter = presenter;
        Context context = itemView.getContext();

        mInflater = LayoutInflater.from(context);
        // This holder is passed as the completion listener, which is how onComplete gets called
        // with the map.
        logoMap = ShopLogoMap.getInstance(mPresenter.getmAct(), this);
        mRecyclerView = itemView.findViewById(R.id.rc_lp_empty_recommend);
        adapter = new LpEmptyreCommendListAdapter();
        // Horizontal and not reversed, so the first list entry sits at the left edge.
        mRecyclerView.setLayoutManager(new TestLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new LpEmptyreCommendListItemDecoration());
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    public void onBind(LpEmptyRecommendListVo vo) {

        // Logs only the entry count, using 0 when the list is null.
        Utils.Print("LpEmptyRecommendListVo toString " + (vo.getArrMainDefaultVo() == null ? 0 : vo.getArrMainDefaultVo().size()));

        // A null list leaves an empty row, because setData clears first and copies only a non-null
        // list.
        adapter.setData(vo.getArrMainDefaultVo());
    }

    @Override
    public void onComplete(ShopLogoMap shopLogoMap) {
        // With a null map nothing is drained, so queued requests stay for a later call.
        if (shopLogoMap != null) {
            // Each request is polled exactly once. The try is inside the loop, so one failing
            // request is dropped without stopping the rest.
            while (logoQueue.peek() != null) {
                try {
                    LogoRequest qequest = logoQueue.poll();
                    // Requests whose shop name is empty, or whose view is null, are discarded
                    // without setting any image.
                    if (!TextUtils.isEmpty(qequest.company)) {
                        if (qequest.imageView != null) {
                            String url = shopLogoMap.getShopUrlfromName(qequest.company);
                            if (!Utils.isEmpty(url)) {
                                Utils.setLogoImage16(url, qequest.imageView, mPresenter.getmAct());
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class LogoRequest {
        public LogoRequest(String company, ImageView imageView) {
            this.company = company;
            this.imageView = imageView;
        }

        String company;
        ImageView imageView;
    }

    private class LpEmptyreCommendListAdapter extends RecyclerView.Adapter {

        private ArrayList<MainDefaultVo> itemList = new ArrayList<>();

        /**
         * Copies the entries into the adapter's own list, so later changes to the caller's list
         * are not seen until setData runs again.
         */
        private void setData(ArrayList<MainDefaultVo> list) {
            itemList.clear();
            if (list != null) itemList.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LpEmptyreCommendListItemHolder(mInflater.inflate(R.layout.cell_lp_empty_recommend_item, null, false));
        }

        /**
         * The cast holds because onCreateViewHolder creates only this one holder type.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            ((LpEmptyreCommendListItemHolder) holder).onBind(itemList.get(position));
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }
    }

    private class LpEmptyreCommendListItemHolder extends RecyclerView.ViewHolder {
        View rootView;
        View rateFrame;
        ImageView thumbNailImage;
        TextView tvDiscountRate;
        TextView tvSellPrice;
        TextView specialPrice;
        TextView tvGoodsName;
        ImageView ivLogo;
        View pricePrefixFrame;

        public LpEmptyreCommendListItemHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;

            rateFrame = itemView.findViewById(R.id.frame_percent_price);
            thumbNailImage = itemView.findViewById(R.id.goods_thumbnail);
            tvDiscountRate = itemView.findViewById(R.id.tv_dc_rate);
            tvSellPrice = itemView.findViewById(R.id.sell_price);
            specialPrice = itemView.findViewById(R.id.special_price);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            ivLogo = itemView.findViewById(R.id.mall_logo);
            pricePrefixFrame = itemView.findViewById(R.id.prefix_frame);


            // The thumbnail is sized once per created holder, not on every bind.
            Utils.setViewRatio1280(mPresenter.getmAct(), thumbNailImage, 130, 130);


        }

        void onBind(MainDefaultVo data) {

            Utils.Print("LpEmptyreCommendListItemHolder onBind " + data.toString());

            // Every item shows the prefix frame with the same fixed label text.
            pricePrefixFrame.setVisibility(View.VISIBLE);
            specialPrice.setText("최저가");

            tvGoodsName.setText(Utils.convertHtml(data.getModelnm()));

            tvSellPrice.setText(data.getPrice());

            // Prefers minovo_img and falls back to img, with thumb_ready as the placeholder.
            if (!Utils.isEmpty(data.getMinovo_img())) {
                GlideUtil.Companion.setImageForGlideWithDefalutImg(mPresenter.getmAct(), data.getMinovo_img(), thumbNailImage, R.drawable.thumb_ready);
            } else {
                GlideUtil.Companion.setImageForGlideWithDefalutImg(mPresenter.getmAct(), data.getImg(), thumbNailImage, R.drawable.thumb_ready);
            }

            // A loaded map is looked up by shop code. The queued path below uses the shop name
            // instead, matching getShopUrlfromName in onComplete.
            if (logoMap != null && logoMap.size() != 0) {
                String shourl = logoMap.getShopUrlfromCode(data.getShopcode());
                Utils.Print("shourl " + data.getShopcode() + " url " + shourl + " " + data.getModelnm());
                if (!Utils.isEmpty(shourl))
                    Utils.setLogoImage16(shourl, ivLogo, mPresenter.getmAct());
                else {
                    Utils.Print("shourl " + data.getShopcode() + " null");
                    // Clears the logo so a recycled cell does not keep the previous item's shop
                    // logo.
                    ivLogo.setImageBitmap(null);
                }
            } else {
                try {
                    logoQueue.offer(new LogoRequest(data.getShopcode_name(), ivLogo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A new listener is attached on each bind, so it captures this item's data.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String link_url = data.getUrl();
                    // Falls back to section_url when url is empty.
                    if (Utils.isEmpty(link_url)) link_url = data.getSection_url();

                    // The model number takes priority: key "G:" plus modelno, else "P:" plus
                    // pl_no. If both are empty, no recent entry is written.
                    if (!Utils.isEmpty0(data.getModelno())) {
                        DataBaseUse.getInstance(mPresenter.getmAct()).insertRecent(new RecentDBVo(data.getModelnm(), "G:" + data.getModelno(), data.getImg(), link_url));
                    } else if (!Utils.isEmpty0(data.getPl_no())) {
                        DataBaseUse.getInstance(mPresenter.getmAct()).insertRecent(new RecentDBVo(data.getModelnm(), "P:" + data.getPl_no(), data.getImg(), link_url));
                    }

                    // The click-out is logged before navigation starts.
                    Utils.clickout(mPresenter.getmAct(), data.getPl_no(), data.getShopcode(), data.getModelno(), data.getCategory());
                    mPresenter.goActivityUseUrl(link_url);

                    // Non-empty only when part is 3. For example, part 3, shop code "A", modelno
                    // "5" and name "X" give "C_A_5_X".
                    StringBuffer uid = new StringBuffer();
                    if (data.getPart() == 3) {
                        uid.append("C_");
                    }
                    if (uid.length() > 0) {
                        uid.append(data.getShopcode()).append("_").append(data.getPart() == 7 ? data.getPl_no() : data.getModelno()).append("_").append(data.getModelnm());

                    }

                }

            });
        }
    }

    /**
     * Puts a gap left of every cell and, for the last cell only, also on its right. With 10 dp,
     * the row then starts and ends with a 10 dp margin, and neighbouring cells are 10 dp apart.
     */
    private class LpEmptyreCommendListItemDecoration extends RecyclerView.ItemDecoration {
        private int cellSpace;

        LpEmptyreCommendListItemDecoration() {
            // Converts the dp constant to pixels once, when the decoration is built.
            cellSpace = Utils.pxFromDp(mPresenter.getmAct(), ITEM_CELL_SPACE_DP);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left = cellSpace;

            // Compares the view's layout position with the adapter's last index, so only the final
            // cell gets the right gap.
            if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.right = cellSpace;
            }


        }
    }

    /**
     * Declared after the inner classes but set before the outer constructor body runs, so the
     * decoration built there already sees 10.
     */
    private final int ITEM_CELL_SPACE_DP = 10;


}
