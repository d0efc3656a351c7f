/*
 * Binds the home screen's shopping-mall logo row, giving each of up to twenty image views one site
 * from MainMarketVo.sites. Each logo URL comes from ShopLogoMap by the site's code, and once the
 * image loads the view is resized to a fixed 20dp height with a width that follows the bitmap's
 * ratio. Tapping a logo loads the site's url through the activity and logs its code. The title row
 * opens PopularShoppingMallActivity with the full site list.
 */
package com.minovo.android.views.holder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.PopularShoppingMallActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.LogoMainVo;
import com.minovo.android.vo.MainMarketVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class MainMarketHolder extends MotherHolder {
    RelativeLayout popular_shopping_title;

    ImageView[] ib_familyapp;
    ShopLogoMap shopLogoMap;

    public MainMarketHolder(BaseActivity act, View v) {
        super(act,v);
        Utils.Print("MainMarketHolder");
        // Twenty slots, matched by index to the ids ib_familyapp1 through ib_familyapp20.
        ib_familyapp=new ImageView[20];
        for(int i=0; i<ib_familyapp.length; i++) {
            ib_familyapp[i]=(ImageView) v.findViewById(getResId(v.getContext(), "ib_familyapp"+(i+1), "id"));
        }
        popular_shopping_title = (RelativeLayout) v.findViewById(R.id.popular_shopping_title);
        shopLogoMap=ShopLogoMap.getInstance(act);

    }

    @Override
    public void onClick(View view) {
        if(view.getTag() instanceof  MainMarketVo.MainMarketSubVo)   {
            MainMarketVo.MainMarketSubVo tag=  (MainMarketVo.MainMarketSubVo)view.getTag();
            // The tag set in OnBind is the site, so its url is loaded and its code is sent to the
            // shop-id tracker.
            mAct.shouldOverrideUrlLoading(null,tag.url,null);
            ((ApplicationMinovo)mAct.getApplication()).doEventTrackerShopId("homemain","shoppingmall",tag.code);
        }
    }

    @Override
    public void OnBind(Object obj) {
        final MainMarketVo vo=(MainMarketVo)obj;
        try {
            mAct.getDesigndeviceWidth();
        }catch (Exception e){
            e.printStackTrace();
        }

        for(int i=0; i<vo.sites.size(); i++){
            // Sites past the twentieth have no slot and are ignored.
            if(i<ib_familyapp.length) {
                ib_familyapp[i].setOnClickListener(this);
                ib_familyapp[i].setTag(vo.sites.get(i));
                // A final copy is kept so the anonymous listener resizes this slot's view and not
                // whichever slot the loop reaches later.
                final ImageView iv_side = ib_familyapp[i];
                DisplayImageOptions imageLoaderOption= ((ApplicationMinovo) mAct.getApplication()).getImageLoaderOption(R.drawable.minovo_rod, 50);
                // The looked-up logo item is used without a check, so every site code must resolve
                // in ShopLogoMap.
                LogoMainVo ltem = shopLogoMap.getShopfromCode(vo.sites.get(i).code);
                String imgUrl=ltem.getImg_logo_20();
                ImageLoader.getInstance().displayImage(imgUrl, ib_familyapp[i],imageLoaderOption,new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        // fixed 20dp height, width keeps the logo's aspect ratio
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_side.getLayoutParams();
                        layoutParams.height = (int) Utils.pxFromDp(mAct, 20);
                        // The width is derived from the fixed height. For example, a 200x100
                        // bitmap with a 60px height gives a width of 60*200/100 = 120px;
                        // multiplying before dividing keeps integer precision.
                        layoutParams.width=layoutParams.height*loadedImage.getWidth()/loadedImage.getHeight();
                        iv_side.setLayoutParams(layoutParams);
                    }
                });

            }
        }
        // The listener is reset on every bind so it captures the current vo, and the site list
        // travels in the intent under the key "MainMarketVo".
        popular_shopping_title.setOnClickListener(l -> {
            Intent intent = new Intent(itemView.getContext(), PopularShoppingMallActivity.class);
            intent.putExtra("MainMarketVo",vo.sites);
            itemView.getContext().startActivity(intent);

            ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("homemain","shoppingmall_more");
        });
    }
}
