/*
 * Holds one text block and its confidence; confidence is a boxed Float, so null means no value was
 * set rather than zero.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class Words_Block_List {
    private Float confidence;
    private String words;

    public Float getConfidence() {
        return confidence;
    }

    public void setConfidence(Float confidence) {
        this.confidence = confidence;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
