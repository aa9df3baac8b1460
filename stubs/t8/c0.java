package t8;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the list type that Play Billing's product query is built from. */
public final class c0<E> extends ArrayList<E> {
    public c0(Collection<? extends E> items) {
        super(items);
    }
}
