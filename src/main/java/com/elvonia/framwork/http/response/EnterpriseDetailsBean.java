/*
 * Read-only view of one company's detail reply: identity and display fields as strings, a pair of
 * comma-separated type id and type name strings, and two lists of link entries. Nothing here
 * parses or checks any value, so every field comes back exactly as stored, and an absent one is
 * null.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class EnterpriseDetailsBean {

    private String full_name;
    private String abbreviation;
    private String asset_name;
    private String location;
    private String chain_time;
    private String logo;
    private String certification;
    /**
     * Comma separated, in the same order as type_names.
     */
    private String type_ids;
    /**
     * Comma separated like type_ids, where the n-th name goes with the n-th id, so split both the
     * same way; for example "3,7" with "A,B" pairs 3 with A and 7 with B.
     */
    private String type_names;
    private List<BasicChainInfo> basic_info;
    private List<BasicChainInfo> chain_info;

    public String getFull_name() {
        return full_name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getLocation() {
        return location;
    }

    public String getChain_time() {
        return chain_time;
    }

    public String getLogo() {
        return logo;
    }

    public String getCertification() {
        return certification;
    }

    public String getType_ids() {
        return type_ids;
    }

    public String getType_names() {
        return type_names;
    }

    public List<BasicChainInfo> getBasic_info() {
        return basic_info;
    }

    public List<BasicChainInfo> getChain_info() {
        return chain_info;
    }

    public static class BasicChainInfo {

        private String name;
        private String icon;
        /**
         * "products" and "news" open lists; other values do nothing.
         */
        private String url;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
