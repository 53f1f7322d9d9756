/*
 * Plain string holder for seven fields, used as the faceResult of DriverLicenseResult; like its
 * back counterpart it has no success or error fields, so the enclosing result carries the outcome.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class DriverLicenseFace {
    private String addr;
    /**
     * start_date and end_date are separate unparsed strings; nothing here checks that one precedes
     * the other.
     */
    private String end_date;
    private String name;
    private String num;
    /**
     * sex is free text with no fixed set of values.
     */
    private String sex;
    private String start_date;
    private String vehicle_type;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }
}
