package app.listeners;

import app.checks.NullChecks;
import app.gms.ApiClient;
import app.gms.internal.ApiClientImpl;
import app.text.CharsetConstants;
import app.wear.ConnectedNodesResult;
import app.wear.MessageSendResult;
import app.wear.WearApis;
import app.wear.WearNode;
import app.wear.internal.GetNodesCall;
import app.wear.internal.SendMessageCall;

import java.util.List;
import java.util.concurrent.TimeUnit;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentShortcutActivity;

/**
 * Sends the given text to the first connected wear node on "/message_path". It blocks while
 * connecting and awaiting, so it runs off the main thread.
 */
public final class SendMessageRunnable implements Runnable {
    public final ApiClient googleClient;
    public final String message;
    public final SucculentShortcutActivity activity;

    @Override
	public final void run() {
        int i = SucculentShortcutActivity.initMarker;
        ApiClient client = googleClient;
        NullChecks.requireParameter(client, "$googleClient");
        String messageText = message;
        NullChecks.requireParameter(messageText, "$message");
        SucculentBaseActivity succulentBaseActivity = activity;
        NullChecks.requireParameter(succulentBaseActivity, "this$0");
        client.connectBlocking(TimeUnit.MILLISECONDS);
        WearApis.nodeApi.getClass();
        List<WearNode> nodes = ((ConnectedNodesResult) client.execute(new GetNodesCall(client)).await()).getNodes();
        NullChecks.requireValue(nodes, "result.nodes");
        boolean hasNodes = true;
        // With no connected node, nothing is sent and hasChanges stays true.
        if (nodes.isEmpty()) {
            hasNodes = false;
        }
        if (hasNodes) {
            String id = nodes.get(0).getId();
            NullChecks.requireValue(id, "nodes[0].id");
            com.bumptech.glide.j_2 messageApi = WearApis.messageApi;
            // The message is sent as its bytes in the shared default charset.
            byte[] bytes = messageText.getBytes(CharsetConstants.DEFAULT);
            NullChecks.requireValue(bytes, "this as java.lang.String).getBytes(charset)");
            messageApi.getClass();
            // hasChanges is cleared only when the send reports success. A failure keeps the edit
            // marked as unsaved.
            if (((MessageSendResult) client.execute(new SendMessageCall(client, id, "/message_path", bytes)).await()).getStatus().isSuccess()) {
                succulentBaseActivity.hasChanges = false;
            }
        }
        // This is skipped if an earlier call throws.
        client.disconnect();
    }

    public SendMessageRunnable(ApiClientImpl dialogInterface, String string, SucculentShortcutActivity activity) {
        this.googleClient = dialogInterface;
        this.message = string;
        this.activity = activity;
    }
}
