package com.elvonia.framwork.other.etchangekit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 功能描述：监听输入框内容变化
 */
public class EtChangeUtil {

    /**
     * After every edit the listener gets the new text: onSkip when it differs from the text before
     * the edit, onNoSkip when the same text was set again. The text may be empty.
     */
    public static void etSingleChange(EditText editText, final ChangeListener<String> listener) {
        editText.addTextChangedListener(new TextWatcher() {
            private String oldText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.equals(oldText)) {
                    listener.onNoSkip(text);
                } else {
                    listener.onSkip(text);
                }
            }
        });
    }
}
