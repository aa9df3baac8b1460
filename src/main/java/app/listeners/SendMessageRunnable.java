/*
 * Sends the held text to the first connected Wear node through the Wearable message API, and
 * clears the activity's hasChanges once delivery succeeds. It connects, lists nodes, sends and
 * disconnects in that order. Each step blocks until it completes, so run() belongs on a background
 * thread rather than the main thread.
 */
package app.listeners;

import app.checks.NullChecks;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.nio.charset.StandardCharsets;
import java.util.List;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;

public final class SendMessageRunnable implements Runnable {
    public final GoogleApiClient googleClient;
    public final String message;
    public final SucculentBaseActivity activity;

    @Override
	public final void run() {
        GoogleApiClient client = googleClient;
        NullChecks.requireParameter(client, "$googleClient");
        String messageText = message;
        NullChecks.requireParameter(messageText, "$message");
        SucculentBaseActivity succulentBaseActivity = activity;
        NullChecks.requireParameter(succulentBaseActivity, "this$0");
        client.blockingConnect();
        List<Node> nodes = Wearable.NodeApi.getConnectedNodes(client).await().getNodes();
        NullChecks.requireValue(nodes, "result.nodes");
        // With no connected nodes nothing is sent and hasChanges keeps its value. The client is
        // still disconnected below.
        boolean hasNodes = true;
        if (nodes.isEmpty()) {
            hasNodes = false;
        }
        if (hasNodes) {
            // Only the first node in the returned list receives the message, even when several are
            // connected.
            String id = nodes.get(0).getId();
            NullChecks.requireValue(id, "nodes[0].id");
            // The message is sent as its UTF-8 bytes.
            byte[] bytes = messageText.getBytes(StandardCharsets.UTF_8);
            NullChecks.requireValue(bytes, "this as java.lang.String).getBytes(charset)");
            // The message goes to the fixed path /message_path. hasChanges is reset only on a
            // success status, so a failed send leaves it as it was.
            if (Wearable.MessageApi.sendMessage(client, id, "/message_path", bytes).await().getStatus().isSuccess()) {
                succulentBaseActivity.hasChanges = false;
            }
        }
        client.disconnect();
    }

    public SendMessageRunnable(GoogleApiClient googleClient, String message, SucculentBaseActivity activity) {
        this.googleClient = googleClient;
        this.message = message;
        this.activity = activity;
    }
}
