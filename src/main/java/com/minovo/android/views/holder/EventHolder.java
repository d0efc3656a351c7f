/*
 * Shows one event banner card. The constructor sizes the banner image from the screen width and
 * the configured grid column count. OnBind either shows the event image or falls back to a plain
 * grey frame when there is no image URL. The holder itself handles taps on the image: it tries to
 * open the event link and logs an analytics event when the link was opened, reading the bound
 * event back from the image view's tag.
 */
package com.minovo.android.views.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.EventDataVo;

public class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public LinearLayout frame_event_header;
    public ImageView event_header_card_img;
    public TextView event_header_card_title;
    BaseActivity mAct;
    /**
     * Column count; it starts at 1 and is replaced from resources in the constructor.
     */
    int number = 1;

    public EventHolder(BaseActivity act, View itemView) {
        super(itemView);
        mAct = act;
        number = mAct.getResources().getInteger(R.integer.event_item_grid_num);
        event_header_card_img = itemView.findViewById(R.id.event_header_card_img);
        event_header_card_title = itemView.findViewById(R.id.event_header_card_title);
        frame_event_header = itemView.findViewById(R.id.frame_event_header);
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) event_header_card_img.getLayoutParams();
        mLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Keeps a 360:161 width-to-height ratio for one column. For example, screen width 1080
        // with 2 columns gives 540 * 161 / 360 = 241 pixels, because integer division truncates.
        mLayoutParams.height =  (Cons.MAIN_SCREEN_WIDTH / number) * 161 / 360;
        event_header_card_img.setLayoutParams(mLayoutParams);
    }

    public void OnBind(Object _vo) {
        EventDataVo vo = (EventDataVo) _vo;
        event_header_card_title.setVisibility(View.GONE);

        // With no image URL the image is only made invisible, so it keeps its space and the grey
        // frame background shows through.
        if(Utils.isEmpty(vo.img_src) ){
            frame_event_header.setBackgroundColor(Color.parseColor("#DDE1E6"));
            event_header_card_img.setVisibility(View.INVISIBLE);

        }else {
            Utils.Print("EventHeaderHolder vo.img_src " + vo.img_src);
            event_header_card_img.setVisibility(View.VISIBLE);
            ((ApplicationMinovo) mAct.getApplication()).getImageLoaderOption(0, 0);
            // Loads the image with a placeholder drawable and FIT_XY scaling, so it is stretched
            // to fill the box computed in the constructor.
            Utils.displayImageDefaultForScale(event_header_card_img, vo.img_src, R.drawable.minovo_rod_fit, ImageView.ScaleType.FIT_XY, mAct);

            event_header_card_img.setOnClickListener(this);
            // onClick reads this tag back to get the event, so the tag travels with the click
            // listener set just above.
            event_header_card_img.setTag(vo);

            event_header_card_title.setText(Utils.convertHtml(vo.title));
            event_header_card_title.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        boolean blink = false;
        EventDataVo vo = (EventDataVo) v.getTag();

        Utils.Print("EventHeaderHolder vo.link " + vo.link);
        blink |= mAct.goLinkActivity(vo.link);
        // the gate is only tried when the link activity did not handle the link
        blink = blink || mAct.goMinovoGate(vo.link);
        // The analytics event, labelled with the event title, fires only when one of the two
        // handlers reported that it opened the link.
        if (blink) {
            ApplicationMinovo application = (ApplicationMinovo) mAct.getApplication();
            application.doEventTrackerFA("home_promotion", "event_banner",vo.title);
        }
    }


}
