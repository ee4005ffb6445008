package com.pririzo.loginlib;

/**
 * The login server's answer: code 0 is success, with data; any other code carries msg.
 */
public class Result<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        // When Gson finds no code field, code stays 0 and the result counts as success.
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
