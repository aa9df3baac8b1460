/*
 * Lets the user pick a watch background from one of two lists, both filled from facePaths: the
 * false call fills the analog pair and the true call fills the digital pair. Whether digitalButton
 * is selected decides which list is current, and currentList and select both read it. A pick from
 * the picker or from the see-all result goes through select. select stores the position under the
 * key for that type, sets selectedWatchFace, marks the picker and loads the preview. The apply
 * button later passes selectedWatchFace to applyWatchFace.
 */
package midatec.greeneryonwatch.natureplantwatchfaces.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.listeners.AnalogToggleClickListener
import app.listeners.ViewToggleClickListener
import app.ui.OptionPicker
import app.ui.SelectionDialog

/** The watch background screen: analog or digital faces in the picker, the preview, see all, apply. */
class SucculentSelectWatchBGActivity : SucculentBaseActivity() {

    /**
     * Set in onCreate from the binding; touching it before then throws.
     */
    lateinit var optionPicker: OptionPicker
    @JvmField val analogItems = ArrayList<String>()
    /**
     * Analog paths; currentList reads this list rather than analogItems, which holds a second copy
     * of the same paths.
     */
    @JvmField val urlList = ArrayList<String>()
    @JvmField val digitalItems = ArrayList<String>()
    @JvmField val digitalMainList = ArrayList<String>()
    /**
     * Both indices start at 0 and are written to preferences on every pick, as selected_analog_pos
     * and selected_digital_pos.
     */
    @JvmField var selectedAnalogIndex = 0
    @JvmField var digitalSelectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen shows its choice in binding.preview, so the watch view is hidden.
        binding.watchView.visibility = View.GONE
        optionPicker = binding.optionPicker
        urlList.addAll(facePaths(this, false))
        analogItems.addAll(urlList)
        digitalMainList.addAll(facePaths(this, true))
        digitalItems.addAll(digitalMainList)
        binding.analogButton.setOnClickListener(AnalogToggleClickListener(this, 0))
        binding.digitalButton.setOnClickListener(ViewToggleClickListener(this, 0))
        // The index is looked up in whichever list is current at tap time, so the position and the
        // path always come from the same list.
        optionPicker.listener = SelectionDialog.SelectionListener { select(it, currentList()[it]) }
        binding.seeAllButton.setOnClickListener {
            // The current list travels in the intent, and the pick comes back in onActivityResult
            // under SEE_ALL.
            startActivityForResult(
                Intent(this, SucculentSeeAllWatchFacesActivity::class.java).putStringArrayListExtra("pathList", currentList()),
                SEE_ALL
            )
        }
        binding.applyButton.setOnClickListener { applyWatchFace(selectedWatchFace) }
        binding.complicationsButton.setOnClickListener { startActivity(Intent(this, SucculentComplicationActivity::class.java)) }
        binding.shortcutsButton.setOnClickListener { startActivity(Intent(this, SucculentShortcutActivity::class.java)) }
        // This comes after every listener is set, so performClick runs the toggle listener as a
        // real tap would; with no stored flag the screen opens on analog.
        if (preferences.sharedPreferences.getBoolean("watch_type_digital", false)) {
            binding.digitalButton.performClick()
        } else {
            binding.analogButton.performClick()
        }
    }

    /**
     * When neither button is selected, the analog list is used.
     */
    private fun currentList() = if (binding.digitalButton.isSelected) digitalMainList else urlList

    /** Makes the face at position of the shown list the choice: stored, marked in the picker, previewed. */
    private fun select(position: Int, path: String) {
        if (binding.digitalButton.isSelected) {
            digitalSelectedIndex = position
            preferences.sharedPreferences.edit().putInt("selected_digital_pos", position).apply()
        } else {
            selectedAnalogIndex = position
            preferences.sharedPreferences.edit().putInt("selected_analog_pos", position).apply()
        }
        selectedWatchFace = path
        optionPicker.setSelectedItem(path)
        previewWatchFace(path)
    }

    fun previewWatchFace(path: String) {
        binding.preview.setImageBitmap(OptionPicker.loadPreview(this, path))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEE_ALL && resultCode == RESULT_OK && data != null) {
            // A missing "position" extra reads as 0, and a missing "path" extra throws at the !!;
            // cancelling the see-all dialog returns no RESULT_OK, so nothing changes.
            select(data.getIntExtra("position", 0), data.getStringExtra("path")!!)
        }
    }

    companion object {
        const val SEE_ALL = 1
    }
}
