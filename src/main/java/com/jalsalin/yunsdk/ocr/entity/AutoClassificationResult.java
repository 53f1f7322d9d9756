/*
 * Adds a single string result to the success and error fields that BaseResult carries.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class AutoClassificationResult extends BaseResult {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
