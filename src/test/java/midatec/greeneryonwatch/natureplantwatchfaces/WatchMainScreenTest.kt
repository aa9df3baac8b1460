/*
 * Runs SucculentMainActivity under Robolectric while Wearable.reset and Wearable.connect set which
 * nodes exist. The test checks the toast, the button label for each node state and the remote
 * store broadcast, and prints each step's screen text. A second test feeds empty and full node
 * results to SucculentConnectionHelper through its listeners, and a third checks that
 * SendTextRunnable sends its text to a connected node.
 */
package midatec.greeneryonwatch.natureplantwatchfaces

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.jvm.internal.Ref

/** The watch main screen (also the README's watch start command: it prints what the screen shows) and SendTextRunnable. */
@RunWith(RobolectricTestRunner::class)
class WatchMainScreenTest {
    /** The phone's Play Store availability, as the companion answers it. */
    class StoreAvailable : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("key", "value")).apply { addRow(arrayOf<Any>("play_store_availability", 1)) }
        /**
         * Writes are not supported: they return null or zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Runs before each test, so nodes and sent messages never carry over from one test to the
     * next.
     */
    @Before
    fun reset() = Wearable.reset()

    private fun label(activity: SucculentMainActivity) = activity.requireViewById<TextView>(R.id.txt_open).text.toString()

    private fun show(step: String, activity: SucculentMainActivity) {
        // Idling first lets posted UI updates land before the text is read.
        shadowOf(Looper.getMainLooper()).idle()
        println("[$step] ${activity.requireViewById<TextView>(R.id.mytext).text} | button: ${label(activity)}")
    }

    /** Waits for the connection check, which runs off the main thread, to set the label. */
    private fun awaitLabel(activity: SucculentMainActivity, expected: String) {
        // Up to 200 tries 10 ms apart, about two seconds in all; the final assertEquals reports
        // the label actually shown on timeout.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (label(activity) == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, label(activity))
    }

    @Test
    fun startsAndOpensTheStoreOnThePhone() {
        val controller = Robolectric.buildActivity(SucculentMainActivity::class.java).setup()
        val activity = controller.get()
        // With no node connected, the tap shows the "Watch not connected" toast.
        activity.requireViewById<android.view.View>(R.id.lin_open).performClick()
        show("no watch connected, tap", activity)
        println("[no watch connected, tap] toast: ${ShadowToast.getTextOfLatestToast()}")
        assertEquals("Watch not connected", ShadowToast.getTextOfLatestToast())

        Wearable.connect(Node("phone", "Phone"))
        // The test relies on the resume to run the connection check again against the new node
        // set.
        controller.pause().resume()
        awaitLabel(activity, "Install on Phone")
        show("node without the app", activity)

        Wearable.reset()
        // The second argument gives the node the app's capability, which turns the label from
        // "Install on Phone" to "Open on Phone".
        Wearable.connect(Node("phone", "Phone"), "natureplantwatchfaces")
        controller.pause().resume()
        awaitLabel(activity, "Open on Phone")
        show("node with the app", activity)

        // Registered just before the second tap, so the tap finds the store available and sends
        // the remote intent.
        Robolectric.setupContentProvider(StoreAvailable::class.java, "com.google.android.wearable.home")
        activity.requireViewById<android.view.View>(R.id.lin_open).performClick()
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last()
        // The broadcast carries an inner intent whose data must be this package's market details
        // link.
        val market = sent.getParcelableExtra("com.google.android.wearable.intent.extra.INTENT", Intent::class.java)!!.data
        println("[store available, tap] broadcast ${sent.action} -> $market")
        assertEquals("com.google.android.wearable.intent.action.REMOTE_INTENT", sent.action)
        assertEquals("market://details?id=" + activity.packageName, market.toString())
    }

    @Test
    fun nodeResultsReportNoConnectionWhenEmptyAndInstalledWhenEveryNodeHasTheApp() {
        val helper = SucculentConnectionHelper(RuntimeEnvironment.getApplication())
        val reports = ArrayList<String>()
        helper.listener = object : SucculentConnectionHelper.ButterflyOnWatchState {
            override fun isWearConnected() { reports.add("connected") }
            override fun isWearAppInstalled(status: Boolean) { reports.add("installed $status") }
        }
        // An empty node list and an empty capability map must not report a connection.
        ConnectedNodesListener(helper).onComplete(Tasks.forResult(emptyList()))
        CapabilityListener(helper).onComplete(Tasks.forResult(emptyMap()))
        assertFalse(reports.toString(), "connected" in reports)

        val phone = Node("phone", "Phone")
        // One node that also has the app; verifyNodeAndUpdateUI must then report only "installed
        // true".
        helper.allConnectedNodes = listOf(phone)
        helper.wearNodesWithApp = setOf(phone)
        reports.clear()
        helper.verifyNodeAndUpdateUI()
        assertEquals(listOf("installed true"), reports)
    }

    @Test
    fun sendTextRunnableSendsItsTextToTheFirstNode() {
        Wearable.connect(Node("watch", "Watch"))
        // SendTextRunnable takes its text as a Ref holder rather than a plain String.
        val text = Ref.ObjectRef<String?>().apply { element = "hello" }
        val client = GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Wearable.API).build()
        SendTextRunnable(client, text).run()
        // single() fails unless exactly one message was sent.
        val message = Wearable.sentMessages.single()
        assertEquals("watch", message.nodeId)
        assertEquals("hello", String(message.data))
    }
}
