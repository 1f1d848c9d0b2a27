package com.velronor.calories.model;

/**
 * Posted on the event bus when the login state changes. Code 70010 means the session is no longer
 * valid (the server answered 6001) and the user must log in again.
 */
public class BaseLoginStateEvent {

    private final int code;

    public BaseLoginStateEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
