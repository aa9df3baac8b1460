package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.ui.SelectionDialog;
import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentSeeAllWatchFacesActivity;

/** Returns the chosen position and its path as the result of SucculentSeeAllWatchFacesActivity. */
public final class WatchFaceSelectListener implements SelectionDialog.SelectionListener {

    public final SucculentSeeAllWatchFacesActivity activity;

    public WatchFaceSelectListener(SucculentSeeAllWatchFacesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(int position) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("path", activity.pathList.get(position));
        // The caller reads the "position" and "path" extras.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
