/*
 * Drives the complications screen end to end. Each dropdown gets a pick, the preview shows the
 * chosen icons, and the checkbox hides the options. Save first sends a user who hasn't paid to the
 * premium screen. Once the user is marked purchased, save opens a confirm dialog, and confirming
 * sends one message to the connected watch node. The watch-side listener service then takes that
 * message, and the test reads the toggle and the three positions from its preferences. pick and
 * awaitSent are shared with the shortcut test.
 */
package midatec.greeneryonwatch.natureplantwatchfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import app.databinding.ActivityLayoutBinding;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.time.Duration;

import midatec.greeneryonwatch.natureplantwatchfaces.R;
import midatec.greeneryonwatch.natureplantwatchfaces.service.SucculentBGWearableListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SucculentComplicationActivityTest {

    /** Opens the dropdown as a user does, clicks the item at position, and checks the list highlights it. */
    static void pick(AutoCompleteTextView dropdown, int position) {
        dropdown.performClick();
        // The popup opened by the click is the latest list popup Robolectric recorded, and its
        // list is what a user taps.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        // A row view is built from the adapter only to pass as the clicked view, and the position
        // also serves as the id.
        list.performItemClick(dropdown.getAdapter().getView(position, null, list), position, position);
        // Asking the adapter again after the click shows how it now draws that position, which is
        // expected in the selected color.
        TextView row = (TextView) dropdown.getAdapter().getView(position, null, list);
        assertEquals(dropdown.getContext().getColor(R.color.selected_color), row.getCurrentTextColor());
    }

    static void awaitSent(SucculentBaseActivity activity) throws InterruptedException {
        // Polls while nothing is sent or hasChanges is still set, at most 200 times 20 ms, about
        // four seconds. On timeout it just returns and leaves the asserts that follow to fail.
        for (int i = 0; i < 200 && (Wearable.sentMessages.isEmpty() || activity.hasChanges); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void picksUpdatePreviewAndSaveIsGatedThenReachesTheWatch() throws Exception {
        // Sent messages and connected nodes start empty. Without a connected node nothing is sent,
        // as the shortcut test shows.
        Wearable.reset();
        Wearable.connect(new Node("watch", "Watch"));
        SucculentComplicationActivity activity = Robolectric.buildActivity(SucculentComplicationActivity.class).setup().get();
        ActivityLayoutBinding binding = activity.getBinding();
        // Positions 4, 3 and 0 are the values later expected in the message and in the watch's
        // preferences.
        pick(binding.firstComplicationDropdown, 4);
        pick(binding.secondComplicationDropdown, 3);
        pick(binding.thirdComplicationDropdown, 0);
        int[] icons = binding.watchView.complicationIcons;
        assertEquals(R.drawable.ic_complication_weather, icons[0]);
        assertEquals(R.drawable.ic_complication_steps, icons[1]);
        // Picking position 0 leaves the third slot with resource id 0, so it has no drawable.
        assertEquals(0, icons[2]);
        assertEquals("Steps", binding.secondComplicationDropdown.getText().toString());

        binding.complicationCheckBox.performClick();
        assertEquals(View.GONE, binding.complicationOptions.getVisibility());
        assertTrue(binding.watchView.complicationsHidden);

        binding.complicationSave.performClick();
        // Without a purchase, save doesn't save and opens the premium screen instead.
        assertTrue(activity.openedSubscribe);
        assertEquals(SucculentSubscribeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.getPreferences().setPurchased(true);
        binding.complicationSave.performClick();
        // Half a second of main-looper time lets the dialog appear before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowDialog.getLatestDialog() == activity.saveDialog && activity.saveDialog.isShowing());
        activity.saveDialog.findViewById(R.id.dialogConfirm).performClick();
        awaitSent(activity);
        assertEquals(1, Wearable.sentMessages.size());
        MessageEvent event = Wearable.sentMessages.get(0);
        assertEquals("/message_path", event.getPath());
        // The payload is toggleCom, then the toggle state, then the three picked positions, all
        // joined by underscores: true, 4, 3, 0.
        assertEquals("toggleCom_true_4_3_0", new String(event.getData()));

        SucculentBGWearableListenerService service = Robolectric.buildService(SucculentBGWearableListenerService.class).create().get();
        // Handing the same event to the watch-side service closes the loop without a real watch.
        service.onMessageReceived(event);
        android.content.SharedPreferences watch = service.getSharedPreferences(service.getString(R.string.app_name), Context.MODE_PRIVATE);
        assertTrue(watch.getBoolean("toggle_button_complication_status", false));
        // The keys l, r and c hold the first, second and third dropdown picks, as the values 4, 3
        // and 0 show.
        assertEquals(4, watch.getInt("l_position", -1));
        assertEquals(3, watch.getInt("r_position", -1));
        assertEquals(0, watch.getInt("c_position", -1));
    }
}
