/*
 * Stand-in for codbking PickTime's DateType (date picker dialog); it is not the real library, which
 * cannot be had here. TYPE_YMD: year, month and day.
 */
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD
}
