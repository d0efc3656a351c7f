/*
 * Draws a configurable footer inside a RecyclerView item: a collapsible info block, one or two
 * rows of links, and a bottom text line. The content is a FooterVo parsed with Gson. It is first
 * read from DefineVo's stored footer JSON when the holder is built, and then from any JSON passed
 * to bindData. render reads footerVo and the mode field to choose which link rows to draw. Each
 * link's click listener calls a private companion handler that may rewrite the URL, then sends it
 * to the activity's gate or to AppUtils.openLink and reports the link name. In mode 1 a login
 * entry becomes a logout entry after an async login check, and logout clears app data and returns
 * to MainActivity.
 */
package com.minovo.android.views.holder

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.Cons
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.FooterVo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * Flips the info block between shown and hidden and swaps the arrow icon. Only the
         * collapsing branch asks the parent RecyclerView's adapter to rebind this position; if
         * itemView's parent is not a RecyclerView, only the visibility changes. A rebind runs
         * render, which collapses the block again anyway.
         */
        fun toggleDetail(holder: FooterHolder, view: View) {
            if (holder.itemView.findViewById<LinearLayout>(R.id.layout_footer_info).visibility == View.VISIBLE) {
                holder.itemView.findViewById<LinearLayout>(R.id.layout_footer_info).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.iv_footer_info_arrow)
                    .setImageResource(R.drawable.ic_footer_arrow_collapsed)
                val viewParent = holder.itemView.parent
                if (viewParent is RecyclerView) {
                    val adapter = viewParent.adapter
                    adapter?.notifyItemChanged(holder.layoutPosition)
                }
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.layout_footer_info).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.iv_footer_info_arrow)
                    .setImageResource(R.drawable.ic_footer_arrow_expanded)
            }
        }

        private fun onFirstRowLinkClick(
            linksRef: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<FooterVo.LinkVo>>,
            position: Int,
            activity: MinovoBaseActivity,
            view: View
        ) {
            // position is the loop index captured when the entry was built, so it must still be in
            // range of the list the ref holds when the click happens.
            var link = linksRef.element!![position].link
            // Outside the mobile target, links are pointed at the configured server
            if (Constants2.MOBILE_SUBDOMAIN != "m") {
                // Both fixed host names are replaced with SERVERTARGET_DEV_DOMAIN; a link naming
                // neither host passes through unchanged.
                link = link.replace("www.store.example", Constants2.SERVERTARGET_DEV_DOMAIN)
                link = link.replace("m.store.example", Constants2.SERVERTARGET_DEV_DOMAIN)
            }
            // Links containing "freetoken" go to the activity's handleMinovoGate and every other
            // link to AppUtils.openLink; tracking under "common" with the link's name follows
            // either way.
            if (link.contains("freetoken")) activity.handleMinovoGate(link)
            else AppUtils.openLink(link, activity)

            (activity.application as ApplicationMinovo).trackSelectContent(
                "common", linksRef.element!![position].name
            )
        }

        /**
         * Same steps as the first-row handler; render uses it for every second-row entry except
         * the login/logout one.
         */
        private fun onSecondRowLinkClick(
            linksRef: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<FooterVo.LinkVo>>,
            position: Int,
            activity: MinovoBaseActivity,
            view: View
        ) {
            var link = linksRef.element!![position].link
            if (Constants2.MOBILE_SUBDOMAIN != "m") {
                link = link.replace("www.store.example", Constants2.SERVERTARGET_DEV_DOMAIN)
                link = link.replace("m.store.example", Constants2.SERVERTARGET_DEV_DOMAIN)
            }
            if (link.contains("freetoken")) activity.handleMinovoGate(link)
            else AppUtils.openLink(link, activity)

            (activity.application as ApplicationMinovo).trackSelectContent(
                "common", linksRef.element!![position].name
            )
        }

        /**
         * Used for the sub-link row (secondRows[1]). It decides between gate and openLink from the
         * stored link, then passes on the rewritten one.
         */
        private fun onThirdRowLinkClick(
            linksRef: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<FooterVo.LinkVo>>,
            position: Int,
            activity: MinovoBaseActivity,
            view: View
        ) {
            var link = linksRef.element!![position].link
            if (Constants2.MOBILE_SUBDOMAIN != "m") {
                link = link.replace("www.store.example", Constants2.SERVERTARGET_DEV_DOMAIN)
                link = link.replace("m.store.example", Constants2.SERVERTARGET_DEV_DOMAIN)
            }
            if (linksRef.element!![position].link.contains("freetoken")) activity.handleMinovoGate(
                link
            )
            else AppUtils.openLink(link, activity)

            (activity.application as ApplicationMinovo).trackSelectContent(
                "common", linksRef.element!![position].name
            )
        }

        /**
         * Thin wrapper so the logout listener matches the other handlers' shape.
         */
        private fun onLogoutClick(
            activity: MinovoBaseActivity,
            linksRef: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<FooterVo.LinkVo>>,
            position: Int,
            view: View
        ) {
            showLogoutDialog(activity, linksRef, position, view)
        }

        private fun onLoginClick(
            activity: MinovoBaseActivity,
            linksRef: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<FooterVo.LinkVo>>,
            position: Int,
            view: View
        ) {
            startLogin(activity, linksRef, position, view)
        }

        /**
         * Confirm dialog for logout: the positive button runs onLogoutConfirmed and the negative
         * one dismisses. The later setCancelable(false) is the value in effect, so only the
         * buttons close it. Tracking fires as soon as the dialog is shown, not on confirmation.
         * The safe cast skips tracking for any other Application type.
         */
        private fun showLogoutDialog(
            activity: MinovoBaseActivity,
            linksRef: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<FooterVo.LinkVo>>,
            position: Int,
            view: View
        ) {
            AlertDialog.Builder(activity)
                .setMessage("로그아웃 하시겠습니까?")
                .setCancelable(true)
                .setPositiveButton("확인") { dialog, which ->
                    onLogoutConfirmed(activity, dialog, which)
                }
                .setNegativeButton("취소") { dialog, which ->
                    cancelDialog(
                        dialog,
                        which
                    )
                }
                .setCancelable(false)
                .create()
                .show()


            (activity.application as? ApplicationMinovo)?.trackSelectContent(
                "common", linksRef.element!![position].name
            )
        }

        private fun onLogoutConfirmed(
            activity: MinovoBaseActivity,
            dialog: DialogInterface,
            which: Int
        ) {
            // The restart is posted to the UI thread because it recreates or starts activities.
            activity.runOnUiThread { restartActivity(activity) }
        }

        private fun restartActivity(activity: MinovoBaseActivity) {
            // Navigation happens only inside the clearAppData callback, so MainActivity is reached
            // after the activity reports the clear as done.
            activity.clearAppData { navigateToMain(activity, it) }
        }

        private fun navigateToMain(activity: MinovoBaseActivity, o: Any?) {
            // On MainActivity the screen is recreated in place. Otherwise SINGLE_TOP plus
            // CLEAR_TOP reuse a MainActivity already on the back stack and drop the activities
            // above it, and the current activity finishes.
            if (activity is MainActivity) {
                activity.recreate()
            } else {
                val intent = Intent(activity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivityWithAnimation(intent, -1)
                activity.finish()
            }
        }

        private fun cancelDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun startLogin(
            activity: MinovoBaseActivity,
            linksRef: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<FooterVo.LinkVo>>,
            position: Int,
            view: View
        ) {
            // The login screen opens at LOGIN_URL through the "initUrl" extra. Its result returns
            // to the activity's onActivityResult under Cons.FOOTER_LOGIN_LOGOUT.
            Intent(activity, LoginActivityTitle::class.java).also {
                it.putExtra(
                    "initUrl", Constants2.LOGIN_URL
                )
                activity.startActivityForResult(it, Cons.FOOTER_LOGIN_LOGOUT)
            }
            (activity.application as? ApplicationMinovo)?.trackSelectContent(
                "common", linksRef.element!![position].name
            )
        }
    }


    /**
     * Starts as an empty FooterVo; render returns at once while its datas is null.
     */
    var footerVo: FooterVo = FooterVo()
    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    /**
     * 0 draws only firstRows[0] and hides the sub-link row; any other value draws secondRows[0]
     * and secondRows[1]. Set it before render is called.
     */
    var mode = 1


    /**
     * Gives a fresh holder content from DefineVo without a bindData call; a null or empty stored
     * string keeps the empty FooterVo.
     */
    init {
        DefineVo.getInstance().footerObj?.let {
            if (it.isNotEmpty()) {
                footerVo = Gson().fromJson(it, FooterVo::class.java)
            }
        }
    }

    fun bindAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        this.adapter = adapter
    }

    /**
     * Bind entry of the older list adapters, which pass their own screen. The links need a
     * MinovoBaseActivity, so any other screen draws no footer.
     */
    fun onBind(activity: android.app.Activity?, inflater: LayoutInflater) {
        render(activity as? MinovoBaseActivity, inflater)
    }

    fun bindData(data: String, activity: MinovoBaseActivity, inflater: LayoutInflater) {
        // Empty data keeps the current footerVo and skips re-rendering, so the footer stays as
        // last drawn.
        if (!AppUtils.isEmpty(data)) {
            footerVo = Gson().fromJson(data, FooterVo::class.java)
            render(activity, inflater)
        }
    }


    open fun render(activity: MinovoBaseActivity?, inflater: LayoutInflater) {
        // Nothing is drawn until footerVo has datas; a null activity also draws nothing, because
        // the whole body is inside activity?.let.
        if (footerVo.datas == null) return

        activity?.let { _activity ->
            itemView.findViewById<LinearLayout>(R.id.layout_footer_info).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.iv_footer_info_arrow)
                .setImageResource(R.drawable.ic_footer_arrow_collapsed)
            // The toggle listener is set again on each render; setting it replaces the earlier
            // one, so repeated binds do not stack listeners.
            itemView.findViewById<LinearLayout>(R.id.layout_footer_info_toggle).setOnClickListener {
                toggleDetail(this, it)
            }
            itemView.findViewById<TextView>(R.id.tv_footer_info_title).text = footerVo.datas.title
            // Old info rows are cleared before refilling so a rebind does not duplicate them. With
            // an empty infoList the clear is skipped and earlier rows stay.
            if (footerVo.datas.infoList.size > 0) {
                itemView.findViewById<LinearLayout>(R.id.layout_footer_info).removeAllViews()
                for (vo in footerVo.datas.infoList) {
                    val view = inflater.inflate(R.layout.item_footer_info, null, false)
                    view.findViewById<TextView>(R.id.tv_footer_info_label).text = vo.label
                    view.findViewById<TextView>(R.id.tv_footer_info_value).text = vo.value

                    itemView.findViewById<LinearLayout>(R.id.layout_footer_info).addView(view)
                }
            }

            if (mode == 0) {
                itemView.findViewById<LinearLayout>(R.id.layout_footer_sub_links).visibility = View.GONE
                if (footerVo.firstRows.size > 0) {
                    itemView.findViewById<LinearLayout>(R.id.layout_footer_links).visibility =
                        View.VISIBLE
                    // Only the first list in firstRows is drawn in this mode; any later lists are
                    // ignored.
                    if (footerVo.firstRows[0].isNotEmpty()) {
                        // The ref wraps the list so every click lambda built in the loop reads the
                        // same list object at click time.
                        val links = kotlin.jvm.internal.Ref.ObjectRef<ArrayList<FooterVo.LinkVo>>()
                        links.element = footerVo.firstRows[0]

                        itemView.findViewById<LinearLayout>(R.id.layout_footer_links).removeAllViews()

                        for (i in 0 until links.element!!.size) {
                            val view = inflater.inflate(R.layout.item_footer_link, null, false)
                            view.findViewById<TextView>(R.id.tv_footer_link).text =
                                Html.fromHtml(links.element!![i].htmlText)
                            view.findViewById<LinearLayout>(R.id.layout_footer_link)
                                .setOnClickListener {
                                    onFirstRowLinkClick(links, i, _activity, it)
                                }
                            // The divider is hidden on the last entry only; with 3 links, dividers
                            // show after indexes 0 and 1.
                            if (i == links.element!!.size - 1) {
                                view.findViewById<View>(R.id.divider_footer_link).visibility = View.GONE
                            } else {
                                view.findViewById<View>(R.id.divider_footer_link).visibility =
                                    View.VISIBLE
                            }

                            itemView.findViewById<LinearLayout>(R.id.layout_footer_links).addView(view)
                        }
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.layout_footer_links).visibility =
                            View.GONE
                    }
                } else {
                    itemView.findViewById<LinearLayout>(R.id.layout_footer_links).visibility = View.GONE
                }
            } else {
                // Any mode other than 0 lands here and may fill both the link row and the sub-link
                // row.
                if (footerVo.secondRows.size > 0) {
                    itemView.findViewById<LinearLayout>(R.id.layout_footer_links).visibility =
                        View.VISIBLE
                    if (footerVo.secondRows[0].isNotEmpty()) {
                        val links = kotlin.jvm.internal.Ref.ObjectRef<ArrayList<FooterVo.LinkVo>>()
                        links.element = footerVo.secondRows[0]

                        itemView.findViewById<LinearLayout>(R.id.layout_footer_links).removeAllViews()


                        for (i in 0 until links.element!!.size) {
                            val view = inflater.inflate(R.layout.item_footer_link, null, false)
                            view.findViewById<TextView>(R.id.tv_footer_link).text =
                                Html.fromHtml(links.element!![i].htmlText)
                            // The login entry turns into a logout entry once the login state is known
                            if (view.findViewById<TextView>(R.id.tv_footer_link).text.toString() == "로그인") {
                                // The login check runs on Dispatchers.Default and its result is
                                // applied on Main. The coroutine belongs to the activity's
                                // lifecycleScope, so it ends with the activity. Until it finishes,
                                // this entry has no click listener.
                                _activity.lifecycleScope.launch(Dispatchers.Default) {
                                    val isLogin = _activity.loginGate.isLogin()
                                    withContext(Dispatchers.Main) {
                                        if (isLogin) {
                                            view.findViewById<TextView>(R.id.tv_footer_link).text =
                                                "로그아웃"
                                            // The listener goes on the whole inflated view, not on
                                            // layout_footer_link as for the other entries, and the
                                            // captured index i identifies the entry for tracking.
                                            view.setOnClickListener {
                                                onLogoutClick(_activity, links, i, it)
                                            }
                                        } else {
                                            view.findViewById<TextView>(R.id.tv_footer_link).text =
                                                "로그인"
                                            view.setOnClickListener {
                                                onLoginClick(_activity, links, i, it)
                                            }
                                        }
                                    }
                                }
                            } else {

                                view.findViewById<LinearLayout>(R.id.layout_footer_link)
                                    .setOnClickListener {
                                        onSecondRowLinkClick(links, i, _activity, it)
                                    }
                            }
                            if (i == links.element!!.size - 1) {
                                view.findViewById<View>(R.id.divider_footer_link).visibility = View.GONE
                            } else {
                                view.findViewById<View>(R.id.divider_footer_link).visibility =
                                    View.VISIBLE
                            }

                            itemView.findViewById<LinearLayout>(R.id.layout_footer_links).addView(view)
                        }

                    } else {
                        itemView.findViewById<LinearLayout>(R.id.layout_footer_links).visibility =
                            View.GONE
                    }

                    // Whenever secondRows is non-empty, this expects it to hold at least a second
                    // list at index 1 for the sub-link row.
                    if (footerVo.secondRows[1].isNotEmpty()) {
                        itemView.findViewById<LinearLayout>(R.id.layout_footer_sub_links).visibility =
                            View.VISIBLE
                        val links = kotlin.jvm.internal.Ref.ObjectRef<ArrayList<FooterVo.LinkVo>>()
                        links.element = footerVo.secondRows[1]

                        itemView.findViewById<LinearLayout>(R.id.layout_footer_sub_links).removeAllViews()

                        for (i in 0 until links.element!!.size) {
                            // Sub links use their own layout and divider ids, but follow the same
                            // last-entry divider rule as the main row.
                            val view = inflater.inflate(R.layout.item_footer_sub_link, null, false)
                            view.findViewById<TextView>(R.id.tv_footer_sub_link).text =
                                Html.fromHtml(links.element!![i].htmlText)
                            if (i == links.element!!.size - 1) {
                                view.findViewById<View>(R.id.divider_footer_sub_link).visibility = View.GONE
                            } else {
                                view.findViewById<View>(R.id.divider_footer_sub_link).visibility = View.VISIBLE
                            }
                            // Every sub link, including one whose text reads as login, goes
                            // through the third-row handler with no login check.
                            view.setOnClickListener {
                                onThirdRowLinkClick(links, i, _activity, it)
                            }

                            itemView.findViewById<LinearLayout>(R.id.layout_footer_sub_links).addView(view)
                        }

                    } else {
                        itemView.findViewById<LinearLayout>(R.id.layout_footer_sub_links).visibility =
                            View.GONE
                    }
                } else {
                    // With no second-row data both rows are hidden; the info block and bottom text
                    // are still drawn.
                    itemView.findViewById<LinearLayout>(R.id.layout_footer_links).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.layout_footer_sub_links).visibility = View.GONE
                }
            }

            // Bottom text is set only when non-empty; otherwise the TextView keeps whatever it
            // showed before this render.
            if (footerVo.footerbottom.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.tv_footer_bottom).text = footerVo.footerbottom
            }
        }
    }


}
