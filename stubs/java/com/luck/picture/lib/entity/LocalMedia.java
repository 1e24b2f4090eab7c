package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's LocalMedia (the served releases do not fit the calls): one picked
 * file, with the compressed copy when compression was asked for. This picker never crops, so the
 * cut path stays null.
 */
public class LocalMedia {

    private String path;
    private String compressPath;
    private String cutPath;
    private String pictureType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    /** The MIME type, e.g. "image/jpeg". */
    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
