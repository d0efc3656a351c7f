/*
 * Binds a RecyclerView row that shows a price-trend graph in a WebView, together with a comparison
 * line and the one-month minimum price. When the item has neither a graph URL nor a model number,
 * it shows an empty layout instead. onBind chooses the layout, and settingView configures the
 * WebView, loads either the given graph URL or a page built from the model number, and fills both
 * text views. creHtmlBody separately downloads a page on a worker thread, waits for it, and wraps
 * the text in a minimal HTML body.
 */
package com.minovo.android.act.main.minprice

import android.content.Context
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.vo.MinpriceVo
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL

class PriceTrendGraphHolder(
        var context: Context,
        itemView: View

) : RecyclerView.ViewHolder(itemView) {

    var wv_graph: WebView = itemView.findViewById(R.id.wv_graph)
    var tv_compair_price: TextView = itemView.findViewById(R.id.tv_compair_price)
    var tv_current_minprice: TextView = itemView.findViewById(R.id.tv_current_minprice)
    var ll_price_trend_graph: ConstraintLayout = itemView.findViewById(R.id.ll_price_trend_graph)
    var ll_price_trend_graph_empty: ConstraintLayout = itemView.findViewById(R.id.ll_price_trend_graph_empty)

    fun onBind(vo: MinpriceVo.PriceTrendGraph) {

        // The empty layout needs both fields to be empty. An item with only a model number still
        // shows a graph, built from that number in settingView.
        if (vo.graphUrl.length == 0 && vo.modelNo.length == 0) {
            ll_price_trend_graph.visibility = View.GONE
            ll_price_trend_graph_empty.visibility = View.VISIBLE
        } else {
            ll_price_trend_graph.visibility = View.VISIBLE
            ll_price_trend_graph_empty.visibility = View.GONE
            settingView(vo)
        }
    }

    fun settingView(vo: MinpriceVo.PriceTrendGraph) {

        // Several settings are assigned twice below, and the later assignment is the one in
        // effect, so zoom is supported but the built-in zoom controls end up disabled.
        var settings = wv_graph.settings!!
        //가져오기 설정
        settings.allowContentAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.blockNetworkImage = false
        settings.databaseEnabled = true
        settings.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT // app cache API removed: default HTTP caching
        //보기설정
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = true
        settings.setSupportZoom(true)
        //기타설정
        settings.allowContentAccess = true
        settings.setSupportMultipleWindows(true)
        settings.domStorageEnabled = true
        //확대축소
        settings.setSupportZoom(true)
        settings.builtInZoomControls = false
        settings.textZoom = 100
        settings.loadWithOverviewMode = true
        wv_graph.overScrollMode = View.OVER_SCROLL_NEVER
        wv_graph.pageDown(true)


        if (vo.graphUrl.length == 0) {
            // Without a graph URL, the page address carries the model number and the one-month
            // minimum price as query parameters, for example modelno=ABC&minprice=1000.
            wv_graph.loadUrl(Cons.DEPART_URL + "/m/include/IncPriceGraph.jsp?modelno=" + vo.modelNo + "&minprice=" + vo.month1_minprice)
        } else {

            wv_graph.loadUrl(vo.graphUrl)
        }

        if (Utils.isEmpty(vo.daydiff_priceText)) {
            //이전 시세대비 텍스트 미출력
            tv_compair_price.visibility = View.GONE
        } else {
            //이전 시세대비 텍스트 출력
            tv_compair_price.visibility = View.VISIBLE
            tv_compair_price.setText(vo.daydiff_priceText)
        }


        // The formatted money text with a currency suffix fills the string resource's placeholder.
        // The result is parsed as HTML, so markup in the resource is rendered.
        var s = java.lang.String.format(context.resources.getString(R.string.minprice_1_month_text), Utils.getStrMoney(vo.month1_minprice) + "원")


        tv_current_minprice.setText(Html.fromHtml(s))

    }

    fun creHtmlBody(url: String): String {
        val content = StringBuffer()
        val task = Runnable {
            try {
                val pageUrl = URL(url)
                val reader = BufferedReader(
                        InputStreamReader(
                                pageUrl.openStream()
                        )
                )
                try {
                    var line = reader.readLine()
                    while (line != null) {
                        // A newline is re-added because readLine strips line terminators.
                        content.append(line + "\n")
                        line = reader.readLine()
                    }
                } finally {
                    reader.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val worker = Thread(task)
        worker.start()
        // join blocks the caller until the download ends, so the returned body is complete. If
        // opening or reading fails, the exception is printed and the body holds whatever lines
        // were read, possibly none.
        worker.join()


        return "<HTML>" +
                "<HEAD>" +
                "</HEAD>" +
                "<BODY style='margin:0; padding:0; text-align:center;'>" +
                "$content" +
                "</BODY>" +
                "</HTML>"
    }

}
