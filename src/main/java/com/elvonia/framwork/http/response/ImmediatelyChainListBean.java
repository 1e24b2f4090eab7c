/*
 * Serializable result holding a string code, an all_done message and a list of
 * ImmediatelyChainList entries. Each entry carries xp_id, pr_id, a name and two string flags,
 * can_be_chain and is_chain, which the sample shows as "1" and "0". Every value, including code,
 * is a String, so checks against the sample code 200 or against the flags must compare text rather
 * than numbers.
 */
package com.elvonia.framwork.http.response;

import java.io.Serializable;
import java.util.List;

public class ImmediatelyChainListBean implements Serializable {

    /**
     * code : 200
     * all_done : 存在被上链资产
     * list : [{"xp_id":"1004029","pr_id":"1004028","name":"测试","can_be_chain":"1","is_chain":"0"},{"xp_id":"1004029","pr_id":"1004028","name":"测试","can_be_chain":"1","is_chain":"0"},{"xp_id":"1004029","pr_id":"1004028","name":"测试","can_be_chain":"1","is_chain":"0"}]
     */

    private String code;
    /**
     * In the sample, all_done holds message text, not a boolean, despite its name.
     */
    private String all_done;
    private List<ImmediatelyChainList> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAll_done() {
        return all_done;
    }

    public void setAll_done(String all_done) {
        this.all_done = all_done;
    }

    /**
     * The list reference is returned exactly as stored and can be null when it was never set.
     */
    public List<ImmediatelyChainList> getList() {
        return list;
    }

    public void setList(List<ImmediatelyChainList> list) {
        this.list = list;
    }

    public static class ImmediatelyChainList implements Serializable {
        /**
         * xp_id : 1004029
         * pr_id : 1004028
         * name : 测试
         * can_be_chain : 1
         * is_chain : 0
         */

        private String xp_id;
        private String pr_id;
        private String name;
        /**
         * can_be_chain and is_chain are independent strings; nothing here keeps them consistent,
         * so an entry can report any combination of the two.
         */
        private String can_be_chain;
        private String is_chain;

        public String getXp_id() {
            return xp_id;
        }

        public void setXp_id(String xp_id) {
            this.xp_id = xp_id;
        }

        public String getPr_id() {
            return pr_id;
        }

        public void setPr_id(String pr_id) {
            this.pr_id = pr_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCan_be_chain() {
            return can_be_chain;
        }

        public void setCan_be_chain(String can_be_chain) {
            this.can_be_chain = can_be_chain;
        }

        public String getIs_chain() {
            return is_chain;
        }

        public void setIs_chain(String is_chain) {
            this.is_chain = is_chain;
        }
    }
}
