/*
 * Details of one cooperation application: description, city name, phone, a list of picture
 * strings, and a status code with its text.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class CooperateRecodeDetailBean {

    private String describe;
    private String city_name;
    private String phone;
    /**
     * pic is null, not empty, when it is not filled; check it before showing pictures.
     */
    private List<String> pic;
    private int status;
    private String status_info;

    public String getDescribe() {
        return describe;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPic() {
        return pic;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_info() {
        return status_info;
    }
}
