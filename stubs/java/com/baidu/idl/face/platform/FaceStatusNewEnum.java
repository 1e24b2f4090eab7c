package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face-liveness SDK (a vendor SDK that can't be rebuilt): the end states of
 * a liveness capture.
 */
public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
