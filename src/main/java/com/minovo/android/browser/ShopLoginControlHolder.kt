/*
 * Shows the signed-in user's ID in a list row and caps the name view's width so it fits beside the
 * other content. The user data is read on the IO dispatcher, and the views are updated back on the
 * main thread.
 */
package com.minovo.android.browser

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.Utilk
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopLoginControlHolder(
    val activity: MinovoBaseActivity,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val nameView = itemView.findViewById<TextView>(R.id.tv_user_name)
    val descView = itemView.findViewById<TextView>(R.id.tv_user_desc)

    fun bind(vo: LoginListTypes.LoginListState) {
        // This measures whatever text nameView holds before this bind, using descView's paint, so
        // the cap is based on the previous text.
        val namewidth = descView.paint.measureText(nameView.text.toString()).roundToInt()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // The fetch runs in the activity's lifecycleScope. A null result leaves userId null,
            // so the name view shows no text.
            var defines = activity.loginGate.tokenRepository.getUserData(false)
            var userId = defines?.userId
            // Subtracts 16dp per side, then 30dp, then the measured name. At density 2 that is
            // 64px + 60px, so 124px plus namewidth comes off Constants2.SCREEN_WIDTH.
            val width = Constants2.SCREEN_WIDTH - AppUtils.dpToPx(activity,16)*2 - AppUtils.dpToPx(activity,30) - namewidth
            withContext(Dispatchers.Main){
                nameView.setMaxWidth(width)
                nameView.text = userId
            }
        }

    }
}
