package com.elvonia.framwork.location;

/**
 * A located city: name and adcode per instance. The last address and coordinates are static, so
 * they stay readable after the location callback; address stays null until the first fix.
 */
public class CityModel {

    public static String address;
    public static String longitude;
    public static String latitude;

    private String name;
    private String code;

    public static void setLongitude(String longitude) {
        CityModel.longitude = longitude;
    }

    public static void setLatitude(String latitude) {
        CityModel.latitude = latitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
