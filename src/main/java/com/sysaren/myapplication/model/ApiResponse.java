package com.sysaren.myapplication.model;

/**
 * 接口统一返回 {code, msg, data}. code "0" is success; any other code comes with msg.
 */
public class ApiResponse<T> {
    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getResultCode() {
        return code;
    }

    public String getErrorMessage() {
        return msg;
    }

    public T getResult() {
        return data;
    }
}
