/*
 * Shows the premium subscription screen: it inflates and binds the layout, shows the stored price,
 * and starts billing setup only when PremiumChecker.check returns true. The billingClient field is
 * created in startBillingSetup and is later used by onResume's query and by consumePurchase, so
 * both need setup to have run first. A purchase flows from handlePurchase, which writes the
 * preference flags, into consumePurchase, whose listener receives the result. The check's dismiss
 * callback and the back callback both finish the screen, and goBack's delayed back press reaches
 * the back callback. Both first open the watch background screen when the intent's FROM extra is
 * "Splash".
 */
package midatec.greeneryonwatch.natureplantwatchfaces.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBindings
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.f1_2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.SnackbarManager
import app.billing.SucculentPreferenceBilling
import d3.a_2
import d3.b_2
import d3.e
import d3.i
import d3.o
import d3.s_2
import d3.z_2
import app.databinding.SubscribeLayoutBinding
import app.listeners.ActionClickListener
import app.listeners.AnalogToggleClickListener
import app.listeners.BillingSetupListener
import app.listeners.PromotionClickListener
import app.listeners.PurchaseConsumedListener
import app.listeners.PurchaseUpdateListener
import app.listeners.PurchasesUpdatedHandler
import app.listeners.RestoreClickListener
import hb.PremiumChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import midatec.greeneryonwatch.natureplantwatchfaces.R

class SucculentSubscribeActivity : AppCompatActivity() {

    @JvmField var billingClient: b_2? = null
    lateinit var binding: SubscribeLayoutBinding
    /**
     * Set to this in onCreate and passed to the client constructor; being lateinit, it makes
     * startBillingSetup fail if that runs before onCreate sets it.
     */
    lateinit var context: SucculentSubscribeActivity
    /**
     * Created in onCreate; PremiumActivatedListener writes the premium flags through it and
     * handlePurchase writes the purchase flags.
     */
    lateinit var succulentPreferenceBilling: SucculentPreferenceBilling
    @JvmField val productDetails = ArrayList<e>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout =
            layoutInflater.inflate(
                R.layout.activity_subscription,
                null,
                false
            )
        // Advanced before each lookup, so when the block bails out the exception below can name
        // the exact view that failed.
        var missingId = R.id.bg_img_view
        // Looks up every required view; missingId holds the first one not found
        val bound = run bind@{
            // Some views are only checked for presence and are not kept, yet removing one from the
            // layout still makes onCreate throw.
            if (ViewBindings.findChildViewById(layout, missingId) as AppCompatImageView? == null) return@bind false
            missingId = R.id.button_view
            val buttonView = ViewBindings.findChildViewById(layout, missingId) as FrameLayout? ?: return@bind false
            missingId = R.id.cancel
            val cancel = ViewBindings.findChildViewById(layout, missingId) as AppCompatImageView? ?: return@bind false
            missingId = R.id.constraintLayout2
            if (ViewBindings.findChildViewById(layout, missingId) as LinearLayout? == null) return@bind false
            missingId = R.id.constraintLayout4
            if (ViewBindings.findChildViewById(layout, missingId) as LinearLayout? == null) return@bind false
            missingId = R.id.enterPromotion
            val enterPromotion = ViewBindings.findChildViewById(layout, missingId) as TextView? ?: return@bind false
            missingId = R.id.loadProducts
            val loadProducts = ViewBindings.findChildViewById(layout, missingId) as FrameLayout? ?: return@bind false
            // The layout root must be a ConstraintLayout; it is passed twice to the binding.
            val root = layout as ConstraintLayout
            missingId = R.id.premium_image
            if (ViewBindings.findChildViewById(layout, missingId) as ImageView? == null) return@bind false
            missingId = R.id.product_name
            if (ViewBindings.findChildViewById(layout, missingId) as TextView? == null) return@bind false
            missingId = R.id.product_price
            val productPrice = ViewBindings.findChildViewById(layout, missingId) as TextView? ?: return@bind false
            missingId = R.id.restore
            val restore = ViewBindings.findChildViewById(layout, missingId) as TextView? ?: return@bind false
            missingId = R.id.textView6
            if (ViewBindings.findChildViewById(layout, missingId) as TextView? == null) return@bind false
            missingId = R.id.textView7
            if (ViewBindings.findChildViewById(layout, missingId) as ImageView? == null) return@bind false
            missingId = R.id.txt_continue
            val txtContinue = ViewBindings.findChildViewById(layout, missingId) as TextView? ?: return@bind false
            binding = SubscribeLayoutBinding(
                root, buttonView, cancel, enterPromotion, loadProducts,
                root, productPrice, restore, txtContinue
            )
            true
        }
        // A missing view fails fast with its resource name before any content is set; for example,
        // a layout without the restore view reports the restore ID.
        if (!bound) {
            throw NullPointerException(
                "Missing required view with ID: " + layout.resources.getResourceName(missingId)
            )
        }
        setContentView(layout)
        context = this@SucculentSubscribeActivity
        succulentPreferenceBilling = SucculentPreferenceBilling(this)
        // Shows the last stored price, or "120.00" when the preference has no value.
        val price = succulentPreferenceBilling.getString("product_data_price", "120.00")
        binding.productPrice.text = price

        // Billing setup starts only when the check returns true; otherwise no client is made and
        // onResume does nothing.
        if (PremiumChecker.check(
                this,
                object : PremiumChecker.Callback {
                    override fun onDismiss() {
                        if (intent.hasExtra("FROM")) {
                            // getStringExtra may return null, and Kotlin's nullable equals then
                            // gives false, so only an exact "Splash" value opens the watch
                            // background screen before finish().
                            if (intent.getStringExtra("FROM").equals("Splash")) {
                                startActivity(Intent(this@SucculentSubscribeActivity,
                                    SucculentSelectWatchBGActivity::class.java))
                            }
                        }
                        finish()
                    }
                },
                R.style.AlertDialogTheme
            )
        ) {
            startBillingSetup()
        }

        // What each button does lives in its listener, which receives this activity and a number;
        // go by the listener's code, not its name.
        binding.cancel.setOnClickListener(AnalogToggleClickListener(this,1))
        binding.restore.setOnClickListener(ActionClickListener(2, this))
        binding.txtContinue.setOnClickListener(PromotionClickListener(this,1))
        binding.enterPromotion.setOnClickListener(RestoreClickListener(this,1))
        // Registered with this activity as owner and enabled, so back presses run this, including
        // those dispatched by goBack and PremiumActivatedListener. It repeats the dismiss routing,
        // so keep the two in step.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (intent.hasExtra("FROM")) {
                    if (intent.getStringExtra("FROM").equals("Splash")) {
                        startActivity(Intent(this@SucculentSubscribeActivity,
                            SucculentSelectWatchBGActivity::class.java))
                    }
                }
                finish()
            }
        })
    }

    companion object {
        @JvmStatic
        fun showSnackbar(layout: ConstraintLayout, message: String) {
            var parentView: ViewGroup? = null
            var view: View? = layout
            // Walks up from the given view and stops at a CoordinatorLayout or the window's
            // content frame. Any other FrameLayout is remembered but overwritten by ones higher
            // up, so if layout sits in FrameLayout A inside FrameLayout B and neither stops the
            // walk, B is used.
            while (view != null) {
                if (view is CoordinatorLayout || (view is FrameLayout && view.id == android.R.id.content)) {
                    parentView = view as ViewGroup
                    break
                }
                if (view is FrameLayout) {
                    parentView = view
                }
                val parent = view.parent
                view = parent as? View
            }
            // Throws IllegalArgumentException when no FrameLayout or CoordinatorLayout lies above
            // the view, for example when the view has no parents.
            requireNotNull(parentView) { "No suitable parent found from the given view. Please provide a valid view." }
            val context = parentView.context
            val inflater = LayoutInflater.from(context)
            val attrs = Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS
            val themeAttributesArray = context.obtainStyledAttributes(attrs)
            // getResourceId gives -1 for an attribute the theme does not resolve; the array is
            // recycled right after the two reads.
            val backgroundColorId =
                themeAttributesArray.getResourceId(0, -1)
            val maxWidthId = themeAttributesArray.getResourceId(1, -1)
            themeAttributesArray.recycle()

            // The material include layout is used only when both attributes resolve; if either is
            // -1, the design layout is used.
            val layoutId = if (backgroundColorId != -1 && maxWidthId != -1) {
                R.layout.mtrl_layout_snackbar_include
            } else {
                R.layout.design_layout_snackbar_include
            }

            val content = inflater.inflate(
                layoutId, parentView, false
            ) as SnackbarContentLayout
            val snackbar = Snackbar(context, parentView, content, content)
            // The message goes on the content view the Snackbar wrapped, which is its first child.
            val subView = snackbar.view.getChildAt(0) as SnackbarContentLayout
            subView.messageView.text = message
            // -1 is Snackbar.LENGTH_SHORT.
            snackbar.duration = -1

            // Hands the snackbar to the manager, replacing or queueing behind the one shown
            val manager = SnackbarManager.getInstance()
            val duration = snackbar.getDuration()
            val managerCallback = snackbar.managerCallback
            // Everything below reads and writes the shared manager records, so it stays under
            // manager.lock.
            synchronized(manager.lock) {
                // If this snackbar is already current, only its duration is updated, and its
                // timeout is restarted by clearing its pending handler messages and rescheduling.
                if (manager.isCurrentSnackbarLocked(managerCallback)) {
                    val current = manager.currentSnackbar
                    current.duration = duration
                    manager.handler.removeCallbacksAndMessages(current)
                    manager.scheduleTimeoutLocked(manager.currentSnackbar)
                } else {
                    val next = manager.nextSnackbar
                    // If this snackbar is already queued next, only its duration changes;
                    // otherwise it replaces whatever was queued, so at most one record waits.
                    if (next != null && managerCallback != null && next.callback.get() === managerCallback) {
                        manager.nextSnackbar.duration = duration
                    } else {
                        manager.nextSnackbar = SnackbarManager.SnackbarRecord(duration, managerCallback)
                    }
                    val current = manager.currentSnackbar
                    // If a current snackbar exists and cancelSnackbarLocked(current, 4) returns
                    // true, nothing more happens here; otherwise the queued record is promoted to
                    // current and shown.
                    if (current == null || !manager.cancelSnackbarLocked(current, 4)) {
                        manager.currentSnackbar = null
                        val pending = manager.nextSnackbar
                        if (pending != null) {
                            manager.currentSnackbar = pending
                            manager.nextSnackbar = null
                            // callback.get() can return null, and in that case the current slot is
                            // cleared and nothing is shown.
                            val callback = pending.callback.get()
                            if (callback != null) {
                                callback.show()
                            } else {
                                manager.currentSnackbar = null
                            }
                        }
                    }
                }
            }
        }
    }

    fun startBillingSetup() {
        // Each call builds a new client with this activity's context and a
        // PurchasesUpdatedHandler, replacing any earlier one, then hands a BillingSetupListener to
        // its v.
        billingClient = b_2(
            f1_2(),
            context,
            PurchasesUpdatedHandler(this)
        )
        billingClient!!.v(BillingSetupListener(this))
    }

    fun goBack() {
        // lifecycle.coroutineScope is cancelled when the activity is destroyed, so if the screen
        // goes away within the 1.5 s the back dispatch never runs.
        lifecycle.coroutineScope.launch {
            // Waits as long as a short snackbar shows, so its message is read before going back
            delay(1500L)
            // Goes through the dispatcher so the registered back callback does the Splash routing
            // and finish().
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /** A bought purchase makes the user premium; it is then consumed, and PurchaseConsumedListener leaves. */
    fun handlePurchase(purchase: Purchase) {
        // The flags are written before consuming, so they stay set whatever the consume result is.
        succulentPreferenceBilling.setPurchased(true)
        succulentPreferenceBilling.setPurchaseState(1)
        consumePurchase(purchase)
    }

    /** After a restored or bought purchase the screen goes back, after a short wait for its message. */
    fun onPurchaseRestored() {
        goBack()
    }

    override fun onResume() {
        super.onResume()
        // Copied to a local val so the null check holds for the call below, even though the field
        // is a mutable var.
        val billingClient = billingClient
        if (billingClient != null) {
            val params = i.a_2()
            // Each resume repeats the query with product type "inapp", and the result goes to a
            // PurchaseUpdateListener.
            params.a = "inapp"
            billingClient.s(
                params.a(),
                PurchaseUpdateListener(this)
            )
        }
    }

    fun consumePurchase(purchase: Purchase) {
        // Takes "token" and falls back to "purchaseToken"; an empty value passes requireNotNull
        // and is caught by the isEmpty branch below with code 26.
        val string = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
        val purchaseToken: String =
            requireNotNull(string) { "Purchase token must be set" }
        val consumeParams = a_2()
        consumeParams.a = purchaseToken
        // Throws if startBillingSetup never ran.
        val client = billingClient!!
        val listener = PurchaseConsumedListener(this)
        val code: Int
        val billingResult: BillingResult
        // The checks run in order and the first failure wins: u() returning false gives code 2, an
        // empty token gives 26, and a false z flag gives 27. Each failure reports through client.A
        // and hands its fixed result straight to the listener, so PurchaseConsumedListener also
        // runs synchronously on failure.
        if (!client.u()) {
            billingResult = com.android.billingclient.api.b_2.j
            code = 2
            client.A(s_2.a(code, 3, billingResult))
            listener.a(billingResult)
        } else if (TextUtils.isEmpty(consumeParams.a)) {
            com.google.android.gms.internal.play_billing.v_2.e(
                "BillingClient",
                "Please provide a valid purchase token."
            )
            billingResult = com.android.billingclient.api.b_2.g
            code = 26
            client.A(s_2.a(code, 3, billingResult))
            listener.a(billingResult)
        } else if (!client.z) {
            billingResult = com.android.billingclient.api.b_2.b
            code = 27
            client.A(s_2.a(code, 3, billingResult))
            listener.a(billingResult)
        } else {
            // Otherwise the work goes to client.z with an o holding the client, params and
            // listener, the value 30000L, and a z_2 for the same listener.
            val result = client.z(
                o(
                    client,
                    consumeParams,
                    listener, 1
                ),
                30000L,
                z_2(client, 0, listener),
                client.w()
            )
            // On a null return, the listener gets client.x()'s result, reported with code 25.
            if (result == null) {
                val billingResult2 = client.x()
                client.A(s_2.a(25, 3, billingResult2))
                listener.a(billingResult2)
            }
        }
    }
}
