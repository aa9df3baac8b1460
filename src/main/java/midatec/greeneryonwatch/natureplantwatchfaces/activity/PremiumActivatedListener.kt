/*
 * When premium is activated, shows a short toast and stores premium as on with type 1 in the
 * activity's billing preferences. It then sends a back press through the dispatcher, so the
 * activity's registered back callback decides where to go.
 */
package midatec.greeneryonwatch.natureplantwatchfaces.activity

import android.widget.Toast
import qa.PremiumActivation

class PremiumActivatedListener(private val activity: SucculentSubscribeActivity) : PremiumActivation.Listener {
    override fun onActivated() {
        Toast.makeText(
            activity,
            "Premium Activated Successfully.",
            Toast.LENGTH_SHORT
        ).show()
        activity.succulentPreferenceBilling.setPremium(true)
        activity.succulentPreferenceBilling.setPremiumType(1)
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
