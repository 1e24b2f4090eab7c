package com.baidu.idl.face.platform.model;

/**
 * Stand-in for the Baidu face-liveness SDK (a vendor SDK that can't be rebuilt): one captured
 * image, held as the Base64 text of a JPEG.
 */
public class ImageInfo {

    private final String mBase64;

    public ImageInfo(String base64) {
        mBase64 = base64;
    }

    public String getBase64() {
        return mBase64;
    }
}
