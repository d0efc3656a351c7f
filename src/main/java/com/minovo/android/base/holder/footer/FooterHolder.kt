/*
 * Fills an expandable list footer from a FooterVo. It builds a collapsible info section, up to two
 * rows of HTML-labelled links, and a bottom text. Callers set footerVo, and optionally
 * intentLauncher, before calling bindView. Each section clears its container and inflates one
 * child per entry on every bind, so repeated binds do not pile up rows. A link whose rendered text
 * is the login label gets its final label and click action only after a login check on the IO
 * dispatcher posts back to the main thread, where it becomes either a logout confirmation or a
 * login screen launch.
 */
package com.minovo.android.base.holder.footer

import app.list.adapter.BaseBindingRecyclerAdapter
import android.app.AlertDialog
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.main.MainActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Cons
import com.minovo.android.util.Constants2
import com.minovo.android.vo.FooterVo
import app.binding.FooterExpandBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * parent supplies the context for inflating rows. activity drives the coroutines, dialogs,
 * navigation and analytics. onMoreClick replaces the expand toggle when bindView is called with
 * showMore set.
 */
abstract class FooterHolder<T>(
    val binding: FooterExpandBinding,
    private val parent: ViewGroup?,
    private val activity: MinovoBaseActivity?,
    private val onMoreClick: (() -> Unit)? = null,

) : BaseBindingRecyclerAdapter.BindingViewHolder<T>(binding) {
    /**
     * Only bindView reads this, so it must be assigned before bindView or nothing is bound.
     */
    open var footerVo: FooterVo? = null
    /**
     * When non-null, the login click launches through this launcher instead of
     * startActivityForResult.
     */
    open var intentLauncher: ActivityResultLauncher<Intent>? = null
    fun bindView(expanded: Boolean = false, showMore: Boolean = false) {
        // Returns before touching any view, so a holder bound with no data keeps whatever it
        // showed before.
        if (footerVo?.datas == null || activity == null) return
        val layoutInflater = LayoutInflater.from(parent?.context)
//        footer_data
        itemView.findViewById<LinearLayout>(R.id.footer_data).visibility = if (expanded) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.img_open).setImageResource(if (expanded) R.drawable.img_ico_setting_open else R.drawable.img_ico_setting)
        // The listener is replaced on each bind, so only the latest showMore and onMoreClick
        // apply.
        itemView.findViewById<LinearLayout>(R.id.ll_open).setOnClickListener {
            if (showMore) {
                onMoreClick?.invoke()
            } else if (itemView.findViewById<LinearLayout>(R.id.footer_data).isVisible) {
                itemView.findViewById<LinearLayout>(R.id.footer_data).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.img_open).setImageResource(R.drawable.img_ico_setting)

            } else {
                itemView.findViewById<LinearLayout>(R.id.footer_data).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.img_open).setImageResource(R.drawable.img_ico_setting_open)
            }
        }

        itemView.findViewById<TextView>(R.id.text_footer_title).text = footerVo?.datas?.title

        // The container is cleared only inside this branch, so a null or empty infoList leaves
        // whatever rows footer_data already holds.
        if ((footerVo?.datas?.infoList?.size ?: 0) > 0) {
//            footer_data
            itemView.findViewById<LinearLayout>(R.id.footer_data).removeAllViews()
            footerVo?.datas?.infoList?.forEach {
                // Inflating with a null root means the layout_* attributes on the row's root are
                // not turned into LayoutParams; addView then applies the container's defaults.
                val layout = layoutInflater.inflate(R.layout.item_footer_info, null, false)
                layout.findViewById<TextView>(R.id.text_footer_info_key).text = it.label
                layout.findViewById<TextView>(R.id.text_footer_info_value).text = it.value
                itemView.findViewById<LinearLayout>(R.id.footer_data).addView(layout)
            }
        }

        // The first inner list fills footer_link and the optional second one fills footer_link2;
        // with no lists at all, both rows are hidden in the else branch below.
        if ((footerVo?.links?.size ?: 0) > 0) {
//            footer_link
            itemView.findViewById<LinearLayout>(R.id.footer_link).visibility = View.VISIBLE
            // get(0) cannot go out of range here because the size check above guarantees at least
            // one list.
            if (footerVo?.links?.get(0)?.isNotEmpty() == true) {
                val linkList = footerVo?.links?.get(0) ?: return
                itemView.findViewById<LinearLayout>(R.id.footer_link).removeAllViews()
                for (i in 0 until linkList.size) {
                    val layout = layoutInflater.inflate(R.layout.item_footer_link, null, false)
                    layout.findViewById<TextView>(R.id.item_footer_text).text =
                        Html.fromHtml(linkList[i].htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // The match is made against the plain text after HTML parsing, so markup
                    // around the label does not stop the login entry from being found.
                    if (layout.findViewById<TextView>(R.id.item_footer_text).text.toString() == "로그인") {
                        // The login entry becomes a logout entry once the login state is known
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            // The check runs off the main thread; the result is applied to views
                            // only inside withContext(Dispatchers.Main).
                            val isLogin = activity.loginGate.isLogin()
                            withContext(Dispatchers.Main) {
                                if (isLogin) {
                                    layout.findViewById<TextView>(R.id.item_footer_text).text = "로그아웃"
                                    layout.setOnClickListener {
                                        val builder = AlertDialog.Builder(activity)
                                        builder.setMessage("로그아웃 하시겠습니까?").setCancelable(true).setPositiveButton("확인") { _, _ ->
                                            activity.runOnUiThread {
                                                // The navigation runs as the callback passed to
                                                // clearAppData.
                                                activity.clearAppData {
                                                    // MainActivity rebuilds itself in place. Any other
                                                    // activity brings up MainActivity with CLEAR_TOP and
                                                    // SINGLE_TOP, which reuse an existing instance and
                                                    // drop the activities above it, and then finishes
                                                    // itself.
                                                    if (activity is MainActivity) {
                                                        (activity as MainActivity).recreate()
                                                    } else {
                                                        val intent = Intent(activity, MainActivity::class.java)
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                                        activity.startActivityWithAnimation(intent, -1)
                                                        activity.finish()
                                                    }
                                                }
                                            }
                                        }.setNegativeButton("취소") { dialog, _ -> dialog.dismiss() }.setCancelable(false)
                                        val alertDialog: AlertDialog = builder.create()
                                        alertDialog.show()
                                        (activity.application as? ApplicationMinovo)?.trackSelectContent(
                                            "common",
                                            linkList.get(i).name
                                        )
                                    }
                                } else {
                                    layout.findViewById<TextView>(R.id.item_footer_text).text = "로그인"
                                    layout.setOnClickListener {
                                        val intent =
                                            Intent(activity, LoginActivityTitle::class.java)
                                        // The login screen receives its start page through the
                                        // "initUrl" extra.
                                        intent.putExtra("initUrl", Constants2.LOGIN_URL)
                                        (activity.application as? ApplicationMinovo)?.trackSelectContent(
                                            "common",
                                            linkList.get(i).name
                                        )
                                        // Without a launcher, the result arrives through
                                        // onActivityResult with request code FOOTER_LOGIN_LOGOUT.
                                        if (intentLauncher != null) {
                                            intentLauncher?.launch(intent)
                                        } else {
                                            activity.startActivityForResult(intent, Cons.FOOTER_LOGIN_LOGOUT)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        layout.findViewById<LinearLayout>(R.id.ll_footer_text).setOnClickListener {
                            // The not-null assertion is evaluated at click time, so an entry
                            // without a link binds normally and throws a NullPointerException only
                            // when tapped.
                            var link = linkList[i].link!!
                            // Outside the "m" target, links point at the dev domain
                            if (Constants2.MOBILE_SUBDOMAIN != "m") {
                                link = link.replace("www.shopsite.example", Constants2.SERVERTARGET_DEV_DOMAIN)
                                link = link.replace("m.shopsite.example", Constants2.SERVERTARGET_DEV_DOMAIN)
                            }
                            // Links carrying "freetoken" load inside the app through
                            // loadUrlIfValid; all other links go to AppUtils.openLink.
                            if (link.contains("freetoken")) {
                                activity.loadUrlIfValid(null, link, null)
                            } else {
                                AppUtils.openLink(link, activity)
                            }
                            (activity.application as? ApplicationMinovo)?.trackSelectContent(
                                "common",
                                linkList.get(i).name
                            )
                        }
                    }
                    // Each row except the last shows a divider; with three links, indices 0 and 1
                    // show div_key and index 2 hides it.
                    if (i == (linkList.size - 1)) {
                        layout.findViewById<View>(R.id.div_key).visibility = View.GONE
                    } else {
                        layout.findViewById<View>(R.id.div_key).visibility = View.VISIBLE
                    }
                    itemView.findViewById<LinearLayout>(R.id.footer_link).addView(layout)
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.footer_link).visibility = View.GONE
            }
            // getOrNull keeps a links value holding only one list from throwing; footer_link2 is
            // simply hidden.
            if (footerVo?.links?.getOrNull(1)?.isNotEmpty() == true) {
                val linkList2 = footerVo?.links?.get(1) ?: return
                itemView.findViewById<LinearLayout>(R.id.footer_link2).removeAllViews()
                // This row has no login special case. Every entry takes the domain rewrite and
                // open path, and the click listener sits on the whole row rather than on an inner
                // view.
                for (i in 0 until linkList2.size) {
                    val layout = layoutInflater.inflate(R.layout.item_footer_link2, null, false)
                    layout.findViewById<TextView>(R.id.item_footer_text2).text =
                        Html.fromHtml(linkList2[i].htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    if (i == (linkList2.size - 1)) {
                        layout.findViewById<View>(R.id.div_key2).visibility = View.GONE
                    } else {
                        layout.findViewById<View>(R.id.div_key2).visibility = View.VISIBLE
                    }
                    layout.setOnClickListener {
                        var link = linkList2[i].link!!
                        if (Constants2.MOBILE_SUBDOMAIN != "m") {
                            link = link.replace("www.shopsite.example", Constants2.SERVERTARGET_DEV_DOMAIN)
                            link = link.replace("m.shopsite.example", Constants2.SERVERTARGET_DEV_DOMAIN)
                        }
                        // The freetoken test reads the link as stored, before rewriting, while the
                        // rewritten link is the one that is opened.
                        val link1 = linkList2[i].link!!
                        if (link1.contains("freetoken")) {
                            activity.loadUrlIfValid(null, link, null)
                        } else {
                            AppUtils.openLink(link, activity)
                        }
                        (activity.application as? ApplicationMinovo)?.trackSelectContent(
                            "common",
                            linkList2.get(i).name
                        )
                    }
                    itemView.findViewById<LinearLayout>(R.id.footer_link2).addView(layout)
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.footer_link2).visibility = View.GONE
            }
        } else {
            // With no links lists, both link rows are hidden.
            itemView.findViewById<LinearLayout>(R.id.footer_link).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.footer_link2).visibility = View.GONE
        }

        // A null footerbottom maps to -1 and an empty one has length 0; neither passes the check,
        // so the text view keeps its earlier text.
        if ((footerVo?.footerbottom?.length ?: -1) > 0) {
            val footerText = itemView.findViewById<TextView>(R.id.text_footer)
            footerText.text = footerVo?.footerbottom
        }

        // Applies any pending data-binding expressions now instead of at the next frame, so the
        // holder is complete before the RecyclerView measures it.
        binding.executePendingBindings()
    }

    fun unbind() {

    }

}
