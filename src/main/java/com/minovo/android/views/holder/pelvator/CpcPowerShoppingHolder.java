/*
 * Binds a horizontal strip of power-shopping ad cards inside an outer list row, plus a join frame
 * that opens a configured link. onBind hands the ads to an inner adapter, which copies them and
 * rebuilds every card. Each card holder fills in title, mall, price, pay tag and thumbnail. On
 * click, a card logs a tracking event and then opens the ad's click URL. The presenter passed to
 * the constructor is shared by the decoration, the adapter's holders and both click handlers, so
 * getmAct must already work when the holder is built.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.pelvator.NaverPowerVo;

import java.util.ArrayList;

// 네이버 파워쇼핑 cpc 영역
public class CpcPowerShoppingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Width in dp; the decoration converts it to pixels once, when it is created.
     */
    private final int ITEM_CELL_SPACE_DP = 10;    //아이템간 간격 //
    ListCommonPresenter mPresenter;
    LinearLayout frame_lp_cpc_powershop_join;
    private LayoutInflater mInflater;
    private RecyclerView mRecyclerView;

    private CpcGalleryAdapter adapter;
    final int GALLERY_CPC = 0;

    public CpcPowerShoppingHolder(View view, ListCommonPresenter presenter) {
        super(view);
        mPresenter = presenter;
        Context mContext = view.getContext();
        mInflater = LayoutInflater.from(mContext);
        frame_lp_cpc_powershop_join = view.findViewById(R.id.frame_lp_cpc_powershop_join);
        mRecyclerView = view.findViewById(R.id.rc_lp_cpc_powershop);
        // Stable ids let the RecyclerView match cards across notifyDataSetChanged. The ids come
        // from each ad's hashCode, so two ads with the same hash share an id.
        adapter = new CpcGalleryAdapter();
        adapter.setHasStableIds(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        //  아이템 간격 적용
        mRecyclerView.addItemDecoration(new PowerShopItemDecoration());
        // With nested scrolling off, this horizontal strip does not dispatch its scroll to the
        // outer list's nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        frame_lp_cpc_powershop_join.setOnClickListener(this);

        // INVISIBLE keeps the join frame's space in the layout. Visibility is decided by
        // POWERSHOPPING_JOIN_LINK, the same link a click needs to be non-empty.
        if (Utils.isEmpty(DefineVo.getInstance().getPOWERSHOPPING_JOIN_LINK())) {
            frame_lp_cpc_powershop_join.setVisibility(View.INVISIBLE);
        } else {
            frame_lp_cpc_powershop_join.setOnClickListener(this);
        }

    }


    /**
     * vo must be non-null, but its ad list may be null, which gives an empty strip. The adapter
     * copies the list, so later changes to the returned list do not reach the strip until the next
     * bind.
     */
    public void onBind(NaverPowerVo.NaverPowerShoppingVo vo) {
        adapter.setData(vo.getAds());
        Utils.Print("CpcPowerShoppingHolder items>>" + adapter.getItemCount());
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.frame_lp_cpc_powershop_join) {
            // The link is read again at click time instead of relying on the visibility chosen in
            // the constructor.
            if (!Utils.isEmpty(DefineVo.getInstance().getPOWERSHOPPING_JOIN_LINK())) {
                mPresenter.goActivityUseUrl(DefineVo.getInstance().getPOWERSHOPPING_JOIN_LINK());
            }
        }
    }


    //  아이템 왼쪽 간격 적용 (마지막 아이템은 오른쪽 간격도 적용)
    private class PowerShopItemDecoration extends RecyclerView.ItemDecoration {

        private int cellSpace;

        /**
         * mPresenter must already be set; the outer constructor assigns it before adding this
         * decoration.
         */
        PowerShopItemDecoration() {
            //  아이템 사이즈 디자인 디피 변환
            cellSpace = Utils.pxFromDp(mPresenter.getmAct(), ITEM_CELL_SPACE_DP);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Example: with three items and 10dp equal to 30px, every item gets 30px on its left
            // and only position 2 also gets 30px on its right, so both ends of the strip have
            // equal margins.
            outRect.left = cellSpace;
            if (parent.getChildLayoutPosition(view) ==
                    parent.getAdapter().getItemCount() - 1)
                outRect.right = cellSpace;
        }

    }

    //  리스트 리사이클 Adapter //
    private class CpcGalleryAdapter extends RecyclerView.Adapter {

        private ArrayList<NaverPowerVo.NaverPowerShoppingVo.PowerShopAds> itemList =
                new ArrayList<>();

        /**
         * Clearing first makes each bind replace the cards rather than append to them.
         */
        private void setData(ArrayList<NaverPowerVo.NaverPowerShoppingVo.PowerShopAds> items) {
            itemList.clear();
            if (items != null)
                itemList.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }

        @Override
        public long getItemId(int position) {
            return itemList != null ? itemList.get(position).hashCode() : position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the cell itself.
            return new CpcGalleryItemHolder(mInflater.inflate(R.layout.cell_lp_cpc_powershop_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // This adapter only creates CpcGalleryItemHolder, so the cast guard passes for all of
            // its own views.
            if (holder instanceof CpcGalleryItemHolder)
                ((CpcGalleryItemHolder) holder).onBind(itemList.get(position));
        }

        //  리스트 아이템 뷰 //
        private class CpcGalleryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


            private View rootView;
            private ImageView goods_thumbnail, iv_npay_tag;
            private TextView tv_lp_power_shop_goods_name, tv_lp_power_shop_price, tv_lp_power_shop_name;
            NaverPowerVo.NaverPowerShoppingVo.PowerShopAds mVo;

            public CpcGalleryItemHolder(View view) {
                super(view);
                rootView = view;

                goods_thumbnail = view.findViewById(R.id.goods_thumbnail);
                tv_lp_power_shop_goods_name = view.findViewById(R.id.tv_lp_power_shop_goods_name);
                tv_lp_power_shop_price = view.findViewById(R.id.tv_lp_power_shop_price);
                tv_lp_power_shop_name = view.findViewById(R.id.tv_lp_power_shop_name);
                iv_npay_tag = view.findViewById(R.id.iv_npay_tag);

                // The pay tag stays hidden until onBind finds an icon to show.
                iv_npay_tag.setVisibility(View.GONE);
                rootView.setOnClickListener(this);
                Utils.Print("setViewSize onCreate CpcGalleryItemHolder");
                // The thumbnail is sized once per holder rather than on every bind.
                Utils.setViewRatio1280(mPresenter.getmAct(), goods_thumbnail, 120, 120);
            }

            void onBind(NaverPowerVo.NaverPowerShoppingVo.PowerShopAds item) {
                mVo = item;
                tv_lp_power_shop_goods_name.setText(mVo.getProductTitle());
                tv_lp_power_shop_name.setText(mVo.getMallName());
                // The numeric minimum price is turned into a decimal string and formatted by
                // getStrMoney.
                tv_lp_power_shop_price.setText(Utils.getStrMoney(Long.toString(mVo.getMinPrice())));
                //  네이버페이 태그
                if (mVo.getIsNaverPayIconEnabled()) {
                    // Type 1 and type 2 pick different drawables. Any other positive type still
                    // shows the tag, with whatever background the recycled view last had.
                    if (mVo.getNaverPayIconType() > 0) {
                        if (mVo.getNaverPayIconType() == 1) {
                            iv_npay_tag.setBackgroundResource(R.drawable.m_npay_icon_new);
                        } else if (mVo.getNaverPayIconType() == 2) {
                            iv_npay_tag.setBackgroundResource(R.drawable.m_npay_plus_icon);
                        }
                        iv_npay_tag.setVisibility(View.VISIBLE);
                    } else {
                        iv_npay_tag.setVisibility(View.GONE);
                    }
                } else {
                    iv_npay_tag.setVisibility(View.GONE);
                }
                // thumb_ready is passed as the default image for the thumbnail.
                GlideUtil.Companion.setImageForGlideWithDefalutImg(mPresenter.getmAct(), mVo.getImageUrl(), goods_thumbnail, R.drawable.thumb_ready);
            }




            @Override
            public void onClick(View v) {
                // mVo is the ad from the latest onBind, so a recycled cell opens the ad it
                // currently shows. The tracking event fires before the browser is opened.
                if (v.equals(rootView)) {
                    mPresenter.doEventTrackerFA("list_powershopping");  //파워쇼핑 tracker

                    Utils.goMinovoBrowser(mVo.getClickUrl(), mPresenter.getmAct());

                }
            }
        }
    }

}
