package com.zalmetor.uxgk.dialog;

import android.content.Context;
import android.os.Bundle;

/**
 * MessAgeDiaLog showing a phone number, with the OK button labelled for calling it. As there,
 * tvOk exists only after show(), and the caller attaches the call action to it.
 */
public class PhoneDiaLog extends MessAgeDiaLog {

    public PhoneDiaLog(Context context, int themeResId, String title, String message) {
        super(context, themeResId, title, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextOK("拨打");
    }
}
