/*
 * Provides MoneyTextWatcher's decimal-place limit on one EditText under this class name.
 */
package com.elvonia.framwork.other;

import android.widget.EditText;

/**
 * 功能描述：限制输入的小数位数（默认两位，setDigits 修改），规则同 MoneyTextWatcher
 */
public class DecimPointUtils extends MoneyTextWatcher {

    public DecimPointUtils(EditText editText) {
        super(editText);
    }
}
