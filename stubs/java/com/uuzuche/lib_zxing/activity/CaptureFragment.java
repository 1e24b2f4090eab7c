package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the uuzuche zxing-library's CaptureFragment (not served by any reachable registry).
 * There is no live camera scanning: the fragment shows the layout given through
 * CodeUtils.setFragmentArgs (or an empty frame) as the preview placeholder. Codes are decoded from
 * images with CodeUtils.analyzeBitmap.
 */
public class CaptureFragment extends Fragment {

    /** Kept for live scanning, which the stand-in does not do. */
    private CodeUtils.AnalyzeCallback mAnalyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        mAnalyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }
}
