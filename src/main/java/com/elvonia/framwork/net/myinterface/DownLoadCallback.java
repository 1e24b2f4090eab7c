package com.elvonia.framwork.net.myinterface;

import java.io.File;

/**
 * Download listener that gets progress values and then either the file or a failure code.
 */
public interface DownLoadCallback {

    /**
     * 下载成功
     * @param file
     */
    void onSucces(File file);

    /**
     * 下载进度监听
     * @param fraction
     */
    void onProgress(int fraction);

    /**
     * 下载失败
     * @param code
     */
    void onFail(String code);


}
