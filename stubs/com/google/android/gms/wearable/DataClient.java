package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Stand-in for Google Play services' DataClient: a put item is recorded in Wearable.putDataItems
 * (the stand-in's store, which a run hands to the watch), and an asset's bytes are read back.
 */
public final class DataClient {
    DataClient() {
    }

    public Task<DataItem> putDataItem(PutDataRequest request) {
        DataItem item = new DataItem(request.getUri(), request.dataMap);
        Wearable.putDataItems.add(item);
        TaskCompletionSource<DataItem> source = new TaskCompletionSource<>();
        source.setResult(item);
        return source.getTask();
    }

    public Task<GetFdForAssetResponse> getFdForAsset(Asset asset) {
        TaskCompletionSource<GetFdForAssetResponse> source = new TaskCompletionSource<>();
        source.setResult(new GetFdForAssetResponse(new ByteArrayInputStream(asset.data)));
        return source.getTask();
    }

    public static final class GetFdForAssetResponse {
        private final InputStream inputStream;

        GetFdForAssetResponse(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        public InputStream getInputStream() {
            return inputStream;
        }
    }
}
