package com.elvonia.framwork.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * One wallet asset. Serializable because it travels in the "coin_item" extra.
 */
public class AllWalletIndexBean implements Serializable {

    private String asset_id;
    private String icon;
    private String asset_name;
    private String address;
    /**
     * quantity and lock_quantity are decimal Strings; BigDecimalUtils does the arithmetic on them.
     */
    private String quantity;
    private String lock_quantity;
    /**
     * "0" makes the asset list ignore taps on the row. Compare with equals.
     */
    private String is_withdraw;
    /**
     * Filled only when the response is the asset list; each entry is a bean of this same type.
     */
    private List<AllWalletIndexBean> list;

    public String getAsset_id() {
        return asset_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getLock_quantity() {
        return lock_quantity;
    }

    public String getIs_withdraw() {
        return is_withdraw;
    }

    public List<AllWalletIndexBean> getList() {
        return list;
    }
}
