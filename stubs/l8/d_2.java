package l8;

/** Stand-in for the outside callback that PurchaseRestoreListener also serves: c(scope) hands back a value. */
public interface d_2 {
    Object c(w_2 scope);
}
