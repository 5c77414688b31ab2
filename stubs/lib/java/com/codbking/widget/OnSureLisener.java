/*
 * Stand-in for codbking PickTime's OnSureLisener (date picker dialog); it is not the real library,
 * which cannot be had here. Gets the chosen date when 确定 is pressed.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
