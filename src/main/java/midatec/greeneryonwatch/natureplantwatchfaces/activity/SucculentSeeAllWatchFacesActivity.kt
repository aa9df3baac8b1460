package midatec.greeneryonwatch.natureplantwatchfaces.activity

import android.os.Bundle
import app.listeners.WatchFaceSelectListener
import app.ui.SelectionDialog
import androidx.appcompat.app.AppCompatActivity

/** The see-all screen: every face of the caller's list in a dialog; a pick goes back as "position" and "path". */
class SucculentSeeAllWatchFacesActivity : AppCompatActivity() {

    @JvmField var pathList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pathList = intent.getStringArrayListExtra("pathList")!!
        val dialog = SelectionDialog(this, pathList, WatchFaceSelectListener(this))
        dialog.setOnCancelListener { finish() }
        dialog.show()
    }
}
