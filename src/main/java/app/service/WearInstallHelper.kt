/*
 * Finds the watch nodes connected to the phone and the subset that advertise WEAR_CAPABILITY,
 * reports what it finds, and can open this app's store page on each watch. initialize must run
 * first, because it creates wearClient and nodeClient, and verifyInstallation dereferences both
 * with !!. Both lookup paths write the shared wearNodes and connectedNodes fields.
 * verifyInstallation clears them and runs the two lookups independently, and notifyListener
 * reports only once both are filled. openPlayStoreOnWearDevices reads wearNodes and sends one
 * remote-intent broadcast per node, with failures routed through resultReceiver.
 */
package app.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.ResultReceiver
import android.widget.Toast

import com.google.android.gms.internal.ads.dq
import com.google.android.gms.internal.ads.od0

import q6.i

import r6.k_2
import r6.o
import r6.t_2

import s6.c2_2

import v5.k0_2
import v5.n_2

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WearInstallHelper(val context: Context) {

    /**
     * notifyListener reads this once both node sets are non-null, so it must be assigned before
     * then; verifyInstallation assigns it.
     */
    lateinit var listener: WearStateListener
    var wearClient: k0_2? = null
    var messageClient: s6.e? = null
    var nodeClient: c2_2? = null
    /**
     * All connected nodes; null means this lookup has not finished since the last reset.
     */
    var wearNodes: List<k_2>? = null
    /**
     * The nodes reporting WEAR_CAPABILITY, which notifyListener compares by size against
     * wearNodes.
     */
    var connectedNodes: Set<k_2>? = null

    /**
     * Handler() with no argument binds to the constructing thread's Looper, so this helper must be
     * built on a thread that has one, and results are delivered there.
     */
    val resultReceiver = object : ResultReceiver(Handler()) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            super.onReceiveResult(resultCode, resultData)
            // Code 0 stays silent, 1 shows the toast, and any other code throws; the local failure
            // path in openPlayStoreOnWearDevices sends 1.
            if (resultCode == 0) {
                // Success needs no message
            } else if (resultCode == 1) {
                Toast.makeText(
                    context,
                    "Play Store Request Failed. Wear device(s) may not support Play Store, " +
                            " that is, the Wear device may be version 1.0.",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                throw IllegalStateException("Unexpected result $resultCode")
            }
        }
    }

    val playStoreUri = "market://details?id=${context.packageName}"

    interface InstallCallback {
        fun onInstalled()
        fun onNotInstalled()
    }

    /**
     * Called after each of the two lookups, but reports nothing until both sets are non-null, so
     * only the later completion reaches the listener. Example: 3 nodes with 0 capable gives
     * onNoConnectedDevices; 3 nodes with 2 or 3 capable both give onPartialInstall.
     */
    fun notifyListener() {
        val nodesWithApp = connectedNodes
        val allNodes = wearNodes
        if (nodesWithApp != null && allNodes != null) {
            if (allNodes.isEmpty()) {
                listener.onNoWearDevices()
            } else if (nodesWithApp.isEmpty()) {
                listener.onNoConnectedDevices()
            } else if (nodesWithApp.size < allNodes.size) {
                listener.onPartialInstall()
            } else {
                // Partial and full installs are reported alike
                listener.onPartialInstall()
            }
        }
    }

    /**
     * Creates the clients, then on a new thread chains two lookups, connected nodes first and the
     * capability query second. If either task's m() is false, onNotInstalled is called and the
     * chain stops, leaving the later field unset.
     */
    fun initialize(context: Context, callback: InstallCallback){
        val settings = u5.d_2.a_2.c
        messageClient = s6.e(context, settings)
        nodeClient = c2_2(context, settings)
        Executors.newSingleThreadExecutor()
        c2_2(context, settings)

        val builder = u5.e.a_2(context)
        builder.a(o.c)
        wearClient = builder.b()
        wearClient!!.e()

        Thread {
            nodeClient!!.connectedNodes.o { nodesTask ->
                if (!nodesTask.m()) {
                    callback.onNotInstalled()
                    return@o
                }
                wearNodes = nodesTask.j()

                wearClient!!
                    .getCapability(
                        WEAR_CAPABILITY,
                        k0_2.FILTER_ALL
                    )
                    .o { capabilityTask ->
                        if (!capabilityTask.m()) {
                            callback.onNotInstalled()
                            return@o
                        }
                        connectedNodes = capabilityTask.j().nodes

                        // Both sets must be non-empty: 2 nodes with 1 capable gives onInstalled,
                        // while 2 nodes with 0 capable gives onNotInstalled.
                        if (connectedNodes!!.isNotEmpty() && wearNodes!!.isNotEmpty()) {
                            callback.onInstalled()
                        } else {
                            // Notify listener for partial or no install
                            callback.onNotInstalled()
                        }
                    }
            }
        }.start()
    }

    /**
     * Relies on wearNodes from an earlier lookup and returns silently when it is null or empty.
     */
    fun openPlayStoreOnWearDevices() {

        if(wearNodes.isNullOrEmpty()){
            // Wear devices not found
            return
        }

        val wearClient = c2_2(context, u5.d_2.a_2.c)

        // Create Play Store intent with app's package name
        val intent = Intent(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse(playStoreUri))

        val node = this.wearNodes!!
        // Each node gets its own query and broadcast, and the tasks complete independently, so a
        // failure toast can appear once per failing node.
        for (id in node) {

            val nodeId = id.id

            // Ask the node which package handles remote store intents
            val builder = n_2.a_2<Any, String>()
            builder.a = dq(wearClient, 9, nodeId)
            builder.c = arrayOf(t_2.a)
            builder.d = 24023
            val task = wearClient.d(0, builder.a())

            task.o(object : q6.d_2<String> {
                override fun a(task: i<String>) {
                    if (task.m()) {
                        var appName = task.j()
                        if (appName == null || appName.isEmpty()) {
                            // Fall back to the Wear OS companion app
                            appName = "com.google.android.wearable.app"
                        }

                        // Send intent to store
                        context.sendBroadcast(
                            Intent(
                                "com.google.android.wearable.intent.action.REMOTE_INTENT"
                            ).setPackage(appName)
                                .putExtra("com.google.android.wearable.intent.extra.INTENT", intent)
                                .putExtra(
                                    "com.google.android.wearable.intent.extra.NODE_ID",
                                    id.id
                                )
                                .putExtra(
                                    "com.google.android.wearable.intent.extra.RESULT_RECEIVER",
                                    resultReceiver?.let {
                                        // The receiver is written to a Parcel and read back
                                        // through CREATOR, and the rebuilt instance is what goes
                                        // into the extra; the Parcel is recycled once it has been
                                        // read.
                                        val parcel = Parcel.obtain()
                                        it.writeToParcel(parcel, 0)
                                        parcel.setDataPosition(0)
                                        val clone: ResultReceiver =
                                            ResultReceiver.CREATOR.createFromParcel(parcel)
                                        parcel.recycle()
                                        clone
                                    }
                                )
                        )

                    } else {
                        // A failed query is reported locally with code 1, which shows the failure
                        // toast.
                        resultReceiver.send(1, null)
                    }
                }
            })

        }
    }

    /**
     * Clearing both sets first makes notifyListener wait for this call's results instead of
     * reusing values left by initialize. The two sibling coroutines only start tasks and register
     * completion handlers. A task whose m() is false leaves its set null, so the listener is then
     * never notified.
     */
    fun verifyInstallation(listener: WearStateListener) {
        wearNodes = null
        connectedNodes = null
        this.listener = listener

        CoroutineScope(Dispatchers.Main).launch {
            launch {
                od0.i(context, "1 findWearDevicesWithApp")
                withContext(Dispatchers.Main) {
                    wearClient!!
                        .getCapability(
                            WEAR_CAPABILITY,
                            k0_2.FILTER_ALL
                        )
                        .o { result ->
                            if (result.m()) {
                                connectedNodes = result.j().nodes
                                notifyListener()
                            }
                        }
                }
            }

            launch {
                od0.i(context, "5 findAllWearDevices")
                withContext(Dispatchers.Main) {
                    nodeClient!!.connectedNodes.o {
                        if (it.m()) {
                            wearNodes = it.j()
                            notifyListener()
                        }
                    }
                }
            }
        }
    }
}
