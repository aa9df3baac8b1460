package com.google.android.gms.wearable;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Play services' Wearable.MessageApi: a message to a connected node of the
 * Wearable stand-in's paired-device state is recorded in Wearable.sentMessages; to any other node,
 * or on a client not connected with Wearable.API, it fails.
 */
public final class MessageApi {
    MessageApi() {
    }

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        if (!client.hasConnectedApi(Wearable.API)) {
            return new PendingResult<>(new SendMessageResult(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        }
        boolean sent = Wearable.send(nodeId, path, data);
        return new PendingResult<>(new SendMessageResult(sent ? Status.RESULT_SUCCESS : new Status(CommonStatusCodes.ERROR)));
    }

    /** A message without a path. */
    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, byte[] data) {
        return sendMessage(client, nodeId, "", data);
    }

    public static final class SendMessageResult implements Result {
        private final Status status;

        SendMessageResult(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }
}
