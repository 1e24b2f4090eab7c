/*
 * Holds a list of entries, each a name, an email and a picture string; the class only returns what
 * it was given and never copies the list.
 */
package com.elvonia.framwork.http.response;

import java.util.List;

public class HintBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        private String name;
        private String email;
        private String pic;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPic() {
            return pic;
        }
    }
}
