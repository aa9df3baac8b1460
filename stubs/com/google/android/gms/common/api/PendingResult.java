package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' PendingResult: the answer of a GoogleApiClient call. The
 * stand-in data layer answers at once, so await() hands back the result the call made.
 */
public final class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }
}
