package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.minovo.android.util.receiver.step.StepCountReceiver
import java.util.Calendar
import java.util.TimeZone

/**
 * One-shot alarm that wakes StepCountReceiver at the next midnight (Asia/Seoul), when the step
 * day rolls over; the receiver schedules the next one and restarts StepCountService. The fixed
 * request code makes a new schedule replace a pending one.
 */
object StepAlarmScheduler {
    private const val REQUEST_CODE = 7001

    fun schedule(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val pendingIntent = PendingIntent.getBroadcast(
            context, REQUEST_CODE, Intent(context, StepCountReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }
}
