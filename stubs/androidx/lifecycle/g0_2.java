package androidx.lifecycle;

import android.view.View;

/** Stand-in for the view-binding lookup the files call: h(root, id) finds the view with that id under root. */
public final class g0_2 {
    public static View h(View root, int id) {
        return root.findViewById(id);
    }
}
