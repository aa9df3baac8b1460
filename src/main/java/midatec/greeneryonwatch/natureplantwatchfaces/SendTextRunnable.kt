/*
 * Sends the string held in the shared reference as a message to the first connected Wear node. It
 * connects, looks up nodes and sends, all as blocking calls, so it must run off the main thread.
 */
package midatec.greeneryonwatch.natureplantwatchfaces

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.wearable.Wearable

import kotlin.jvm.internal.Ref

internal class SendTextRunnable(private val client: GoogleApiClient, val ref: Ref.ObjectRef<String?>) :
    Runnable {
    override fun run() {
        client.blockingConnect()
        val result = Wearable.NodeApi.getConnectedNodes(client).await()
        val nodes = result.nodes
        // With no connected node nothing is sent, but the client is still disconnected; when a
        // node exists, ref.element must be non-null or the !! throws.
        if (nodes.isNotEmpty()) {
            val node = nodes[0].id
            Wearable.MessageApi.sendMessage(
                client,
                node,
                "",
                ref.element!!.toByteArray()
            ).await()
        }
        client.disconnect()
    }
}
