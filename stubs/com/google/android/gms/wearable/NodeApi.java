package com.google.android.gms.wearable;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' Wearable.NodeApi: the connected nodes of the Wearable
 * stand-in's paired-device state, for a client connected with Wearable.API.
 */
public final class NodeApi {
    NodeApi() {
    }

    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        if (!client.hasConnectedApi(Wearable.API)) {
            return new PendingResult<>(new GetConnectedNodesResult(
                    new Status(CommonStatusCodes.API_NOT_CONNECTED), new ArrayList<>()));
        }
        return new PendingResult<>(new GetConnectedNodesResult(Status.RESULT_SUCCESS, Wearable.nodes()));
    }

    public static final class GetConnectedNodesResult implements Result {
        private final Status status;
        private final List<Node> nodes;

        GetConnectedNodesResult(Status status, List<Node> nodes) {
            this.status = status;
            this.nodes = nodes;
        }

        public List<Node> getNodes() {
            return nodes;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }
}
