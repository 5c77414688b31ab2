/*
 * Carries two price figures, referenceprice and disprice, as strings with accessors; nothing here
 * computes or compares them.
 */
package com.sysaren.myapplication.model;

/**
 * 预估运价
 */
public class Freight {
    private String referenceprice;
    private String disprice;

    public String getReferenceprice() {
        return referenceprice;
    }

    public void setReferenceprice(String referenceprice) {
        this.referenceprice = referenceprice;
    }

    public String getDisprice() {
        return disprice;
    }

    public void setDisprice(String disprice) {
        this.disprice = disprice;
    }

}
