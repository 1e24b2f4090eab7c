package com.elvonia.framwork.http.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the Baidu face detect API, whose keys are snake_case while the getters are camelCase.
 */
public class FaceIdBean {

    /**
     * 0 on success.
     */
    @SerializedName("error_code")
    private int errorCode;
    private ResultBean result;

    public int getErrorCode() {
        return errorCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        @SerializedName("face_list")
        private List<FaceListBean> faceList;

        public List<FaceListBean> getFaceList() {
            return faceList;
        }

        public static class FaceListBean {

            @SerializedName("face_token")
            private String faceToken;

            public String getFaceToken() {
                return faceToken;
            }
        }
    }
}
