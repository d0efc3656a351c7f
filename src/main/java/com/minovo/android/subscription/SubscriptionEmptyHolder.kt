/*
 * Empty-state row of the subscription list: onBind points its button at this holder, and a tap on
 * it opens the search screen through the presenter's activity and logs an analytics event.
 */
package com.minovo.android.subscription

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.search.SearchActivity

class SubscriptionEmptyHolder(
    itemView : View,
    var mPresenter : SubscriptionPresenter
) : RecyclerView.ViewHolder(itemView) ,View.OnClickListener{

    /**
     * Must run on every bind before the button responds; the listener is the holder itself, so
     * onClick gets the tapped view and picks the action by its id.
     */
    fun onBind(){
        val tv_button = itemView.findViewById<TextView>(R.id.tv_empty_click)
        tv_button.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_empty_click->{
                val intent = Intent(itemView.context, SearchActivity::class.java)
                intent.putExtra("ani",false)
                mPresenter.activity.startActivityAddAnimation(intent,1)
                ( mPresenter.activity.application as ApplicationMinovo ).doEventTrackerFA("subcsription_mng_goods","btn_search")
            }
        }
    }
}
