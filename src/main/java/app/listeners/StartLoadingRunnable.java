/*
 * Tells the first connected Wear node to start loading by sending a message on the
 * /succulent_wear_start_loading path. It connects, lists nodes, sends and disconnects. Each call
 * blocks until it is done, so run() must be used off the main thread. It logs the target node id
 * and any failed send through LogKt.log, and leaves the activity's fields untouched.
 */
package app.listeners;

import app.checks.NullChecks;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.nio.charset.StandardCharsets;
import java.util.List;

import midatec.greeneryonwatch.natureplantwatchfaces.LogKt;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;

public final class StartLoadingRunnable implements Runnable {
    public final GoogleApiClient googleClient;
    public final SucculentBaseActivity activity;

    @Override
	public final void run() {
        GoogleApiClient client = googleClient;
        NullChecks.requireParameter(client, "$googleClient");
        SucculentBaseActivity succulentBaseActivity = activity;
        NullChecks.requireParameter(succulentBaseActivity, "this$0");
        client.blockingConnect();
        List<Node> nodes = Wearable.NodeApi.getConnectedNodes(client).await().getNodes();
        NullChecks.requireValue(nodes, "result.nodes");
        boolean hasNodes = true;
        // With no connected nodes there is no message and no log line, and the client is still
        // disconnected.
        if (nodes.isEmpty()) {
            hasNodes = false;
        }
        if (hasNodes) {
            // Only the first listed node is messaged.
            String id = nodes.get(0).getId();
            NullChecks.requireValue(id, "nodes[0].id");
            LogKt.log(succulentBaseActivity, "common", "sendMessage nodeId: " + id);
            String path = "/succulent_wear_start_loading";
            // The payload is the path string itself, encoded as UTF-8.
            byte[] bytes = path.getBytes(StandardCharsets.UTF_8);
            NullChecks.requireValue(bytes, "this as java.lang.String).getBytes(charset)");
            // A failed send is only logged; nothing is retried.
            if (!Wearable.MessageApi.sendMessage(client, id, path, bytes).await().getStatus().isSuccess()) {
                LogKt.log(succulentBaseActivity, "common", "sendMessage ERROR: failed to send Message:");
            }
        }
        client.disconnect();
    }

    public StartLoadingRunnable(GoogleApiClient googleClient, SucculentBaseActivity activity) {
        this.googleClient = googleClient;
        this.activity = activity;
    }
}
