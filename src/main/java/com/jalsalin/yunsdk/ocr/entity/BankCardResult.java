/*
 * Extends BaseResult with four string fields for a bank card read; every value, valid_date
 * included, stays text, so no date or number parsing happens in this class.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class BankCardResult extends BaseResult {
    private String bank_name;
    private String card_num;
    private String card_type;
    /**
     * valid_date is kept exactly as the setter receives it, with no format check.
     */
    private String valid_date;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }
}
