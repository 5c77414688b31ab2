/*
 * Stand-in for Android-PickerView's TimePickerView (time picker); it is not the real library, which
 * cannot be had here. A dialog holding the custom layout and one NumberPicker (with its label) for
 * each column that the type turns on. The choice starts at the given date and stays within the
 * range; returnData() hands it to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final View content;
    private final Dialog dialog;

    /** Called by TimePickerBuilder.build(). */
    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, int layoutRes, CustomListener customListener, boolean[] type,
                          String[] labels) {
        this.listener = listener;
        this.date = (Calendar) date.clone();
        this.startDate = startDate;
        this.endDate = endDate;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            final int index = i;
            pickers[i] = new NumberPicker(context);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    select(index, newVal);
                }
            });
            row.addView(pickers[i]);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            row.addView(label);
        }
        root.addView(row);
        content = root;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        refresh();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the chosen date to the listener; the dialog stays open. */
    public void returnData() {
        listener.onTimeSelect(date.getTime(), content);
    }

    private void select(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day inside the new month (31 March -> 30 April).
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(field, field == Calendar.MONTH ? value - 1 : value);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            date.set(field, value);
        }
        refresh();
    }

    /** Pulls the date into the range and sets every picker's bounds and value from it. */
    private void refresh() {
        if (date.before(startDate)) {
            date.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (date.after(endDate)) {
            date.setTimeInMillis(endDate.getTimeInMillis());
        }
        // A column is bounded by the range only while every column before it is at the range's end.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int value = date.get(field);
            int min = atStart ? startDate.get(field) : date.getActualMinimum(field);
            int max = atEnd ? endDate.get(field) : date.getActualMaximum(field);
            atStart = atStart && value == startDate.get(field);
            atEnd = atEnd && value == endDate.get(field);
            if (pickers[i] != null) {
                int offset = field == Calendar.MONTH ? 1 : 0;
                pickers[i].setMinValue(0);
                pickers[i].setMaxValue(max + offset);
                pickers[i].setMinValue(min + offset);
                pickers[i].setValue(value + offset);
            }
        }
    }
}
