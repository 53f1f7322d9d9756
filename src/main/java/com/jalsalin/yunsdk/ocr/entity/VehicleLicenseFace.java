/*
 * Plain holder for ten string fields, used as the faceResult of VehicleLicenseResult; the test
 * sends a read without a side and expects this part checked against each listed key.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class VehicleLicenseFace {
    private String addr;
    /**
     * engine_num is text, so letters and leading zeros are kept.
     */
    private String engine_num;
    /**
     * issue_date and register_date are separate unparsed strings; nothing orders them.
     */
    private String issue_date;
    private String model;
    /**
     * owner and addr are stored as given, without trimming.
     */
    private String owner;
    private String plate_num;
    private String register_date;
    /**
     * use_character is free text; there is no enum of allowed values.
     */
    private String use_character;
    private String vehicle_type;
    /**
     * This vin is separate from VinResult's vin; the two classes share no code, and each holds its
     * own string.
     */
    private String vin;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getEngine_num() {
        return engine_num;
    }

    public void setEngine_num(String engine_num) {
        this.engine_num = engine_num;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPlate_num() {
        return plate_num;
    }

    public void setPlate_num(String plate_num) {
        this.plate_num = plate_num;
    }

    public String getRegister_date() {
        return register_date;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public String getUse_character() {
        return use_character;
    }

    public void setUse_character(String use_character) {
        this.use_character = use_character;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
