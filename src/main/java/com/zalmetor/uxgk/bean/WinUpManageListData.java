/*
 * A list of entries, each holding three title strings and the three matching value strings, all
 * public fields with no logic.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class WinUpManageListData {

    public List<WinUpManageListBean> list;

    public static class WinUpManageListBean {
       public String title_one;
       public String title_three;
       public String title_two;

       public String title_two_value;
       public String title_three_value;
       public String title_one_value;


    }
}
