package com.google.android.wearable.playstore;

import android.net.Uri;

/**
 * Stand-in for the Wear support library's PlayStoreAvailability (not served): the content uri
 * where the watch's companion answers whether the paired phone has the Play Store. Nothing here
 * answers it; a run or a test registers a provider for it.
 */
public final class PlayStoreAvailability {
    public static final Uri PLAY_STORE_AVAILABILITY_URI =
            Uri.parse("content://com.google.android.wearable.home/play_store_availability");

    private PlayStoreAvailability() {
    }
}
