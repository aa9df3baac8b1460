/*
 * After the base onCreate, it hides the background section, shows the complication section, and
 * restores the switch and the three slot positions from the stored "complication_string", which
 * defaults to toggleCom_false_1_2_3. One name adapter is shared by all three dropdowns, and each
 * dropdown, icon and button gets its own listener class. saveComplications writes the same
 * underscore format back and sends it to the watch on a new thread. ComplicationHelper.launch
 * builds the save dialog, and ComplicationCallback.onReady stores it in saveDialog.
 */
package midatec.greeneryonwatch.natureplantwatchfaces.activity;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import app.databinding.ActivityLayoutBinding;
import app.listeners.BottomSlotClickListener;
import app.listeners.ComplicationCheckedListener;
import app.listeners.ComplicationClickListener;
import app.listeners.DialogConfirmClickListener;
import app.listeners.DialogOrAdapterClickListener;
import app.listeners.DropdownDismissClickListener;
import app.listeners.DropdownItemClickListener;
import app.listeners.DropdownSelectClickListener;
import app.listeners.DropdownToggleClickListener;
import app.listeners.SendMessageRunnable;
import app.listeners.TopSlotClickListener;
import app.ui.ColorDropdownAdapter;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import midatec.greeneryonwatch.natureplantwatchfaces.R;

/** The complications screen: the switch, the three slot dropdowns, the preview and the save. */
public class SucculentComplicationActivity extends SucculentBaseActivity {

    /** Set when the save opened the premium screen instead. */
    public boolean openedSubscribe;

    /** Positions of the first (left; the bottom slot), second (right; the middle) and third (centre; the top) complications. */
    public int firstComplicationIndex, secondComplicationIndex, thirdComplicationIndex;

    /** The preview's style: no screen sets them, so the preview keeps its own look. */
    public String styleName;
    public int styleIndex, styleOption;

    /** The save dialog, built by the complication helper and shown by ShowSaveDialogRunnable. */
    public Dialog saveDialog;

    /**
     * One helper per screen, created with the activity and handed out by getComplicationHelper.
     */
    private final ComplicationHelper complicationHelper = new ComplicationHelper();

    private TypedArray iconArray;

    public TypedArray getIconArray() {
        return iconArray;
    }

    public ComplicationHelper getComplicationHelper() {
        return complicationHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLayoutBinding binding = getBinding();
        binding.bgSection.setVisibility(View.GONE);
        binding.complicationSection.setVisibility(View.VISIBLE);
        // Icons are looked up by slot index, with 0 as the fallback resource id.
        iconArray = getResources().obtainTypedArray(R.array.complication_icons);
        // Splits on "_" into five parts: toggleCom_true_4_0_2 gives checked true and slots 4, 0
        // and 2, and part [0] is only a tag. Fewer parts throw ArrayIndexOutOfBoundsException, and
        // a non-number throws NumberFormatException.
        String[] stored = getPreferences().getString("complication_string", "toggleCom_false_1_2_3").split("_");
        firstComplicationIndex = Integer.parseInt(stored[2]);
        secondComplicationIndex = Integer.parseInt(stored[3]);
        thirdComplicationIndex = Integer.parseInt(stored[4]);
        boolean checked = Boolean.parseBoolean(stored[1]);
        binding.complicationCheckBox.setChecked(checked);
        // Checked hides the slot options and unchecked shows them.
        binding.complicationOptions.setVisibility(checked ? View.GONE : View.VISIBLE);
        binding.watchView.setToggleState(checked);
        // The icon for each slot is the entry of complication_icons at its stored index, so the
        // names and icons arrays must stay in the same order.
        binding.watchView.updateComplications(false, iconArray.getResourceId(firstComplicationIndex, 0),
                iconArray.getResourceId(secondComplicationIndex, 0), iconArray.getResourceId(thirdComplicationIndex, 0),
                firstComplicationIndex, styleIndex, styleName, styleOption);
        String[] names = getResources().getStringArray(R.array.complication_names);
        // One adapter for all three dropdowns, so a position in any of them indexes both
        // complication_names and complication_icons.
        ColorDropdownAdapter adapter = new ColorDropdownAdapter(this, names);
        binding.firstComplicationDropdown.setAdapter(adapter);
        binding.secondComplicationDropdown.setAdapter(adapter);
        binding.thirdComplicationDropdown.setAdapter(adapter);
        // With filter false, setText shows the name without filtering the dropdown's list.
        binding.firstComplicationDropdown.setText(names[firstComplicationIndex], false);
        binding.secondComplicationDropdown.setText(names[secondComplicationIndex], false);
        binding.thirdComplicationDropdown.setText(names[thirdComplicationIndex], false);
        binding.complicationCheckBox.setOnCheckedChangeListener(new ComplicationCheckedListener(this));
        // The first and second dropdowns get click listeners, and the second also gets its end
        // icon; the third has only an item listener. Since the first slot is the bottom one and
        // the third the top one, these get BottomSlot and TopSlot item listeners.
        binding.firstComplicationDropdown.setOnClickListener(new DropdownDismissClickListener(this, adapter, 0));
        binding.secondComplicationDropdown.setOnClickListener(new DropdownSelectClickListener(this, adapter, 0));
        binding.secondComplicationEndIcon.setOnClickListener(new DropdownToggleClickListener(this, adapter, 0));
        binding.firstComplicationDropdown.setOnItemClickListener(new BottomSlotClickListener(this, adapter, 0));
        binding.secondComplicationDropdown.setOnItemClickListener(new DropdownItemClickListener(this, adapter, 0));
        binding.thirdComplicationDropdown.setOnItemClickListener(new TopSlotClickListener(this, adapter, 0));
        // ComplicationClickListener is the poster of ShowSaveDialogRunnable, which shows
        // saveDialog.
        binding.complicationSave.setOnClickListener(new ComplicationClickListener(this));
    }

    /** Stores the choice (sent again as complicationString when a face is applied) and sends it to the watch. */
    public void saveComplications(boolean checked) {
        // The same format that onCreate parses: checked true with slots 3, 0 and 5 gives
        // toggleCom_true_3_0_5.
        String message = "toggleCom_" + checked + "_" + firstComplicationIndex + "_" + secondComplicationIndex + "_" + thirdComplicationIndex;
        // apply writes in the background; applyWatchFace later sends this key as
        // complicationString.
        getPreferences().sharedPreferences.edit().putString("complication_string", message).apply();
        GoogleApiClient client = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        // A new client and a new thread for every save.
        new Thread(new SendMessageRunnable(client, message, this)).start();
    }

    /** Builds the save dialog: save the complications, or apply the whole face. */
    public static final class ComplicationHelper {
        public void launch(SucculentComplicationActivity activity, ComplicationCallback callback) {
            // Builds a new dialog from dialog_save on each launch; both buttons get listeners
            // bound to this dialog with index 0.
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_save);
            dialog.findViewById(R.id.dialogConfirm).setOnClickListener(new DialogConfirmClickListener(activity, dialog, 0));
            dialog.findViewById(R.id.dialogApply).setOnClickListener(new DialogOrAdapterClickListener(activity, dialog, 0));
            // The dialog is handed over only after both buttons are wired.
            callback.onReady(dialog);
        }
    }

    /** Takes the helper's dialog into the screen, for ShowSaveDialogRunnable to show. */
    public static final class ComplicationCallback {
        public final SucculentComplicationActivity activity;

        public ComplicationCallback(SucculentComplicationActivity activity) {
            this.activity = activity;
        }

        /**
         * Replaces any earlier dialog; ShowSaveDialogRunnable reads saveDialog when it runs, so
         * this must happen before the posted show.
         */
        public void onReady(Dialog dialog) {
            activity.saveDialog = dialog;
        }
    }
}
