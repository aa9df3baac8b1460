package com.google.android.gms.wearable;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.Api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Google Play services' Wearable data layer. Its host, Google Play services with a
 * paired device, can't run here, so this class holds the paired-device state that a run or a test
 * sets, and the data layer answers from it:
 * - connect(node, capabilities...) makes a node connected and advertising those capabilities;
 *   none is connected by default. reset() forgets everything below.
 * - sentMessages records each message delivered to a connected node (node id, path, bytes).
 * - putDataItems records each data item put; changedDataItems() hands them to a
 *   WearableListenerService.onDataChanged as TYPE_CHANGED events.
 */
public final class Wearable {
    public static final Api API = new Api("Wearable.API");
    public static final NodeApi NodeApi = new NodeApi();
    public static final MessageApi MessageApi = new MessageApi();

    /** The node this program runs on: the source of the data items it puts. */
    static final String LOCAL_NODE_ID = "local";

    /** Connected nodes in the order they connected, each with the capabilities it advertises. */
    private static final Map<Node, Set<String>> connectedNodes = new LinkedHashMap<>();
    public static final List<MessageEvent> sentMessages = new CopyOnWriteArrayList<>();
    public static final List<DataItem> putDataItems = new CopyOnWriteArrayList<>();

    private Wearable() {
    }

    public static synchronized void connect(Node node, String... capabilities) {
        connectedNodes.put(node, Set.of(capabilities));
    }

    public static synchronized void reset() {
        connectedNodes.clear();
        sentMessages.clear();
        putDataItems.clear();
    }

    public static DataEventBuffer changedDataItems() {
        List<DataEvent> events = new ArrayList<>();
        for (DataItem item : putDataItems) {
            events.add(new DataEvent(DataEvent.TYPE_CHANGED, item));
        }
        return new DataEventBuffer(events);
    }

    static synchronized List<Node> nodes() {
        return new ArrayList<>(connectedNodes.keySet());
    }

    /** Delivers a message to a connected node; false when no such node is connected. */
    static synchronized boolean send(String nodeId, String path, byte[] data) {
        if (!connectedNodes.containsKey(new Node(nodeId, ""))) {
            return false;
        }
        sentMessages.add(new MessageEvent(nodeId, path, data));
        return true;
    }

    static synchronized Map<Node, Set<String>> capabilities() {
        return new LinkedHashMap<>(connectedNodes);
    }

    static Uri uri(String path) {
        return new Uri.Builder().scheme("wear").authority(LOCAL_NODE_ID).path(path).build();
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient();
    }

    public static DataClient getDataClient(Context context) {
        return new DataClient();
    }
}
