/*
 * Plain holder for the version-check answer: notes, package address and two flags, all kept as
 * text with no parsing or defaults.
 */
package com.sysaren.myapplication.model;

/**
 * 版本更新信息. islastversion "0" means a newer version exists; upgrad "1" means the update is forced.
 */
public class Version {
    private String content;
    private String appurl;
    /**
     * Unset fields stay null. Callers testing a flag should compare strings, e.g.
     * "0".equals(islastversion), so that a null value gives false rather than an exception.
     */
    private String islastversion;
    private String upgrad;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAppurl() {
        return appurl;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    public String getIslastversion() {
        return islastversion;
    }

    public void setIslastversion(String islastversion) {
        this.islastversion = islastversion;
    }

    public String getUpgrad() {
        return upgrad;
    }

    public void setUpgrad(String upgrad) {
        this.upgrad = upgrad;
    }
}
