/*
 * Shows a reward-points total in a list header and opens the reward history screen from its
 * button. Each call to bind sets the text again and replaces the click listener, so a recycled
 * holder does not keep a listener from an earlier bind.
 */
package com.minovo.android.views.holder

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.RewardActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.TnkTitleData

class RewardTitleHolder(itemView: View, var context: Context) :
    RecyclerView.ViewHolder(itemView) {

    var pointsView: TextView = itemView.findViewById(R.id.point_text)
    var rewardButton: TextView = itemView.findViewById(R.id.reward_button)

    fun bind(vo: TnkTitleData){
        // The point value is turned into a string, formatted, and followed by the 점 suffix.
        pointsView.text = "${AppUtils.formatNumber(vo.point.toString())}점"

        rewardButton.setOnClickListener {
            val intent = Intent(context, RewardActivity::class.java)
            // RewardActivity loads the page from the "url" extra. The context must be a
            // MinovoBaseActivity or the cast below throws.
            intent.putExtra("url", Constants2.EMONEY_HISTORY_URL + "&type=6")
            (context as MinovoBaseActivity).startActivityWithAnimation(intent,602);
        }
    }
}
