/*
 * Read-only holder of one item's detail: a description, a picture, a chain address and a chain
 * time, all returned as stored strings.
 */
package com.elvonia.framwork.http.response;

public class EnterpriseProInfoBean {

    private String desc;
    private String pic;
    private String chain_address;
    private String chain_time;

    public String getDesc() {
        return desc;
    }

    public String getPic() {
        return pic;
    }

    public String getChain_address() {
        return chain_address;
    }

    public String getChain_time() {
        return chain_time;
    }
}
