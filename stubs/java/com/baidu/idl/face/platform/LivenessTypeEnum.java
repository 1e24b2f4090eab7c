package com.baidu.idl.face.platform;

/**
 * Stand-in for the Baidu face-liveness SDK (a vendor SDK that can't be rebuilt): the liveness
 * actions a capture may ask for.
 */
public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadRight
}
