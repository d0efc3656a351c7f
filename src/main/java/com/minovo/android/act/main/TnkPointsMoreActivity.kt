package com.minovo.android.act.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.TnkMoreAdapter
import app.binding.EarnPointsBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.Cons
import com.minovo.android.vo.OfferWallPtcpVo
import com.minovo.android.vo.TnkGetQueryVo
import com.minovo.android.vo.TnkGetRequestVo
import com.minovo.android.vo.TnkListData
import com.minovo.android.vo.TnkMoreGuidanceData
import com.minovo.android.vo.TnkMoreNoticeData
import com.minovo.android.vo.TnkMoreTitleData
import kotlinx.coroutines.launch

/**
 * 미션 포인트 상세. Opened from TnkPointsActivity with the offer under "DATA" and its participation
 * query under "QueryVO"; shows the mission row, the guide (the query's action text) and the notice.
 * The mission row drives the steps through requestOfferWall / requestTnkGet / requestTnkReward /
 * checkPointsComplete, which all go through the Tnk participation query for this offer's app.
 */
class TnkPointsMoreActivity : MinovoBaseActivity() {

    private lateinit var binding: EarnPointsBinding
    private lateinit var offer: TnkListData.List

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EarnPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        offer = intent.getSerializableExtra("DATA") as? TnkListData.List ?: TnkListData.List()
        val query = intent.getSerializableExtra("QueryVO") as? TnkGetQueryVo ?: TnkGetQueryVo()
        binding.tvTitle.text = offer.title
        binding.btnBack.setOnClickListener { finish() }
        binding.imgBtnBack.setOnClickListener { finish() }
        binding.earnPointsLoading.visibility = View.GONE
        val adapter = TnkMoreAdapter(this)
        binding.earnPointsView.layoutManager = LinearLayoutManager(this)
        binding.earnPointsView.adapter = adapter
        adapter.submitItems(arrayListOf(
            TnkMoreTitleData(
                title = offer.title, subtitle = offer.corpDesc, imageUrl = offer.imageUrl,
                points = offer.point, type = query.actnId, packageName = offer.appPkg,
            ),
            TnkMoreGuidanceData(query.actnDesc.ifEmpty { offer.description }),
            TnkMoreNoticeData(),
        ))
    }

    /** Participation check of this offer; code 200 once Tnk answered, ptcpId is the offer's app id. */
    fun requestOfferWall(callback: (OfferWallPtcpVo) -> Unit) {
        lifecycleScope.launch {
            val data = TnkPointsActivity.queryJoin(this@TnkPointsMoreActivity, offer.app_id.toString())
            callback(OfferWallPtcpVo(data != null, if (data != null) 200 else 0, offer.app_id.toString()))
        }
    }

    /** Join request: result is Tnk's code for the app ("S" = may join), key/seq the app id and action id. */
    fun requestTnkGet(ptcpId: String, callback: (TnkGetRequestVo?) -> Unit) {
        lifecycleScope.launch {
            val data = TnkPointsActivity.queryJoin(this@TnkPointsMoreActivity, ptcpId)
            callback(TnkGetRequestVo(data?.retCd ?: "", ptcpId, (data?.actnId ?: 0).toString()))
        }
    }

    /** True once Tnk counts the user as having joined (code E4, "이미 참여하신 광고"). */
    fun requestTnkReward(ptcpId: String, callback: (Boolean) -> Unit) {
        lifecycleScope.launch {
            val data = TnkPointsActivity.queryJoin(this@TnkPointsMoreActivity, ptcpId)
            val rewarded = data?.retCd == "E4"
            if (rewarded) setResult(Cons.TNK_RESULT_COMPLETE)
            callback(rewarded)
        }
    }

    /** Marks the mission done for the list screen; without a callback (already done) goes back to it. */
    fun checkPointsComplete(callback: ((Boolean) -> Unit)?) {
        setResult(Cons.TNK_RESULT_COMPLETE)
        if (callback == null) finish() else callback(true)
    }

    fun openTnkUrl(url: String) {
        if (url.isNotEmpty()) startActivityWithAnimation(Intent(Intent.ACTION_VIEW, Uri.parse(url)), -1)
    }
}
