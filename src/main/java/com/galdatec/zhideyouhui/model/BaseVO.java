package com.galdatec.zhideyouhui.model;

/**
 * Envelope of every API answer: code 200 means success, msg is the server's message and result
 * the payload, which can be null.
 */
public class BaseVO<T> {
    public static final int CODE_SUCCESS = 200;

    private Integer code;
    private String msg;
    private T result;

    public boolean isSuccess() {
        return code != null && code == CODE_SUCCESS;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
