/*
 * Binds one ad-goods cell: a full-width image from TARGET, an optional shop logo found by TITLE
 * through ShopLogoMap, the name, and a formatted price. A tap opens JURL1 in the in-app browser.
 * Both images load through Universal Image Loader with this holder as their listener.
 * onLoadingComplete tells the two views apart by id and resizes only the goods image, so its
 * height follows the bitmap's aspect ratio. mData holds the item from the last onBind and is what
 * onClick reads.
 */
package com.minovo.android.views.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.ADGoodsVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class AdGoodsHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ImageLoadingListener {

    public ImageView goodsImage;
    public ImageView iv_deal_logo;
    private TextView goodsNm;
    private TextView price;
    public ADGoodsVo mData;
    public BaseActivity mActivity;
    int imageHeight;
    DisplayImageOptions mOption;

    private int imgWidth = -1;
    private int imgHeight = -1;
    int mShopCode;

    public AdGoodsHolder(View v, BaseActivity act, int ShopCode) {
        super(v);
        mActivity = act;
        mShopCode = ShopCode;
        goodsImage = (ImageView) v.findViewById(R.id.deal_goods_image);
        iv_deal_logo = (ImageView) v.findViewById(R.id.iv_deal_logo);
        goodsNm = (TextView) v.findViewById(R.id.deal_goods_nm);
        price = (TextView) v.findViewById(R.id.deal_goods_price);

        v.setOnClickListener(this);

        mOption = ((ApplicationMinovo)mActivity.getApplication()).getImageLoaderOption(R.drawable.minovo_rod, 0);
        ViewGroup.LayoutParams params = goodsImage.getLayoutParams();
        // The initial height scales 300 design pixels to the screen. On a 1080-pixel-wide screen
        // with a 720 design width, 1080*300/720 = 450; the product is taken before the integer
        // division.
        imageHeight = Utils.getScreenWidth(act) * 300 / mActivity.getDesigndeviceWidth();
        params.height = imageHeight;
        params.width = Utils.getScreenWidth(act);
        goodsImage.setLayoutParams(params);

        // The returned instance is not kept; onBind fetches it again whenever it needs a lookup.
        ShopLogoMap.getInstance(act);
    }

    public void onBind(ADGoodsVo vo) {

        mData = vo;
        // Visibility is reset on each bind for recycled holders. When TARGET is empty no new image
        // is requested, and the view keeps whatever it last displayed.
        goodsImage.setVisibility(View.VISIBLE);
        if (!Utils.isEmpty(vo.TARGET)) {

            ImageLoader.getInstance().displayImage(vo.TARGET, goodsImage, mOption, this);
        }

        // The logo starts hidden and is shown only when the TITLE code maps to a non-empty URL.
        iv_deal_logo.setVisibility(View.GONE);
        if (!Utils.isEmpty(vo.TITLE)) {
            String imgUrl = ShopLogoMap.getInstance(mActivity).getShopUrlfromCode(vo.TITLE);
            if (imgUrl != null && !imgUrl.isEmpty()) {
                iv_deal_logo.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(imgUrl, iv_deal_logo, mOption, this);
            }
        }

        goodsNm.setText(Utils.convertHtml(vo.TXT1));

        price.setText(Utils.getStrMoney(vo.KEY2));

    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        if (view == null)
            return;
        // Both the goods image and the logo report here; only the goods image is resized, and the
        // logo keeps its layout size.
        switch (view.getId()) {
            case R.id.deal_goods_image:
                setSize(view, bitmap);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Utils.goMinovoBrowser(mData.JURL1, mActivity);
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
    }

    public void setSize(View imageView, final Bitmap loadedImage) {
        if (imageView != null) {
            final View view = imageView;
            // Posted so the width is read after layout, when getWidth() returns the measured
            // frame. Example: a 600x300 bitmap in a 1080-wide frame gets height 300*1080/600 =
            // 540.
            goodsImage.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams params = view.getLayoutParams(); //I don't check null here.
                    view.setPadding(0, 0, 0, 0);
                    int frame_w = goodsImage.getWidth();
                    params.height = loadedImage.getHeight() * frame_w / loadedImage.getWidth();
                    params.width = frame_w;

                    view.setLayoutParams(params);
                }
            });
        }

    }
}
