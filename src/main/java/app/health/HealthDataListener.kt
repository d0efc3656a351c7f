package app.health

import com.minovo.android.vo.HealthData

/**
 * Receives the home health block's data request (HealthDataCallback): the rows of the request
 * with the given index, and the progress and error states.
 */
interface HealthDataListener {
    fun setHealthData(data: List<HealthData>, index: Int)
    fun hideProgress()
    fun showError()
}
