/*
 * Reports a call's outcome: a typed result on success, or two strings on failure.
 */
package com.sysaren.myapplication.core;

/**
 * 数据回调接口
 */
public interface ActionCallbackListener<T> {
    void onSuccess(T result);
    void onFailure(String errorMsg, String result);
}
