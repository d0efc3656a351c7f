/*
 * Shows one list row holding a horizontal gallery of product cells, plus a join frame that opens a
 * sponsor connect dialog when a CPC join link is configured. onBind passes the row's item list to
 * the inner adapter, which copies it and redraws; each cell holder then binds one of four item
 * types and stores the item as its root view's tag, so the cell's click handler can route by that
 * type. Shop names come from the shared ShopLogoMap, and onComplete drains queued logo requests
 * once that map reports it has loaded. The constructor sets mPresenter first because the logo map,
 * the decoration's spacing and the cell holders all read the activity through it.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.R;
import com.minovo.android.util.CommonWebView;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.views.CpcSponsorConnectDialog;
import com.minovo.android.views.TestLinearLayoutManager;
import com.minovo.android.vo.CppSocialGoodsCellVo;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.LogoMainVo;
import com.minovo.android.vo.RecentDBVo;
import com.minovo.android.vo.pelvator.Cpc11stListDataVo;
import com.minovo.android.vo.pelvator.CpcDataVo;
import com.minovo.android.vo.pelvator.CpcListDataVo;
import com.minovo.android.vo.pelvator.DealDataVo;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Serves as the ShopLogoMap load listener and as the click listener for the join frame only; the
 * cell clicks are handled by CpcGalleryItemHolder.
 */
public class CpcGalleryHolder extends RecyclerView.ViewHolder implements ShopLogoMap.OnLoadCompleteListener, View.OnClickListener  {
    ListCommonPresenter mPresenter;
    private LayoutInflater mInflater;
    private ShopLogoMap logoMap;
    LinearLayout frame_lp_cpc_gallery_join;
    private RecyclerView mRecyclerView;

    private CpcGalleryAdapter adapter;

    /**
     * Gap between gallery cells in dp; CpcGalleryItemDecoration converts it to pixels once, e.g.
     * 10dp on a 3x density screen gives 30px.
     */
    private final int ITEM_CELL_SPACE_DP = 10;

    /**
     * Pairs a shop code with the image view that should show that shop's logo, so the logo can be
     * set later in onComplete.
     */
    private class LogoRequest {
        int shopcode;
        ImageView imageView;

        public LogoRequest(int shopcode, ImageView imageView){
            this.shopcode = shopcode;
            this.imageView = imageView;
        }
    }
    /**
     * Requests wait here until onComplete runs; LinkedBlockingQueue allows adding and polling from
     * different threads without extra locking.
     */
    private LinkedBlockingQueue<LogoRequest> logoQueue = new LinkedBlockingQueue<>();

    public CpcGalleryHolder (View itemView, ListCommonPresenter presenter){
        super(itemView);
        mPresenter = presenter;
        Context context = itemView.getContext();
        mInflater = LayoutInflater.from(context);
        // This holder is passed as the listener, which is how onComplete gets called.
        logoMap = ShopLogoMap.getInstance(mPresenter.getmAct(), this);
        frame_lp_cpc_gallery_join = (LinearLayout) itemView.findViewById(R.id.frame_lp_cpc_gallery_join);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.rc_lp_cpc_gallery);
        adapter = new CpcGalleryAdapter();

        // Horizontal, not reversed, so the first item sits at the left edge.
        mRecyclerView.setLayoutManager(new TestLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new CpcGalleryItemDecoration());
        // Turns off nested scrolling for the inner list so its horizontal scrolls are not
        // dispatched to the enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        frame_lp_cpc_gallery_join.setOnClickListener(this);

        if(Utils.isEmpty(DefineVo.getInstance().getCPC_JOIN_LINK())){
            // INVISIBLE rather than GONE keeps the frame's space in the layout, so the row's
            // height and alignment do not change when no join link exists.
            frame_lp_cpc_gallery_join.setVisibility(View.INVISIBLE);
        } else {
            frame_lp_cpc_gallery_join.setOnClickListener(this);
        }
    }

    public void onBind(CpcDataVo data) {
        // The adapter copies this list and treats null as empty, so a row without gallery data
        // shows no cells.
        adapter.setData(data.getArrCpcGallaryDataVo());
    }

    @Override
    public void onClick(View v) {
        // The id check guards against other views routed here; only the join frame registers this
        // holder as its listener.
        if (v.getId() == R.id.frame_lp_cpc_gallery_join) {
            CpcSponsorConnectDialog fragment_dialog_cpc_sponsor_connect = new CpcSponsorConnectDialog(mPresenter.getmAct(), mPresenter);
            fragment_dialog_cpc_sponsor_connect.show();
        }
    }

    @Override
    public void onComplete(ShopLogoMap logoMap) {
        // With a null map the queue is left as it is, so pending requests stay for a later call.
        if(logoMap != null) {
            // Drains every pending request; a request with a shop code of zero or less, or no
            // image view, is dropped without setting a logo.
            while (logoQueue.peek() != null) {
                try {
                    LogoRequest logoRequest = logoQueue.poll();
                    if (logoRequest.shopcode > 0 && logoRequest.imageView != null){
                        String imgUrl = logoMap.getShopUrlfromCode(logoRequest.shopcode);
                        // An empty URL means the map has no logo for that code, so the view keeps
                        // whatever image it had.
                        if(!Utils.isEmpty(imgUrl)) {
                            Utils.setLogoImage16(imgUrl, logoRequest.imageView, mPresenter.getmAct());
                        }
                    }
                } catch (Exception e){
                    // The catch is inside the loop, so one failing request is printed and the
                    // remaining requests are still processed.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * One cell of the gallery; it is an inner class so it can read mPresenter and logoMap from the
     * enclosing holder, and the same layout serves every item type.
     */
    private class CpcGalleryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        View rootView;
        LinearLayout frame_lp_cpc_delivery ;
        TextView tv_truck_pay;
        ImageView goods_thumbnail;
        TextView sell_price;
        TextView goods_name;
        TextView sell_rate;
        TextView tv_lp_card_small_plno_shopname;

        public CpcGalleryItemHolder (View view){
            super(view);
            rootView = view;
            frame_lp_cpc_delivery = (LinearLayout) view.findViewById(R.id.frame_lp_cpc_delivery);
            tv_truck_pay = (TextView) view.findViewById(R.id.tv_truck_pay);
            goods_thumbnail = (ImageView) view.findViewById(R.id.goods_thumbnail);
            sell_price = (TextView) view.findViewById(R.id.sell_price);
            goods_name = (TextView) view.findViewById(R.id.goods_name);
            sell_rate = (TextView) view.findViewById(R.id.sell_rate);
            tv_lp_card_small_plno_shopname = (TextView) view.findViewById(R.id.tv_lp_card_small_plno_shopname);


            // Clicks land on the whole cell; the item to act on comes from the tag set in onBind.
            rootView.setOnClickListener(CpcGalleryItemHolder.this);
            Utils.Print("setViewSize onCreate CpcGalleryItemHolder");
            // Width and height are both given as 132f, so the thumbnail gets equal values for both
            // sides.
            Utils.setViewRatio1280(mPresenter.getmAct() ,goods_thumbnail,132f,132f);
        }
        /**
         * Each of the first three onBind branches sets its own field here and nulls the other two.
         */
        CpcListDataVo mVo;

        CppSocialGoodsCellVo mVoSocial;

        DealDataVo mDealVo;

        /**
         * Picks a binding by the item's runtime type; each branch fills the same views with
         * different sources, and every branch sets the root tag that onClick reads.
         */
        void onBind( Object item){
            if(item instanceof  CpcListDataVo) {

                mVo = (CpcListDataVo) item;
                mVoSocial = null;
                mDealVo = null;
                this.rootView.setTag(item);
            goods_name.setText(mVo.getTitle());
            frame_lp_cpc_delivery.setVisibility(View.VISIBLE);
            // A fee of 0 shows the free-shipping label; otherwise the fee goes through
            // Utils.getStrMoney and gets a 원 suffix, e.g. 2500 becomes getStrMoney("2500") + "원".
            if (mVo.getShipping_fee() == 0) tv_truck_pay.setText("무료배송");
            else
                tv_truck_pay.setText(String.format(Locale.getDefault(), "%s원", Utils.getStrMoney(Integer.toString(mVo.getShipping_fee()))));

            // Only a positive rate is shown, e.g. 15 shows "15%"; 0 or a negative value hides the
            // rate view.
            if (mVo.getSale_rate() > 0) {
                sell_rate.setText(mVo.getSale_rate() + "%");
                sell_rate.setVisibility(View.VISIBLE);
            } else sell_rate.setVisibility(View.GONE);

            // Price fallback order is minovo_price, then sell_price, then sale_price. The last one
            // is shown even when it is 0. Example: minovo_price 0 and sell_price 15000 shows 15000.
            if (mVo.getMinovo_price() > 0)
                sell_price.setText(Utils.getStrMoney(Long.toString(mVo.getMinovo_price())));
            else if (mVo.getSell_price() > 0)
                sell_price.setText(Utils.getStrMoney(Long.toString(mVo.getSell_price())));
            else sell_price.setText(Utils.getStrMoney(Long.toString(mVo.getSale_price())));


            String imageUrl;
            // 성인 상품은 성인 설정일 때만 이미지 노출
            if ((mPresenter.isAudlt() && mVo.is_adult()) || (!mVo.is_adult())) {

                // The large image is preferred, and the small image is used when the large URL is
                // empty.
                if (!Utils.isEmpty(mVo.getImgL()))
                    imageUrl = mVo.getImgL();
                else
                    imageUrl = mVo.getImgS();


                // Both callbacks return false, so Glide keeps its default handling: the loaded
                // bitmap is set on the view, and on failure the request's error handling runs.
                GlideUtil.Companion.setImageForGlideWithListener(mPresenter.getmAct()
                        , imageUrl
                        , goods_thumbnail,
                        new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                                return false;
                            }
                        });


            } else
                goods_thumbnail.setImageResource(R.drawable.image_lp_19);

            // The shop code is looked up as a string; the name is hidden when the map is null or
            // has no entry for the code.
            if (logoMap != null) {
                LogoMainVo logVo = logoMap.getShopfromCode(String.valueOf(mVo.getShopcode()));
                if (logVo != null) {
                    tv_lp_card_small_plno_shopname.setVisibility(View.VISIBLE);
                    tv_lp_card_small_plno_shopname.setText(logVo.getName());
                } else tv_lp_card_small_plno_shopname.setVisibility(View.GONE);
            } else tv_lp_card_small_plno_shopname.setVisibility(View.GONE);

        }else if(item instanceof CppSocialGoodsCellVo){  //  CPP 셀

                mVoSocial = (CppSocialGoodsCellVo) item;
                mVo = null;
                mDealVo = null;
                this.rootView.setTag(item);
                Utils.Print("CppSocialGoodsCellVo >>> " + mVoSocial.toString());
                goods_name.setText(Utils.convertHtml(mVoSocial.name));

                // When Utils.isEmpty0 accepts cnt, the shop-best label replaces the purchase
                // count; otherwise cnt goes through getStrMoney with a 개 구매 suffix.
                if(Utils.isEmpty0(mVoSocial.cnt))
                    tv_truck_pay.setText( "쇼핑몰베스트");
                else tv_truck_pay.setText( String.format(Locale.getDefault(),"%s개 구매"
                        ,Utils.getStrMoney(mVoSocial.cnt)));


                // Without a usable rate the cell falls back to rate_text; the view is shown again
                // only when rate_text is non-empty, otherwise it stays GONE.
                if (Utils.isEmpty0(mVoSocial.rate))
                {
                    sell_rate.setVisibility(View.GONE);
                    if( TextUtils.isEmpty(mVoSocial.rate_text))
                    {

                        sell_rate.setVisibility(View.GONE);
                    } else{

                        sell_rate.setText(mVoSocial.rate_text);
                        sell_rate.setVisibility(View.VISIBLE);
                    }
                }
                else{

                    sell_rate.setVisibility(View.VISIBLE);
                    // rate is printed as it is with a % appended, e.g. "20" shows "20%".
                    sell_rate.setText(mVoSocial.rate+"%");
                }
                // The price string is shown unchanged, with no getStrMoney formatting as in the
                // CPC branch.
                sell_price.setText(mVoSocial.price);

                // img1 is preferred and img2 is used when img1 is empty.
                if (goods_thumbnail != null) {
                    GlideUtil.Companion.setImageForGlideWithListener(mPresenter.getmAct()

                            , TextUtils.isEmpty(mVoSocial.img1) ? mVoSocial.img2 : mVoSocial.img1
                            , goods_thumbnail,
                            new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            });
                }



                if (logoMap != null) {
                    // Social items carry a company name rather than a code, so the name is turned
                    // into a shop code and that code into a shop entry; either lookup missing
                    // hides the name view.
                    LogoMainVo logVo = logoMap.getShopfromCode(String.valueOf(logoMap.getShopCodefromName(mVoSocial.company)));
                    if (logVo != null) {
                        tv_lp_card_small_plno_shopname.setVisibility(View.VISIBLE);
                        tv_lp_card_small_plno_shopname.setText(logVo.getName());
                    } else tv_lp_card_small_plno_shopname.setVisibility(View.GONE);
                } else tv_lp_card_small_plno_shopname.setVisibility(View.GONE);


            }else if(item instanceof DealDataVo) {  //  딜셀

                mVoSocial = null;
                mVo = null;
                mDealVo = (DealDataVo) item;
                this.rootView.setTag(item);
                Utils.Print("mDealVo >>> " + mDealVo.toString());
                goods_name.setText(Utils.convertHtml(mDealVo.name));

                if(Utils.isEmpty0(mDealVo.cnt))
                    tv_truck_pay.setText( "쇼핑몰베스트");
                else tv_truck_pay.setText( String.format(Locale.getDefault(),"%s개 구매"
                        ,Utils.getStrMoney(mDealVo.cnt)));


                // Unlike the CPP branch there is no rate_text fallback; without a usable rate the
                // view is simply hidden.
                if (Utils.isEmpty0(mDealVo.rate))
                    sell_rate.setVisibility(View.GONE);
                else
                {
                    sell_rate.setVisibility(View.VISIBLE);
                    sell_rate.setText(mDealVo.rate+"%");
                }
                // The price string is shown unchanged.
                sell_price.setText(mDealVo.price);

                if (goods_thumbnail != null) {
                    GlideUtil.Companion.setImageForGlideWithListener(mPresenter.getmAct()
                            , mDealVo.img1
                            , goods_thumbnail,
                            new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            });
                }

                // The shop name comes straight from the item's company field, without a logo map
                // lookup.
                if (!Utils.isEmpty(mDealVo.company)) {
                    tv_lp_card_small_plno_shopname.setText(mDealVo.company);

                    tv_lp_card_small_plno_shopname.setVisibility(View.VISIBLE);
                } else tv_lp_card_small_plno_shopname.setVisibility(View.GONE);

            }else if(item instanceof Cpc11stListDataVo){
                // This branch only sets the tag and views; it does not change mVo, mVoSocial or
                // mDealVo.
                Cpc11stListDataVo cpcVo = (Cpc11stListDataVo)item;

                this.rootView.setTag(item);

                goods_name.setText(Utils.convertHtml(cpcVo.getTitle()));


                // The delivery text is shown as supplied by the item.
                tv_truck_pay.setText(cpcVo.getDelivery());


                // This item type never shows a sale rate.
                sell_rate.setVisibility(View.GONE);

                sell_price.setText(Utils.getStrMoney(String.valueOf(cpcVo.getPrice())));


                GlideUtil.Companion.setImageForGlideWithListener(mPresenter.getmAct()

                        , cpcVo.getImg()
                        , goods_thumbnail,
                        new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                                return false;
                            }
                        });



                // The name is shown only when the map exists, the item has a non-empty shop code
                // and the map knows that code.
                if (logoMap != null && !Utils.isEmpty(cpcVo.getShopcode())) {
                    LogoMainVo logVo = logoMap.getShopfromCode(String.valueOf(cpcVo.getShopcode()));
                    if (logVo != null) {
                        tv_lp_card_small_plno_shopname.setVisibility(View.VISIBLE);
                        tv_lp_card_small_plno_shopname.setText(logVo.getName());
                    } else tv_lp_card_small_plno_shopname.setVisibility(View.GONE);
                } else tv_lp_card_small_plno_shopname.setVisibility(View.GONE);



            }

        }

        @Override
        public void onClick(View v) {
            // Only the cell's root view registers this listener; the tag decides which action
            // runs.
            if(v.equals(rootView)){
                if(v.getTag() instanceof  CpcListDataVo) { //파워클릭 셀

                    CpcListDataVo sVo = (CpcListDataVo) v.getTag();

                    // CPC 딜은 공통 브라우저에서 연다
                    Utils.goMinovoBrowser(sVo.getLanding(), mPresenter.getmAct());

                    // 클릭 추적 URL은 공통 WebView로 호출
                    CommonWebView.getInstance().initWebView(mPresenter.getmAct()).addUrl(sVo.getClk_t());

                    // Every cell type sends this same event name, so analytics cannot tell the
                    // types apart from the name alone.
                    mPresenter.doEventTrackerFA("list_powerclick_bottom");

                    // A recent-item record is stored only when Utils.isEmpty0 rejects the product
                    // number and it is not "-1"; the key gets a "P:" prefix, e.g. "123" becomes
                    // "P:123".
                    if (!Utils.isEmpty0(sVo.getMinovo_pl_no()) && !sVo.getMinovo_pl_no().equals("-1"))
                        DataBaseUse.getInstance(mPresenter.getmAct()).insertRecent(new RecentDBVo(
                                sVo.getTitle()
                                , "P:" + sVo.getMinovo_pl_no()
                                , sVo.getImgL()
                                , sVo.getLanding()));


                    // Runs whether or not the recent record was stored, with empty strings for the
                    // last two arguments.
                    Utils.clickout(mPresenter.getmAct(),sVo.getMinovo_pl_no(),sVo.getShopcode(),"","");

                }else if(v.getTag() instanceof  CppSocialGoodsCellVo){ //CPP셀
                    CppSocialGoodsCellVo sVo = (CppSocialGoodsCellVo) v.getTag();
                    mPresenter.doEventTrackerFA("list_powerclick_bottom");
                    // CPP and deal cells open their own url through the presenter instead of the
                    // common browser.
                    mPresenter.goActivityUseUrl(sVo.url);
                }else if(v.getTag() instanceof DealDataVo){ // 딜셀
                    DealDataVo sVo = (DealDataVo) v.getTag();
                    mPresenter.doEventTrackerFA("list_powerclick_bottom");

                    mPresenter.goActivityUseUrl(sVo.url);
                }else if(v.getTag() instanceof Cpc11stListDataVo){

                    Cpc11stListDataVo cpcVo = (Cpc11stListDataVo)v.getTag();

                    mPresenter.doEventTrackerFA("list_powerclick_bottom");

                    // 11st items open their curl link through the presenter.
                    mPresenter.goActivityUseUrl(cpcVo.getCurl());
                }
            }
        }
    }



    /**
     * View types for the adapter; Cpc11stListDataVo and any unlisted type fall back to
     * GALLERY_CPC.
     */
    final int GALLERY_CPC = 0;
    final int GALLERY_DEAL = 1;
    final int GALLERY_CPP_DEAL = 2;

    private class CpcGalleryAdapter extends RecyclerView.Adapter{
        private ArrayList<Object> itemList = new ArrayList<>();

        /**
         * Copies the items into the adapter's own list, so later changes to the caller's list do
         * not change what is shown until setData runs again; notifyDataSetChanged then rebinds
         * every cell.
         */
        private void setData(ArrayList<Object> items){
            itemList.clear();
            if(items != null) {
                itemList.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            Object item = itemList.get(position);
            if(item instanceof CpcListDataVo) {
                return GALLERY_CPC;
            }else if(item instanceof DealDataVo){
                return GALLERY_DEAL;
            }else if(item instanceof CppSocialGoodsCellVo){
                return GALLERY_CPP_DEAL;
            }
            return GALLERY_CPC;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every view type inflates the same layout and holder, so the types only keep the
            // recycled holders in separate pools.
            if(viewType == GALLERY_DEAL) {
                View view = mInflater.inflate(R.layout.cell_lp_cpc_gallery_item, parent, false);
                return new CpcGalleryItemHolder(view);
            } else if(viewType == GALLERY_CPP_DEAL) {
                View view = mInflater.inflate(R.layout.cell_lp_cpc_gallery_item, parent, false);
                return new CpcGalleryItemHolder(view);
            }else {
                View view = mInflater.inflate(R.layout.cell_lp_cpc_gallery_item, parent, false);
                return new CpcGalleryItemHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The guard skips binding for any holder that is not a gallery cell.
            if(holder instanceof CpcGalleryItemHolder) {
                CpcGalleryItemHolder holder1 = (CpcGalleryItemHolder) holder;
                holder1.onBind(itemList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }
    }

    private class CpcGalleryItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Computed once when the decoration is created, which needs mPresenter to be set already.
         */
        private int cellSpace = Utils.pxFromDp(mPresenter.getmAct(), ITEM_CELL_SPACE_DP);
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every cell gets a left gap and only the last cell also gets a right gap, so three
            // cells get four equal gaps: one before each cell and one after the last.
            outRect.left = cellSpace;
            if(parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() -1){
                outRect.right = cellSpace;
            }
        }
    }
}
