/*
 * Adds a side string to BaseRequest; null is allowed and not checked here.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class BaseRequestHaseSide extends BaseRequest {
    private String side;

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }
}
