/*
 * Restarts step-counting work off the main thread when a broadcast arrives. If the saved
 * step_count_enable preference is true, it reschedules the step alarm. If the permissions needed
 * on the running Android version are granted, it sets an alarm clock two seconds ahead that starts
 * StepCountService as a foreground service. The two checks are independent, so the service can be
 * restarted even when the preference is false. Any exception inside the coroutine is printed and
 * dropped.
 */
package com.minovo.android.util.receiver.step

import androidx.core.content.ContextCompat
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import com.minovo.android.service.StepCountService
import com.minovo.android.util.PrefsManager

import alarm.StepAlarmScheduler

import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StepCountReceiver : BroadcastReceiver() {

    private fun isStepCountEnabled(context : Context) : Boolean {
        return PrefsManager.getBoolean(context, "step_count_enable", false)
    }

    /**
     * Returns true only if every permission listed for the running API level is granted; a single
     * denial gives false.
     */
    private fun hasStepPermissions(context : Context) : Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14+
            ContextCompat.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, "android.permission.FOREGROUND_SERVICE_HEALTH") == PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+
            ContextCompat.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED
        } else {
            // Android 9 이하
            ContextCompat.checkSelfPermission(context, "android.permission.BODY_SENSORS") == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            // GlobalScope is not tied to the receiver, so onReceive returns right after launching
            // and the coroutine runs on its own.
            GlobalScope.launch {
                try {
                    // 알람 재설정
                    if (isStepCountEnabled(context)) {
                        StepAlarmScheduler.schedule(context)
                    }

                    // 걸음수 측정 재동작
                    if (hasStepPermissions(context)) {
                        val intent = Intent(context, StepCountService::class.java)
                        val pendingIntent =
                            PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                        // AlarmManager 설정
                        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
                        calendar.add(Calendar.SECOND, 2)
                        // The same PendingIntent is both the fire target and the show intent. The
                        // Seoul time zone does not change timeInMillis, which is an absolute time
                        // two seconds from now.
                        alarmManager?.setAlarmClock(AlarmManager.AlarmClockInfo(calendar.timeInMillis, pendingIntent), pendingIntent)
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
