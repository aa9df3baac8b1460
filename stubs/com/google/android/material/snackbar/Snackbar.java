package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for Material's Snackbar: view holds the content, duration is read by getDuration(),
 * and managerCallback is what SnackbarManager calls to show and hide it. It shows at the bottom
 * of the parent view it was made for.
 */
public final class Snackbar {

    /** The theme attributes read for its background colour and its maximum width. */
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {android.R.attr.colorBackground, android.R.attr.maxWidth};

    public final ViewGroup view;
    public int duration;
    public final SnackbarManager.Callback managerCallback;

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentCallback) {
        view = new FrameLayout(context);
        view.addView(content);
        managerCallback = new SnackbarManager.Callback() {
            @Override
            public void show() {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                SnackbarManager.getInstance().onShown(this);
            }

            @Override
            public void dismiss(int event) {
                parent.removeView(view);
                SnackbarManager.getInstance().onDismissed(this);
            }
        };
        // The view keeps the callback alive while the manager holds it only weakly.
        view.setTag(managerCallback);
    }

    public int getDuration() {
        return duration;
    }
}
