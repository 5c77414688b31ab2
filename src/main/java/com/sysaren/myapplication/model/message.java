package com.sysaren.myapplication.model;

import java.util.List;

/**
 * 消息: the unread count and one page of messages.
 */
public class message {
    private String count;
    private List<list> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<list> getList() {
        return list;
    }

    public void setList(List<list> list) {
        this.list = list;
    }
}
