/*
 * Plain string holder for name, archive_no and num, used as the backResult of DriverLicenseResult;
 * it has no success or error fields of its own.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class DriverLicenseBack {
    private String name;
    private String archive_no;
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArchive_no() {
        return archive_no;
    }

    public void setArchive_no(String archive_no) {
        this.archive_no = archive_no;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
