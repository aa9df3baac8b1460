/*
 * Shows the activity's loading dialog when a Play services Task completes.
 */
package app.listeners;

import android.app.Dialog;

import app.checks.NullChecks;
import app.service.LoadingDialogHolder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentBaseActivity;

public final class DialogShowListener implements OnCompleteListener {
    public final SucculentBaseActivity activity;

    @Override
    public final void onComplete(Task task) {
        SucculentBaseActivity succulentBaseActivity = activity;
        NullChecks.requireParameter(succulentBaseActivity, "this$0");
        NullChecks.requireParameter(task, "it");
        // The task's outcome is not read, so the dialog shows after success, failure or
        // cancellation alike. A missing holder or dialog means nothing happens.
        LoadingDialogHolder loadingDialogHolder = succulentBaseActivity.loadingDialogHolder;
        if (loadingDialogHolder != null) {
            Dialog dialog = loadingDialogHolder.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public DialogShowListener(SucculentBaseActivity activity) {
        this.activity = activity;
    }
}
