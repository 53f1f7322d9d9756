/*
 * Pairs BaseResult status with resultType and two optional parts; the test expects a face read to
 * leave backResult null and a back read to leave faceResult null.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class IdCardResult extends BaseResult {
    /**
     * resultType is a free string; nothing here restricts its values.
     */
    private String resultType;
    private FaceResult faceResult;
    private BackResult backResult;

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public FaceResult getFaceResult() {
        return faceResult;
    }

    public void setFaceResult(FaceResult faceResult) {
        this.faceResult = faceResult;
    }

    public BackResult getBackResult() {
        return backResult;
    }

    public void setBackResult(BackResult backResult) {
        this.backResult = backResult;
    }
}
