/*
 * Plain holder for nine string fields, used as the backResult of VehicleLicenseResult; masses,
 * loads and dimensions are all text, so no unit handling or numeric parsing takes place.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class VehicleLicenseBack {
    /**
     * The field and its accessors are spelled appproved_passenger_capacity, and the test reads
     * back a key of that exact spelling, so the name here and that key must change together.
     */
    private String appproved_passenger_capacity;
    private String approved_load;
    private String file_no;
    /**
     * gross_mass, traction_mass and unladen_mass are separate strings; nothing checks how one
     * relates to another.
     */
    private String gross_mass;
    /**
     * inspection_record is a single string, not a list.
     */
    private String inspection_record;
    private String overall_dimension;
    /**
     * plate_num also appears on VehicleLicenseFace; the two are stored apart and never compared
     * here.
     */
    private String plate_num;
    private String traction_mass;
    private String unladen_mass;

    public String getAppproved_passenger_capacity() {
        return appproved_passenger_capacity;
    }

    public void setAppproved_passenger_capacity(String appproved_passenger_capacity) {
        this.appproved_passenger_capacity = appproved_passenger_capacity;
    }

    public String getApproved_load() {
        return approved_load;
    }

    public void setApproved_load(String approved_load) {
        this.approved_load = approved_load;
    }

    public String getFile_no() {
        return file_no;
    }

    public void setFile_no(String file_no) {
        this.file_no = file_no;
    }

    public String getGross_mass() {
        return gross_mass;
    }

    public void setGross_mass(String gross_mass) {
        this.gross_mass = gross_mass;
    }

    public String getInspection_record() {
        return inspection_record;
    }

    public void setInspection_record(String inspection_record) {
        this.inspection_record = inspection_record;
    }

    public String getOverall_dimension() {
        return overall_dimension;
    }

    public void setOverall_dimension(String overall_dimension) {
        this.overall_dimension = overall_dimension;
    }

    public String getPlate_num() {
        return plate_num;
    }

    public void setPlate_num(String plate_num) {
        this.plate_num = plate_num;
    }

    public String getTraction_mass() {
        return traction_mass;
    }

    public void setTraction_mass(String traction_mass) {
        this.traction_mass = traction_mass;
    }

    public String getUnladen_mass() {
        return unladen_mass;
    }

    public void setUnladen_mass(String unladen_mass) {
        this.unladen_mass = unladen_mass;
    }
}
