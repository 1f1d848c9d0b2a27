package com.velronor.calories.model;

/**
 * A failure handed from a view model to its screen: the error code (a server code or one of the
 * app's own codes) and the message to show.
 */
public class ErrorItem {

    private int errorCode;

    private String errorMessage;

    public ErrorItem(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
