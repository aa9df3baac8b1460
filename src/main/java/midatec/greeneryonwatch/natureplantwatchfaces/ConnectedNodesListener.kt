/*
 * Stores the result of the connected-node request in helper.allConnectedNodes. It signals a
 * connection for each node and then lets helper.verifyNodeAndUpdateUI compare the list with the
 * capable nodes.
 */
package midatec.greeneryonwatch.natureplantwatchfaces

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.Node

class ConnectedNodesListener(private val helper: SucculentConnectionHelper) : OnCompleteListener<List<Node>> {
    override fun onComplete(task: Task<List<Node>>) {

        if (task.isSuccessful) {
            log(helper.context, "app", "ConnectedNodes request succeeded.")
            helper.allConnectedNodes = task.getResult()
           // isWearConnected is called once per node: three nodes give three calls, and an empty
           // list gives none.
           helper.allConnectedNodes?.forEach{
               helper.listener.isWearConnected()
               log(helper.context, "app", "onComplete: allConnectedNodes ${it.displayName}")
           }
            helper.verifyNodeAndUpdateUI()
        } else {
            // allConnectedNodes is left unchanged and no reconciliation runs.
            log(helper.context, "app", "ConnectedNodes request failed to return any results.")
        }
    }
}
