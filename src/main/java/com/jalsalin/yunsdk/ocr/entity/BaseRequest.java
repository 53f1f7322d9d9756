/*
 * Carries an image either by url or as imagebase64 text; both are plain nullable strings, and
 * nothing here enforces that one of them is set.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class BaseRequest {
    private String url;
    private String imagebase64;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImagebase64() {
        return imagebase64;
    }

    public void setImagebase64(String imagebase64) {
        this.imagebase64 = imagebase64;
    }
}
