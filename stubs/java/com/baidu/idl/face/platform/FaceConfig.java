package com.baidu.idl.face.platform;

import java.util.List;

/**
 * Stand-in for the Baidu face-liveness SDK (a vendor SDK that can't be rebuilt): the capture
 * settings. The stand-in capture screen does no detection, so the values are only kept.
 */
public class FaceConfig {

    private float blurness, brightness, brightnessMax, occlusionLeftEye, occlusionRightEye, occlusionNose,
            occlusionMouth, occlusionLeftContour, occlusionRightContour, occlusionChin, headPitch, headYaw, headRoll;
    private float notFace, eyeClosed, faceFarRatio, faceClosedRatio, scale, enlargeRatio;
    private int minFaceSize, cacheImageNum, cropHeight, cropWidth, secType;
    private long timeDetectModule;
    private List<LivenessTypeEnum> livenessTypeList;
    private boolean livenessRandom, sound;

    public void setBlurnessValue(float value) { blurness = value; }
    public void setBrightnessValue(float value) { brightness = value; }
    public void setBrightnessMaxValue(float value) { brightnessMax = value; }
    public void setOcclusionLeftEyeValue(float value) { occlusionLeftEye = value; }
    public void setOcclusionRightEyeValue(float value) { occlusionRightEye = value; }
    public void setOcclusionNoseValue(float value) { occlusionNose = value; }
    public void setOcclusionMouthValue(float value) { occlusionMouth = value; }
    public void setOcclusionLeftContourValue(float value) { occlusionLeftContour = value; }
    public void setOcclusionRightContourValue(float value) { occlusionRightContour = value; }
    public void setOcclusionChinValue(float value) { occlusionChin = value; }
    public void setHeadPitchValue(float value) { headPitch = value; }
    public void setHeadYawValue(float value) { headYaw = value; }
    public void setHeadRollValue(float value) { headRoll = value; }
    public void setMinFaceSize(int value) { minFaceSize = value; }
    public void setNotFaceValue(float value) { notFace = value; }
    public void setEyeClosedValue(float value) { eyeClosed = value; }
    public void setCacheImageNum(int value) { cacheImageNum = value; }
    public void setTimeDetectModule(long value) { timeDetectModule = value; }
    public void setFaceFarRatio(float value) { faceFarRatio = value; }
    public void setFaceClosedRatio(float value) { faceClosedRatio = value; }
    public void setLivenessTypeList(List<LivenessTypeEnum> list) { livenessTypeList = list; }
    public void setLivenessRandom(boolean value) { livenessRandom = value; }
    public void setSound(boolean value) { sound = value; }
    public void setScale(float value) { scale = value; }
    public void setCropHeight(int value) { cropHeight = value; }
    public void setCropWidth(int value) { cropWidth = value; }
    public void setEnlargeRatio(float value) { enlargeRatio = value; }
    public void setSecType(int value) { secType = value; }
}
