/*
 * Shows a message in a dialog pinned to the bottom-left edge of the window and widened to the
 * screen width; its close button dismisses it.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalmetor.uxgk.utils.SystemInfo;
import com.elvonia.framwork.R;

public class BarterTipDialog extends Dialog implements View.OnClickListener {

    private String message;
    private Context mContext;
    /**
     * btConfirm is public and assigned only in onCreate, so it stays null until the dialog has
     * been created.
     */
    public Button btConfirm;
    private TextView tvMessage;

    public BarterTipDialog(Context context, String message) {
        super(context, R.style.messageDialog);
        this.mContext = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barter_tip_dialog);
        setCancelable(false);
        findViewById(R.id.btClose).setOnClickListener(this);
        btConfirm = findViewById(R.id.btConfirm);
        tvMessage = findViewById(R.id.tv_message);
        tvMessage.setText(message);
        Window window = getWindow();
        // Bottom-left gravity together with a width equal to SystemInfo.SCREEN_WIDTH makes the
        // dialog span the bottom edge.
        window.setGravity( Gravity.BOTTOM | Gravity.LEFT );
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = SystemInfo.SCREEN_WIDTH;

        window.setAttributes(attributes);
        // Setting this to true after setCancelable(false) makes Dialog cancelable again, so the
        // back key and outside taps also close it.
        this.setCanceledOnTouchOutside( true );

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btClose:
                dismiss();
                break;
            case R.id.btConfirm:
                dismiss();
                break;
        }
    }
}
