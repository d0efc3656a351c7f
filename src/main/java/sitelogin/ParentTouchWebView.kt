/*
 * A WebView that asks its parents not to intercept each touch, so an enclosing scroll container
 * cannot take over gestures inside the page.
 */
package sitelogin

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * A null context throws here.
 */
internal class ParentTouchWebView(context: Context?, attr: AttributeSet) : WebView(context!!, attr) {
    // scroll의 disallowInterceptTouchEvent 관리를 위함
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }

}
