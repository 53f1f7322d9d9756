/*
 * Extends BaseResult with a words list that starts empty, so getWords is non-null unless setWords
 * stores null.
 */
package com.jalsalin.yunsdk.ocr.entity;

import java.util.ArrayList;
import java.util.List;

public class GeneralTextResult extends BaseResult {
    private List<String> words = new ArrayList<String>();

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }
}
