/*
 * Holds a recognized plate number and its confidence, both kept as strings, alongside whatever
 * BaseResult carries, through plain getters and setters.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class PlateNumberResult extends BaseResult {
    private String plate_number;
    private String confidence;

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getConfidence() {
        return confidence;
    }

    public void setConfidence(String confidence) {
        this.confidence = confidence;
    }
}
