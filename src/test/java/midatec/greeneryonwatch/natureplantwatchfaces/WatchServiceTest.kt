/*
 * Drives SucculentBGWearableListenerService the way its host does. Before each test, Wearable is
 * reset, the service is created and a local receiver collects every BG_CHANGE broadcast into
 * broadcasts. One test stores a data item at /succulentdata and checks the saved files and
 * preferences, the single broadcast and the reply to the phone. The other sends three messages and
 * checks the preferences and the broadcasts in order.
 */
package midatec.greeneryonwatch.natureplantwatchfaces

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import java.io.File
import midatec.greeneryonwatch.natureplantwatchfaces.service.SucculentBGWearableListenerService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SucculentBGWearableListenerService, driven as its host drives it. */
@RunWith(RobolectricTestRunner::class)
class WatchServiceTest {
    private lateinit var service: SucculentBGWearableListenerService
    /**
     * Filled in arrival order; the second test reads the broadcasts by index.
     */
    private val broadcasts = mutableListOf<Intent>()

    @Before
    fun createService() {
        Wearable.reset()
        service = Robolectric.buildService(SucculentBGWearableListenerService::class.java).create().get()
        // Local broadcasts are delivered through the main looper, so each test idles it before
        // reading this list.
        LocalBroadcastManager.getInstance(service).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts.add(intent) }
        }, IntentFilter(service.packageName + ".BG_CHANGE"))
    }

    /**
     * The same preferences file the service uses, named after app_name.
     */
    private fun prefs() = service.getSharedPreferences(service.getString(R.string.app_name), Context.MODE_PRIVATE)

    @Test
    fun dataFromThePhoneIsSavedAndPassedOn() {
        Wearable.connect(Node("phone", "Phone"))
        val request = PutDataMapRequest.create("/succulentdata")
        request.dataMap.apply {
            putBoolean("type", true)
            putBoolean("is24Hour", false)
            putString("jsonString", "{\"face\":1}")
            putString("shortcutString", "toggleShort_true_4_3_2_1")
            // size 3 means the keys "0", "1" and "2" each name an asset.
            putInt("size", 3)
            putString("0", "bg.png"); putAsset("bg.png", Asset.createFromBytes(byteArrayOf(1, 2)))
            putString("1", "hand.png"); putAsset("hand.png", Asset.createFromBytes(byteArrayOf(3)))
            // A name that climbs out of the folder must be dropped: no preference under "2" and no
            // file x in filesDir.
            putString("2", "../x"); putAsset("../x", Asset.createFromBytes(byteArrayOf(9)))
        }
        Wearable.getDataClient(service).putDataItem(request.asPutDataRequest())
        // The host calls back off the main thread.
        Thread { service.onDataChanged(Wearable.changedDataItems()) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()

        // type true stores files under "digital data" and sets watch_type_digital.
        val saved = File(service.filesDir, "digital data/bg.png")
        assertEquals(saved.path, prefs().getString("0", null))
        assertArrayEquals(byteArrayOf(1, 2), saved.readBytes())
        assertArrayEquals(byteArrayOf(3), File(prefs().getString("1", null)!!).readBytes())
        assertNull(prefs().getString("2", null))
        assertFalse(File(service.filesDir, "x").exists())
        assertTrue(prefs().getBoolean("watch_type_digital", false))
        assertFalse(prefs().getBoolean("is24Hour", true))
        assertEquals("{\"face\":1}", prefs().getString("jsonString", null))
        // The shortcut string's first number, 4, lands in tl_position.
        assertEquals(4, prefs().getInt("tl_position", 0))
        assertEquals(1, broadcasts.size)
        // The face isn't running, so the phone is told.
        for (i in 0 until 200) if (Wearable.sentMessages.isEmpty()) Thread.sleep(10)
        // The reply must be the only message sent, and its text must be "info dialog".
        assertEquals("info dialog", String(Wearable.sentMessages.single().data))
    }

    @Test
    fun settingsAndLoadingMessagesAreSavedAndBroadcast() {
        // The four numbers become tl, tr, bl and br positions 1 to 4, and true sets only_shortcut.
        service.onMessageReceived(MessageEvent("watch", "/message_path", "toggleShort_true_1_2_3_4".toByteArray()))
        service.onMessageReceived(MessageEvent("watch", "/succulent_wear_start_loading", ByteArray(0)))
        service.onMessageReceived(MessageEvent("watch", "/succulent_wear_stop_loading", ByteArray(0)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(1, 2, 3, 4), listOf("tl", "tr", "bl", "br").map { prefs().getInt(it + "_position", 0) })
        assertTrue(prefs().getBoolean("only_shortcut", false))
        assertEquals("complication", broadcasts[0].getStringExtra("from"))
        assertTrue(broadcasts[1].getBooleanExtra("LOADING", false))
        // The default is true, so this passes only if STOPLOADING is present and false on the
        // start broadcast.
        assertFalse(broadcasts[1].getBooleanExtra("STOPLOADING", true))
        assertTrue(broadcasts[2].getBooleanExtra("LOADING", false))
        // The stop broadcast carries both LOADING and STOPLOADING as true.
        assertTrue(broadcasts[2].getBooleanExtra("STOPLOADING", false))
    }
}
