/*
 * A screen whose button asks another connected device to open this app's market listing, through
 * the Wear remote-intent broadcast. Each onResume asks SucculentConnectionHelper to check the
 * watch connection. On success it installs a listener and starts the installation check; the
 * listener sets the button label from whether the wear app is installed and marks the watch
 * connected. A failed check clears that flag, so a click then only shows a toast. When connected,
 * a click reads the Play Store availability from a content provider and sends the remote request
 * only when it reports 1.
 */
package midatec.greeneryonwatch.natureplantwatchfaces

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.ResultReceiver
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.wearable.playstore.PlayStoreAvailability

class SucculentMainActivity : Activity() {
    /**
     * Created in onCreate and dereferenced with !! in the click handler and onResume, which both
     * rely on onCreate having run first.
     */
    private var installationHelper: SucculentConnectionHelper? = null

    private var installBtn: LinearLayout? = null
    private var textInstall: TextView? = null

    /**
     * Set true only by the listener's isWearConnected callback and false by a failed check; it
     * starts false, so early clicks only toast.
     */
    private var isWatchConnect = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        installBtn = findViewById(R.id.lin_open)
        textInstall = findViewById(R.id.txt_open)
        installationHelper = SucculentConnectionHelper(this)

        findViewById<TextView>(R.id.mytext)?.isSelected = true

        installBtn!!.setOnClickListener {
            if (!isWatchConnect) {
                toast("Watch not connected")
                return@setOnClickListener
            }
            val helper = installationHelper!!
            val context = helper.context
            context.log("app", "openPlayStoreOnPhone")
            val marketUri = "market://details?id=" + context.packageName

            // Ask the Play Store availability provider whether the phone has the Play Store
            var availability = 0
            val cursor = context.contentResolver
                .query(PlayStoreAvailability.PLAY_STORE_AVAILABILITY_URI, null, null, null, null)
            // A null cursor or no matching row leaves availability at 0, which falls into the
            // unknown-error branch below.
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        // Column 0 holds a key and column 1 its int value; the first row with the
                        // matching key wins.
                        if ("play_store_availability" == cursor.getString(0)) {
                            availability = cursor.getInt(1)
                            break
                        }
                    }
                } finally {
                    cursor.close()
                }
            }

            // Only 1 sends the remote request; 0 and 2 just log, and any other value does nothing.
            when (availability) {
                0 -> context.log("app", "PLAY_STORE_ON_PHONE_ERROR_UNKNOWN")
                1 -> {
                    context.log("app", "PLAY_STORE_ON_PHONE_AVAILABLE")
                    val intent = Intent(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse(marketUri))
                    // These checks pass for the intent just built; changing its action, data or
                    // category makes them throw IllegalArgumentException.
                    require(Intent.ACTION_VIEW == intent.action) {
                        "Only android.intent.action.VIEW action is currently supported for starting a remote activity"
                    }
                    requireNotNull(intent.data) { "Data Uri is required when starting a remote activity" }
                    require(intent.categories?.contains(Intent.CATEGORY_BROWSABLE) == true) {
                        "The category android.intent.category.BROWSABLE must be present on the intent"
                    }
                    // The broadcast is limited to the named package, which starts the wrapped
                    // intent remotely; the node id extra is null.
                    val remoteIntent = Intent("com.google.android.wearable.intent.action.REMOTE_INTENT")
                        .setPackage("com.google.android.wearable.app")
                        .putExtra("com.google.android.wearable.intent.extra.INTENT", intent)
                        .putExtra("com.google.android.wearable.intent.extra.NODE_ID", null as String?)
                    // Pass a plain ResultReceiver copy made through a parcel so it can cross processes
                    val original = helper.mResultReceiver
                    var receiver: ResultReceiver? = null
                    // With no receiver on the helper, the extra is null and no result can be
                    // delivered.
                    if (original != null) {
                        val parcel = Parcel.obtain()
                        original.writeToParcel(parcel, 0)
                        // Rewinding to 0 lets createFromParcel read back what was just written;
                        // results sent to the copy still reach the original's onReceiveResult.
                        parcel.setDataPosition(0)
                        receiver = ResultReceiver.CREATOR.createFromParcel(parcel)
                        parcel.recycle()
                    }
                    context.sendBroadcast(
                        remoteIntent.putExtra("com.google.android.wearable.intent.extra.RESULT_RECEIVER", receiver)
                    )
                }
                2 -> context.log("app", "PLAY_STORE_ON_PHONE_UNAVAILABLE")
            }
        }
    }

    /**
     * Runs each time the screen returns to the foreground, so the connection and install state are
     * rechecked and the label refreshed.
     */
    override fun onResume() {
        super.onResume()

        installationHelper!!.checkWatchConnect(object :
            SucculentConnectionHelper.Callback {
            override fun success() {

                val helper = installationHelper!!
                val listener = object :
                    SucculentConnectionHelper.ButterflyOnWatchState {

                    override fun isWearAppInstalled(isWearInstalled: Boolean) {
                        if (isWearInstalled){
                            textInstall!!.text = "Open on Phone"
                        }else{
                            textInstall!!.text = "Install on Phone"
                        }
                    }

                    override fun isWearConnected() {
                        isWatchConnect = true
                    }
                }
                // The node collections are reset and the listener assigned before
                // verifyInstallation starts.
                helper.wearNodesWithApp = null
                helper.allConnectedNodes = null
                helper.listener = listener
                helper.verifyInstallation()

            }

            // The button stays inert until a later check reaches isWearConnected.
            override fun failed() {
                isWatchConnect = false
            }
        })
    }

}
