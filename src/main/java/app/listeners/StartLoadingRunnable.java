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

import com.google.android.gms.internal.ads.od0;

import java.util.List;
import java.util.concurrent.TimeUnit;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;

/**
 * Tells the first connected wear node to start loading. connectBlocking and await block the
 * calling thread, so this needs a background thread.
 */
public final class StartLoadingRunnable implements Runnable {
    public final ApiClient googleClient;
    public final SucculentBaseActivity activity;

    @Override
	public final void run() {
        int i = SucculentBaseActivity.initMarker;
        ApiClient client = googleClient;
        NullChecks.requireParameter(client, "$googleClient");
        SucculentBaseActivity succulentBaseActivity = activity;
        NullChecks.requireParameter(succulentBaseActivity, "this$0");
        client.connectBlocking(TimeUnit.MILLISECONDS);
        WearApis.nodeApi.getClass();
        List<WearNode> nodes = ((ConnectedNodesResult) client.execute(new GetNodesCall(client)).await()).getNodes();
        NullChecks.requireValue(nodes, "result.nodes");
        boolean hasNodes = true;
        // With no connected node, nothing is sent and the client is only disconnected.
        if (nodes.isEmpty()) {
            hasNodes = false;
        }
        if (hasNodes) {
            // Only the first node in the list receives the message, even when several are
            // connected.
            String id = nodes.get(0).getId();
            NullChecks.requireValue(id, "nodes[0].id");
            od0.i(succulentBaseActivity, "sendMessage nodeId: " + id);
            com.bumptech.glide.j_2 messageApi = WearApis.messageApi;
            String path = "/succulent_wear_start_loading";
            // The payload is the path string itself, encoded with the shared default charset.
            byte[] bytes = path.getBytes(CharsetConstants.DEFAULT);
            NullChecks.requireValue(bytes, "this as java.lang.String).getBytes(charset)");
            messageApi.getClass();
            if (!((MessageSendResult) client.execute(new SendMessageCall(client, id, path, bytes)).await()).getStatus().isSuccess()) {
                // A failed send is only logged. The activity state is left unchanged either way.
                od0.i(succulentBaseActivity, "sendMessage ERROR: failed to send Message:");
            }
        }
        // This is skipped if anything above throws, in which case the client stays connected.
        client.disconnect();
    }

    public StartLoadingRunnable(ApiClientImpl dialogInterface, SucculentBaseActivity activity) {
        this.googleClient = dialogInterface;
        this.activity = activity;
    }
}
