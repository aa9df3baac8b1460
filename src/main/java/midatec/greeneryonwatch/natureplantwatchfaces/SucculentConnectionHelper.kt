/*
 * Coordinates two ways of checking a Wear device. checkWatchConnect connects a GoogleApiClient on
 * its own thread. verifyInstallation starts two asynchronous requests whose listeners fill
 * allConnectedNodes and wearNodesWithApp, and each listener then calls verifyNodeAndUpdateUI,
 * which gives a full answer only once both fields are set. listener must be assigned before any
 * result arrives.
 */
package midatec.greeneryonwatch.natureplantwatchfaces

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SucculentConnectionHelper(val context: Context) {
    interface Callback {
        fun success()
        fun failed()
    }
    /**
     * Null means no successful connected-node result yet. An empty list means the request
     * succeeded and found no nodes.
     */
    var allConnectedNodes: List<Node>? = null
    /**
     * Null means no successful capability result yet. An empty set means no node advertises a
     * capability.
     */
    var wearNodesWithApp: Set<Node>? = null
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ButterflyOnWatchState
    lateinit var mGoogleApiClient: GoogleApiClient
    interface ButterflyOnWatchState {
        fun isWearConnected()
        fun isWearAppInstalled(status: Boolean)
    }
    /** Connects a client off the main thread, then ConnectedNodesCheck reports to callback. */
    fun checkWatchConnect(callback: Callback) {
        mGoogleApiClient = GoogleApiClient.Builder(context).addApi(Wearable.API).build()
        // blockingConnect must not run on the main thread, hence the new thread. callback is also
        // invoked on that thread.
        Thread { mGoogleApiClient.blockingConnect(); ConnectedNodesCheck(this, callback).run() }.start()
    }
    /**
     * A new MainScope is created on each call. The two request tasks complete independently, so
     * their listeners may run in either order.
     */
    fun verifyInstallation() = with(MainScope()) {
        launch {
            // Request the capabilities advertised by all known nodes.
            val capabilityClient = Wearable.getCapabilityClient(context)
            val capabilityInfoTask = capabilityClient.getAllCapabilities(CapabilityClient.FILTER_ALL)
            capabilityInfoTask.addOnCompleteListener(CapabilityListener(this@SucculentConnectionHelper))
        }
        launch {
            log(context, "app", "findAllWearDevices")
            // Request all currently connected devices.
            val nodeClient = Wearable.getNodeClient(context)
            val nodeListTask = nodeClient.connectedNodes
            nodeListTask.addOnCompleteListener(ConnectedNodesListener(this@SucculentConnectionHelper))
        }
    }
    /**
     * Handler() uses the Looper of the thread that constructs the helper, so results are delivered
     * on that thread.
     */
    val mResultReceiver: ResultReceiver = object : ResultReceiver(Handler()) {
        override fun onReceiveResult(resultCode: Int, data: Bundle?) {
            super.onReceiveResult(resultCode, data)
            log(context, "common", "onReceiveResult: $resultCode")
            // Code 0 is only logged, code 1 shows a toast, and any other code throws.
            when (resultCode) {
                0 -> {}
                1 -> {
                    toast(context, "Play Store Request Failed. Wear device(s) may not support Play Store, " +
                            " that is, the Wear device may be version 1.0.")
                }
                else -> throw IllegalStateException("Unexpected result $resultCode")
            }
        }
    }
    fun verifyNodeAndUpdateUI() {
        log(context, "app", "verifyNodeAndUpdateUI")
        // let does no null check here, so it and it1 can both be null.
        allConnectedNodes.let {
            wearNodesWithApp.let { it1 ->
                if (it1 == null || it == null) {
                    log(context, "app", "verifyNodeAndUpdateUI: Waiting on Results for both connected nodes and nodes with app")
                    // A connection list known to be empty reports no connection.
                    if (it?.isEmpty() != true) listener.isWearConnected()
                } else if (it.isEmpty()) {
                    // Nothing is reported in this case, even if capable nodes were found.
                    log(context, "app", "verifyNodeAndUpdateUI: Connected nodes empty")
                } else if (it1.isEmpty()) {
                    log(context, "app", "verifyNodeAndUpdateUI: Nodes with app empty")
                    listener.isWearAppInstalled(false)
                } else {
                    // With connected {A, B} and capable {A}, B is collected and false is reported.
                    // With capable {A, B, C}, nothing is collected and true is reported, because
                    // capable nodes that are not connected are ignored.
                    val nodesWithoutApp = ArrayList<Node>()
                    for (node in it) {
                        if (!it1.contains(node)) {
                            nodesWithoutApp.add(node)
                        }
                    }
                    if (nodesWithoutApp.isEmpty()) {
                        listener.isWearAppInstalled(true)
                    } else {
                        // One node without the app is enough to report false.
                        listener.isWearAppInstalled(false)
                    }
                }
            }
        }
    }
}
