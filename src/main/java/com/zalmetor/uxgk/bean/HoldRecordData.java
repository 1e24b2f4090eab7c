/*
 * Wraps a list of records, each holding ctime, num and name as public strings.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

/**
 * @描述: 持仓币种列表
 */
public class HoldRecordData {

    public List<HoldRecordBean> list;

    public static class HoldRecordBean {
        public String ctime;
        public String num;
        public String name;
    }
}
