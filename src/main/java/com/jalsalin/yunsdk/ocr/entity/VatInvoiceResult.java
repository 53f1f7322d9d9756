/*
 * Extends BaseResult with twenty-three string fields and three lists describing one invoice read;
 * each list starts as an empty ArrayList, and each list setter stores the given reference as is,
 * so a caller's later change to that list shows through the getter.
 */
package com.jalsalin.yunsdk.ocr.entity;

import java.util.ArrayList;
import java.util.List;

public class VatInvoiceResult extends BaseResult {
    private String attribution;
    /**
     * The buyer address, bank, id and name are four separate strings; nothing here checks that
     * they are filled together.
     */
    private String buyer_address;
    private String buyer_bank;
    private String buyer_id;
    private String buyer_name;
    /**
     * check_code, code and number are text, so any leading zeros survive.
     */
    private String check_code;
    private String code;
    /**
     * encryption_block is one opaque string; this class neither splits nor validates it.
     */
    private String encryption_block;
    /**
     * issuer, receiver and reviewer are independent strings with no link to each other.
     */
    private String issuer;
    /**
     * issue_date is not parsed, so its format is whatever was set.
     */
    private String issue_date;
    private String machine_number;
    private String number;
    private String print_number;
    private String receiver;
    /**
     * remarks may hold any text, an empty string included; no trimming happens.
     */
    private String remarks;
    private String reviewer;
    /**
     * The seller fields mirror the buyer fields one for one.
     */
    private String seller_address;
    private String seller_bank;
    private String seller_id;
    private String seller_name;
    /**
     * serial_number is kept apart from number and code; nothing here derives one from another.
     */
    private String serial_number;
    /**
     * subtotal_amount and subtotal_tax are strings that are not summed from item_list, so a
     * mismatch with the entries goes unnoticed in this class.
     */
    private String subtotal_amount;
    private String subtotal_tax;
    /**
     * Starts empty so getItem_list returns a list rather than null until setItem_list is handed
     * null; the getter returns the live list, so adding to it changes this result.
     */
    private List<Item_List> item_list = new ArrayList<Item_List>();
    /**
     * seller_seal and supervision_seal are lists of strings, each starting empty, so an unset seal
     * list reads as empty rather than null.
     */
    private List<String> seller_seal = new ArrayList<String>();
    private List<String> supervision_seal = new ArrayList<String>();

    public String getAttribution() {
        return attribution;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public String getBuyer_address() {
        return buyer_address;
    }

    public void setBuyer_address(String buyer_address) {
        this.buyer_address = buyer_address;
    }

    public String getBuyer_bank() {
        return buyer_bank;
    }

    public void setBuyer_bank(String buyer_bank) {
        this.buyer_bank = buyer_bank;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public String getCheck_code() {
        return check_code;
    }

    public void setCheck_code(String check_code) {
        this.check_code = check_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEncryption_block() {
        return encryption_block;
    }

    public void setEncryption_block(String encryption_block) {
        this.encryption_block = encryption_block;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getMachine_number() {
        return machine_number;
    }

    public void setMachine_number(String machine_number) {
        this.machine_number = machine_number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrint_number() {
        return print_number;
    }

    public void setPrint_number(String print_number) {
        this.print_number = print_number;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public String getSeller_address() {
        return seller_address;
    }

    public void setSeller_address(String seller_address) {
        this.seller_address = seller_address;
    }

    public String getSeller_bank() {
        return seller_bank;
    }

    public void setSeller_bank(String seller_bank) {
        this.seller_bank = seller_bank;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getSubtotal_amount() {
        return subtotal_amount;
    }

    public void setSubtotal_amount(String subtotal_amount) {
        this.subtotal_amount = subtotal_amount;
    }

    public String getSubtotal_tax() {
        return subtotal_tax;
    }

    public void setSubtotal_tax(String subtotal_tax) {
        this.subtotal_tax = subtotal_tax;
    }

    public List<Item_List> getItem_list() {
        return item_list;
    }

    /**
     * The list is stored as given, not copied; passing null makes getItem_list return null from
     * then on.
     */
    public void setItem_list(List<Item_List> item_list) {
        this.item_list = item_list;
    }

    public List<String> getSeller_seal() {
        return seller_seal;
    }

    /**
     * Same storing rule as setItem_list: the reference is kept, so handing one list to two results
     * links them.
     */
    public void setSeller_seal(List<String> seller_seal) {
        this.seller_seal = seller_seal;
    }

    public List<String> getSupervision_seal() {
        return supervision_seal;
    }

    public void setSupervision_seal(List<String> supervision_seal) {
        this.supervision_seal = supervision_seal;
    }
}
