/*
 * Checks that the device has a hardware step counter and, if so, runs stepCountSyncBlock on the
 * main thread; otherwise it returns without doing anything.
 */
package com.minovo.android.act.main.mainFragment

import app.adapter2.MainAdapter
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.minovo.android.act.main.MainActivity
import com.minovo.android.usecase.stepper.StepCountUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainHomePresenter.stepCounterSensorCheckCoroutine(
    mainActivity: MainActivity,
    stepCountUseCase: StepCountUseCase?,
    adapter: MainAdapter?
) {

    // as? gives null instead of throwing, and the null-safe call below then skips the sync.
    val mgr = mainActivity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    //실제 Step카운트 가능한 단말인지 확인
    if (mgr?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null) {

            // Suspends the caller until the block finishes on the main dispatcher.
            withContext(Dispatchers.Main){
                stepCountSyncBlock(mainActivity, stepCountUseCase, adapter)

            }
    }

}
