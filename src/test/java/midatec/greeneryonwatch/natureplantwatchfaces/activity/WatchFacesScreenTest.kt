/*
 * Tests the watch background screen. The analog and digital buttons switch the option list, its
 * selection markers and the preview, and each pick is stored in the screen's preferences. A second
 * test goes through the see-all screen and hands its result back by hand. The last test applies a
 * face, gives what was sent to the watch-side service, and checks the file and settings that
 * service saves. The preview is judged only by the color of its top-left pixel, so the faces'
 * previews are compared by that one color.
 */
package midatec.greeneryonwatch.natureplantwatchfaces.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import java.io.File
import midatec.greeneryonwatch.natureplantwatchfaces.R
import midatec.greeneryonwatch.natureplantwatchfaces.service.SucculentBGWearableListenerService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The watch background screen, the see-all screen, and applying a face to the watch. */
@RunWith(RobolectricTestRunner::class)
class WatchFacesScreenTest {
    /**
     * Builds a fresh screen through create, start and resume on each call, so a second call reads
     * what an earlier one stored.
     */
    private fun open() = Robolectric.buildActivity(SucculentSelectWatchBGActivity::class.java).setup().get()

    private fun previewColor(activity: SucculentSelectWatchBGActivity) =
        (activity.binding.preview.drawable as BitmapDrawable).bitmap.getPixel(0, 0)

    @Test
    fun buttonsSwitchListMarkersAndPreviewAndStoreTheChoice() {
        val activity = open()
        val binding = activity.binding
        // Analog is the opening mode, with three options, and the preview shows the color of its
        // first face.
        assertEquals(3, binding.optionPicker.childCount)
        assertEquals(Color.rgb(46, 125, 50), previewColor(activity))

        binding.digitalButton.performClick()
        // Digital has two options, and its marker replaces the analog one.
        assertEquals(2, binding.optionPicker.childCount)
        assertEquals(View.GONE, binding.selectdAnalog.visibility)
        assertEquals(View.VISIBLE, binding.selectdDigital.visibility)
        // Switching type selects that type's first face, moss, before any pick is made.
        assertEquals("faces/digital/moss", activity.selectedWatchFace)
        binding.optionPicker.getChildAt(1).performClick()
        assertEquals(Color.rgb(121, 85, 72), previewColor(activity))
        // The pick at index 1 is stored together with the type, so a reopened screen can restore
        // it.
        val stored = activity.preferences.sharedPreferences
        assertTrue(stored.getBoolean("watch_type_digital", false))
        assertEquals(1, stored.getInt("selected_digital_pos", 0))

        binding.analogButton.performClick()
        assertEquals(3, binding.optionPicker.childCount)
        assertEquals(View.VISIBLE, binding.selectdAnalog.visibility)
        assertEquals(View.GONE, binding.selectdDigital.visibility)
        // Going back to analog stores watch_type_digital as false.
        assertFalse(stored.getBoolean("watch_type_digital", true))
        // Reopened, the screen shows the stored digital choice again.
        binding.digitalButton.performClick()
        // The fresh screen reads digital and index 1 from preferences, which is the sand face.
        assertEquals("faces/digital/sand", open().selectedWatchFace)
        // The screen leads on to the complications and shortcuts screens.
        binding.complicationsButton.performClick()
        assertEquals(SucculentComplicationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.shortcutsButton.performClick()
        assertEquals(SucculentShortcutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Depth-first search for the first GridView under a view, giving null if there is none. The
     * see-all faces sit in a dialog, not in the activity's layout.
     */
    private fun grid(view: View): GridView? = view as? GridView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { grid(group.getChildAt(it)) } }

    @Test
    fun aPickInTheSeeAllScreenComesBackAndIsPreviewed() {
        val activity = open()
        activity.binding.seeAllButton.performClick()
        // The see-all screen is started for a result, and its intent is reused to build that
        // screen.
        val started = shadowOf(activity).nextStartedActivityForResult
        val seeAll = Robolectric.buildActivity(SucculentSeeAllWatchFacesActivity::class.java, started.intent).setup().get()
        val faces = grid(ShadowDialog.getLatestDialog().window!!.decorView)!!
        assertEquals(3, faces.adapter.count)
        // A null view is enough for the item listener here. Index 2 is the third analog face,
        // rose.
        faces.performItemClick(null, 2, 2)

        assertTrue(seeAll.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(seeAll).resultCode)
        // The result is handed back by hand, together with the request intent, so the first
        // screen's result handling runs.
        shadowOf(activity).receiveResult(started.intent, shadowOf(seeAll).resultCode, shadowOf(seeAll).resultIntent)
        assertEquals("faces/analog/rose", activity.selectedWatchFace)
        assertEquals(2, activity.preferences.sharedPreferences.getInt("selected_analog_pos", 0))
        assertEquals(Color.rgb(173, 20, 87), previewColor(activity))
    }

    @Test
    fun applyingPutsTheFaceThatTheWatchSavesAndStartsLoading() {
        Wearable.reset()
        Wearable.connect(Node("watch", "Watch"))
        val activity = open()
        // These stored shortcut and complication strings are what Apply sends along, as
        // br_position 4 and r_position 3 on the watch show.
        activity.preferences.sharedPreferences.edit()
            .putString("shortcut_string", "toggleShort_true_1_2_3_4")
            .putString("complication_string", "toggleCom_true_2_3_1").apply()
        // Index 1 in analog mode is the fern face, whose background asset is compared below.
        activity.binding.optionPicker.getChildAt(1).performClick()
        activity.binding.applyButton.performClick()
        // Idling lets the loading dialog show before the test waits for the message.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.loadingDialogHolder.dialog.isShowing)
        // Up to 200 passes that sleep 10 ms each while nothing is sent, about two seconds in all.
        for (i in 0 until 200) if (Wearable.sentMessages.isEmpty()) Thread.sleep(10)
        assertEquals("/succulent_wear_start_loading", Wearable.sentMessages.first().path)
        assertEquals("watch", Wearable.sentMessages.first().nodeId)

        val watch = Robolectric.buildService(SucculentBGWearableListenerService::class.java).create().get()
        // onDataChanged runs on a separate thread and is joined, so it has finished before the
        // asserts read its results.
        Thread { watch.onDataChanged(Wearable.changedDataItems()) }.apply { start(); join() }
        val saved = watch.getSharedPreferences(watch.getString(R.string.app_name), Context.MODE_PRIVATE)
        val background = File(watch.filesDir, "analog data/background.png")
        // Key "0" holds the path of the first saved image, which is written under "analog data" in
        // the watch's files.
        assertEquals(background.path, saved.getString("0", null))
        // The saved file must equal the fern face's asset byte for byte.
        assertArrayEquals(activity.assets.open("faces/analog/fern/background.png").readBytes(), background.readBytes())
        // The other settings are saved from the same data: size 4, hour offset 50, complication
        // color #eec869, and the analog type.
        assertEquals(4, saved.getInt("size", 0))
        assertEquals(50, saved.getInt("share_hour_offset", 0))
        assertEquals("#eec869", saved.getString("share_complicaion_color", null))
        assertFalse(saved.getBoolean("watch_type_digital", true))
        // The stored shortcut and complication strings reach the watch as well: br comes from the
        // shortcut string and r from the complication one.
        assertEquals(4, saved.getInt("br_position", 0))
        assertEquals(3, saved.getInt("r_position", 0))
    }
}
