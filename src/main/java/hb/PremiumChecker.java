package hb;

import android.app.Activity;
import android.app.AlertDialog;

import app.billing.SucculentPreferenceBilling;

/** The premium check of the premium screen: a user who bought or activated premium is told so instead of being offered billing. */
public final class PremiumChecker {

    public interface Callback {
        void onDismiss();
    }

    /** True when the user has no premium yet; otherwise shows the dialog, whose dismissal calls back, and returns false. */
    public static boolean check(Activity activity, Callback callback, int theme) {
        SucculentPreferenceBilling preferences = new SucculentPreferenceBilling(activity);
        if (!preferences.isPurchased() && !preferences.sharedPreferences.getBoolean("premium", false)) {
            return true;
        }
        new AlertDialog.Builder(activity, theme)
                .setTitle("Premium")
                .setMessage("You are already a premium user.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> callback.onDismiss())
                .show();
        return false;
    }
}
