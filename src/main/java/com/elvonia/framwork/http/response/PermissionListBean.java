/*
 * Models a three-level permission tree of production lines, their goods and the goods' children.
 * Lines and goods keep an int selection flag, while each child uses one disabled code for both
 * availability and selection. All three levels offer setters, so a picker can update the tree in
 * place before it is passed on. Only the nested classes are Serializable; the outer wrapper is
 * not.
 */
package com.elvonia.framwork.http.response;

import java.io.Serializable;
import java.util.List;

public class PermissionListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable because a line is passed whole in the "listBean" extra.
     */
    public static class ListBean implements Serializable {

        private String pl_id;
        private String name;
        /**
         * 1 when selected.
         */
        private int is_select;
        private List<GoodsBean> goods;

        public String getPl_id() {
            return pl_id;
        }

        public String getName() {
            return name;
        }

        public int getIs_select() {
            return is_select;
        }

        public void setIs_select(int is_select) {
            this.is_select = is_select;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean implements Serializable {

            private String xg_id;
            private String name;
            /**
             * Same kind of flag as the line-level is_select, and it is not derived from the
             * children, so a caller that changes child codes must update it too.
             */
            private int is_select;
            private List<ChildrenBean> children;

            public String getXg_id() {
                return xg_id;
            }

            public String getName() {
                return name;
            }

            public int getIs_select() {
                return is_select;
            }

            public void setIs_select(int is_select) {
                this.is_select = is_select;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean implements Serializable {

                private String xp_id;
                private String name;
                /**
                 * 1 disabled, 2 enabled and selected, 0 enabled and not selected.
                 */
                private int disabled;

                public String getXp_id() {
                    return xp_id;
                }

                public String getName() {
                    return name;
                }

                public int getDisabled() {
                    return disabled;
                }

                /**
                 * Setting 1 makes the child unselectable, while switching between 0 and 2 changes
                 * only whether it is selected.
                 */
                public void setDisabled(int disabled) {
                    this.disabled = disabled;
                }
            }
        }
    }
}
