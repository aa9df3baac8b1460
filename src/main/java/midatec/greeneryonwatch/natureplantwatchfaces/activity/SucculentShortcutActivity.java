/*
 * Loads, edits, stores and sends the shortcut setting, kept as one string of the form
 * toggleShort_<hidden>_<topLeft>_<topRight>_<bottomLeft>_<bottomRight>. onCreate splits the stored
 * string and restores the switch, the preview labels and the four dropdowns, which share one
 * adapter over SHORTCUT_LABELS. storeShortcuts rebuilds the string from the switch and the four
 * index fields in the same order. saveShortcuts stores it and then sends it on a new thread. On
 * back with pending changes, the string is stored and the apply dialog is shown, and the screen
 * stays open.
 */
package midatec.greeneryonwatch.natureplantwatchfaces.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.databinding.ActivityLayoutBinding;
import app.listeners.BottomSlotClickListener;
import app.listeners.DialogConfirmClickListener;
import app.listeners.DialogOrAdapterClickListener;
import app.listeners.DropdownDismissClickListener;
import app.listeners.DropdownItemClickListener;
import app.listeners.DropdownSelectClickListener;
import app.listeners.DropdownToggleClickListener;
import app.listeners.SendMessageRunnable;
import app.listeners.ShortcutDropdownListener;
import app.listeners.ShortcutItemClickListener;
import app.listeners.ShortcutResetListener;
import app.listeners.TopSlotClickListener;
import app.listeners.ViewToggleClickListener;
import app.ui.ColorDropdownAdapter;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import midatec.greeneryonwatch.natureplantwatchfaces.R;

/** The shortcuts screen: the switch, the four corner dropdowns, the preview and the save. */
public class SucculentShortcutActivity extends SucculentBaseActivity {

    /**
     * Positions into SHORTCUT_LABELS, turned into text by getShortcutLabel; each starts at 0 when
     * nothing has been stored.
     */
    public int topLeftIndex, topRightIndex, bottomLeftIndex, bottomRightIndex;

    /** Offered on back while the choice has not reached the watch: apply the whole face instead. */
    public Dialog applyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutBinding binding = getBinding();
        binding.bgSection.setVisibility(View.GONE);
        binding.shortcutSection.setVisibility(View.VISIBLE);
        // The split must give six parts. For example, "toggleShort_true_4_3_2_1" gives hidden
        // true, top left 4, top right 3, bottom left 2 and bottom right 1. The default yields
        // false and four zeros.
        String[] stored = getPreferences().getString("shortcut_string", "toggleShort_false_0_0_0_0").split("_");
        // parseBoolean is true only for "true" in any case; any other text reads as shown.
        boolean hidden = Boolean.parseBoolean(stored[1]);
        // A checked switch means the shortcuts are hidden, so the dropdown layout is hidden with
        // them.
        binding.shortcutSwitch.setChecked(hidden);
        binding.shortcutLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        binding.watchView.setShortcutHidden(hidden);
        // A part that is not a whole number makes parseInt throw NumberFormatException.
        topLeftIndex = Integer.parseInt(stored[2]);
        topRightIndex = Integer.parseInt(stored[3]);
        bottomLeftIndex = Integer.parseInt(stored[4]);
        bottomRightIndex = Integer.parseInt(stored[5]);
        binding.watchView.setTopLeft(getShortcutLabel(topLeftIndex));
        binding.watchView.setTopRight(getShortcutLabel(topRightIndex));
        binding.watchView.setBottomLeft(getShortcutLabel(bottomLeftIndex));
        binding.watchView.setBottomRight(getShortcutLabel(bottomRightIndex));
        // A single adapter backs all four dropdowns, so all four offer the same labels in the same
        // order.
        ColorDropdownAdapter adapter = new ColorDropdownAdapter(this, SHORTCUT_LABELS);
        binding.topLeftDropdown.setAdapter(adapter);
        binding.topRightDropdown.setAdapter(adapter);
        binding.bottomLeftDropdown.setAdapter(adapter);
        binding.bottomRightDropdown.setAdapter(adapter);
        // Passing false to setText fills the field without filtering the adapter or opening the
        // list.
        binding.topLeftDropdown.setText(getShortcutLabel(topLeftIndex), false);
        binding.topRightDropdown.setText(getShortcutLabel(topRightIndex), false);
        binding.bottomLeftDropdown.setText(getShortcutLabel(bottomLeftIndex), false);
        binding.bottomRightDropdown.setText(getShortcutLabel(bottomRightIndex), false);
        binding.topLeftDropdown.setOnItemClickListener(new ShortcutItemClickListener(this, adapter));
        binding.topRightDropdown.setOnItemClickListener(new TopSlotClickListener(this, adapter, 1));
        binding.bottomLeftDropdown.setOnItemClickListener(new BottomSlotClickListener(this, adapter, 1));
        binding.bottomRightDropdown.setOnItemClickListener(new DropdownItemClickListener(this, adapter, 1));
        binding.topLeftDropdown.setOnClickListener(new DropdownDismissClickListener(this, adapter, 1));
        binding.topRightDropdown.setOnClickListener(new DropdownSelectClickListener(this, adapter, 1));
        binding.topRightEndIcon.setOnClickListener(new DropdownToggleClickListener(this, adapter, 1));
        binding.bottomLeftDropdown.setOnClickListener(new DialogOrAdapterClickListener(this, adapter, 1));
        binding.bottomRightDropdown.setOnClickListener(new ShortcutResetListener(this, adapter));
        binding.bottomRightEndIcon.setOnClickListener(new ShortcutDropdownListener(this, adapter));
        binding.shortcutSwitch.setOnClickListener(new ViewToggleClickListener(this, 1));
        binding.shortcutSave.setOnClickListener(v -> saveShortcuts());
        // Built once here and shown again on each back press that finds unsent changes.
        applyDialog = new Dialog(this);
        applyDialog.setContentView(R.layout.dialog_save);
        ((TextView) applyDialog.findViewById(R.id.dialogMessage)).setText(R.string.apply_shortcuts);
        // Only the apply button is left on this dialog.
        applyDialog.findViewById(R.id.dialogConfirm).setVisibility(View.GONE);
        applyDialog.findViewById(R.id.dialogApply).setOnClickListener(new DialogConfirmClickListener(this, applyDialog, 1));
    }

    /** Stores the choice, which goes out as shortcutString when a face is applied. */
    private String storeShortcuts() {
        // Same field order as the parse in onCreate; the boolean prints as "true" or "false",
        // which parseBoolean reads back.
        String message = "toggleShort_" + getBinding().shortcutSwitch.isChecked() + "_" + topLeftIndex + "_" + topRightIndex + "_" + bottomLeftIndex + "_" + bottomRightIndex;
        // apply updates the in-memory preferences at once and writes to disk later.
        getPreferences().sharedPreferences.edit().putString("shortcut_string", message).apply();
        return message;
    }

    /** Stores the choice and sends it to the watch; hasChanges clears once it went out. */
    public void saveShortcuts() {
        String message = storeShortcuts();
        GoogleApiClient client = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        // The send runs on its own thread so it does not run on the UI thread; a new client is
        // built for each save.
        new Thread(new SendMessageRunnable(client, message, this)).start();
    }

    @Override
    public void onBackPressed() {
        if (hasChanges) {
            // The choice is stored before the dialog opens, so it is kept even if the dialog is
            // dismissed.
            storeShortcuts();
            applyDialog.show();
        } else {
            super.onBackPressed();
        }
    }
}
