package androidx.viewbinding;

import android.view.View;

/** Stand-in for the view-binding lookup: findChildViewById(root, id) finds the view with that id under root. */
public final class ViewBindings {
    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
