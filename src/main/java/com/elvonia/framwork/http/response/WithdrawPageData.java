/*
 * Wraps one TransactionFee in the public field list; it has four strings and one int.
 */
package com.elvonia.framwork.http.response;

public class WithdrawPageData {
    public TransactionFee list;

    public static class TransactionFee {
        public String balance;
        public String service_fee_type;
        public String service_fee;
        public String service_hit;
        public int not_other;
    }
}
