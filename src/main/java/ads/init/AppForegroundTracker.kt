package ads.init

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList
import visibility.ForegroundTracker

internal object AppForegroundTracker {

    /**
     * A callback may add or remove callbacks while being notified without a
     * ConcurrentModificationException; each loop walks the list as it was when the loop began.
     */
    private val callbacks = CopyOnWriteArrayList<ForegroundTracker.Callback>()
    private var startedCount = 0
    private var foreground = false
    // 첫 Activity가 시작되기 전에는 백그라운드 상태로 간주합니다.
    private var inBackground = true
    private var enabled = true

    /**
     * @param callback 백그라운드 상태 변경을 받을 콜백
     */
    fun addCallback(callback: ForegroundTracker.Callback) {
        callbacks.add(callback)
    }

    /**
     * @param callback 제거할 백그라운드 상태 변경 콜백
     */
    fun removeCallback(callback: ForegroundTracker.Callback) {
        callbacks.remove(callback)
    }

    /**
     * Activity가 시작될 때 호출됩니다.
     * 시작된 Activity가 처음 하나가 되면 전면 상태로 전환합니다.
     *
     * @param activity 시작된 Activity
     */
    fun onActivityStarted(activity: Activity) {
        // Only the step from zero to one started Activity turns foreground on; a second Activity
        // raises the count to 2 and notifies nothing.
        startedCount++
        if (!foreground && startedCount == 1) {
            foreground = true
            updateState()
        }
    }

    /**
     * Activity가 중지될 때 호출됩니다.
     * 시작된 Activity가 더 이상 없으면 전면 상태를 해제합니다.
     *
     * @param activity 중지된 Activity
     */
    fun onActivityStopped(activity: Activity) {
        // Keeps the count at zero or above when a stop arrives without a matching start.
        if (startedCount > 0) {
            startedCount--
        }
        // During a configuration change the count drops to zero until the new Activity starts.
        // Skipping this step keeps foreground true, so the next start brings the count back to 1
        // with no background and foreground pair of notifications.
        if (foreground && startedCount == 0 && !activity.isChangingConfigurations) { // 화면 회전 등 (Configuration Change)의 경우는 제외
            foreground = false
            updateState()
        }
    }

    /**
     * 백그라운드 감지를 활성화하거나 비활성화합니다.
     * 비활성화되어 있으면 백그라운드 상태로 간주합니다.
     * 계산된 백그라운드 상태가 바뀌면 등록된 콜백에 알림이 전달됩니다.
     *
     * @param value 백그라운드 감지를 활성화하려면 {@code true}, 비활성화하려면 {@code false}
     */
    fun setEnabled(value: Boolean) {
        enabled = value
        updateState()
    }

    /**
     * 현재 애플리케이션이 백그라운드 상태인지 여부를 반환합니다.
     * 비활성화 상태이거나 {@code foreground}가 {@code false}일 때 백그라운드로 간주합니다.
     *
     * @return 백그라운드 상태면 {@code true}, 아니면 {@code false}
     */
    fun isForeground(): Boolean = inBackground

    /**
     * 현재 SDK 활성화 상태와 전면 상태를 기반으로 내부 백그라운드 상태를 계산하고 업데이트합니다.
     * 이 계산된 상태가 이전 상태와 다를 경우에만 콜백 알림이 발송됩니다.
     * <p>
     * 백그라운드 상태(inBackground)는 (활성화 상태 == {@code false}) 또는 (전면 상태 == {@code false})일 때 {@code true}가 됩니다.
     */
    private fun updateState() {
        // 현재 상태가 백그라운드인지 계산합니다.
        // SDK가 비활성화 상태이거나 전면 상태가 아니면 백그라운드로 간주합니다.
        val newState = !enabled || !foreground
        // Callbacks hear only real changes. Calling setEnabled twice with the same value, or a
        // stop while already disabled, notifies nothing.
        if (newState != inBackground) {
            inBackground = newState
            notifyBackgroundStateChanged(newState) // inBackground가 true이면 백그라운드
        }
    }

    /**
     * 백그라운드 상태 변경 콜백 목록에 등록된 모든 콜백의 `onBackgroundStateChanged` 메서드를 호출합니다.
     * 이 메서드는 내부적으로 `updateState()`에서만 호출됩니다.
     *
     * @param isInBackground {@code true}이면 애플리케이션이 백그라운드 상태가 되었음을 의미하며,
     *                     {@code false}이면 포그라운드 상태가 되었음을 의미합니다.
     */
    private fun notifyBackgroundStateChanged(isInBackground: Boolean) {
        for (callback in callbacks) {
            callback.onBackgroundStateChanged(isInBackground)
        }
    }
}
