/*
 * Binds one keyword group: its title, an optional background colour, and two nested lists built
 * from its detail items. The items are shuffled, kept only if a time-window check on their start
 * and end times passes, and split into "knowbox" items (non-empty kb_title) and plain content.
 * Tablets show every kept item. Phones show at most one knowbox item and four plain items, and
 * drop a group of exactly three plain items to two. Each non-empty group is inflated into its own
 * frame and handed to PickRecyclerBinder with a list-type constant that tells the binder which
 * kind of list it is.
 */
package com.minovo.android.views.holder.pick

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.MainPICKFragment
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Utils
import com.minovo.android.vo.PickDataVo.KeywordDetailData
import com.minovo.android.vo.PickDataVo.PickKWDData

class PickTagItemViewHolder(itemView : View, context : Context) : RecyclerView.ViewHolder(itemView){
    var context : Context = context
    /**
     * Views are looked up once when the holder is created and reused on every bind.
     */
    var tv_pick_tagitem_title = itemView.findViewById<TextView>(R.id.tv_pick_tagitem_title)
    var frame_pick_tag_firstitem_recycleview = itemView.findViewById<RelativeLayout>(R.id.frame_pick_tag_firstitem_recycleview)
    var frame_pick_tag_seconditem_recycleview = itemView.findViewById<RelativeLayout>(R.id.frame_pick_tag_seconditem_recycleview)

    fun onBind(vo : PickKWDData, framebackgroundcolor: String?) {
        tv_pick_tagitem_title.text = vo.kwd_dtl
        if(framebackgroundcolor != null) {
            if (!framebackgroundcolor.isNullOrBlank() && framebackgroundcolor.contains("#")) {
                itemView.findViewById<LinearLayout>(R.id.frame_tagview_background).setBackgroundColor(Color.parseColor(framebackgroundcolor))
            }
        }
        var keywordData = ArrayList<KeywordDetailData>()
        var knowboxData = ArrayList<KeywordDetailData>()
        // shuffled returns a new list, so the display order changes on each bind while
        // vo.kwd_tl_dtl keeps its order.
        var filterdata = vo.kwd_tl_dtl.shuffled()
        filterdata = filterdata.filter {
            // A fresh MainPICKFragment is created for each item only to run its time comparison on
            // dtl_s_dtm and dtl_e_dtm.
            var isShowView = MainPICKFragment().getTimeCompareViewIsVisible(it.dtl_s_dtm, it.dtl_e_dtm)
            isShowView
        }
        for (kwdData in filterdata){
            if((context as BaseActivity).isDeviceTablet()){
                if(!Utils.isEmpty(kwdData.kb_title)){
                    //아는만큼 박스
                    knowboxData.add(kwdData)
                }else{
                    //일반 컨텐츠
                    keywordData.add(kwdData)
                }
            }else{
                // On phones the first knowbox item in shuffled order wins, and later ones are
                // ignored.
                if(!Utils.isEmpty(kwdData.kb_title)) {
                    // 아는만큼 박스 하나만 노출.
                    if(knowboxData.size == 0){
                        knowboxData.add(kwdData)
                    }
                }else{
                    // Caps plain content at four, e.g. six eligible items leave the first four
                    // after shuffling.
                    if(keywordData.size < 4){
                        keywordData.add(kwdData)
                    }
                }
            }
        }
        var itemEventList = ArrayList<KeywordDetailData>()
        if(!keywordData.isNullOrEmpty()){
            if((context as BaseActivity).isDeviceTablet()){
                itemEventList.addAll(keywordData)
            }else{
                // Exactly three items show as two (the first two); counts of 1, 2 and 4 pass
                // through unchanged.
                if(!keywordData.isNullOrEmpty() && keywordData.size == 3){
                    itemEventList.addAll(keywordData.subList(0,2))
                }else{
                    itemEventList.addAll(keywordData)
                }
            }
            frame_pick_tag_firstitem_recycleview.removeAllViews()
            // With attachToRoot true, inflate returns the frame itself, so the binder receives the
            // frame containing the new pager layout.
            var pickTagItemEventsView = LayoutInflater.from(context).inflate(R.layout.cell_pickitem_pager, frame_pick_tag_firstitem_recycleview, true)
            val pick_PAGERITEM_TAG_EVENT_LIST = MainPICKFragment.PICK_PAGERITEM_TAG_EVENT_LIST
            // The event-list constant makes the binder treat itemEventList as plain keyword
            // content.
            PickRecyclerBinder(context as BaseActivity?,pickTagItemEventsView,pick_PAGERITEM_TAG_EVENT_LIST).binding(itemEventList as List<Any>?)
        }
        
        if(!knowboxData.isNullOrEmpty()){
            
            // Cleared before inflating so a reused holder does not stack a second pager in the
            // frame.
            frame_pick_tag_seconditem_recycleview.removeAllViews()
            var pickTagItemView = LayoutInflater.from(context).inflate(R.layout.cell_pickitem_pager, frame_pick_tag_seconditem_recycleview, true)
            val pick_PAGERITEM_TAG_KNOWBOX_LIST = MainPICKFragment.PICK_PAGERITEM_TAG_KNOWBOX_LIST
            PickRecyclerBinder(context as BaseActivity?,pickTagItemView,pick_PAGERITEM_TAG_KNOWBOX_LIST).binding(knowboxData as List<Any>?)
        }


    }

}
