/*
 * Drives the phone app from its first screen. The splash is built and the main looper is moved
 * four seconds ahead so its delayed step runs. The test then expects the premium screen to be
 * started with the FROM=Splash extra. That screen is built from the same intent, and pressing back
 * is expected to open the watch background screen. screenText prints each screen's visible texts
 * along the way.
 */
package midatec.greeneryonwatch.natureplantwatchfaces.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.nativetemplates.utils.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The shown texts of an activity's window, in screen order. */
internal fun screenText(activity: Activity): String {
    val texts = ArrayList<String>()
    fun walk(view: View) {
        // Anything not VISIBLE stops the walk, so INVISIBLE and GONE views are dropped together
        // with all their children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return texts.joinToString(" | ")
}

/** The phone app's start, and the README's phone start command: starts the launcher and prints what its screens show. */
@RunWith(RobolectricTestRunner::class)
class PhoneStartTest {
    @Test
    fun splashLeadsToThePremiumScreenThenTheWatchBackground() {
        val splash = Robolectric.buildActivity(SucculentSplashActivity::class.java).setup().get()
        println("[splash] " + screenText(splash))

        // Robolectric's paused main looper runs nothing posted with a delay until its clock is
        // moved on, and four seconds is expected to cover the splash's wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(SucculentSubscribeActivity::class.java.name, next.component!!.className)
        assertEquals("Splash", next.getStringExtra("FROM"))
        assertTrue(splash.isFinishing)
        assertNull(BaseApplication.appOpenAdManager.ad) // the ad load answered no fill

        // Building from next gives the premium screen the FROM=Splash extra, which decides whether
        // back opens the watch background screen.
        val premium = Robolectric.buildActivity(SucculentSubscribeActivity::class.java, next).setup().get()
        println("[premium screen] " + screenText(premium))
        premium.onBackPressed()
        assertEquals(SucculentSelectWatchBGActivity::class.java.name,
            shadowOf(premium).nextStartedActivity.component!!.className)
        assertTrue(premium.isFinishing)
    }
}
