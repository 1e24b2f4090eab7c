/*
 * A three-level option tree for a picker: TreeData holds DataBeanX children, and each child holds
 * one DataBean whose value is a list of strings.
 */
package com.zalmetor.uxgk.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class TreeData implements IPickerViewData {

    public String value;
    public String display_name;
    public String additional_data;
    public String send_name;
    public List<DataBeanX> data;


    /**
     * The picker shows this text, so the user sees value, not display_name.
     */
    @Override
    public String getPickerViewText() {
        return value;
    }

    public static class DataBeanX implements IPickerViewData {

        public String value;
        public DataBean data;
        public String display_name;
        public String additional_data;
        public String send_name;

        /**
         * The same rule holds one level down: value is the text shown for each child.
         */
        @Override
        public String getPickerViewText() {
            return value;
        }

        public static class DataBean {

            public String display_name;
            public String additional_data;
            public String send_name;
            public List<String> value;

        }
    }

}
