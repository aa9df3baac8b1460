/*
 * Holds the premium screen's views, each passed in already found, so the binding does no lookups
 * itself. Whoever builds it must pass views from one inflated activity_subscription tree. The
 * billing listeners reach contentLayout through it to anchor their snackbars.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of activity_subscription that the premium screen uses; its root is also its content layout. */
public final class SubscribeLayoutBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout buttonView;
    public final AppCompatImageView cancel;
    public final TextView enterPromotion;
    public final FrameLayout loadProducts;
    /**
     * The snackbar anchor for PromotionClickListener, PurchasesUpdatedHandler and
     * PurchaseConsumedListener.
     */
    public final ConstraintLayout contentLayout;
    public final TextView productPrice;
    public final TextView restore;
    public final TextView txtContinue;

    /**
     * Takes the views in the order of the fields; nothing is checked for null here.
     */
    public SubscribeLayoutBinding(ConstraintLayout rootView, FrameLayout buttonView, AppCompatImageView cancel,
            TextView enterPromotion, FrameLayout loadProducts, ConstraintLayout contentLayout, TextView productPrice,
            TextView restore, TextView txtContinue) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.cancel = cancel;
        this.enterPromotion = enterPromotion;
        this.loadProducts = loadProducts;
        this.contentLayout = contentLayout;
        this.productPrice = productPrice;
        this.restore = restore;
        this.txtContinue = txtContinue;
    }
}
