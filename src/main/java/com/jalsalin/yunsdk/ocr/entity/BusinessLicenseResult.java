/*
 * Extends BaseResult with eight string fields read from a business license, each with a plain
 * getter and setter; capital, dates and the valid period are all held as unparsed text.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class BusinessLicenseResult extends BaseResult {
    private String address;
    private String business;
    /**
     * The field and its accessors are spelled captial, and the test lists captial among the keys
     * it reads back, so this spelling and that key must change together.
     */
    private String captial;
    /**
     * establish_date and valid_period are stored exactly as set, with no date parsing or range
     * check.
     */
    private String establish_date;
    private String name;
    private String person;
    private String reg_num;
    private String valid_period;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getCaptial() {
        return captial;
    }

    public void setCaptial(String captial) {
        this.captial = captial;
    }

    public String getEstablish_date() {
        return establish_date;
    }

    public void setEstablish_date(String establish_date) {
        this.establish_date = establish_date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getReg_num() {
        return reg_num;
    }

    public void setReg_num(String reg_num) {
        this.reg_num = reg_num;
    }

    public String getValid_period() {
        return valid_period;
    }

    public void setValid_period(String valid_period) {
        this.valid_period = valid_period;
    }
}
