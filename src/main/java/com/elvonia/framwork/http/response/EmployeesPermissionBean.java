/*
 * Holds a two-level permission tree: a list of groups, each with an id, a name and child items
 * that carry their own id, name and disabled flag. Every level implements Serializable, because
 * writing the outer bean also writes each nested group and child.
 */
package com.elvonia.framwork.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable because it is passed whole in the "bean" fragment argument.
 */
public class EmployeesPermissionBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String id;
        private String name;
        /**
         * Null rather than empty when never assigned, so callers that iterate it need a null
         * check.
         */
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean implements Serializable {

            private String id;
            private String name;
            /**
             * 1 when the item cannot be chosen.
             */
            private int disabled;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getDisabled() {
                return disabled;
            }
        }
    }
}
