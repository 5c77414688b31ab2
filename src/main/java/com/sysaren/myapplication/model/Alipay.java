/*
 * Carries a single payment sign string, PaySign, with a getter and setter.
 */
package com.sysaren.myapplication.model;

public class Alipay {
    String PaySign;

    public String getPaySign() {
        return PaySign;
    }

    public void setPaySign(String paySign) {
        PaySign = paySign;
    }
}
