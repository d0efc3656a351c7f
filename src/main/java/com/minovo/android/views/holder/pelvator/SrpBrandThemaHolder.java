/*
 * Binds a brand theme ad card in a RecyclerView list: a header with an ad label and an optional
 * logo, then a ViewPager of one or two pages with a page indicator. onBind stores the value object
 * in mVo, and the inner DescAdapter reads that shared field whenever it builds a page or handles a
 * click. Page 0 shows a main image, a title banner and two texts. Page 1 exists only when the
 * detail model list has entries, and shows a grid of up to three models. Clicks log a tracker
 * event through the presenter, then open a URL, offering it first to goPCUrlActivity and falling
 * back to goActivityUseUrl.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.minovo.android.R;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.finishdailog.FinishDialogIndicator;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.pelvator.BrandThemaVo;
import com.minovo.android.vo.pelvator.DetailModelList;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class SrpBrandThemaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Last object passed to onBind, null until the first bind; DescAdapter reads it for the page
     * count, page content and click targets.
     */
    BrandThemaVo mVo;
    ListCommonPresenter mPresenter;

    TextView tv_srp_brand_thema_ad_txt;
    ImageView iv_srp_brand_thema_logo;
    TextView tv_srp_brand_thema_ad;
    private FinishDialogIndicator indicator_brand_thema;

    private ViewPager vp_srp_brand_thema_ad;
    private DescAdapter mDescAdapter;
    private LayoutInflater mInflater;

    /**
     * Resolves a view id by resource name through the presenter, so a name such as
     * "tv_srp_brand_thema_ad_txt" yields that id; used alongside direct R.id references.
     */
    int getResId(String id) {
        return mPresenter.getIdentifier(id, "id");
    }

    boolean fTabSelect = false;

    /**
     * Looks up the header, pager and indicator views once per holder; the indicator is initialised
     * here so that every later onBind can call select on it.
     */
    public SrpBrandThemaHolder(ListCommonPresenter presenter, View v) {
        super(v);
        mPresenter = presenter;
        mInflater = (LayoutInflater) mPresenter.getmAct().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mVo = null;
        Utils.Print("SrpABTypeHolder >> " + mPresenter.getSelectABTypeTab());

        tv_srp_brand_thema_ad = v.findViewById(R.id.tv_srp_brand_thema_ad);
        tv_srp_brand_thema_ad_txt = v.findViewById(getResId("tv_srp_brand_thema_ad_txt"));
        iv_srp_brand_thema_logo = v.findViewById(getResId("iv_srp_brand_thema_logo"));
        //******ad
        vp_srp_brand_thema_ad = v.findViewById(R.id.vp_srp_brand_thema_ad);
        indicator_brand_thema = v.findViewById(R.id.indicator_brand_thema);
        indicator_brand_thema.init();
    }

    @Override
    public void onClick(View v) {

    }


    public void onBind(BrandThemaVo vo) {
        mVo = vo;

        // Created on the first bind and reused on every later bind of this holder.
        if(mDescAdapter == null)
            mDescAdapter = new DescAdapter();

        // mVo must be assigned before this step, because getCount reads it. The first bind
        // attaches the adapter; later binds only notify it, and getItemPosition makes the pager
        // rebuild the pages from the new mVo.
        if(vp_srp_brand_thema_ad.getAdapter() == null)
            vp_srp_brand_thema_ad.setAdapter(mDescAdapter);
        else
            mDescAdapter.notifyDataSetChanged();

        // The indicator shows one position per page, and binding resets it to the first.
        indicator_brand_thema.select(0, mDescAdapter.getCount());

        // The owner is trimmed before the comparison, so surrounding spaces still match. A match
        // hides the ad label and sets one header text; any other owner shows the label and sets
        // the other text.
        if( mVo.getStrAdOwner().trim().equals("에누리") ){
            tv_srp_brand_thema_ad.setVisibility(View.GONE);
            tv_srp_brand_thema_ad_txt.setText("트렌드검색");
        }else{
            tv_srp_brand_thema_ad.setVisibility(View.VISIBLE);
            tv_srp_brand_thema_ad_txt.setText("브랜드 검색");
        }

        // When Utils.isEmpty reports a logo URL, the image is loaded into the logo view; otherwise
        // the view is removed from layout with GONE.
        if( ! Utils.isEmpty(mVo.getStrLogoImage())){
            iv_srp_brand_thema_logo.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(mVo.getStrLogoImage(), iv_srp_brand_thema_logo);
        }else{
            iv_srp_brand_thema_logo.setVisibility(View.GONE);
        }

        // Clearing first leaves one listener on the pager; without it, each rebind of a recycled
        // holder would add another listener that also moves the indicator.
        vp_srp_brand_thema_ad.clearOnPageChangeListeners();
        vp_srp_brand_thema_ad.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator_brand_thema.select(position, mDescAdapter.getCount());
            }
        });
    }


    class DescAdapter extends PagerAdapter implements View.OnClickListener{

        @Override
        public int getCount() {
            // Two pages, the main page plus the grid, when the model list has at least one entry;
            // one page when the list is null or empty.
            if( mVo.getDetailModelList() != null && mVo.getDetailModelList().size() != 0 ){
                return 2;
            }else{
                return 1;
            }

        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // Pages are keyed by their root view, because instantiateItem returns the view it
            // adds.
            return v == obj;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            Utils.Print("SrpABTypeHolder instantiateItem position " + position);
            View v = null;

            // Stays 360 when the activity call throws. The value is copied into a final local
            // below, because anonymous listeners may capture only final or effectively final
            // locals, and this one is reassigned.
            int _DesigndeviceWidth =360;
            try{
                _DesigndeviceWidth = mPresenter.getmAct().getDesigndeviceWidth();
            }catch(Exception e){

            }

            if( position == 0){
                v = mInflater.inflate(R.layout.cell_srp_card_brand_thema_cell1, null);
                final  ImageView iv_srp_brand_thema_main_item = v.findViewById(R.id.iv_srp_brand_thema_main_item);
                final  ImageView iv_srp_brand_thema_main_banner = v.findViewById(R.id.iv_srp_brand_thema_main_banner);
                final  TextView tv_srp_brand_thema_main_text = v.findViewById(R.id.tv_srp_brand_thema_main_text);
                final  TextView tv_srp_brand_thema_main_sub_text = v.findViewById(R.id.tv_srp_brand_thema_main_sub_text);

                final int finalDesigndeviceWidth = _DesigndeviceWidth;
                ImageLoader.getInstance().displayImage(mVo.getStrMainImg(), iv_srp_brand_thema_main_item, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if( view != null ){
                            // Design units are scaled by multiplying before the integer division.
                            // With a screen width of 1080 and a design width of 360, 1080*128/360
                            // gives 384 wide and 1080*88/360 gives 264 high.
                            view.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH*128/ finalDesigndeviceWidth;
                            view.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH*88/ finalDesigndeviceWidth;
                        }
                    }
                });

                ImageLoader.getInstance().displayImage(mVo.getStrMainTitleImg(), iv_srp_brand_thema_main_banner, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if( view != null ){
                            // The banner uses the same scaling at 200 by 50 design units, which is
                            // 600 by 150 at the example widths.
                            view.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH*200/ finalDesigndeviceWidth;
                            view.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH*50/ finalDesigndeviceWidth;
                        }
                    }
                });

                tv_srp_brand_thema_main_text.setText(mVo.getStrMainTitleDesc());
                tv_srp_brand_thema_main_sub_text.setText(mVo.getStrMoreText());

                iv_srp_brand_thema_main_item.setOnClickListener(this);
                iv_srp_brand_thema_main_banner.setOnClickListener(this);
                tv_srp_brand_thema_main_text.setOnClickListener(this);
                tv_srp_brand_thema_main_sub_text.setOnClickListener(this);

            }else{
                v = mInflater.inflate(R.layout.cell_srp_card_brand_thema_cell2, null);
                // The grid page shows at most entries 0 to 2 of the model list and hides the
                // cells left over, as SrpBrandThemaNewHolder does.
                int size = Math.min(3, mVo.getDetailModelList().size());
                for (int i = size; i < 3; i++) {
                    v.findViewById(getResId("ic_srp_card_brand_thema_cell_item" + (i + 1))).setVisibility(View.GONE);
                }
                for(int i = 0; i < size ; i++){
                    // Cell ids are built by name from the index, so i = 0 resolves
                    // "ic_srp_card_brand_thema_cell_item1"; the whole cell is the click target,
                    // and onClick matches it by that id.
                    LinearLayout ll = v.findViewById(getResId("ic_srp_card_brand_thema_cell_item" + String.valueOf(i+1)));

                    ImageView iv_srp_brand_thema_cell_item= ll.findViewById(R.id.iv_srp_brand_thema_cell_item);
                    TextView tv_srp_brand_thema_cell_item_name= ll.findViewById(R.id.tv_srp_brand_thema_cell_item_name);


                    final int finalDesigndeviceWidth = _DesigndeviceWidth;
                    ImageLoader.getInstance().displayImage(mVo.getDetailModelList().get(i).getStrModelImage(), iv_srp_brand_thema_cell_item, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if( view != null ){
                                // Model images are square at 110 design units, which is 330 by 330
                                // at the example widths.
                                view.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH*110/ finalDesigndeviceWidth;
                                view.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH*110/ finalDesigndeviceWidth;
                            }
                        }
                    });

                    tv_srp_brand_thema_cell_item_name.setText(mVo.getDetailModelList().get(i).getStrModelDesc());

                    ll.setOnClickListener(this);
                }
            }
            // Adds the page to the pager container at index 0 and returns the same view as its
            // key.
            container.addView(v, 0);

            return v;

        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that the pager hands back, which is the view instantiateItem
            // returned.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Each page is reported as changed, so notifyDataSetChanged destroys and
            // re-instantiates all pages and stale views from the previous mVo are not kept.
            return POSITION_NONE;
        }

        @Override
        public void onClick(View view) {
            // Dispatches by view id. The main image and the banner log "brand_ad_contents1", the
            // more text logs "brand_ad_contents2", and each grid cell logs "brand_ad_product",
            // before navigating. When goPCUrlActivity returns false, the same URL is passed to the
            // presenter's goActivityUseUrl.
            if( view.getId() == R.id.iv_srp_brand_thema_main_item ){
                mPresenter.doEventTrackerFA("brand_ad_contents1" );
                if( ! mPresenter.getmAct().goPCUrlActivity(mVo.getStrMainImgUrl() ))
                    mPresenter.goActivityUseUrl(mVo.getStrMainImgUrl());
            }else if( view.getId() == R.id.iv_srp_brand_thema_main_banner ){
                mPresenter.doEventTrackerFA("brand_ad_contents1" );
                if( ! mPresenter.getmAct().goPCUrlActivity(mVo.getStrMainTitleUrl() ))
                    mPresenter.goActivityUseUrl(mVo.getStrMainTitleUrl());
            }else if( view.getId() == R.id.tv_srp_brand_thema_main_sub_text ){
                mPresenter.doEventTrackerFA("brand_ad_contents2" );
                if( ! mPresenter.getmAct().goPCUrlActivity(mVo.getStrMoreUrl() ))
                    mPresenter.goActivityUseUrl(mVo.getStrMoreUrl());
            }else if( view.getId() == R.id.ic_srp_card_brand_thema_cell_item1 ){
                mPresenter.doEventTrackerFA("brand_ad_product" );
                // Cell item1 maps to list index 0; a cell is visible, and so clickable, only when
                // the list has that entry. With the flag "Y" and a model number longer than one
                // character, a URL is assembled from the server target, the VIP path and the model
                // number and opened with type 2; otherwise the goods URL is used.
                if( mVo.getDetailModelList().get(0).getStrMinovoGoodsFlag().equals("Y")
                        && mVo.getDetailModelList().get(0).getIntModelNo().length() > 1 ){
                    String _url =  "http://" +  Cons.SERVER_TARGET  + "." + DefineVo.getInstance().getIfVipUrl() +  mVo.getDetailModelList().get(0).getIntModelNo();
                    mPresenter.getmAct().goActivity( 2, _url);
                }else{
                    if( ! mPresenter.getmAct().goPCUrlActivity(mVo.getDetailModelList().get(0).getGoodsUrl() ))
                        mPresenter.goActivityUseUrl(mVo.getDetailModelList().get(0).getGoodsUrl());
                }
            }else if( view.getId() == R.id.ic_srp_card_brand_thema_cell_item2 ){
                mPresenter.doEventTrackerFA("brand_ad_product" );
                // Same rule for cell item2 and list index 1.
                if( mVo.getDetailModelList().get(1).getStrMinovoGoodsFlag().equals("Y")
                        && mVo.getDetailModelList().get(1).getIntModelNo().length() > 1 ){
                    String _url =  "http://" +  Cons.SERVER_TARGET  + "." + DefineVo.getInstance().getIfVipUrl() +  mVo.getDetailModelList().get(1).getIntModelNo();
                    mPresenter.getmAct().goActivity( 2, _url);
                }else{
                    if( ! mPresenter.getmAct().goPCUrlActivity(mVo.getDetailModelList().get(1).getGoodsUrl() ))
                        mPresenter.goActivityUseUrl(mVo.getDetailModelList().get(1).getGoodsUrl());
                }
            }else if( view.getId() == R.id.ic_srp_card_brand_thema_cell_item3 ){
                mPresenter.doEventTrackerFA("brand_ad_product" );
                // Same rule for cell item3 and list index 2, the last cell the grid shows.
                if( mVo.getDetailModelList().get(2).getStrMinovoGoodsFlag().equals("Y")
                        && mVo.getDetailModelList().get(2).getIntModelNo().length() > 1 ){
                    String _url =  "http://" +  Cons.SERVER_TARGET  + "." + DefineVo.getInstance().getIfVipUrl() +  mVo.getDetailModelList().get(2).getIntModelNo();
                    mPresenter.getmAct().goActivity( 2, _url);
                }else{
                    if( ! mPresenter.getmAct().goPCUrlActivity(mVo.getDetailModelList().get(2).getGoodsUrl() ))
                        mPresenter.goActivityUseUrl(mVo.getDetailModelList().get(2).getGoodsUrl());
                }
            }
        }
    }
}
