/*
 * Plain holder for one message row: push time, title, body, picture address, a linked id and a
 * status, all as text.
 */
package com.sysaren.myapplication.model;

/**
 * 一条消息. status "1" links to an order, "6" to a web page.
 */
public class list {
    private String pushdate;
    private String title;
    private String content;
    /**
     * What shareid refers to depends on status, so read the two together.
     */
    private String shareid;
    private String pictureurl;
    /**
     * A text code, not a number: compare it with string equals against values such as "1". A
     * missing value is null.
     */
    private String status;

    public String getPushdate() {
        return pushdate;
    }

    public void setPushdate(String pushdate) {
        this.pushdate = pushdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareid() {
        return shareid;
    }

    public void setShareid(String shareid) {
        this.shareid = shareid;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
