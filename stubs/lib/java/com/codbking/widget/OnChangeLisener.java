/*
 * Stand-in for codbking PickTime's OnChangeLisener (date picker dialog); it is not the real library,
 * which cannot be had here. Gets the date each time a picker changes.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
