/*
 * Holds one day's sign state as strings: day, month, year, week and a status flag. Constants name
 * the status values "1", "0" and "2". Because status is a String, comparing it with these
 * constants needs equals rather than ==.
 */
package com.elvonia.framwork.http.response;

public class SignDateModel {

    //{"current_day":"19","status":"1"}
    private String current_day;
    /**
     * The month, year and week fields are strings like the day, so any date arithmetic needs
     * parsing first.
     */
    private String current_month;

    private String current_year;
    private String current_week;

    public String getCurrent_day() {
        return current_day;
    }

    public void setCurrent_day(String current_day) {
        this.current_day = current_day;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCurrent_year() {
        return current_year;
    }

    public void setCurrent_year(String current_year) {
        this.current_year = current_year;
    }

    public String getCurrent_month() {
        return current_month;
    }

    public void setCurrent_month(String current_month) {
        this.current_month = current_month;
    }

    public String getCurrent_week() {
        return current_week;
    }

    public void setCurrent_week(String current_week) {
        this.current_week = current_week;
    }

    /**
     * 1 是已签到，0是未签到 ,2或其他不显示
     */
    private String status;

    /**
     * Only the signed and not-signed constants have getters; STATUS_NULL is reached through the
     * field itself.
     */
    public static String getStatusHavaSign() {
        return STATUS_HAVA_SIGN;
    }

    public static String getStatusNoSign() {
        return STATUS_NO_SIGN;
    }

    public static final String STATUS_HAVA_SIGN ="1";
    public static final String STATUS_NO_SIGN ="0";
    public static final String STATUS_NULL ="2";


}
