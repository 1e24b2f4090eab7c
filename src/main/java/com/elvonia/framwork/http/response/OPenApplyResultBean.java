/*
 * Carries a company opening application: name, type and type_name, address, legal, establish,
 * term, business_pic, other_pic, and the review status with why. Every field has both a getter and
 * a setter, so the same object can be built in code and also passed between screens.
 */
package com.elvonia.framwork.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * A company opening application. Serializable because it travels in the
 * "oPenApplyResultBean" extra.
 */
public class OPenApplyResultBean implements Serializable {

    private String name;
    /**
     * type and type_name are stored apart, and setting one does not update the other, so keep them
     * in step.
     */
    private String type;
    private String type_name;
    private String address;
    private String legal;
    private String establish;
    private String term;
    private String business_pic;
    private List<String> other_pic;
    /**
     * 2 when the application was rejected; why gives the reason.
     */
    private int status;
    private String why;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLegal() {
        return legal;
    }

    public void setLegal(String legal) {
        this.legal = legal;
    }

    public String getEstablish() {
        return establish;
    }

    public void setEstablish(String establish) {
        this.establish = establish;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getBusiness_pic() {
        return business_pic;
    }

    public void setBusiness_pic(String business_pic) {
        this.business_pic = business_pic;
    }

    public List<String> getOther_pic() {
        return other_pic;
    }

    /**
     * Stores the given list itself, not a copy, so the list implementation must also be
     * serializable or writing this object fails.
     */
    public void setOther_pic(List<String> other_pic) {
        this.other_pic = other_pic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWhy() {
        return why;
    }

    public void setWhy(String why) {
        this.why = why;
    }
}
