/*
 * Blocking check that asks the legacy NodeApi for connected nodes and reports success if at least
 * one exists, otherwise failed.
 */
package midatec.greeneryonwatch.natureplantwatchfaces

import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable

class ConnectedNodesCheck (private val helper: SucculentConnectionHelper, private val callback: SucculentConnectionHelper.Callback) : Runnable {

    override fun run () {
        // await blocks the thread, so run needs a connected client and a background thread.
        val nodes: MutableList<Node> = Wearable.NodeApi.getConnectedNodes(helper.mGoogleApiClient)
            .await()
            .nodes
        if (nodes.isNotEmpty()) {
            callback.success()
        } else {
            callback.failed()
        }
    }
}
