package com.velronor.calories.model;

import okhttp3.Request;

/**
 * Scratch state of the request interceptor for one call: the request to send, whether it is a
 * multipart file upload (sent as it is), and for an encrypted body the key, nonce and body text
 * the signature is made from.
 */
public class RequestModel {

    public Request request;

    public boolean isFile;

    public String key;

    public String nonce;

    public String data;
}
