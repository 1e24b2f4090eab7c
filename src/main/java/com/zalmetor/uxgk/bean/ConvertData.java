/*
 * Describes a form as a set of text labels plus a list of field definitions, each with a type,
 * limits as strings and, for select fields, a tree of options.
 */
package com.zalmetor.uxgk.bean;

import java.util.List;

public class ConvertData {

    public ListBean list;


    public static class ListBean {

        public TextBean text;
        public List<FormsBean> forms;


        public static class TextBean {
            /**
             * check_text : 确认按钮显示文字
             * help_text : 问号显示文字
             */

            public String check_text;
            public String help_text;
            public String help_url;
        }

        public static class FormsBean {

            public String type;
            public String display_name;
            public String instructions;
            public String body;
            public String send_name;
            public String min;
            public String max;
            public boolean read_only;
            /**
             * Starts as an empty string rather than null, so it can be read before any choice is
             * made. selectTreeData stays null until it is assigned.
             */
            public String selectText = "" ;
            //当为Selectbox时的下拉列表
            public List<TreeData> treeData;
            public TreeData selectTreeData;

        }
    }
}
