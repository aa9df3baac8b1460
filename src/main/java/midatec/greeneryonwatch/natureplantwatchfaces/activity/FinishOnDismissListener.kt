/*
 * Finishes the given subscribe screen whenever the premium check's callback reports a dismissal.
 */
package midatec.greeneryonwatch.natureplantwatchfaces.activity

import hb.PremiumChecker

class FinishOnDismissListener(private val activity: SucculentSubscribeActivity) :
    PremiumChecker.Callback {
    override fun onDismiss() {
        activity.finish()
    }
}
