/*
 * Shows a centered two-button dialog from dialog_tips_title at three quarters of the screen width,
 * with a message, optional title, button texts and colors. The many constructors just store
 * different subsets of these values. onCreate applies each optional value only when it was
 * supplied: a non-null title, non-empty button texts, and non-zero colors. Cancel always
 * dismisses. The isBlue recolor runs last, so it wins over okColor.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.other.ScreenUtils;

public class TipsTitleDialog extends Dialog {
    private Context context;
    private String message;
    private String title;
    /**
     * 0 means "not set", so a color int of exactly 0 can never be applied through these fields.
     */
    private int cancelColor = 0;
    private int okColor = 0;
    public TextView tvMessage;
    public TextView tvCancel;
    public TextView tvOk;
    public TextView tvTitle;
    /**
     * Public handle to the divider view; nothing in this class changes it.
     */
    public View dialog_line;
    private String textCancel;
    private String textOk;
    private boolean isBlue;

    public TipsTitleDialog(Context context) {
        super(context);
        this.context = context;
    }

    public TipsTitleDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public TipsTitleDialog(Context context, int theme, String message) {
        super(context, theme);
        this.context = context;
        this.message = message;
    }

    public TipsTitleDialog(Context context, int theme, String message, String title) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.title = title;
    }

    public TipsTitleDialog(Context context, int theme, String message, String title, String textOk, String textCancel) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.title = title;
        this.textCancel = textCancel;
        this.textOk = textOk;
    }

    /**
     * The colors are packed color ints passed to setTextColor, not resource ids. Note that okColor
     * comes before cancelColor in the parameter order.
     */
    public TipsTitleDialog(Context context, int theme, String message, String title, String textOk, String textCancel, int okColor, int cancelColor) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.title = title;
        this.textCancel = textCancel;
        this.textOk = textOk;
        this.cancelColor = cancelColor;
        this.okColor = okColor;
    }

    public TipsTitleDialog(Context context, int theme, String message, String title, String textOk, String textCancel, boolean isBlue) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.title = title;
        this.textCancel = textCancel;
        this.textOk = textOk;
        this.isBlue = isBlue;
    }

    /**
     * Without title or button texts, the layout's own title and labels are kept.
     */
    public TipsTitleDialog(Context context, int theme, String message, boolean isBlue) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.isBlue = isBlue;
    }

    protected TipsTitleDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置内容界面
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_title);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // 获得窗口属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为屏幕宽度的四分之三
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.75);
        // 将设置好的属性set回去
        window.setAttributes(lp);

        tvMessage = findViewById(R.id.tvMessage);
        tvCancel = findViewById(R.id.tvCancel);
        dialog_line = findViewById(R.id.dialog_line);
        tvOk = findViewById(R.id.tvOk);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage.setText(message);
        // Title uses a null check while the button texts use an emptiness check, so an empty title
        // blanks the title but empty button texts keep the layout labels.
        if (title != null) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(textOk)) {
            tvOk.setText(textOk);
        }
        if (!TextUtils.isEmpty(textCancel)) {
            tvCancel.setText(textCancel);
        }
        // Example: with okColor 0xFF000000 and cancelColor 0, only the OK text is recolored.
        if (okColor != 0) {
            tvOk.setTextColor(okColor);
        }
        if (cancelColor != 0) {
            tvCancel.setTextColor(cancelColor);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs after okColor, so a dialog built with both keeps this fixed literal color.
        if (isBlue)
            tvOk.setTextColor(0xff1560AD);

    }

    /**
     * tvOk is assigned in onCreate, so this works only after the dialog has been created.
     */
    public void setTextOK(String ok) {
        tvOk.setText(ok);
    }
}
