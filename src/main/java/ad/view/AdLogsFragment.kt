/*
 * Shows recorded ad call events in a list and keeps the user's selected event id across fragment
 * recreation. When the view is created, the list is bound to the adapter, the saved selection is
 * restored, each recorded AdCallEvent becomes an AdCallReport, and the list scrolls to the
 * selected row. onSaveInstanceState writes the adapter's selectedId back under
 * SELECTED_EVENT_ID_KEY.
 */
package ad.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.ads.R
import com.naver.gfpsdk.GfpAdInspector
import com.naver.gfpsdk.internal.AdCallEvent
import com.naver.gfpsdk.internal.AdCallReport
import com.naver.gfpsdk.internal.AdLogsAdapter

class AdLogsFragment(defaultEventId: String? = null) : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_ad_logs, container, false)
    }

    companion object {
        const val SELECTED_EVENT_ID_KEY = "userSelectedEventId"
    }
    /**
     * Built once per fragment instance from defaultEventId, so it outlives view recreation, while
     * selectedId is reassigned from saved state on each onViewCreated.
     */
    internal val adLogAdapter = AdLogsAdapter(defaultEventId)
    /**
     * Resolved from the current view on each use through view!!, so touching listView while the
     * fragment has no view (before onCreateView returns or after onDestroyView) throws.
     */
    private val listView: ListView get() = view!!.findViewById(R.id.ad_logs_list)

    fun getSelectedEventId(): String? {
        return adLogAdapter.effectiveSelectedId
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SELECTED_EVENT_ID_KEY, adLogAdapter.selectedId)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.adapter = adLogAdapter
        adLogAdapter.selectedId = savedInstanceState?.getString(SELECTED_EVENT_ID_KEY)
        // Only AdCallEvent entries become reports and mapNotNull drops any other event type; the
        // list is a snapshot taken on each view creation.
        adLogAdapter.reports = GfpAdInspector.EventRecorder.allEvents
            .mapNotNull { (it as? AdCallEvent)?.let(::AdCallReport) }
            .toList()
        listView.smoothScrollToPosition(adLogAdapter.indexOfSelected())
    }
}
