/*
 * Handles the asynchronous reply to a complication provider query by logging the received provider
 * info, which may be null, under the "wear" tag through the face.
 */
package midatec.greeneryonwatch.natureplantwatchfaces

import android.support.wearable.complications.ComplicationProviderInfo
import android.support.wearable.complications.ProviderInfoRetriever

internal class InitialComplicationsCallback(
    private val face: SucculentWatchFace,
    private val engine: SucculentWatchFace.Engine
) : ProviderInfoRetriever.OnProviderInfoReceivedCallback() {

    override fun onProviderInfoReceived(complicationId: Int, info: ComplicationProviderInfo?) {
        face.log("wear", "onProviderInfoReceived: $info")
    }
}
