package com.elvonia.framwork.http.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的注解处理器据此在本包生成 GlideApp（GlideApp.with(..) 返回带 circleCrop 等方法的请求）。
 */
@GlideModule
public final class AppGlideConfig extends AppGlideModule {

    /** 不再解析清单里的旧式 GlideModule，加快初始化 */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
