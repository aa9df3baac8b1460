package com.google.android.gms.wearable;

import java.util.Iterator;
import java.util.List;

/** Stand-in for Google Play services' DataEventBuffer: the data events of one delivery. */
public final class DataEventBuffer implements Iterable<DataEvent> {
    private final List<DataEvent> events;

    DataEventBuffer(List<DataEvent> events) {
        this.events = events;
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return events.iterator();
    }
}
