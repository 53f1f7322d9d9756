/*
 * Pairs BaseResult status with resultType and optional face and back parts; the test expects
 * resultType "face" when the request named no side.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class VehicleLicenseResult extends BaseResult {
    private String resultType;
    private VehicleLicenseFace faceResult;
    /**
     * Either part may be null; nothing here ties which one is set to resultType.
     */
    private VehicleLicenseBack backResult;

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public VehicleLicenseFace getFaceResult() {
        return faceResult;
    }

    public void setFaceResult(VehicleLicenseFace faceResult) {
        this.faceResult = faceResult;
    }

    public VehicleLicenseBack getBackResult() {
        return backResult;
    }

    public void setBackResult(VehicleLicenseBack backResult) {
        this.backResult = backResult;
    }
}
