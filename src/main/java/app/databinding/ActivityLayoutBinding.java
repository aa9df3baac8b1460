/*
 * Inflates the shared activity_layout once and looks up each view by id, keeping them in final
 * fields so the screens never call findViewById themselves. SucculentBaseActivity inflates it in
 * onCreate and sets its root as the content view. Subclasses such as the complications screen then
 * hide bgSection and show their own section. The lookups search the inflated tree, so a field is
 * null if the layout has no view with that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import app.ui.OptionPicker;
import midatec.greeneryonwatch.natureplantwatchfaces.R;
import midatec.greeneryonwatch.natureplantwatchfaces.customviews.SucculentWatchView;

/** The views of activity_layout, the layout the phone screens share; each screen shows its own section. */
public final class ActivityLayoutBinding {
    public final View root;
    /**
     * The background-choice section; the complications screen sets it GONE.
     */
    public final LinearLayout bgSection;
    public final Button analogButton;
    public final Button digitalButton;
    public final View selectdAnalog;
    public final View selectdDigital;
    public final LinearLayout digitalLayout;
    /**
     * The row of face previews; see OptionPicker.
     */
    public final OptionPicker optionPicker;
    public final ImageView preview;
    public final Button seeAllButton;
    public final Button applyButton;
    public final Button complicationsButton;
    public final Button shortcutsButton;
    /**
     * The complications screen sets its toggle state and complication icons from the stored
     * choice.
     */
    public final SucculentWatchView watchView;
    /**
     * Shown by the complications screen; its switch, the options block, the three slot dropdowns,
     * an end icon and the save button follow.
     */
    public final LinearLayout complicationSection;
    public final Switch complicationCheckBox;
    /**
     * The complications screen hides this block when the switch is checked and shows it otherwise.
     */
    public final LinearLayout complicationOptions;
    public final AutoCompleteTextView firstComplicationDropdown;
    public final AutoCompleteTextView secondComplicationDropdown;
    public final AutoCompleteTextView thirdComplicationDropdown;
    public final ImageView secondComplicationEndIcon;
    public final Button complicationSave;
    /**
     * The shortcut section: its switch, the four corner dropdowns, the save button and two end
     * icons follow.
     */
    public final LinearLayout shortcutSection;
    public final Switch shortcutSwitch;
    public final LinearLayout shortcutLayout;
    public final AutoCompleteTextView topLeftDropdown;
    public final AutoCompleteTextView topRightDropdown;
    public final AutoCompleteTextView bottomLeftDropdown;
    public final AutoCompleteTextView bottomRightDropdown;
    public final Button shortcutSave;
    public final ImageView topRightEndIcon;
    public final ImageView bottomRightEndIcon;

    /**
     * Private, so inflate is the only way to build a binding; each lookup searches the whole tree
     * from root.
     */
    private ActivityLayoutBinding(View root) {
        this.root = root;
        bgSection = root.findViewById(R.id.bgSection);
        analogButton = root.findViewById(R.id.analogButton);
        digitalButton = root.findViewById(R.id.digitalButton);
        selectdAnalog = root.findViewById(R.id.selectdAnalog);
        selectdDigital = root.findViewById(R.id.selectdDigital);
        digitalLayout = root.findViewById(R.id.digitalLayout);
        optionPicker = root.findViewById(R.id.optionPicker);
        preview = root.findViewById(R.id.preview);
        seeAllButton = root.findViewById(R.id.seeAllButton);
        applyButton = root.findViewById(R.id.applyButton);
        complicationsButton = root.findViewById(R.id.complicationsButton);
        shortcutsButton = root.findViewById(R.id.shortcutsButton);
        watchView = root.findViewById(R.id.watchView);
        complicationSection = root.findViewById(R.id.complicationSection);
        complicationCheckBox = root.findViewById(R.id.complicationCheckBox);
        complicationOptions = root.findViewById(R.id.complicationOptions);
        firstComplicationDropdown = root.findViewById(R.id.firstComplicationDropdown);
        secondComplicationDropdown = root.findViewById(R.id.secondComplicationDropdown);
        thirdComplicationDropdown = root.findViewById(R.id.thirdComplicationDropdown);
        secondComplicationEndIcon = root.findViewById(R.id.secondComplicationEndIcon);
        complicationSave = root.findViewById(R.id.complicationSave);
        shortcutSection = root.findViewById(R.id.shortcutSection);
        shortcutSwitch = root.findViewById(R.id.shortcutSwitch);
        shortcutLayout = root.findViewById(R.id.shortcutLayout);
        topLeftDropdown = root.findViewById(R.id.topLeftDropdown);
        topRightDropdown = root.findViewById(R.id.topRightDropdown);
        bottomLeftDropdown = root.findViewById(R.id.bottomLeftDropdown);
        bottomRightDropdown = root.findViewById(R.id.bottomRightDropdown);
        shortcutSave = root.findViewById(R.id.shortcutSave);
        topRightEndIcon = root.findViewById(R.id.topRightEndIcon);
        bottomRightEndIcon = root.findViewById(R.id.bottomRightEndIcon);
    }

    public static ActivityLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is attached to nothing here and the
        // root's layout_* attributes get no parent to apply to; the caller must place root itself,
        // as setContentView does.
        return new ActivityLayoutBinding(inflater.inflate(R.layout.activity_layout, null, false));
    }
}
