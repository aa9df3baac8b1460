package androidx.appcompat.widget;

import midatec.greeneryonwatch.natureplantwatchfaces.activity.SucculentComplicationActivity;

/** The program's own Runnable under the name ComplicationClickListener posts: kind 2 shows the complications screen's save dialog. */
public final class u1_2 implements Runnable {

    public final int kind;

    public final Object target;

    public u1_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            SucculentComplicationActivity activity = (SucculentComplicationActivity) target;
            if (!activity.isFinishing()) {
                activity.saveDialog.show();
            }
        }
    }
}
