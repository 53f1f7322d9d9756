/*
 * Holds three strings, start_date, end_date and issue, with plain accessors, and serves as the
 * backResult of IdCardResult; it does not extend BaseResult, so success and error details live
 * only on the enclosing result.
 */
package com.jalsalin.yunsdk.ocr.entity;

public class BackResult {
    private String end_date;
    private String issue;
    private String start_date;

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
