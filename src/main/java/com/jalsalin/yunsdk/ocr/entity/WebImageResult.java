/*
 * Extends BaseResult with a count and a list of Words_Block_List entries; the count is a separate
 * Integer, not derived from the list size, so the two can disagree.
 */
package com.jalsalin.yunsdk.ocr.entity;

import java.util.ArrayList;
import java.util.List;

public class WebImageResult extends BaseResult {
    /**
     * Boxed Integer, so it stays null until set.
     */
    private Integer words_block_count;
    private List<Words_Block_List> words_block_list = new ArrayList<Words_Block_List>();

    public Integer getWords_block_count() {
        return words_block_count;
    }

    public void setWords_block_count(Integer words_block_count) {
        this.words_block_count = words_block_count;
    }

    public List<Words_Block_List> getWords_block_list() {
        return words_block_list;
    }

    public void setWords_block_list(List<Words_Block_List> words_block_list) {
        this.words_block_list = words_block_list;
    }
}
