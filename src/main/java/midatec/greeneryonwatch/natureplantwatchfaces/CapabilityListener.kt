/*
 * Handles the result of the request for all advertised capabilities. On success it merges every
 * node from every capability into helper.wearNodesWithApp, reports connection and install status
 * to helper.listener, and then lets helper.verifyNodeAndUpdateUI compare it with the
 * connected-node list, which ConnectedNodesListener may fill before or after this result. On
 * failure nothing is reported or stored.
 */
package midatec.greeneryonwatch.natureplantwatchfaces

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.CapabilityInfo

class CapabilityListener(private val helper: SucculentConnectionHelper) : OnCompleteListener<Map<String, CapabilityInfo>> {
    override fun onComplete(task: Task<Map<String, CapabilityInfo>>) {
        if (task.isSuccessful) {
            log(helper.context, "app", "Capability request succeeded.")
            // Merging into a set removes duplicates: if node A advertises two capabilities, the
            // flatMap gives [A, A] and the set has size 1.
            helper.wearNodesWithApp = task.getResult().values.flatMap { it.nodes }.toSet()
            log(helper.context, "app", "wearNodesWithApp:${helper.wearNodesWithApp!!.size}")
            if (!helper.wearNodesWithApp.isNullOrEmpty()) {
                helper.listener.isWearConnected()
                helper.listener.isWearAppInstalled(true)
            } else {
                // With no capable nodes, a known non-empty connection list means the app is
                // missing. An empty list reports nothing. If nodes are still pending, false is
                // reported straight away.
                if (helper.allConnectedNodes != null) {
                    helper.allConnectedNodes?.let {
                        log(helper.context, "app", "allConnectedNodes:${it.size}")
                        if (it.isNotEmpty()) {
                            helper.listener.isWearConnected()
                            helper.listener.isWearAppInstalled(false)
                        }
                    }
                } else {
                    helper.listener.isWearAppInstalled(false)
                }
            }
           // Reconciliation runs whether or not capable nodes were found, so status may be
           // reported again right after the calls above.
           helper.verifyNodeAndUpdateUI()
        } else {
            // wearNodesWithApp keeps its previous value, possibly null, and verifyNodeAndUpdateUI
            // is not called.
            log(helper.context, "app", "Capability request failed to return any results.")
        }
    }
}
