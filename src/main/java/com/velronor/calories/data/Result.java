package com.velronor.calories.data;

import com.google.gson.Gson;

/**
 * The answer a native handler gives a web page, sent to the page as JSON {@code {code, msg, data}}.
 * Code "200" is success (the same code the backend envelope uses, so a page reads native answers
 * and proxied backend answers alike); "1000" is a failure such as bad input, "1001" a refusal or
 * cancel, "1004" an action this page host cannot perform; other codes are passed through from
 * their source.
 */
public class Result {

    public static final String CODE_SUCCESS = "200";

    public static final String CODE_FAIL = "1000";

    public static final String CODE_NOT_IMPLEMENT = "1004";

    /**
     * The answer for an action the current page host cannot perform.
     */
    public static final Result NOT_IMPLEMENT = new Result(CODE_NOT_IMPLEMENT, "not implement", null);

    private static final Gson GSON = new Gson();

    private String code;

    private String msg;

    private Object data;

    /**
     * A result with only a code, no message and no data.
     */
    public Result(String code) {
        this.code = code;
    }

    public Result(String code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * A success carrying {@code data} (which may be null).
     */
    public static Result success(Object data) {
        return new Result(CODE_SUCCESS, "success", data);
    }

    /**
     * A failure with the given code and message.
     */
    public static Result failStr(String code, String msg) {
        return new Result(code, msg, null);
    }

    /**
     * A general failure (code "1000") with the given message, already as the JSON text a page
     * receives; for answers that are sent as plain strings.
     */
    public static String failStr(String msg) {
        return new Result(CODE_FAIL, msg, null).toJsonStr();
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    /**
     * This result as JSON; null fields are left out.
     */
    public String toJsonStr() {
        return GSON.toJson(this);
    }
}
