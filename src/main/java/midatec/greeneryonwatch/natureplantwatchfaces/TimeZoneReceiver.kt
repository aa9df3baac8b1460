/*
 * Whenever an intent arrives, it resets the engine's calendar to the current default time zone,
 * then invalidates the engine so the face redraws with it.
 */
package midatec.greeneryonwatch.natureplantwatchfaces

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.util.TimeZone

class TimeZoneReceiver(private val engine: SucculentWatchFace.Engine) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        engine.mCalendar.timeZone = TimeZone.getDefault()
        engine.invalidate()
    }

}
