/*
 * Plain string holder for six fields, used as the faceResult of IdCardResult; the test feeds in
 * keys num and nationality and reads them back through getNumber and getEthnicity, so these field
 * names need not match the incoming keys.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class FaceResult {
    private String address;
    /**
     * birth stays a string, such as 19900101 in the test, with no date parsing.
     */
    private String birth;
    private String ethnicity;
    private String name;
    private String number;
    private String sex;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
