/*
 * Rate-limits a flow. A value that arrives after the window since the last emission is sent at
 * once. Values inside the window are held, and the latest one is sent when that window ends.
 */
package com.minovo.android.util.extension

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = channelFlow {
    var lastEmissionTime = 0L
    var lastValue: T? = null
    var delayJob: Job? = null

    this@throttleFirst.collect { value ->
        val currentTime = System.currentTimeMillis()

        if (currentTime - lastEmissionTime >= windowDuration) {
            lastEmissionTime = currentTime
            delayJob?.cancel()
            send(value)
        } else {
            lastValue = value
            delayJob?.cancel()
            delayJob = launch {
                // For example, with window 500, a last emission at 1000 and a value at 1200, the
                // value is sent around 1500.
                delay(windowDuration - (currentTime - lastEmissionTime))
                lastEmissionTime = System.currentTimeMillis()
                send(lastValue ?: value)
            }
        }
    }
}
