package com.minovo.android.act.webview

import android.view.View
import app.binding.WebHeaderBinding
import com.minovo.android.R

/**
 * The page of the "url" extra on the whole screen: the web view screen without its header. Back
 * walks the page history first and closes the screen when there is none.
 */
class FullWebviewActivity : FullWebviewActivityHiltBase<WebHeaderBinding>() {

    override fun getLayoutResId(): Int = R.layout.cell_main_best_header // the layout WebHeaderBinding binds

    override fun initViews(binding: WebHeaderBinding) {
        binding.layoutHeader.root.visibility = View.GONE
        binding.wvWide.initWebView(this, binding.pbWide, "android", this, binding.layoutSub)
        binding.wvWide.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun shouldInterceptBack2(): Boolean {
        if (binding.wvWide.canGoBack()) binding.wvWide.goBack() else finish()
        return true
    }
}
