/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (time picker); it is not the real library,
 * which cannot be had here. Receives the chosen date when TimePickerView.returnData() runs.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
