/*
 * Checks the shortcuts screen the same way as the complications test. Four dropdown picks put
 * labels on the preview, and the switch hides the shortcut options. Save is tried first with no
 * watch node and then with one. The message that reaches the node is handed to the watch-side
 * service, whose preferences must then hold the switch state and the four positions.
 */
package midatec.greeneryonwatch.natureplantwatchfaces.activity;

import static midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivityTest.awaitSent;
import static midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.databinding.ActivityLayoutBinding;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import midatec.greeneryonwatch.natureplantwatchfaces.R;
import midatec.greeneryonwatch.natureplantwatchfaces.service.SucculentBGWearableListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SucculentShortcutActivityTest {

    @Test
    public void picksLabelThePreviewSwitchHidesAndSaveNeedsANode() throws Exception {
        // No node is connected yet, so the first save has nowhere to go.
        Wearable.reset();
        SucculentShortcutActivity activity = Robolectric.buildActivity(SucculentShortcutActivity.class).setup().get();
        ActivityLayoutBinding binding = activity.getBinding();
        pick(binding.topLeftDropdown, 1);
        pick(binding.topRightDropdown, 2);
        pick(binding.bottomLeftDropdown, 3);
        pick(binding.bottomRightDropdown, 4);
        // Positions 1 to 4 show on the preview's corners as Alarm, Timer, Stopwatch and Calendar.
        assertEquals("Alarm", binding.watchView.topLeft);
        assertEquals("Timer", binding.watchView.topRight);
        assertEquals("Stopwatch", binding.watchView.bottomLeft);
        assertEquals("Calendar", binding.watchView.bottomRight);

        binding.shortcutSwitch.performClick();
        assertEquals(View.GONE, binding.shortcutLayout.getVisibility());
        assertTrue(binding.watchView.shortcutHidden);

        binding.shortcutSave.performClick();
        // A fixed half-second wait, since no message is expected. hasChanges still being true
        // shows the unsent edits are kept.
        Thread.sleep(500);
        assertTrue(Wearable.sentMessages.isEmpty());
        assertTrue(activity.hasChanges);

        Wearable.connect(new Node("watch", "Watch"));
        binding.shortcutSave.performClick();
        // Waits until a message exists and hasChanges is cleared, for about four seconds at most.
        awaitSent(activity);
        assertEquals(false, activity.hasChanges);
        MessageEvent event = Wearable.sentMessages.get(0);
        assertEquals("/message_path", event.getPath());
        // The payload is toggleShort, then the switch state, then the top-left, top-right,
        // bottom-left and bottom-right positions.
        assertEquals("toggleShort_true_1_2_3_4", new String(event.getData()));

        SucculentBGWearableListenerService service = Robolectric.buildService(SucculentBGWearableListenerService.class).create().get();
        service.onMessageReceived(event);
        SharedPreferences watch = service.getSharedPreferences(service.getString(R.string.app_name), Context.MODE_PRIVATE);
        assertTrue(watch.getBoolean("toggle_button_status", false));
        // The keys tl, tr, bl and br follow the same corner order as the message.
        assertEquals(1, watch.getInt("tl_position", -1));
        assertEquals(2, watch.getInt("tr_position", -1));
        assertEquals(3, watch.getInt("bl_position", -1));
        assertEquals(4, watch.getInt("br_position", -1));
    }
}
