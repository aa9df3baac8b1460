/*
 * A Runnable that switches on kind. For kind 2 it casts target to the complications screen and
 * shows the dialog that ComplicationCallback stored there. Other kinds do nothing.
 */
package app.listeners;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivity;

/** Posted by ComplicationClickListener: kind 2 shows the complications screen's save dialog. */
public final class ShowSaveDialogRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public ShowSaveDialogRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            SucculentComplicationActivity activity = (SucculentComplicationActivity) target;
            // A posted runnable can run after the screen has begun finishing, so the show is
            // skipped then; saveDialog must already have been set by ComplicationCallback.onReady.
            if (!activity.isFinishing()) {
                activity.saveDialog.show();
            }
        }
    }
}
