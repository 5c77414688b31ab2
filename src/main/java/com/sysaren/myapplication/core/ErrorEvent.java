/*
 * Holds string codes for validation errors: a missing parameter or an illegal one.
 */
package com.sysaren.myapplication.core;

/**
 * 验证错误回调
 */
public class ErrorEvent {
    public static final String PARAM_NULL = "PARAM_NULL";
    public static final String PARAM_ILLEGAL = "PARAM_ILLEGAL";
}
