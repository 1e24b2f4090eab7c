package com.peldevia.retrofit.interfaces;

/**
 * 下载进度回调, progress is the fraction done, from 0 to 1.
 */
public interface Progress {
    void progress(float progress);
}
