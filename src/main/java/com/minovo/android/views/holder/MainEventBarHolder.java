/*
 * Fills a home event bar of five fixed slots from a MainEventBarVo. Each slot is a frame with an
 * image and a title. The constructor looks up the three views of every slot once. OnBind shows,
 * tags and loads the slots in list order and hides the rest. onClick reads the bound item back
 * from the clicked frame's tag, opens its url and logs a tracker event.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.MainEventBarVo;

public class MainEventBarHolder extends MotherHolder {
    MinovoBaseActivity mAct;
    LinearLayout frame_event_menu[];
    ImageView iv_eventbar[];
    TextView tv_eventbar[];
    public MainEventBarHolder(MinovoBaseActivity mAct, View convertView) {
        super(mAct, convertView);
        this.mAct = mAct;
        Utils.Print("MainEventBarHolder");
        frame_event_menu = new LinearLayout[5];
        iv_eventbar = new ImageView[5];
        tv_eventbar = new TextView[5];



        // Slot ids are resolved by name, so the layout must define frame_event_menu1..5,
        // iv_eventbar_1..5 and tv_eventbar_1..5; the arrays count from 0 while the names count
        // from 1.
        for(int i=0; i<5; i++){
            frame_event_menu[i] = (LinearLayout) convertView.findViewById(getResId(convertView.getContext(), "frame_event_menu" + (i+1), "id"));
            iv_eventbar[i] = (ImageView) convertView.findViewById(getResId(convertView.getContext(), "iv_eventbar_" + (i+1), "id"));
            tv_eventbar[i] = (TextView) convertView.findViewById(getResId(convertView.getContext(), "tv_eventbar_" + (i+1), "id"));
        }

    }

    @Override
    public void OnBind(Object vo) {
        MainEventBarVo mainEventBarVo = (MainEventBarVo) vo;
        int j = 0;
        // Stops at whichever is shorter, the item list or the five slots, so items past the fifth
        // are never shown.
        for(j=0;j < mainEventBarVo.datas.size() && j < frame_event_menu.length;j++){
            if(mainEventBarVo.datas.get(j).fShow) {
                frame_event_menu[j].setVisibility(View.VISIBLE);
                frame_event_menu[j].setOnClickListener(this);
                // The tag carries the item to onClick, and the click listener is this holder.
                frame_event_menu[j].setTag(mainEventBarVo.datas.get(j));

                tv_eventbar[j].setVisibility(View.GONE);



                iv_eventbar[j].setTag(j);
                // The image name is the item's image_aos, then "_v350_", then the application's
                // strDrawable, then ".png".
                GlideUtil.Companion.setImageForGlideSimple(mAct,mainEventBarVo.datas.get(j).image_aos + "_v350_" + ((ApplicationMinovo)(mAct.getApplicationContext())).strDrawable+".png", iv_eventbar[j]);
                tv_eventbar[j].setText(mainEventBarVo.datas.get(j).title);
                tv_eventbar[j].setVisibility(View.VISIBLE);
                Utils.Print(mainEventBarVo.datas.get(j).image_aos + "_v350_" + ((ApplicationMinovo)(mAct.getApplication())).strDrawable+".png");
            }else{
                frame_event_menu[j].setVisibility(View.GONE);
            }
        }
        // j is left at the number of slots handled above; e.g. three items leave j at 3, so slots
        // 3 and 4 are hidden.
        for(int k = j; k < frame_event_menu.length; k++){
            Utils.Print("j " + k);
            frame_event_menu[k].setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getTag() instanceof  MainEventBarVo.MainEventBarSubVo){
            MainEventBarVo.MainEventBarSubVo info = (MainEventBarVo.MainEventBarSubVo) v.getTag();
            mAct.handleUrlLoading(null, info.url, null, false);

            String tempTitle = "";
            // A title containing one of the fixed keywords maps to a fixed English label, and any
            // other title is logged as it is; the label is then prefixed with "eventzone_".
            if (info.title.contains("출석")) {
                tempTitle = "checkin";
            } else if (info.title.contains("첫구매")) {
                tempTitle = "firstorder";
            } else if (info.title.contains("구매혜택")) {
                tempTitle = "benefit";
            } else if (info.title.contains("이벤트")) {
                tempTitle = "event";
            } else if (info.title.contains("클럽혜택")) {
                tempTitle = "eclubbenefit";
            }else{
                tempTitle = info.title;
            }

            ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("homemain", "eventzone_" + tempTitle);
        }

    }


}
