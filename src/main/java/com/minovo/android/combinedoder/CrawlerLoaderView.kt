/*
 * A ConstraintLayout that inflates a loader layout into itself, shows a message from a string
 * resource rendered as HTML, and lets callers show, hide and set its progress bar. Every
 * constructor calls initView, so the child views exist before show, hide or updateProgress runs.
 * updateProgress looks up the progress bar on each call and sets its value directly.
 */
package com.minovo.android.combinedoder

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.minovo.android.R

class CrawlerLoaderView  : ConstraintLayout {
    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    fun show(){
        visibility = View.VISIBLE
    }
    fun hide(){
        // GONE also removes the view from layout, so surrounding views can reclaim its space.
        visibility = View.GONE
    }

    /**
     * Inflating with attachToRoot set to true adds the layout's children straight into this view,
     * which is why findViewById here and in updateProgress finds them.
     */
    fun initView (cxt : Context?){
        // ------------------------------
        // inflate layout --- (1)
        // ------------------------------
        LayoutInflater.from(cxt).inflate(R.layout.crawler_loader_view, this, true)
        // ------------------------------
        // message text --- (2)
        // ------------------------------
        var amVersionTense = findViewById<TextView>(R.id.crawler_loader_text)
        // Resources are read from the given context, or from this view's context.
        // Html.fromHtml renders any markup in the message string.
        amVersionTense.text= Html.fromHtml((cxt ?: context).resources.getString(R.string.crawler_loader_message))

    }


    fun updateProgress(msg:String, progress:Int) {

        // This lookup only succeeds after initView has inflated the layout.
        val progressView = findViewById<ProgressBar>(R.id.crawler_loader_progress)

        progressView.progress = progress

    }

}
