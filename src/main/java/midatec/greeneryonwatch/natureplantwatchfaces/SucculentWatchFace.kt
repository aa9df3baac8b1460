/*
 * A CanvasWatchFaceService whose Engine paints each frame in layers: a black fill, the stored
 * background stretched to the bounds, and the current time centred in white. The background file
 * is read from the app-name preferences on create, and again whenever a local broadcast named
 * packageName.BG_CHANGE arrives. The 24-hour flag is read on every draw. A time-zone receiver is
 * registered only while the face is visible, so mCalendar follows zone changes without keeping a
 * receiver while hidden.
 */
package midatec.greeneryonwatch.natureplantwatchfaces

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.wearable.complications.ProviderInfoRetriever
import android.support.wearable.watchface.CanvasWatchFaceService
import android.text.format.DateFormat
import android.view.SurfaceHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.util.Calendar
import java.util.TimeZone

/**
 * The watch face: the time from mCalendar over the background that SucculentBGWearableListenerService
 * saved (the image whose path it stored under "0"), 24-hour as its stored "is24Hour" says.
 */
class SucculentWatchFace : CanvasWatchFaceService() {
    override fun onCreateEngine(): Engine = Engine()

    inner class Engine : CanvasWatchFaceService.Engine() {
        val mCalendar: Calendar = Calendar.getInstance()
        // Registered and unregistered from onVisibilityChanged; the flag below keeps the calls
        // paired, since unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        private val timeZoneReceiver = TimeZoneReceiver(this)
        private var registeredTimeZoneReceiver = false
        private var background: Bitmap? = null
        // The file is named by app_name; the writer must use the same name for the "0" path and
        // the "is24Hour" flag to be found.
        private val preferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
        // With CENTER alignment, drawText's x is the middle of the string, so exactCenterX centres
        // it; y is the baseline, so the 72 px digits sit just above the centre line.
        private val timePaint = Paint().apply {
            color = Color.WHITE
            textSize = 72f
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
        // Only the stored path is reread; the broadcast's extras are not read.
        private val backgroundChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                loadBackground()
                invalidate()
            }
        }

        override fun onCreate(holder: SurfaceHolder?) {
            super.onCreate(holder)
            loadBackground()
            // LocalBroadcastManager delivers only within this process, so the BG_CHANGE sender
            // must run in the same process.
            LocalBroadcastManager.getInstance(this@SucculentWatchFace)
                .registerReceiver(backgroundChangeReceiver, IntentFilter("$packageName.BG_CHANGE"))
            // The left, right and centre complications, as the phone's "toggleCom" settings name them.
            ProviderInfoRetriever(this@SucculentWatchFace, mainExecutor).retrieveProviderInfo(
                InitialComplicationsCallback(this@SucculentWatchFace, this),
                ComponentName(this@SucculentWatchFace, SucculentWatchFace::class.java),
                0, 1, 2
            )
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Registering on becoming visible also resets mCalendar's zone, which catches a change
            // made while hidden, and then redraws.
            if (visible && !registeredTimeZoneReceiver) {
                registerReceiver(timeZoneReceiver, IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
                registeredTimeZoneReceiver = true
                mCalendar.timeZone = TimeZone.getDefault()
                invalidate()
            } else if (!visible && registeredTimeZoneReceiver) {
                unregisterReceiver(timeZoneReceiver)
                registeredTimeZoneReceiver = false
            }
        }

        private fun loadBackground() {
            // Null when nothing is stored or the file cannot be decoded; onDraw then shows only
            // black and the time.
            background = preferences.getString("0", null)?.let { BitmapFactory.decodeFile(it) }
        }

        override fun onDraw(canvas: Canvas, bounds: Rect) {
            // Only the instant is set here; the zone stays as onVisibilityChanged or the receiver
            // left it.
            mCalendar.timeInMillis = System.currentTimeMillis()
            canvas.drawColor(Color.BLACK)
            // A null source rect scales the whole bitmap to bounds, so its aspect ratio follows
            // the screen.
            background?.let { canvas.drawBitmap(it, null, bounds, null) }
            // The flag defaults to true: 13:05 shows as 13:05, or as 1:05 with no AM/PM when the
            // flag is false.
            val pattern = if (preferences.getBoolean("is24Hour", true)) "HH:mm" else "h:mm"
            canvas.drawText(DateFormat.format(pattern, mCalendar).toString(), bounds.exactCenterX(), bounds.exactCenterY(), timePaint)
        }
    }
}
