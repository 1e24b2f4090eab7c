/*
 * Wraps a listing payload: building and area option lists alongside entries whose property details
 * are strings.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

/**
 * @描述: 转售 信息
 */
public class ConvertInfoListData {

    public ConvertInfoList list;

    public static class ConvertInfoList {
        public List<Building> building;
        public List<Area> area;
        public List<ConvertInfo> list;

    }

    public static class ConvertInfo {
        public String id;
        public String contract_id;
        public String building;
        public String condo;
        public String area;
        public String orientation;
        public String price;
        public String baths;
        public String bedrooms;
        public String transfer_tax;
        public String management_fee;
        public String memo;
        /**
         * These four fields are declared int, unlike the string fields around them, so the payload
         * has to supply them as numbers.
         */
        public int status;
        public int ctime;
        public int lock_time;
        public int deal_time;
    }

    public static class Building {
        public String building;
    }

    public static class Area {
        public String area;
    }
}
