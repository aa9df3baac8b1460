/*
 * Builds the watch face service with Robolectric, makes its engine and makes it visible. The test
 * then checks, in order, that provider info arrives, that a time zone change reaches the engine's
 * calendar and gives a new frame, and that a background change is drawn. Each step idles the main
 * looper so that posted work runs before the checks.
 */
package midatec.greeneryonwatch.natureplantwatchfaces

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.format.DateFormat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The watch face, its engine made and driven as the host makes and drives it. */
@RunWith(RobolectricTestRunner::class)
class WatchFaceTest {
    @Test
    fun drawsTheTimeOverTheSavedBackground() {
        val face = Robolectric.buildService(SucculentWatchFace::class.java).create().get()
        val engine = face.onCreateEngine()
        engine.onCreate(null)
        engine.onVisibilityChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly three onProviderInfoReceived lines are expected under the "wear" tag once the
        // looper has run.
        assertEquals(3, ShadowLog.getLogsForTag("wear").count { it.msg.startsWith("onProviderInfoReceived") })

        val zone = TimeZone.getDefault()
        // The default zone is restored in finally, so later tests see the zone they started with.
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
            // assertNotSame needs a new frame object, not just the same frame drawn again.
            val before = engine.lastFrame
            face.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Asia/Tokyo", engine.mCalendar.timeZone.id)
            assertNotSame(before, engine.lastFrame)
        } finally {
            TimeZone.setDefault(zone)
        }

        // A one-byte file is enough; the test checks only that the path reaches the frame
        // description.
        val image = File(face.filesDir, "analog data/bg.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }
        face.getSharedPreferences(face.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
            .putString("0", image.path).putBoolean("is24Hour", true).commit()
        LocalBroadcastManager.getInstance(face).sendBroadcast(Intent(face.packageName + ".BG_CHANGE"))
        shadowOf(Looper.getMainLooper()).idle()
        val frame = shadowOf(engine.lastFrame)
        assertTrue(frame.description, frame.description.contains(image.path))
        // With is24Hour true, the first text drawn must be the time in "HH:mm".
        assertEquals(DateFormat.format("HH:mm", engine.mCalendar).toString(), frame.getDrawnTextEvent(0).text)
    }
}
