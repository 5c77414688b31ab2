package com.sysaren.myapplication.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same list as util.MyListView, under the name that the car-type dialog's layout uses.
 */
public class MyListView extends com.sysaren.myapplication.util.MyListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
