/*
 * Binds a two-entry menu row, FAQ and notice, from a CustomerService record. bind stores the
 * record and sets the title and the two images and texts. Each entry's throttled click reads the
 * stored record, logs an analytics event and passes that entry's URL to handleMinovoGate on the
 * host activity.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.main.activity.MinovoBaseActivity
import app.emoney.adapter.EmoneyAdapter
import android.view.View
import app.benefit.CustomerService
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.MenuBinding
import app.emoney.adapter2.ListItem

/**
 * FAQ / 공지사항 메뉴 Holder.
 * - 메뉴 클릭 시 분석 이벤트를 보내고 해당 URL 을 handleMinovoGate 로 연다.
 */
class EMoneyNoticeHolder(
    private val binding: MenuBinding,
    private val listener: MinovoBaseActivity?,
) : EmoneyAdapter.BaseHolder(binding) {

    /**
     * Read at click time, so a click uses the record from the most recent matching bind.
     */
    private var currentItem: CustomerService? = null

    override fun bind(item: ListItem) {
        if (item !is ListItem.EMoneyEventNoticesItem) return
        val data = item.data
        currentItem = data
        // A null record is still stored first, so later clicks do nothing while the views keep
        // their previous text.
        if (data == null) return
        binding.setTitleText(data.faqName)
        binding.setMenu1Text(data.faqImg)
        binding.setMenu2Desc(data.evtName)
        binding.setMenu2Text(data.evtImg)
    }

    override fun onCreated() {
        binding.layoutMenu1.setThrottleClickListener { openFaq(it) }
        binding.layoutMenu2.setThrottleClickListener { openNotice(it) }
    }

    private fun openFaq(view: View) {
        // A missing URL ends the click before any analytics event is sent.
        val url = currentItem?.faqUrl ?: return
        (listener?.application as? ApplicationMinovo)
            ?.trackSelectContent("eclub_benefit", "faq")
        listener?.handleMinovoGate(url)
    }

    private fun openNotice(view: View) {
        val url = currentItem?.evtUrl ?: return
        (listener?.application as? ApplicationMinovo)
            ?.trackSelectContent("eclub_benefit", "notice")
        listener?.handleMinovoGate(url)
    }
}
