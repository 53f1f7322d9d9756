/*
 * Adds one vin string to the BaseResult status fields.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class VinResult extends BaseResult {
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
