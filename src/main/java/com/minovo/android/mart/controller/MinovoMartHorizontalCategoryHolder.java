/*
 * Holds a horizontal TabLayout of mart categories and rebuilds it on each bind. Each tab gets an
 * inflated custom view and the category's icon, and carries the category object as its tag. A
 * selection listener swaps the tab styles and reports the chosen category's g_cate to the
 * OnItemChangeListener given at construction. A separate add button logs a tracker event and
 * finishes the host activity.
 */
package com.minovo.android.mart.controller;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.MinovoMartBaseActivity;
import com.minovo.android.mart.vo.MinovoMartCategoryData;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MinovoMartHorizontalCategoryHolder extends RecyclerView.ViewHolder {


    TabLayout mCateTab;
    ImageButton btn_add;
    LinearLayout ll_categoryadd_btn;

    int width = 0;
    /**
     * Prefix joined to each category's android field to form its icon URL. It is assigned before
     * the tabs are built.
     */
    String preurl = "";

    BaseActivity mAct;
    MinovoMartBaseActivity.OnItemChangeListener mListener;

    public MinovoMartHorizontalCategoryHolder(View v){
        super(v);
    }


    public MinovoMartHorizontalCategoryHolder(BaseActivity act,View v,MinovoMartBaseActivity.OnItemChangeListener lister){
        super(v);
        mAct = act;

        ll_categoryadd_btn = v.findViewById(R.id.ll_categoryadd_btn);


        mCateTab = v.findViewById(R.id.tab_enurimart_category);
        // The tab strip is tall enough for the 52/360-scaled icon plus Utils.pxFromDp(mAct, 50).
        // On a 1080 screen the icon part is 1080*52/360 = 156.
        mCateTab.getLayoutParams().height = (Cons.MAIN_SCREEN_WIDTH * 52 / 360) + Utils.pxFromDp(mAct,50);

        mListener = lister;



    }

    /**
     * preurl has to be stored before setInitTab runs, since each icon URL is built from it.
     */
    public void onBind(ArrayList<MinovoMartCategoryData.MartCateData> datas,String pre_url,int addWidth){

        this.preurl = pre_url;

        setInitTab(datas);


        // Tapping the add-category area logs the "mart_lp"/"tab_mart" event and then closes the
        // host activity.
        ll_categoryadd_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAct.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("mart_lp", "tab_mart");

                        mAct.finish();
                    }
                });
            }
        });


    }


    public void setInitTab(ArrayList<MinovoMartCategoryData.MartCateData> datas){
        // Old tabs and listeners are cleared first, so rebinding replaces the strip instead of appending to it.
        mCateTab.clearOnTabSelectedListeners();
        mCateTab.removeAllTabs();
        LayoutInflater inflater = LayoutInflater.from(mAct); // LayoutInflater


        // One tab per category, in list order; an empty list leaves the strip with no tabs.
        for (int i=0; i < datas.size(); i++) {


            View tab = inflater.inflate(R.layout.cell_enurimart_cate_item, null);
            TextView tv_cate_name = (TextView) tab.findViewById(R.id.mart_cate_name);

            // TabLayout selects the first tab added to an empty strip, so index 0 is drawn in the
            // selected style by hand. The listener added below never fires for that initial
            // selection.
            if (i == 0) {
                tv_cate_name.setTextColor(Color.parseColor("#ef2d4d"));

                tv_cate_name.setText(datas.get(i).g_name);

                LinearLayout ll_cate_item = (LinearLayout) tab.findViewById(R.id.ll_mart_cate);

                ll_cate_item.setBackgroundResource(R.drawable.border_ffffff_ef2d4d_round_2);


            } else {
                tv_cate_name.setTextColor(Color.parseColor( "#222222" ));

                tv_cate_name.setText(datas.get(i).g_name);

                LinearLayout ll_cate_item = (LinearLayout) tab.findViewById(R.id.ll_mart_cate);

                ll_cate_item.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            // The icon is sized and loaded only when the android field is non-empty. It is a
            // square of 52/360 of the screen width.
            if(!Utils.isEmpty(datas.get(i).android)) {

                ImageView imageView = (ImageView) tab.findViewById(R.id.mart_cate_icon);
                imageView.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH * 52 / 360;
                imageView.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH * 52 / 360;

                GlideUtil.Companion.setImageForGlideSimple(mAct,preurl + datas.get(i).android, imageView);
            }

            // The tag holds the MartCateData that onTabSelected casts back to read g_cate.
            mCateTab.addTab(mCateTab.newTab()
                    .setCustomView(tab)
                    .setTag(datas.get(i))
            );  // TAB 추가

        }

        mCateTab.getSelectedTabPosition();
        // Registered only after every tab exists, so building the strip does not report a change.
        // Only later selections call OnItemChange.
        mCateTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                View v = tab.getCustomView();

                TextView tv_title = (TextView) v.findViewById(R.id.mart_cate_name);
                tv_title.setTextColor(Color.parseColor("#ef2d4d"));

                LinearLayout ll_cate_item = (LinearLayout) v.findViewById(R.id.ll_mart_cate);

                ll_cate_item.setBackgroundResource(R.drawable.border_ffffff_ef2d4d_round_2);

                if(mListener != null){
                    mListener.OnItemChange(((MinovoMartCategoryData.MartCateData)tab.getTag()).g_cate);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Restores the default text color and white background when the previous tab loses
                // selection.
                View v = tab.getCustomView();

                TextView tv_title = (TextView) v.findViewById(R.id.mart_cate_name);
                tv_title.setTextColor(Color.parseColor("#222222"));

                LinearLayout ll_cate_item = (LinearLayout) v.findViewById(R.id.ll_mart_cate);
                ll_cate_item.setBackgroundColor(Color.parseColor("#ffffff"));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }




}
