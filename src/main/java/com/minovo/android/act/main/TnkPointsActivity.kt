package com.minovo.android.act.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.TnkListAdapter
import app.binding.EarnPointsBinding
import app.di.EntryPoints
import app.main.activity.MinovoBaseActivity
import com.minovo.android.act.main.mainFragment.emoney.viewmodel.EMoneyFragmentViewModel
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.request.TnkRequestBody
import com.minovo.android.util.Cons
import com.minovo.android.util.Constants2
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.vo.ResponseTnkData
import com.minovo.android.vo.TnkBannerData
import com.minovo.android.vo.TnkEndDataVo
import com.minovo.android.vo.TnkGetQueryVo
import com.minovo.android.vo.TnkListData
import com.minovo.android.vo.TnkTitleData
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * 미션 포인트(Tnk) 목록 화면. The offer list comes from the Tnk offer-list call; a tapped offer is
 * queried first and opens TnkPointsMoreActivity through detailLauncher. The opener passes
 * ACTIVITY_KEY "TNK".
 */
class TnkPointsActivity : MinovoBaseActivity() {

    private lateinit var binding: EarnPointsBinding
    private lateinit var listAdapter: TnkListAdapter

    /** A detail screen that finished a mission answers TNK_RESULT_COMPLETE; the list is then reloaded. */
    val detailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Cons.TNK_RESULT_COMPLETE) loadList()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EarnPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = "미션 포인트"
        binding.btnBack.setOnClickListener { finish() }
        binding.imgBtnBack.setOnClickListener { finish() }
        listAdapter = TnkListAdapter(this)
        binding.earnPointsView.layoutManager = LinearLayoutManager(this)
        binding.earnPointsView.adapter = listAdapter
        loadList()
    }

    /** Title (total points), a banner of the top offers and the full list; a failed call shows the retry row. */
    fun loadList() {
        binding.earnPointsLoading.visibility = View.VISIBLE
        lifecycleScope.launch {
            val body = TnkRequestBody(mdUserName = userIdMd5(this@TnkPointsActivity), adId = adId(this@TnkPointsActivity), pid = Cons.TNK_PID_KEY)
            val result = tnkService(this@TnkPointsActivity).postTnkRetry(Constants2.AD_OFFERLIST_URL, body)
            binding.earnPointsLoading.visibility = View.GONE
            val data = if (result is BaseResult.Success) result.data else null
            if (data?.retCd != "S") {
                listAdapter.submitItems(arrayListOf<Any>("retry"))
                return@launch
            }
            // Same offers and total as the e-money tab.
            val offers = EMoneyFragmentViewModel.tnkShownOffers(data.list).orEmpty()
                .map { EMoneyFragmentViewModel.toTnkListItem(it) }
            val items = arrayListOf<Any>(TnkTitleData(EMoneyFragmentViewModel.tnkTotalPoints(data.list)))
            val banners = offers.filter { it.imgUrl.isNotEmpty() }.take(5)
            if (banners.isNotEmpty()) items.add(arrayListOf(TnkBannerData(banners)))
            items.add(arrayListOf(TnkEndDataVo("전체 미션", offers)))
            listAdapter.submitItems(items)
        }
    }

    /** Asks Tnk whether the user may join this offer; result code "S" lets the detail screen open. */
    fun requestQuery(vo: TnkListData.List, callback: (TnkGetQueryVo) -> Unit) {
        binding.earnPointsLoading.visibility = View.VISIBLE
        lifecycleScope.launch {
            val data = queryJoin(this@TnkPointsActivity, vo.app_id.toString())
            binding.earnPointsLoading.visibility = View.GONE
            callback(TnkGetQueryVo(data?.retCd ?: "", data?.actnId ?: 0, data?.actnDesc ?: ""))
        }
    }

    fun loadTnkDetail(vo: TnkListData.List, callback: (TnkGetQueryVo) -> Unit) = requestQuery(vo, callback)

    companion object {
        fun tnkService(context: Context) =
            EntryPointAccessors.fromApplication(context.applicationContext, EntryPoints.EMoneyEntryPoint::class.java).emoneyUseCase()

        fun adId(context: Context): String? = MinovoPrefs.getInstance(context).getAdId()

        suspend fun userIdMd5(activity: MinovoBaseActivity): String =
            activity.loginGate?.tokenRepository?.getUserData(false)?.userIdMd5 ?: "acme"

        /** The Tnk participation query (ad.queryjoin) for one app; null when the call failed. */
        suspend fun queryJoin(activity: MinovoBaseActivity, appId: String): ResponseTnkData? {
            val body = TnkRequestBody(mdUserName = userIdMd5(activity), adId = adId(activity), pid = Cons.TNK_PID_KEY, appId = appId)
            val result = tnkService(activity).postTnk(Constants2.AD_QUERYJOIN_URL, body)
            return if (result is BaseResult.Success) result.data else null
        }
    }
}
