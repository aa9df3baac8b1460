package com.google.android.gms.internal.ads;

/** Stand-in for the pending-purchases setting that Play Billing's client is built with (nothing to set here). */
public final class f1_2 {
}
