/*
 * Holds a list of address entries in a public field; each entry has an address_id, an address and
 * a name.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

/**
 * 收货地址
 */
public class AddressListData {

    public List<AddressItem> list;

    public static class AddressItem {

        public String address_id;
        public String address;
        public String name;
    }
}
