/*
 * Status block shared by the result types: success defaults to false until set, and error_code and
 * error_msg are strings that stay null unless a setter fills them.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class BaseResult {
    private boolean success;
    private String error_code;
    private String error_msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
