package qa;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The promotion-code dialog. A code is a licence that only its issuer's licence service can
 * check; no such service is reachable here, so every code is refused and the listener is not told.
 */
public final class PremiumActivation {

    public interface Listener {
        void onActivated();
    }

    public static void show(Activity activity, Listener listener) {
        EditText code = new EditText(activity);
        code.setHint("Promotion code");
        new AlertDialog.Builder(activity)
                .setTitle("Enter promotion code")
                .setView(code)
                .setPositiveButton("Apply", (dialog, which) ->
                        Toast.makeText(activity, "Invalid promotion code", Toast.LENGTH_SHORT).show())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
