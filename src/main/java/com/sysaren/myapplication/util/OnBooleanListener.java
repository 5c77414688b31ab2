/*
 * Callback interface that hands a single boolean result to its implementer.
 */
package com.sysaren.myapplication.util;

public interface OnBooleanListener {
    public void onClick(boolean isBoolean);
}
