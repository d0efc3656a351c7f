/*
 * Shows a message that puts the keyword in single quotes inside a format string resource and
 * renders it as HTML. When its button is tapped, it sends a "list_go_srp" log and starts a search
 * with that keyword.
 */
package com.minovo.android.views.holder.pelvator

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.vo.pelvator.LpGoSrpVo
import app.listing2.LpListPresenter

class LpGoSrpViewHolder(var presenter: LpListPresenter, itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    var vo : LpGoSrpVo? = null
    var messageView: TextView = itemView.findViewById(R.id.wq)

    init {
        itemView.findViewById<View>(R.id.xq).setOnClickListener(this)
    }

    fun bind(vo: LpGoSrpVo){
        val keyword = vo.strkeyword
        var strSearch = presenter.activity!!.resources.getString(R.string.list_go_srp)
        strSearch = String.format(strSearch, "'${keyword}'")
        messageView.text = Html.fromHtml(strSearch, Html.FROM_HTML_MODE_LEGACY)
        // vo is stored so onClick can read the keyword, and before any bind it is null, so the
        // search gets a null keyword.
        this.vo = vo
    }

    override fun onClick(v: View) {
        presenter.sendLog("list_go_srp")
        presenter.startSrpWithKeyword(vo?.strkeyword)
    }
}
