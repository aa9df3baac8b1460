package android.support.wearable.complications;

/**
 * Stand-in for the Wear support library's ComplicationProviderInfo: the provider set for a
 * complication. The stand-in host has none set, so none is ever made here.
 */
public final class ComplicationProviderInfo {
    private ComplicationProviderInfo() {
    }
}
