package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Stands for Material's exposed dropdown field (MaterialAutoCompleteTextView in a dropdown
 * TextInputLayout), whose resources Debian's aapt can't link: a click opens its list, then runs
 * the click listener.
 */
public class MaterialAutoCompleteTextView extends AutoCompleteTextView {

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        showDropDown();
        return super.performClick();
    }
}
