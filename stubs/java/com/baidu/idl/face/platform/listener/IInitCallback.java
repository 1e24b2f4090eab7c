package com.baidu.idl.face.platform.listener;

/**
 * Stand-in for the Baidu face-liveness SDK (a vendor SDK that can't be rebuilt): result of
 * FaceSDKManager.initialize.
 */
public interface IInitCallback {

    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
