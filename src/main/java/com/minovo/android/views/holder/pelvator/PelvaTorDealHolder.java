/*
 * Binds one deal into a card showing name, price, either a discount rate or a special-price label,
 * and a thumbnail loaded through Universal Image Loader. The shop logo is looked up in the shared
 * ShopLogoMap by company name and then by code. While that map is still empty, the request goes
 * into logoQueue instead. The holder is the image loader's listener and hides a failed logo view,
 * and each bind installs a click listener that logs an event and opens the deal's URL through the
 * presenter.
 */
package com.minovo.android.views.holder.pelvator;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.DealDataVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.concurrent.LinkedBlockingQueue;

public class PelvaTorDealHolder extends RecyclerView.ViewHolder implements ImageLoadingListener, View.OnClickListener, ShopLogoMap.OnLoadCompleteListener {

    DisplayImageOptions mOption;
    ListCommonPresenter mPresenter;
    View rateFrame, pricePrefixFrame;
    TextView tvDiscountRate, tvSellPrice, specialPrice, tvGoodsName;
    ImageView ivLogo, thumbNailImage;
    ShopLogoMap logoMap;
    View rootView;

    public PelvaTorDealHolder(View rootView, ListCommonPresenter presenter) {
        super(rootView);
        mPresenter = presenter;
        // Display options come from the application object, not from getImageLoaderOption below.
        mOption = ((ApplicationMinovo) mPresenter.getmAct().getApplication()).getImageLoaderOption();
        this.rootView = rootView;

        rateFrame = rootView.findViewById(R.id.frame_percent_price);
        thumbNailImage = rootView.findViewById(R.id.goods_thumbnail);
        tvDiscountRate = rootView.findViewById(R.id.tv_dc_rate);
        tvSellPrice = rootView.findViewById(R.id.sell_price);
        specialPrice = rootView.findViewById(R.id.special_price);
        tvGoodsName = rootView.findViewById(R.id.goods_name);
        ivLogo = rootView.findViewById(R.id.mall_logo);
        pricePrefixFrame = rootView.findViewById(R.id.prefix_frame);

        // The shared map is obtained with this holder as its load listener, whose onComplete does
        // nothing.
        logoMap = ShopLogoMap.getInstance(mPresenter.getmAct(), this);

        Utils.Print("setViewSize onCreate");
        Utils.setViewRatio1280(mPresenter.getmAct(), thumbNailImage, 130, 130);

    }

    void onBind(DealDataVo data) {
        // A null deal hides the whole card, which is why the visibility is set back to VISIBLE on
        // every non-null bind below.
        if(data == null) {
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        pricePrefixFrame.setVisibility(View.VISIBLE);

        // When Utils.isEmpty0 reports the rate empty, the special-price label replaces the rate
        // frame, and vice versa.
        if (Utils.isEmpty0(data.rate)) {
            rateFrame.setVisibility(View.GONE);
            specialPrice.setVisibility(View.VISIBLE);
        } else {
            specialPrice.setVisibility(View.GONE);
            rateFrame.setVisibility(View.VISIBLE);
            tvDiscountRate.setText(data.rate);
        }

        tvGoodsName.setText(Utils.convertHtml(data.name));
        tvSellPrice.setText(data.price);

        // This holder receives the load callbacks for the thumbnail.
        ImageLoader.getInstance().displayImage(data.img1, thumbNailImage, mOption, this);

        // The name lookup is tried first and then the code; with no match the logo bitmap is
        // cleared so a recycled card does not keep the previous shop's logo.
        if(logoMap != null && logoMap.size() != 0){
            String url = logoMap.getShopUrlfromName(data.company);
            if(Utils.isEmpty(url)) url = logoMap.getShopUrlfromCode(data.company);
            Utils.Print("logoMap url " + data.company + " url " + url);
            if(!Utils.isEmpty(url)) Utils.setLogoImage16(url, ivLogo, mPresenter.getmAct());
            else ivLogo.setImageBitmap(null);

        }else{
            // With an empty or missing map, the company and logo view are queued, and ivLogo keeps
            // whatever it showed before.
            try {
                logoQueue.offer(new LogoRequest(data.company, ivLogo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A new listener per bind captures this deal, so a click opens the data bound most
        // recently.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.doEventTrackerFA("list_powerclick_bottom");
                mPresenter.goActivityUseUrl(data.url);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onComplete(ShopLogoMap mShopList) {

    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
        // Only a view with the mall_logo id is hidden on failure; a failed thumbnail stays
        // visible.
        if (view.getId() == R.id.mall_logo)
            view.setVisibility(View.GONE);
        Utils.Print("setViewSize onLoadingFailed " + s + " " + failReason.toString() + "   " +  String.valueOf(failReason.getCause()));
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        Utils.Print("setViewSize onLoadingComplete " + s + " " + loadedImage.getWidth()  + " " + loadedImage.getHeight());
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }

    /**
     * Builds standalone options. A nonzero defResId is used as the loading, empty-URI and failure
     * image. The cornerRadiusPixels argument is passed to delayBeforeLoading. Images are cached in
     * memory and on disk, decoded as ARGB_8888 above JELLY_BEAN_MR2 and as RGB_565 otherwise, and
     * scaled with EXACTLY.
     */
    public DisplayImageOptions getImageLoaderOption(int defResId, int cornerRadiusPixels, BitmapDisplayer customDisplayer) {
        DisplayImageOptions.Builder data=  new DisplayImageOptions.Builder();
        if(defResId != 0 ){
            data.showImageOnLoading(defResId) ;
            data.showImageForEmptyUri(defResId);
            data.showImageOnFail(defResId) ;
        }
        data.resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true).
                considerExifParams(true).delayBeforeLoading(cornerRadiusPixels).displayer(customDisplayer).
                bitmapConfig(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565).
                imageScaleType(ImageScaleType.EXACTLY);
        return data.build();
    }

    /**
     * Pairs a company with the logo view waiting for it while the logo map has no entries.
     */
    private class LogoRequest {
        ImageView imageView;
        String company;
        public LogoRequest(String company, ImageView imageView) {
            this.company = company;
            this.imageView = imageView;
        }
    }

    /**
     * Unbounded queue, so offer in onBind never rejects a request for lack of capacity.
     */
    private LinkedBlockingQueue<LogoRequest> logoQueue = new LinkedBlockingQueue<>();
}
