package com.google.android.gms.wearable;

import android.net.Uri;

/** Stand-in for Google Play services' PutDataRequest: a data item ready to be put. */
public final class PutDataRequest {
    private final Uri uri;
    final DataMap dataMap;

    PutDataRequest(Uri uri, DataMap dataMap) {
        this.uri = uri;
        this.dataMap = dataMap;
    }

    public Uri getUri() {
        return uri;
    }
}
