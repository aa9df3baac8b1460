package android.support.wearable.complications;

import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Wear support library's ProviderInfoRetriever (not served). Its host, the
 * watch's complication system, can't run here and has no provider set for any complication, so
 * each asked id is answered, on the given executor, with no provider (null).
 */
public final class ProviderInfoRetriever {
    private final Executor executor;

    public ProviderInfoRetriever(Context context, Executor executor) {
        this.executor = executor;
    }

    public void retrieveProviderInfo(OnProviderInfoReceivedCallback callback, ComponentName watchFace, int... complicationIds) {
        executor.execute(() -> {
            for (int id : complicationIds) {
                callback.onProviderInfoReceived(id, null);
            }
        });
    }

    public abstract static class OnProviderInfoReceivedCallback {
        public abstract void onProviderInfoReceived(int complicationId, ComplicationProviderInfo info);
    }
}
