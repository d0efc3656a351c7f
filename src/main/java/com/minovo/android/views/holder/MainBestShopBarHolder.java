/*
 * Binds the home screen's best-shop bar, made of five fixed slots each holding a frame, a logo
 * image and a label, filled from a MainBestShopVo. The constructor wires the more-malls button to
 * open PopularShoppingMallActivity and log an analytics event. OnBind shows one slot per data
 * cell, keeps each label hidden until its logo has loaded, and hides any slots past the data.
 * Tapping a slot reads its cell back from the frame's tag, loads the cell's url through the
 * activity and logs an event keyed by a short mall code.
 */
package com.minovo.android.views.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.PopularShoppingMallActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.MainBestShopVo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class MainBestShopBarHolder  extends MotherHolder{
    RelativeLayout button_popular_mall;
    LinearLayout frame_best_shop[];
    ImageView iv_bestshop[];
    TextView tv_bestshop[];
    BaseActivity mAct;
    public MainBestShopBarHolder(BaseActivity act,View v) {
        super(act,v);mAct=act;
        button_popular_mall=(RelativeLayout)v.findViewById(R.id.button_popular_mall);
        button_popular_mall.setOnClickListener(l -> {
            Intent intent = new Intent(v.getContext(), PopularShoppingMallActivity.class);
            v.getContext().startActivity(intent);
            ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("homemain","shoppingmall_more");
        });

        Utils.Print("MainEventBarHolder");


        // The three arrays share one index per slot: slot i uses the ids frame_best_shop_(i+1),
        // iv_bestshop_(i+1) and tv_bestshop_(i+1), resolved by name through getResId.
        frame_best_shop=new LinearLayout[5];
        iv_bestshop=new ImageView[5];
        tv_bestshop=new TextView[5];
        for(int i=0; i<5; i++) {
            frame_best_shop[i]=(LinearLayout)v.findViewById(getResId(v.getContext(),"frame_best_shop_"+(i+1),"id"));
            iv_bestshop[i]=(ImageView) v.findViewById(getResId(v.getContext(),"iv_bestshop_"+(i+1),"id"));
            tv_bestshop[i]=(TextView) v.findViewById(getResId(v.getContext(),"tv_bestshop_"+(i+1),"id"));
        }
    }


    @Override
    public void OnBind(Object  obj) {

        MainBestShopVo list=(MainBestShopVo)obj;
        // j is declared outside the loop so the hiding loop below resumes where the data ran out;
        // cells beyond the fifth are skipped by the length check.
        int j = 0;
        for(; j <list.datas.size(); j++) {
            if (j < frame_best_shop.length){
                frame_best_shop[j].setVisibility(View.VISIBLE);
                frame_best_shop[j].setOnClickListener(this);
                // The cell stored as the tag is what onClick reads back to find the url and mall
                // name.
                frame_best_shop[j].setTag(list.datas.get(j));

                // The label starts hidden and only the load listener shows it, so a logo that
                // never completes leaves the slot without text.
                tv_bestshop[j].setVisibility(View.GONE);
                // The index in the image's tag lets the listener find the matching label, because
                // the callback only receives the view.
                iv_bestshop[j].setTag(j);
        Utils.Print(list.datas.get(j).img+"_"+((ApplicationMinovo)mAct.getApplication()).strDrawable+".png");
        Utils.Print("http://images.example/images/mobilefirst/publicmall"+list.datas.get(j).img+"_"+((ApplicationMinovo)mAct.getApplication()).strDrawable+".png");
            // The image URI is the cell's img, then "_", then the application's strDrawable, then
            // ".png"; for example img "abc" with strDrawable "x" gives "abc_x.png".
            ImageLoader.getInstance().displayImage(list.datas.get(j).img+"_"+((ApplicationMinovo)mAct.getApplication()).strDrawable+".png", iv_bestshop[j], new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // the image view's tag holds the index of its label
                    int i=(int)view.getTag();
                    tv_bestshop[i].setVisibility(View.VISIBLE);
                    super.onLoadingComplete(imageUri, view, loadedImage);
                }
            });

                tv_bestshop[j].setText(Utils.convertHtml(list.datas.get(j).mall));
            }
        }
        // For example, three cells leave j at 3, so slots 3 and 4 are hidden; without this a
        // rebind with fewer cells would leave slots from an earlier bind visible.
        for(; j<frame_best_shop.length; j++){
            Utils.Print("j "+j);
            frame_best_shop[j].setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Only slot frames carry a cell tag, so a click on any other view does nothing.
        if(view.getTag() instanceof MainBestShopVo.MainBestShopCellVo){
            MainBestShopVo.MainBestShopCellVo vo= (MainBestShopVo.MainBestShopCellVo)view.getTag();
            mAct.shouldOverrideUrlLoading(null,vo.url,null);
            // The mall name is tested against the listed substrings in order, and the first one it
            // contains picks the short code; with no match the full mall name goes into the event
            // label.
            String strRealURL=vo.mall.contains("G마켓")?"GMKT":
                    vo.mall.contains("옥션")?"AUC":
                            vo.mall.contains("11번가")?"11st":
                                    vo.mall.contains("티몬")?"Tmon":
                                            vo.mall.contains("위메프")?"WMP":
                                                    vo.mall.contains("쿠팡")?"coupang":vo.mall;
            ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("homemain","shoptop_"+strRealURL);
        }
    }
}
