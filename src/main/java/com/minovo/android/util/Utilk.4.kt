package com.minovo.android.util

import android.content.Context
import app.main.activity.MinovoBaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

class Utilk {

    companion object {
        public fun getT1(activity: MinovoBaseActivity, callBack: (t1: String) -> Unit){
            // The lookup runs on the IO dispatcher and the callback always runs on Main, with an
            // empty t1 when no user data comes back.
            CoroutineScope(Dispatchers.IO).launch {
                val userData = activity.loginGate.userDataSource.getUserData(true)
                withContext(Dispatchers.Main) {
                    callBack(userData?.t1 ?: "")
                }
            }
        }

        public fun getT1Pd(activity: MinovoBaseActivity, callBack: (t1: String, pd: String) -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                val userData = activity.loginGate.userDataSource.getUserData(true)
                // pd is built on the IO thread before switching, so the callback only receives
                // finished values.
                val pd = buildPd(userData, context = activity.applicationContext)
                withContext(Dispatchers.Main) {
                    callBack(userData?.t1 ?: "", pd)
                }
            }
        }

        public fun getT1Pd(
            activity: MinovoBaseActivity,
            addParams: String,
            callBack: (t1: String, pd: String) -> Unit
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                val userData = activity.loginGate.userDataSource.getUserData(true)
                // Same as the two-argument variant, except that addParams is handed to
                // buildPdParams with the two middle arguments left null.
                val pd = buildPdParams(
                    userData,
                    activity.applicationContext,
                    null,
                    null,
                    addParams
                )
                withContext(Dispatchers.Main) {
                    callBack(userData?.t1 ?: "", pd)
                }
            }
        }


        // Title, Description
        suspend fun getTitleFromHtml(
            context: Context?,
            baseUrl: String,
            ver: String
        ): String? = withContext(Dispatchers.IO) {
            try {
                // With no context nothing is fetched and the result is null, because logging needs
                // a context.
                context ?: return@withContext null

                getResponseTitleTag(baseUrl, ver)?.let {
                    // 웹 또는 JS
                    if (it.getTypeValue()?.contains("web") == true) {
                        // For "web" types the base URL is resolved first, and the tag descriptor
                        // is then fetched again for the resolved link.
                        val jsLink = resolveWebRedirect(baseUrl, context) ?: return@withContext null
                        val titleTagResult = getResponseTitleTag(jsLink, ver)
                        val html = fetchHtml(titleTagResult?.getResultValue(), titleTagResult?.getHeaderList())
                        if(html != null && html.isNotEmpty()) {
                            val title = Jsoup.parse(html, "").select(titleTagResult?.getTagValue()?.trim().toString()).first()
                            // A selector containing "meta" reads the content attribute, and any
                            // other selector reads the element text. Only the first match is used.
                            return@withContext if (titleTagResult?.getTagValue()?.contains("meta") == true) {
                                title?.attr("content")
                            } else {
                                title?.text()
                            }
                        } else {
                            ErrorLogger.getInstance(context).logError(
                                "SHARED_EXTENSION_ERROR_JS",
                                "getTitleFromHtml Js Not Work [" + it.getTagValue() + "] [" + it.getResultValue() + "]"
                            )
                            return@withContext null
                        }
                        // Keyword
                    } else if (it.getTypeValue()?.contains("keyword") == true) {
                        // For "keyword" types the result value is already the title, so nothing is
                        // fetched.
                        return@withContext it.getResultValue()
                        // Html
                    } else {
                        val html = fetchHtml(it.getResultValue(), it.getHeaderList())
                        if(html != null && html.isNotEmpty()) {
                            val title = Jsoup.parse(html, "").select(it.getTagValue().toString()).first()
                            return@withContext if(it.getTagValue()?.contains("meta") == true) {
                                val content = title?.attr("content")
                                // An empty or missing title is logged but still returned as is, so
                                // callers can get "" as well as null.
                                if(content.isNullOrEmpty()) {
                                    ErrorLogger.getInstance(context).logError(
                                        "SHARED_EXTENSION_ERROR_JS",
                                        "getTitleFromHtml Js Not Work [" + it.getTagValue() + "] [" + it.getResultValue() + "]"
                                    )
                                }
                                content
                            } else {
                                val content = title?.text()
                                if(content.isNullOrEmpty()) {
                                    ErrorLogger.getInstance(context).logError(
                                        "SHARED_EXTENSION_ERROR_JS",
                                        "getTitleFromHtml Js Not Work [" + it.getTagValue() + "] [" + it.getResultValue() + "]"
                                    )
                                }
                                content
                            }
                        } else {
                            ErrorLogger.getInstance(context).logError(
                                "SHARED_EXTENSION_ERROR_JS",
                                "getTitleFromHtml Js Not Work [" + it.getTagValue() + "] [" + it.getResultValue() + "]"
                            )
                            return@withContext null
                        }
                    }
                } ?: run {
                    return@withContext null
                }
            }catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
        }
    }
}
