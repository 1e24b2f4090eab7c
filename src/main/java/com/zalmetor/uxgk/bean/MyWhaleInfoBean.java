/*
 * Groups a top-level is_power string with two nested objects, invite_info and other_info, each a
 * set of private strings behind plain getters and setters. The getters return the nested objects
 * themselves, so both are null until set and edits made through them are shared. No field is
 * parsed or checked, so numeric-looking values remain text.
 */
package com.zalmetor.uxgk.bean;

public class MyWhaleInfoBean {

    /**
     * A string rather than a boolean. This class gives its values no meaning, so callers compare
     * the raw text.
     */
    private String is_power;
    private InviteInfoBean invite_info;
    private OtherInfoBean other_info;

    public String getIs_power() {
        return is_power;
    }

    public void setIs_power(String is_power) {
        this.is_power = is_power;
    }

    public InviteInfoBean getInvite_info() {
        return invite_info;
    }

    public void setInvite_info(InviteInfoBean invite_info) {
        this.invite_info = invite_info;
    }

    public OtherInfoBean getOther_info() {
        return other_info;
    }

    public void setOther_info(OtherInfoBean other_info) {
        this.other_info = other_info;
    }

    /**
     * Holds real_name and phone plus the lpa, lpb and lpc strings, with no conversion, so each one
     * can be null.
     */
    public static class InviteInfoBean {

        private String real_name;
        private String phone;
        private String lpa;
        private String lpb;
        private String lpc;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLpa() {
            return lpa;
        }

        public void setLpa(String lpa) {
            this.lpa = lpa;
        }

        public String getLpb() {
            return lpb;
        }

        public void setLpb(String lpb) {
            this.lpb = lpb;
        }

        public String getLpc() {
            return lpc;
        }

        public void setLpc(String lpc) {
            this.lpc = lpc;
        }
    }

    /**
     * Holds percentage, the profit totals and peopleNum, all as strings. A caller doing arithmetic
     * must parse them and handle null first.
     */
    public static class OtherInfoBean {

        private String percentage;
        private String total_profit;
        private String today_profit;
        private String peopleNum;
        private String total_profit_win;
        private String last_profit_win;

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getTotal_profit() {
            return total_profit;
        }

        public void setTotal_profit(String total_profit) {
            this.total_profit = total_profit;
        }

        public String getToday_profit() {
            return today_profit;
        }

        public void setToday_profit(String today_profit) {
            this.today_profit = today_profit;
        }

        public String getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(String peopleNum) {
            this.peopleNum = peopleNum;
        }

        public String getTotal_profit_win() {
            return total_profit_win;
        }

        public void setTotal_profit_win(String total_profit_win) {
            this.total_profit_win = total_profit_win;
        }

        public String getLast_profit_win() {
            return last_profit_win;
        }

        public void setLast_profit_win(String last_profit_win) {
            this.last_profit_win = last_profit_win;
        }
    }
}
