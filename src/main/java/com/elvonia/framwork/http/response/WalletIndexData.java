/*
 * Public-field holder: one ItemBean, two strings and a list of AllWalletIndexBean entries.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class WalletIndexData {
    public ItemBean item;

    public String asset_id;

    public List<AllWalletIndexBean> list;

    public String asset_name;


    public static class ItemBean {
        public String address;
        public int password_flag;
        public String help_url;
    }
}
