/*
 * Detail of one tour guide: strings for name, head photo, mobile, service and introduce, two int
 * ratings, and two nested beans for qualifications and time. Fields are read only through getters.
 * The int fields start and confirm read as 0 when unset, while both nested beans and the Integer
 * year inside TimeBean stay null, so callers must check them before dereferencing.
 */
package com.elvonia.framwork.http.response;

public class TouristGuideDetailBean {

    private String name;
    private String head;
    private String mobile;
    /**
     * Whole stars.
     */
    private int start;
    private String service;
    /**
     * A percentage out of 100.
     */
    private int confirm;
    private QualificationsBean qualifications;
    private String introduce;
    private TimeBean time;

    public String getName() {
        return name;
    }

    public String getHead() {
        return head;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStart() {
        return start;
    }

    public String getService() {
        return service;
    }

    public int getConfirm() {
        return confirm;
    }

    public QualificationsBean getQualifications() {
        return qualifications;
    }

    public String getIntroduce() {
        return introduce;
    }

    public TimeBean getTime() {
        return time;
    }

    public static class QualificationsBean {

        private String from;
        private String school;
        private String book;

        public String getFrom() {
            return from;
        }

        public String getSchool() {
            return school;
        }

        public String getBook() {
            return book;
        }
    }

    public static class TimeBean {

        /**
         * Integer rather than int, so an absent year reads as null, and unboxing that null into an
         * int throws NullPointerException.
         */
        private Integer year;

        public Integer getYear() {
            return year;
        }
    }
}
