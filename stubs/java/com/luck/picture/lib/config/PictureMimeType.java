package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's PictureMimeType (the served releases do not fit the calls): the
 * media kinds as ints, 1 image, 2 video, 3 audio.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /** Maps a MIME type such as "video/mp4" to its kind; anything not video or audio is an image. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        return pictureType != null && pictureType.startsWith("audio") ? 3 : 1;
    }
}
