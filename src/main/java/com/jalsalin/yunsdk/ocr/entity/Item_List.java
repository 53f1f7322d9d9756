/*
 * Plain holder for twelve string fields describing one entry of VatInvoiceResult's item_list; it
 * has no status fields and does no arithmetic, so amount, tax and tax_rate are never cross-checked
 * against each other.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class Item_List {
    private String name;
    private String specification;
    private String unit;
    /**
     * quantity and unit_price are text; any multiplication or rounding is left to the caller, who
     * must also cope with null or non-numeric values.
     */
    private String quantity;
    private String unit_price;
    /**
     * license_plate_number, vehicle_type, start_date and end_date sit beside the goods fields in
     * the same class; like every field here they default to null when an entry never sets them.
     */
    private String license_plate_number;
    private String vehicle_type;
    private String start_date;
    private String end_date;
    private String amount;
    /**
     * tax_rate, tax and amount are independent strings; setting one never updates another.
     */
    private String tax_rate;
    private String tax;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getLicense_plate_number() {
        return license_plate_number;
    }

    public void setLicense_plate_number(String license_plate_number) {
        this.license_plate_number = license_plate_number;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTax_rate() {
        return tax_rate;
    }

    public void setTax_rate(String tax_rate) {
        this.tax_rate = tax_rate;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }
}
