/*
 * Receives data items and messages sent from a connected node over the Wearable Data Layer, saves
 * the image assets they carry into the app's files directory and records settings in the
 * SharedPreferences file named after the app. onCreate must run before either callback, because it
 * creates the shared editor that every other method dereferences with !!. onDataChanged keeps only
 * "/succulentdata" changes, copies each indexed asset to disk through loadByteArrayFromAsset,
 * stores the last event's values and then sends a local ".BG_CHANGE" broadcast. If the
 * SucculentWatchFace component is not among the running services, it also sends an "info dialog"
 * message to the first connected node on a background thread. onMessageReceived parses
 * underscore-separated layout strings and loading signals, and each handled path ends with the
 * same local broadcast.
 */
package midatec.greeneryonwatch.natureplantwatchfaces.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeApi
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.WearableListenerService
import java.io.ByteArrayOutputStream
import java.io.File
import org.apache.commons.io.FileUtils
import midatec.greeneryonwatch.natureplantwatchfaces.R
import midatec.greeneryonwatch.natureplantwatchfaces.SucculentWatchFace
import midatec.greeneryonwatch.natureplantwatchfaces.log
import midatec.greeneryonwatch.natureplantwatchfaces.toast

class SucculentBGWearableListenerService : WearableListenerService() {
    /**
     * Paths matched in onMessageReceived; both produce a broadcast with LOADING true, and only the
     * STOPLOADING extra tells them apart.
     */
    val START_LOADING_PATH = "/succulent_wear_start_loading"
    val STOP_LOADING_PATH = "/succulent_wear_stop_loading"
    /**
     * Highest "time" value seen by this service instance, starting at 0 so the first non-negative
     * time is accepted; it lives only in memory and is copied to "time_stamp" at the end of each
     * onDataChanged.
     */
    var latestTimestamp: Long = 0
    /**
     * Null until onCreate; every write through it is followed by apply(), which commits
     * asynchronously.
     */
    var editor: SharedPreferences.Editor? = null

    /**
     * Overwritten only by analog events, with "#eec869" when the key is absent; a digital batch
     * leaves the previous value in place and does not write it.
     */
    var colorcomplication: String = "#FFBDBE"

    /**
     * Blocks the calling thread with Tasks.await, which throws when called on the main thread. A
     * failed fetch throws out of onDataChanged, so the remaining assets and all preference writes
     * are skipped.
     */
    fun loadByteArrayFromAsset(asset: Asset?, key: String, i: Int, digital: Boolean) {
        if (asset == null) {
            log(this, "common", "loadByteArrayFromAsset - asset null")
            throw IllegalArgumentException("Asset must be non-null")
        }

        val client: DataClient = Wearable.getDataClient(this)
        val getFdForAssetResponse = Tasks.await(client.getFdForAsset(asset))
        val assetInputStream = getFdForAssetResponse.inputStream
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(4096) // You can use a larger buffer size
        var bytesRead: Int
        // Copies the whole asset into memory in 4096-byte chunks until read returns -1, then
        // closes the stream and with it the asset's descriptor.
        assetInputStream.use {
            while (assetInputStream.read(buffer).also { bytesRead = it } != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead)
            }
        }
        // The key is used directly as the file name inside "digital data" or "analog data" under
        // filesDir.
        val path: String
        if (digital)
            path = filesDir.absolutePath + "/digital data/" + key
        else
            path = filesDir.absolutePath + "/analog data/" + key
        val file = File(path)
        val baseDir = File(filesDir, if (digital) "digital data" else "analog data")
        // Rejects any key whose canonical form leaves the folder: "../x" resolves outside it. The
        // separator suffix also rejects a key that resolves to the folder itself or to a sibling
        // such as "digital data2". A rejected key is skipped after its bytes were already read,
        // and it is not recorded.
        if (!file.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
            log(this, "common", "loadByteArrayFromAsset - invalid key :: " + key)
            return
        }
        val bytes = byteArrayOutputStream.toByteArray()
        // writes the bytes to the file, creating missing parent directories
        FileUtils.writeByteArrayToFile(file, bytes)
        log(
            this@SucculentBGWearableListenerService,
            "common",
            "SucculentBGWearableListenerService - loadByteArrayFromAsset - saved :: " + key
        )
        // Maps the index string to the stored path, for example i=2 to "2". Digital and analog
        // batches share these keys, so a shorter later batch leaves stale higher indexes, which
        // the saved "size" bounds.
        editor!!.putString(i.toString(), path).apply()
    }

    override fun onCreate() {
        super.onCreate()
        val sharedPref =
            getSharedPreferences(resources.getString(R.string.app_name), Context.MODE_PRIVATE)
        editor = sharedPref.edit()
        log(this, "common", "SucculentBGWearableListenerService - onCreate")
    }

    override fun onDataChanged(dataEventBuffer: DataEventBuffer) {
        // Only changed (not deleted) items on "/succulentdata" are processed.
        val events: MutableList<DataEvent> = ArrayList<DataEvent>()
        for (dataEvent in dataEventBuffer) {
            if (dataEvent.type == DataEvent.TYPE_CHANGED && dataEvent.dataItem.uri.path == "/succulentdata") {
                events.add(dataEvent)
            }
        }
        // These defaults are what get written when no matching event arrives: the analog branch
        // below then stores size 0, these offsets and the current colour.
        var jsonstring = ""
        var is24Hour = true
        var isDigital = false
        var size = 0
        var hour = 57
        var min = 51
        var second = 92
        //this listener happens in the service, so whatever this does will be the code that runs when the phone sends data to the watch.
        for (event in events) {
            val dataMap =
                DataMapItem.fromDataItem(event.dataItem).dataMap // this dataMap contains the jsonString that the phone sent to the watch.
            isDigital = dataMap.getBoolean("type")
            is24Hour = dataMap.getBoolean("is24Hour")
            jsonstring = dataMap.getString("jsonString") ?: ""
            val list = dataMap.getString("shortcutString") ?: ""
            // Expected form is "toggleShort_<bool>_<tl>_<tr>_<bl>_<br>";
            // "toggleShort_true_1_0_3_2" stores true and positions 1, 0, 3, 2. A missing string
            // splits to [""] and matches neither prefix. Too few fields throws
            // IndexOutOfBoundsException, and a non-numeric field throws NumberFormatException.
            // toBoolean gives true only for "true", ignoring case.
            val shortcutList = list.split("_")
            val list1 = dataMap.getString("complicationString") ?: ""
            val comList = list1.split("_")
            if (shortcutList[0] == "toggleShort") {
                editor!!.putBoolean("toggle_button_status", shortcutList[1].toBoolean()).apply()
                editor!!.putInt("tl_position", shortcutList[2].toInt()).apply()
                editor!!.putInt("tr_position", shortcutList[3].toInt()).apply()
                editor!!.putInt("bl_position", shortcutList[4].toInt()).apply()
                editor!!.putInt("br_position", shortcutList[5].toInt()).apply()
            }
            // Here the complication form has two positions, "toggleCom_<bool>_<l>_<r>", unlike the
            // message form, which also carries c_position.
            if (comList[0] == "toggleCom") {
                editor!!.putBoolean("toggle_button_complication_status", comList[1].toBoolean())
                    .apply()
                editor!!.putInt("l_position", comList[2].toInt()).apply()
                editor!!.putInt("r_position", comList[3].toInt()).apply()
            }
            log(this@SucculentBGWearableListenerService, "common", "jsonString  :: $jsonstring")
            // Both branches save assets the same way; only the analog branch also reads the time
            // offsets and the complication colour.
            if (isDigital) {
                size = dataMap.getInt("size")

                log(this@SucculentBGWearableListenerService, "common", "size  :: $size")
                for (i in 0 until size) { //0, 1, 2, 3, ...
                    log(this@SucculentBGWearableListenerService, "common", "i  :: $i")
                    // The string stored under "0", "1", ... is the key of an asset in the same
                    // DataMap and also becomes its file name; a missing entry throws at the !!
                    // below.
                    val assetKey = dataMap.getString(i.toString())
                    log(this@SucculentBGWearableListenerService, "common", "assetKey  :: $assetKey")
                    //save images

                    val asset: Asset? = dataMap.getAsset(assetKey!!)
                    loadByteArrayFromAsset(asset, assetKey, i, isDigital)
                }
            } else {
                size = dataMap.getInt("size")
                log(this@SucculentBGWearableListenerService, "common", "size  :: $size")
                hour = dataMap.getInt("hour_offset")
                min = dataMap.getInt("minute_offset")
                second = dataMap.getInt("second_offset")
                colorcomplication =
                    dataMap.getString("complication_color") ?: "#eec869"
                for (i in 0 until size) { //0, 1, 2, 3, ...
                    log(this@SucculentBGWearableListenerService, "common", "i  :: $i")
                    val assetKey = dataMap.getString(i.toString())

                    log(this@SucculentBGWearableListenerService, "common", "assetKey  :: $assetKey")
                    //save images
                    val asset: Asset? = dataMap.getAsset(assetKey!!)
                    loadByteArrayFromAsset(asset, assetKey, i, isDigital)
                }
            }

            val timestamp = dataMap.getLong("time")
            // ">=" lets an equal time pass; an older time only skips the update, and its settings
            // have already been applied.
            if (timestamp >= latestTimestamp) {
                latestTimestamp = timestamp
                log(
                    this@SucculentBGWearableListenerService,
                    "common",
                    "SucculentBGWearableListenerService - onDataChanged - timestamp :: $timestamp"
                )
            }
        }
        // Runs once after the loop, even when no event matched, so the defaults above can
        // overwrite the stored settings.
        editor!!.putBoolean("watch_type_digital", isDigital).apply()
        editor!!.putBoolean("is24Hour", is24Hour).apply()

        if (isDigital) {
            editor!!.putInt("size", size).apply()
            editor!!.putString("jsonString", jsonstring).apply()
        } else {
            editor!!.putInt("size", size).apply()
            editor!!.putInt("share_hour_offset", hour).apply()
            editor!!.putInt("share_minute_offset", min).apply()
            editor!!.putInt("share_second_offset", second).apply()
            editor!!.putString("share_complicaion_color", colorcomplication).apply()
        }

        editor!!.putLong("time_stamp", latestTimestamp).apply()
        // False marks a full update, as opposed to the layout-only messages, which set it to true.
        editor!!.putBoolean("only_shortcut", false).apply()
        // Sent without extras, unlike the message-driven broadcasts.
        val backgroundImageChangeIntent: Intent =
            Intent(applicationContext.getPackageName() + ".BG_CHANGE")
        LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(backgroundImageChangeIntent)
        log(
            this@SucculentBGWearableListenerService,
            "common",
            "SucculentBGWearableListenerService - onDataChanged"
        )
        // isReady becomes true only if a running service's component equals the watch face's
        // component.
        val componentName = ComponentName(this, SucculentWatchFace::class.java)

        val activityManager =
            this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var isReady = false
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (service.service.equals(componentName)) {
                isReady = true
                break
            }
        }
        log(
            this,
            "common",
            "SucculentBGWearableListenerService - active service $isReady"
        )
        if (!isReady) {
            val googleApiClient = GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .build()

            // Notify the first connected node from a background thread
            Thread(Runnable {
                googleApiClient.blockingConnect()
                val nodesResult: NodeApi.GetConnectedNodesResult =
                    Wearable.NodeApi.getConnectedNodes(googleApiClient).await()
                val nodes: MutableList<Node> = nodesResult.getNodes()
                if (nodes.isNotEmpty()) {
                    // Only the first connected node is messaged, with the text's bytes as payload
                    // and "info dialog" as the path.
                    val nodeId: String = nodes[0].getId()
                    val message = "info dialog"
                    val sendMessageResult = Wearable
                        .MessageApi
                        .sendMessage(googleApiClient, nodeId, message.toByteArray())
                        .await()

                    if (sendMessageResult.status.statusCode <= 0) { // A status code less than or equal to 0 means the message was sent.
                        log(
                            this,
                            "common",
                            "getRunningServices received Message: {$message} sent to: ${nodes[0].getDisplayName()}"
                        )
                    } else {
                        log(
                            this,
                            "common",
                            "getRunningServices received ERROR: failed to send Message:"
                        )
                    }
                } else {
                    toast(
                        this,
                        "Wear OS Watch not connected"
                    )
                }
                // Disconnect the GoogleApiClient
                googleApiClient.disconnect()
            }).start()
        }
    }


    /**
     * Only delegates; the editor is not cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        val messagePath = messageEvent.path
        log(
            this,
            "common",
            "SucculentBGWearableListenerService - onMessageReceived - Message path received on watch is $messagePath"
        )
        if (messagePath == "/message_path") {
            // The payload bytes are decoded with the platform default charset.
            val message = String(messageEvent.data)
            log(
                this,
                "common",
                "SucculentBGWearableListenerService - onMessageReceived - message $message"
            )
            // Layout strings use the same underscore format as onDataChanged, but here the
            // complication form needs five fields: "toggleCom_false_2_4_1" stores false and l, r,
            // c positions 2, 4 and 1. Short or non-numeric fields throw as above.
            val messageSp = message.split("_")
            if (messageSp[0] == "toggleShort") {
                // Set before the positions, so readers can tell this layout-only change from a
                // full onDataChanged update.
                editor!!.putBoolean("only_shortcut", true).apply()
                editor!!.putBoolean("toggle_button_status", messageSp[1].toBoolean()).apply()
                editor!!.putInt("tl_position", messageSp[2].toInt()).apply()
                editor!!.putInt("tr_position", messageSp[3].toInt()).apply()
                editor!!.putInt("bl_position", messageSp[4].toInt()).apply()
                editor!!.putInt("br_position", messageSp[5].toInt()).apply()
            }
            if (messageSp[0] == "toggleCom") {
                editor!!.putBoolean("only_shortcut", true).apply()
                editor!!.putBoolean("toggle_button_complication_status", messageSp[1].toBoolean())
                    .apply()
                editor!!.putInt("l_position", messageSp[2].toInt()).apply()
                editor!!.putInt("r_position", messageSp[3].toInt()).apply()
                editor!!.putInt("c_position", messageSp[4].toInt()).apply()
            }

            // Sent for every "/message_path" message, even when neither prefix matched, and tagged
            // "from"="complication".
            val backgroundImageChangeIntent: Intent =
                Intent(applicationContext.getPackageName() + ".BG_CHANGE")
            backgroundImageChangeIntent.putExtra("from", "complication")
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(backgroundImageChangeIntent)
        } else if (messagePath.equals(START_LOADING_PATH)) {
            // Signals that loading has started: LOADING true with STOPLOADING false.
            val backgroundImageChangeIntent: Intent =
                Intent(applicationContext.getPackageName() + ".BG_CHANGE")
            backgroundImageChangeIntent.putExtra("STOPLOADING", false)
            backgroundImageChangeIntent.putExtra("LOADING", true)
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(backgroundImageChangeIntent)
        } else if (messagePath.equals(STOP_LOADING_PATH)) {
            // Signals that loading has stopped: LOADING stays true while STOPLOADING is true.
            val backgroundImageChangeIntent: Intent =
                Intent(applicationContext.getPackageName() + ".BG_CHANGE")
            backgroundImageChangeIntent.putExtra("LOADING", true)
            backgroundImageChangeIntent.putExtra("STOPLOADING", true)
            LocalBroadcastManager.getInstance(applicationContext)
                .sendBroadcast(backgroundImageChangeIntent)

        }
    }
}
