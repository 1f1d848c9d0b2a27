package com.velronor.calories.model;

/**
 * The envelope of every backend answer, {@code {code, msg, data}}. Code 200 means success and
 * {@code data} then holds the payload; any other code is a failure described by {@code msg}.
 *
 * @param <T> the payload type
 */
public class BaseResponse<T> {

    private int code;

    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
