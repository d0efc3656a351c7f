/*
 * Binds one points-offer row: icon, title, an optional description and a formatted point value. A
 * tap asks the hosting TnkPointsActivity to run a query for the offer, and the result code decides
 * the next step. A code of "S" opens TnkPointsMoreActivity through the activity's detailLauncher
 * with the offer and the query result, then plays the enter animation. Any other code shows a
 * dialog with the error message for that code. The holder keeps the Context it is given and casts
 * it to the activities it needs, so when the context is not a TnkPointsActivity a tap does
 * nothing.
 */
package com.minovo.android.views.holder

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.TnkPointsActivity
import com.minovo.android.act.main.TnkPointsMoreActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.TnkGetQueryVo
import com.minovo.android.vo.TnkListData

class TnkPointsViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
    var layout: ConstraintLayout = itemView.findViewById(R.id.P0)
    var image: ImageView = itemView.findViewById(R.id.ph)
    var title: TextView = itemView.findViewById(R.id.rh)
    var subtitle: TextView = itemView.findViewById(R.id.qh)
    var label: TextView = itemView.findViewById(R.id.j0)
    var price: TextView = itemView.findViewById(R.id.U2)
    var divider: View = itemView.findViewById(R.id.uc)
    var context: Context =context
    @SuppressLint("SetTextI18n")
    fun bind(vo: TnkListData.List, enableDivider:Boolean){
        val iconUrl = vo.iconUrl
        GlideImageLoader.loadPlaceholder(context, iconUrl, image, R.drawable.S9)
        title.text = vo.title
        subtitle.text = vo.description
        // An empty description collapses the subtitle with GONE so it takes no space, and a
        // non-empty one sets it back to VISIBLE, which matters when a recycled row had hidden it.
        subtitle.visibility = if (vo.description.isEmpty()) View.GONE else View.VISIBLE
        price.text = AppUtils.formatNumber(vo.point.toString())

        if(enableDivider){
            divider.visibility = View.GONE
        }else{
            divider.visibility = View.VISIBLE
        }

        // The listener is replaced on every bind, so it always captures the offer of the current
        // bind rather than one from an earlier recycled position.
        layout.setOnClickListener {
            val activity = context as? TnkPointsActivity
            activity?.requestQuery(vo) { tnkGetQueryVo: TnkGetQueryVo ->
                val viewDetail = tnkGetQueryVo.resultCode == "S" // S 는 통과
                if (viewDetail) {
                    val intent = Intent(context, TnkPointsMoreActivity::class.java)
                    // putExtra only accepts these objects if vo and TnkGetQueryVo are Serializable
                    // or Parcelable, so both types must keep that property.
                    intent.putExtra("DATA", vo)
                    intent.putExtra("QueryVO", tnkGetQueryVo)
                    val activity = context as? TnkPointsActivity
                    activity?.detailLauncher?.launch(intent)
                    val enterActivity = context as? TnkPointsActivity
                    // The animation is applied right after launch so it covers the transition into
                    // the detail screen.
                    enterActivity?.applyEnterAnimation()
                } else {
                    // The message is empty when the context is not a MinovoBaseActivity. The dialog is
                    // not cancelable, so only the button closes it.
                    val dlgErrorMessage = AlertDialog.Builder(context)
                        .setMessage((context as? MinovoBaseActivity)?.getAdErrorMessage(tnkGetQueryVo.resultCode) ?: "")
                        .setCancelable(false)
                        .setPositiveButton(
                            "확인"
                        ) {
                                dialog: DialogInterface,
                                which: Int ->
                            dialog.dismiss()
                        }.show()
                }
            }
        }


    }
    /**
     * Both helpers dismiss the given dialog, and the !! operator makes them throw when the dialog
     * is null.
     */
    companion object{
        fun onDismissButton(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
        }
        fun onDismissClick(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
        }
    }

}
