package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Google Play services' CapabilityClient: the capabilities that the nodes of the
 * Wearable stand-in's state advertise. Every node known here is connected, so any filter gives all.
 */
public final class CapabilityClient {
    public static final int FILTER_ALL = 0;

    CapabilityClient() {
    }

    public Task<Map<String, CapabilityInfo>> getAllCapabilities(int filter) {
        Map<String, Set<Node>> byName = new HashMap<>();
        for (Map.Entry<Node, Set<String>> entry : Wearable.capabilities().entrySet()) {
            for (String name : entry.getValue()) {
                byName.computeIfAbsent(name, k -> new HashSet<>()).add(entry.getKey());
            }
        }
        Map<String, CapabilityInfo> result = new HashMap<>();
        byName.forEach((name, nodes) -> result.put(name, new CapabilityInfo(name, nodes)));
        return Tasks.forResult(result);
    }
}
