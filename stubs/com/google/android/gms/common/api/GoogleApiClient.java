package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' GoogleApiClient. Its host (Google Play services talking to a
 * paired device) can't run here; connecting only marks the client connected, and the Wearable
 * stand-in answers calls on a connected client from the paired-device state it holds.
 */
public class GoogleApiClient {
    private final List<Api> apis;
    private volatile boolean connected;

    GoogleApiClient(List<Api> apis) {
        this.apis = apis;
    }

    public ConnectionResult blockingConnect() {
        connected = true;
        return ConnectionResult.RESULT_SUCCESS;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean hasConnectedApi(Api api) {
        return connected && apis.contains(api);
    }

    public static final class Builder {
        private final List<Api> apis = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(apis);
        }
    }
}
