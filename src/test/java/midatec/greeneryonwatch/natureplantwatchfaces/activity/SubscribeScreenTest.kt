/*
 * Checks the premium screen against product and purchase lists that each test fills itself and
 * that are emptied after it. open builds the screen with or without the FROM=Splash extra, and
 * nextScreen reads which activity it launched, if any. The tests cover the price shown, a buy and
 * a restore that find nothing, how cancel and back leave the screen, and the path for a user
 * already marked as purchased.
 */
package midatec.greeneryonwatch.natureplantwatchfaces.activity

import android.content.Intent
import android.os.Looper
import app.billing.SucculentPreferenceBilling
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The premium screen over the billing stand-in, which sells and holds only what a test adds. */
@RunWith(RobolectricTestRunner::class)
class SubscribeScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SucculentPreferenceBilling(app)

    @After
    fun emptyTheStore() {
        d3.b_2.products.clear()
        d3.b_2.purchases.clear()
    }

    private fun open(fromSplash: Boolean): SucculentSubscribeActivity {
        val intent = Intent(app, SucculentSubscribeActivity::class.java)
        if (fromSplash) intent.putExtra("FROM", "Splash")
        return Robolectric.buildActivity(SucculentSubscribeActivity::class.java, intent).setup().get()
    }

    /**
     * Null when the screen started nothing, which the back test uses to show that a plain opening
     * leads nowhere.
     */
    private fun nextScreen(activity: SucculentSubscribeActivity) =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun showsThePriceBuyingStaysUnpaidAndRestoreFindsNothing() {
        d3.b_2.products.add(d3.e("all_features", "4.99 EUR"))
        // The first opening still shows 120.00 while the store answers 4.99 EUR, and only the
        // second opening shows the store's price.
        assertEquals("120.00", open(false).binding.productPrice.text.toString())
        val screen = open(false) // the first opening stored the store's price
        assertEquals("4.99 EUR", screen.binding.productPrice.text.toString())

        screen.binding.txtContinue.performClick()
        // Idling runs what the click posted to the main thread before the shown message is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screenText(screen).contains("Something want wrong, Try again"))
        assertFalse(prefs.sharedPreferences.contains("purchased"))

        screen.binding.restore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screenText(screen).contains("Oops, No purchase found."))
        // Restore writes the purchased key even when nothing is found, yet isPurchased stays false
        // and the screen stays open.
        assertTrue(prefs.sharedPreferences.contains("purchased"))
        assertFalse(prefs.isPurchased)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun cancelAndBackCloseItAndOnlyFromTheSplashOpenTheWatchBackground() {
        val fromSplash = open(true)
        fromSplash.binding.cancel.performClick()
        assertEquals(SucculentSelectWatchBGActivity::class.java.name, nextScreen(fromSplash))
        assertTrue(fromSplash.isFinishing)

        val plain = open(false)
        plain.onBackPressed()
        // Without the FROM extra, back only finishes the screen and starts nothing.
        assertNull(nextScreen(plain))
        assertTrue(plain.isFinishing)
    }

    @Test
    fun aPremiumUserSeesTheCheckerAndNoBilling() {
        prefs.setPurchased(true)
        val screen = open(true)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // A purchased user gets a dialog, and no billing client is made.
        assertNull(screen.billingClient)

        // Dismissing that dialog is what opens the watch background screen and finishes this one.
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SucculentSelectWatchBGActivity::class.java.name, nextScreen(screen))
        assertTrue(screen.isFinishing)
    }
}
