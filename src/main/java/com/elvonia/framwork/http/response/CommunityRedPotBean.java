/*
 * Holds a single string flag, is_has_tip, behind a getter and setter, with no conversion to
 * boolean, so callers must compare it as text.
 */
package com.elvonia.framwork.http.response;

public class CommunityRedPotBean {

    /**
     * is_has_tip : 1
     */

    private String is_has_tip;

    public String getIs_has_tip() {
        return is_has_tip;
    }

    public void setIs_has_tip(String is_has_tip) {
        this.is_has_tip = is_has_tip;
    }
}
