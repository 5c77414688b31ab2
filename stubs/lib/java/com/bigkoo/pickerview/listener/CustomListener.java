/*
 * Stand-in for Android-PickerView's CustomListener (time picker); it is not the real library, which
 * cannot be had here. Gets the view inflated from the layout given to setLayoutRes, once, at build().
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
