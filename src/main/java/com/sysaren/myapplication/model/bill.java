/*
 * Groups the iscompany String with a list of billlist entries; both fields have package access, so
 * classes in this package can read or change them without the accessors.
 */
package com.sysaren.myapplication.model;

import java.util.List;

public class bill {
    String iscompany;
    List<com.sysaren.myapplication.model.billlist> billlist;

    public String getIscompany() {
        return iscompany;
    }

    public void setIscompany(String iscompany) {
        this.iscompany = iscompany;
    }

    public List<com.sysaren.myapplication.model.billlist> getBilllist() {
        return billlist;
    }

    public void setBilllist(List<com.sysaren.myapplication.model.billlist> billlist) {
        this.billlist = billlist;
    }
}
