package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/** Stand-in for Google Play services' NodeClient: the connected nodes of the Wearable stand-in's state. */
public final class NodeClient {
    NodeClient() {
    }

    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(Wearable.nodes());
    }
}
