/*
 * Stand-in for codbking PickTime's DatePickDialog (date picker dialog); it is not the real library,
 * which cannot be had here. A dialog with a title, the chosen date as a message (in the message
 * format), NumberPickers for year, month and day (TYPE_YMD, the only type) starting today with
 * years within the limit around this year, and a 确定 button that calls onSure and dismisses.
 */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickDialog extends Dialog {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};

    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[3];
    private int yearLimit = 10;
    private String title;
    private DateType type = DateType.TYPE_YMD;
    private String messageFormat;
    private OnChangeLisener onChangeLisener;
    private OnSureLisener onSureLisener;
    private TextView message;

    public DatePickDialog(Context context) {
        super(context);
    }

    /** Years run from this year minus limit to this year plus limit. */
    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The type is stored here and never read, so this stub always shows year, month and day,
     * whereas the library chooses its columns by the type given.
     */
    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int year = date.get(Calendar.YEAR);
        for (int i = 0; i < 3; i++) {
            final int field = FIELDS[i];
            pickers[i] = new NumberPicker(context);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    select(field, newVal);
                }
            });
            row.addView(pickers[i]);
        }
        pickers[0].setMinValue(year - yearLimit);
        pickers[0].setMaxValue(year + yearLimit);
        pickers[1].setMinValue(1);
        pickers[1].setMaxValue(12);
        pickers[2].setMinValue(1);
        root.addView(row);
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSureLisener != null) {
                    onSureLisener.onSure(date.getTime());
                }
                dismiss();
            }
        });
        root.addView(sure);
        setContentView(root);
        refresh();
    }

    private void select(int field, int value) {
        if (field == Calendar.DAY_OF_MONTH) {
            date.set(field, value);
        } else {
            // Keep the day inside the new month (31 March -> 30 April).
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(field, field == Calendar.MONTH ? value - 1 : value);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(date.getTime());
        }
    }

    private void refresh() {
        pickers[0].setValue(date.get(Calendar.YEAR));
        pickers[1].setValue(date.get(Calendar.MONTH) + 1);
        pickers[2].setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        pickers[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        if (messageFormat != null) {
            message.setText(new SimpleDateFormat(messageFormat).format(date.getTime()));
        }
    }
}
