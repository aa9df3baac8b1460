/*
 * Wraps one private SharedPreferences file, "succulent_preferences", behind typed getters and
 * setters that take the key as given. PremiumChecker reads the purchase and premium flags stored
 * here. Every setter ends in edit().apply(), so the new value is visible to readers at once and
 * reaches disk in the background without blocking the caller.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

/** The phone app's stored settings and its premium and purchase state. */
public final class SucculentPreferenceBilling {

    public final SharedPreferences sharedPreferences;

    public SucculentPreferenceBilling(Context context) {
        // Any Context of the app opens the same named file, so a fresh instance, such as the one
        // PremiumChecker builds, sees values stored through any other instance.
        sharedPreferences = context.getSharedPreferences("succulent_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * False until setPurchased(true) has stored the flag.
     */
    public boolean isPurchased() {
        return sharedPreferences.getBoolean("purchased", false);
    }

    public void setPurchased(boolean purchased) {
        putBoolean("purchased", purchased);
    }

    public void setPurchaseState(int state) {
        sharedPreferences.edit().putInt("purchase_state", state).apply();
    }

    public void setPremium(boolean premium) {
        putBoolean("premium", premium);
    }

    public void setPremiumType(int type) {
        sharedPreferences.edit().putInt("premium_type", type).apply();
    }
}
