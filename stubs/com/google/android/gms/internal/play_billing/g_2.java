package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Stand-in for Play Billing's immutable list: s(c) is an unmodifiable copy. */
public final class g_2 {
    public static <E> List<E> s(Collection<E> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
