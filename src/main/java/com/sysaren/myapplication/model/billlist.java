/*
 * Describes one bill entry: identifier, creation time, order count, freight total and payment
 * status, all as public Strings that the getters and setters read and write directly.
 */
package com.sysaren.myapplication.model;

public class billlist {
    public String billid;
    public String createtime;
    public String ordercount;
    /**
     * Counts and totals are text, so summing freightsum across entries, say "120.5" and "80",
     * requires parsing each one first.
     */
    public String freightsum;
    public String paystatus;

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOrdercount() {
        return ordercount;
    }

    public void setOrdercount(String ordercount) {
        this.ordercount = ordercount;
    }

    public String getFreightsum() {
        return freightsum;
    }

    public void setFreightsum(String freightsum) {
        this.freightsum = freightsum;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }
}
