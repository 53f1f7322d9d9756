/*
 * Pairs BaseResult status with a resultType string and two optional parts, faceResult and
 * backResult; nothing here ties resultType to which part is filled, so either may be null.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class DriverLicenseResult extends BaseResult {
    private String resultType;
    /**
     * Typed as DriverLicenseFace, not the identity card FaceResult.
     */
    private DriverLicenseFace faceResult;
    private DriverLicenseBack backResult;

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public DriverLicenseFace getFaceResult() {
        return faceResult;
    }

    public void setFaceResult(DriverLicenseFace faceResult) {
        this.faceResult = faceResult;
    }

    public DriverLicenseBack getBackResult() {
        return backResult;
    }

    public void setBackResult(DriverLicenseBack backResult) {
        this.backResult = backResult;
    }
}
