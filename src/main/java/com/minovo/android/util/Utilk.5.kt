package com.minovo.android.util

import app.main.activity.MinovoBaseActivity
import android.content.Context
import app.network.api.ApiService
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.vo.ResponseTitleTag
import com.minovo.android.vo.pelvator.SpecCollectVo
import app.entity.RecentProduct
import app.network.interceptor.UrlRewriteInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Utilk {
    companion object {

        fun insertRecentProductWithCoroutine(context: Context, data: RecentProduct) {
            // The scope is not tied to any lifecycle, so the insert finishes even if the caller
            // goes away.
            CoroutineScope(Dispatchers.IO).launch {

                MinovoDataBase.getInstance(context).downloadDao.addRecentProduct(data)
                // A non-activity context is allowed; the cast then gives null.
                val activity = context as? MinovoBaseActivity
                // Runs only after the insert has returned, still on an IO thread.
                onRecentProductInserted(data, activity, null)
            }
        }

        suspend fun getTitleTagFromHtml(content: String, ver: String): ResponseTitleTag? = withContext(Dispatchers.IO) {
            try {
                val okkClient = OkHttpClient().newBuilder().addInterceptor(UrlRewriteInterceptor(0))
                    .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))//api logging
                    .build()

                val retrofit: Retrofit = Retrofit.Builder()
                    .baseUrl(HTTPS_HOST_URL)
                    .client(okkClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                val service = retrofit.create(ApiService::class.java)
                service.getTitleTagFromHtml(content, ver)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        }

        // Sorts specs by graph value, largest first; null values sort last
        class SpecDescendingComparator : Comparator<SpecCollectVo.Data.Spec> {
            override fun compare(p0: SpecCollectVo.Data.Spec?, p1: SpecCollectVo.Data.Spec?): Int {
               // Arguments are swapped to get descending order; a null Spec throws here.
               return compareValues(p1!!.graphValueValue, p0!!.graphValueValue)
            }

        }

    }
}
