/*
 * Holds one AllWalletIndexBean in the public field list.
 */
package com.elvonia.framwork.http.response;

public class WalletDetailData {
    public AllWalletIndexBean list;
}
