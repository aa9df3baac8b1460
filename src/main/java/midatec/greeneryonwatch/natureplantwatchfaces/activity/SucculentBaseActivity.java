/*
 * In onCreate it opens the stored settings, inflates the shared layout, prepares a loading dialog
 * and resolves selectedWatchFace from the stored watch type and position. Subclasses call
 * super.onCreate first, then reach the views through getBinding. applyWatchFace reads a face's
 * face.json and its images from assets and packs them, with the stored shortcut and complication
 * strings, into one data map. It starts StartLoadingRunnable on a new thread, puts the data item
 * and lets DialogShowListener hear when the put completes. Read and parse failures are only
 * logged.
 */
package midatec.greeneryonwatch.natureplantwatchfaces.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.SucculentPreferenceBilling;
import app.databinding.ActivityLayoutBinding;
import app.listeners.DialogShowListener;
import app.listeners.StartLoadingRunnable;
import app.service.LoadingDialogHolder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import midatec.greeneryonwatch.natureplantwatchfaces.LogKt;
import midatec.greeneryonwatch.natureplantwatchfaces.R;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Base of the phone screens: the shared layout, the stored settings, and applying a face to the watch. */
public class SucculentBaseActivity extends AppCompatActivity {

    /** The shortcut choices, in the order of the positions the watch stores. */
    public static final String[] SHORTCUT_LABELS = {"None", "Alarm", "Timer", "Stopwatch", "Calendar", "Settings"};

    public boolean hasChanges;

    /** The face folder under assets that applyWatchFace sends: the stored choice until a screen changes it. */
    public String selectedWatchFace;

    public LoadingDialogHolder loadingDialogHolder;

    private ActivityLayoutBinding binding;

    private SucculentPreferenceBilling preferences;

    /**
     * position must lie from 0 to 5; anything else throws ArrayIndexOutOfBoundsException.
     */
    public static String getShortcutLabel(int position) {
        return SHORTCUT_LABELS[position];
    }

    /** The faces shipped under assets, one folder each, as res/values lists them. */
    public static ArrayList<String> facePaths(Context context, boolean digital) {
        // Returns a new mutable list on each call, so callers may change it without touching the
        // resource array.
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(digital ? R.array.digital_faces : R.array.analog_faces)));
    }

    public ActivityLayoutBinding getBinding() {
        return binding;
    }

    public SucculentPreferenceBilling getPreferences() {
        return preferences;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new SucculentPreferenceBilling(this);
        binding = ActivityLayoutBinding.inflate(getLayoutInflater());
        // Done inside onCreate so that subclasses find the views ready right after super.onCreate.
        setContentView(binding.root);
        // A plain Dialog with only a ProgressBar as content, held for the loading step; it is
        // built here but not shown.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(new ProgressBar(this));
        loadingDialogHolder = new LoadingDialogHolder(dialog);
        SharedPreferences stored = preferences.sharedPreferences;
        boolean digital = stored.getBoolean("watch_type_digital", false);
        // The position is kept per watch type: with watch_type_digital true, selected_digital_pos
        // indexes digital_faces, so 2 picks its third folder; a stored position past the list
        // throws IndexOutOfBoundsException.
        int position = stored.getInt(digital ? "selected_digital_pos" : "selected_analog_pos", 0);
        selectedWatchFace = facePaths(this, digital).get(position);
    }

    /**
     * Sends the face at path (a folder under assets: face.json and the images it names) to the
     * watch as the "/succulentdata" data item, with the stored shortcut and complication choices,
     * and tells the watch to start loading.
     */
    public void applyWatchFace(String path) {
        try {
            // Reads the whole file as bytes and decodes them as UTF-8; a missing file throws
            // IOException and bad JSON throws JSONException, both caught below.
            JSONObject face = new JSONObject(new String(IOUtils.toByteArray(getAssets().open(path + "/face.json")), StandardCharsets.UTF_8));
            // Every apply writes the same path, so the watch gets an update of a single item.
            PutDataMapRequest request = PutDataMapRequest.create("/succulentdata");
            DataMap dataMap = request.getDataMap();
            dataMap.putBoolean("type", face.optBoolean("digital"));
            // The phone's own 12- or 24-hour setting, read at apply time, not a value from the
            // face.
            dataMap.putBoolean("is24Hour", DateFormat.is24HourFormat(this));
            dataMap.putString("jsonString", face.toString());
            // An empty string when that screen has never saved.
            dataMap.putString("shortcutString", preferences.getString("shortcut_string", ""));
            dataMap.putString("complicationString", preferences.getString("complication_string", ""));
            JSONArray images = face.getJSONArray("images");
            dataMap.putInt("size", images.length());
            // Each image is stored twice: its name under its index key and its bytes as an Asset
            // under the name itself. With images ["bg.png","hand.png"], size is 2, "0" maps to
            // bg.png, and the key bg.png carries that file's bytes.
            for (int i = 0; i < images.length(); i++) {
                String key = images.getString(i);
                dataMap.putString(String.valueOf(i), key);
                dataMap.putAsset(key, Asset.createFromBytes(IOUtils.toByteArray(getAssets().open(path + "/" + key))));
            }
            // optInt gives 0 for any offset that face.json leaves out.
            dataMap.putInt("hour_offset", face.optInt("hour_offset"));
            dataMap.putInt("minute_offset", face.optInt("minute_offset"));
            dataMap.putInt("second_offset", face.optInt("second_offset"));
            // Falls back to #eec869 when face.json has no complication_color.
            dataMap.putString("complication_color", face.optString("complication_color", "#eec869"));
            // The fresh timestamp makes every put differ from the last one, so reapplying the same
            // face is still a change on the Data Layer.
            dataMap.putLong("time", System.currentTimeMillis());
            GoogleApiClient client = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
            // The runnable gets an unconnected client and runs on its own thread, at the same time
            // as the put below; nothing here orders the two.
            new Thread(new StartLoadingRunnable(client, this)).start();
            // The put runs asynchronously, and DialogShowListener is called when the task
            // finishes, whether it succeeded or failed.
            Wearable.getDataClient(this).putDataItem(request.asPutDataRequest())
                    .addOnCompleteListener(new DialogShowListener(this));
        } catch (IOException | JSONException e) {
            // Every throw comes before the client is built, so a failure sends nothing and only
            // logs.
            LogKt.log(this, "common", "applyWatchFace - " + e);
        }
    }
}
