// Part of the NetEase NIM SDK stand-in (the SDK is not served): an error answer of the stand-in
// server's /stub/im endpoints.
package com.netease.nimlib.core;

/**
 * The server refused a call: its answer code and message.
 */
public class NimException extends Exception {

    public final int code;

    public NimException(int code, String message) {
        super(message);
        this.code = code;
    }
}
