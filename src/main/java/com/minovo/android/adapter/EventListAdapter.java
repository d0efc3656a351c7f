/*
 * Shows a mixed event list in a RecyclerView, choosing each row's layout from the class of the
 * item in the inherited data list. getItemViewType asks the base adapter first, and only when it
 * answers Integer.MAX_VALUE does it map the item's class to one of four local type codes.
 * onCreateViewHolder likewise lets the base create a holder first and otherwise inflates the
 * layout for that code, and onBindViewHolder picks the binding by holder class. Each clickable
 * part tries the link activity, then the gate, and logs a tracker event only when one of them
 * accepted the link.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.BaseCycleAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.views.holder.EventHolder;
import com.minovo.android.views.holder.EventPlanHolder;
import com.minovo.android.views.holder.EventWinnerHolder;
import com.minovo.android.views.holder.TabbarBottomTabHolder;
import com.minovo.android.vo.EventDataVo;
import com.minovo.android.vo.EventPlanDataVo;
import com.minovo.android.vo.EventWinnerDataVo;
import com.minovo.android.vo.TabbarBottomVo;

public class EventListAdapter extends BaseCycleAdapter {

    /**
     * Type code for the bottom tab row; the other local codes, 21 to 23, are literals in both
     * getItemViewType and onCreateViewHolder and must stay in step between the two.
     */
    public static final int VIEW_TYPE_SUBTAB_BOTTOMTAB = 5;

    /**
     * Keeps the activity for navigation, takes its inflater, and fetches an image loader option
     * from the application with both arguments zero.
     */
    public EventListAdapter(BaseActivity mAct) {
        this.mAct = mAct;
        mInflater = (LayoutInflater) this.mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mOption = ((ApplicationMinovo) this.mAct.getApplication())
                .getImageLoaderOption(0,0);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A non-null holder means the base adapter recognised the view type, so the local codes
        // are only tried when it returns null.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if(holder!=null)
            return holder;
        else {
            // 22 is the winner row, 21 the plan row and 23 the event row, matching the codes
            // getItemViewType returns for each data class.
            if (viewType == 22) {
                return new EventWinnerHolder(
                        mInflater.inflate(R.layout.cell_event_winner,
                                parent, false));
            }
            else if (viewType == 21) {

                return new EventPlanHolder(mAct,
                        mInflater.inflate(R.layout.cell_event_plan,
                                parent, false));
            }else if(viewType == 23){
                return new EventHolder(mAct,
                        mInflater.inflate(R.layout.cell_event_event,
                                parent, false));
            }else if(viewType == VIEW_TYPE_SUBTAB_BOTTOMTAB){
                return new TabbarBottomTabHolder(
                        mInflater.inflate(R.layout.view_mallbest_tab, parent, false)
                );
            }
        }
        return null;
    }

    int eventList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first for every holder; the branches below only add work for the
        // local holder classes.
        super.onBindViewHolder(holder, position);
        if (holder instanceof EventHolder) {

            ((EventHolder) holder).OnBind(data.get(position));

        } else if (holder instanceof EventWinnerHolder) {

            // The cast relies on getItemViewType giving code 22 only to EventWinnerDataVo items,
            // so the holder class matches the item class.
            final EventWinnerDataVo vo = (EventWinnerDataVo) data.get(position);
            ((EventWinnerHolder) holder).tv_event_winner_button.setText(vo.pageSubLinkTitle);
            ((EventWinnerHolder) holder).event_winner_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // the gate is only tried when the link activity did not handle the link
                    boolean fSubPageGo =  mAct.goLinkActivity(vo.pageSubLink);
                    // The tracker event fires only when one of the two navigation calls reports
                    // success, and it is labelled with the button's title.
                    if(fSubPageGo || mAct.goMinovoGate(vo.pageSubLink))
                        ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA(
                                "home_promotion",
                                "event_banner",
                                vo.pageSubLinkTitle);
                }
            });

        } else if (holder instanceof EventPlanHolder) {

            // The image is set visible on every bind before loading, with FIT_XY scaling and a
            // placeholder drawable.
            final EventPlanDataVo vo = (EventPlanDataVo) data.get(position);
            ((EventPlanHolder) holder).event_body_img.setVisibility(View.VISIBLE);
            Utils.displayImageDefaultForScale(((EventPlanHolder) holder).event_body_img, vo.IMGSRC,
                    R.drawable.minovo_rod_fit, ImageView.ScaleType.FIT_XY, mAct);


             ((EventPlanHolder) holder).event_body_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String link =vo.URL;

                    boolean fSubPageGo =  mAct.goLinkActivity(link);
                    if(fSubPageGo || mAct.goMinovoGate(link))
                        ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA(
                                "home_promotion",
                                "promotion_banner",
                                vo.TODAY_TITLE);
                }
            });
            ((EventPlanHolder) holder).onBind(mAct,vo.MODELLIST,vo.URL,vo.TODAY_TITLE);

        }
        else if(holder instanceof TabbarBottomTabHolder){
            ( (TabbarBottomTabHolder) holder).onBind(mAct, (TabbarBottomVo) data.get(position), TabbarBottomTabHolder.TABGROUP_MODE_EVENT, (tabIndex, label, refer_link) -> {

                 boolean fSubPageGo =  mAct.goLinkActivity(refer_link);
                 if(fSubPageGo || mAct.goMinovoGate(refer_link)) {
                     // The action comes from the tab position: for example tabIndex 2 gives
                     // event_benefit, and any index outside 0 to 3 logs an empty action.
                     String action = "";
                     if (tabIndex == 0) {
                         action = "event_checkin";
                     } else if (tabIndex == 1) {
                         action = "event_firstorder";
                     } else if (tabIndex == 2) {
                         action = "event_benefit";
                     } else if (tabIndex == 3) {
                         action = "event_VIP";
                     } else {
                         action = "";
                     }
                     ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA(
                             "home_promotion",
                             action);
                 }
             });

        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);

        // Integer.MAX_VALUE from the base means it has no type of its own for this position, so
        // the item's class decides; items of any other class get -200.
        if (viewType == Integer.MAX_VALUE) {
                if(data.get(position) instanceof EventWinnerDataVo)
                    return 22;
                else if(data.get(position) instanceof EventPlanDataVo)
                    return 21;
                else if(data.get(position) instanceof EventDataVo)
                    return 23;
                else if(data.get(position) instanceof TabbarBottomVo)
                    return VIEW_TYPE_SUBTAB_BOTTOMTAB;
                else
                    return -200;
        } else
            return viewType;
    }
}
