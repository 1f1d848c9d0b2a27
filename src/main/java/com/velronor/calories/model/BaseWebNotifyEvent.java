package com.velronor.calories.model;

/**
 * A notice from native code to the open web pages, posted on the event bus and handed to the page
 * as JSON {@code {notifyId, data}}.
 */
public class BaseWebNotifyEvent {

    private String notifyId;

    private Object data;

    public String getNotifyId() {
        return notifyId;
    }

    public Object getData() {
        return data;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
