/*
 * Exposes methods that JavaScript in a WebView can call. addLog, onAddInfo and onLoginSuccess each
 * wrap their string in a ShopLoginEvent whose action is the method's own name, then pass it to the
 * listener. getAllHTML splits its input on newlines and passes nothing on.
 */
package com.minovo.android.browser

import callback.ResultCallback
import android.webkit.JavascriptInterface

class ShopLoginUserActionJavascriptInterface(var onCompletelistener : ResultCallback<ShopLoginEvent>  ) {

    /**
     * WebView calls bridge methods on a background thread, not the main thread, so the listener
     * also runs off the main thread.
     */
    @JavascriptInterface
    fun addLog(msg :String) {

        if (onCompletelistener != null) {
            val event = ShopLoginEvent()
            event.action = "addLog"
            event.message = msg
            onCompletelistener.onResult(event)
        }


    }
    @JavascriptInterface
    fun getAllHTML( msg : String) {

        var lines =msg.split( "\n".toRegex()).toTypedArray()
        for (line in lines) {
        }

    }

    @JavascriptInterface
    fun onAddInfo(msg: String) {

        if (onCompletelistener != null) {
            val event = ShopLoginEvent()
            event.action = "onAddInfo"
            event.message = msg
            onCompletelistener.onResult(event)
        }

    }
    @JavascriptInterface
    fun onLoginSuccess(msg: String) {
        if (onCompletelistener != null) {
            val event = ShopLoginEvent()
            event.action = "onLoginSuccess"
            event.message = msg
            onCompletelistener.onResult(event)
        }

    }
}
