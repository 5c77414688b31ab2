/*
 * Holds a single String value, isSatisfy, stored and returned unchanged, null included.
 */
package com.sysaren.myapplication.model;

public class Satisfy {
    private String isSatisfy;

    public String getIsSatisfy() {
        return isSatisfy;
    }

    public void setIsSatisfy(String isSatisfy) {
        this.isSatisfy = isSatisfy;
    }
}
