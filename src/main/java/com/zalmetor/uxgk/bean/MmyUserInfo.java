/*
 * Nests one ListBean under a private list field. getList returns that same object, so setters
 * called on it change what later getList calls return.
 */
package com.zalmetor.uxgk.bean;

public class MmyUserInfo {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Holds five string fields with plain accessors. Balance, htc_balance and change_ratio are not
     * parsed here, and each stays null until set.
     */
    public static class ListBean {

        private String balance;
        private String withdraw_hint;
        private String htc_balance;
        private String change_ratio;
        private String name;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getWithdraw_hint() {
            return withdraw_hint;
        }

        public void setWithdraw_hint(String withdraw_hint) {
            this.withdraw_hint = withdraw_hint;
        }

        public String getHtc_balance() {
            return htc_balance;
        }

        public void setHtc_balance(String htc_balance) {
            this.htc_balance = htc_balance;
        }

        public String getChange_ratio() {
            return change_ratio;
        }

        public void setChange_ratio(String change_ratio) {
            this.change_ratio = change_ratio;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
