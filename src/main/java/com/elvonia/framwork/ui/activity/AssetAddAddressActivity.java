/*
 * Form screen for adding an asset address. The user enters a name and an address, and the confirm
 * view is enabled only while both trimmed fields hold text. A click sends both values to the
 * server. The reply arrives in onSuccess, which, for the add-address code, shows a hint, sets
 * RESULT_OK for the caller and closes the screen.
 */
package com.elvonia.framwork.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.manager.InputTextManager;
import com.elvonia.framwork.net.RequestServer;

/**
 *    desc   : 添加资产地址
 */
public final class AssetAddAddressActivity extends AppActivity {

   private TextView tvConfirmAdd;
   private EditText editAddressName;
   private EditText editAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.asset_add_address_activity;
    }

    @Override
    protected void initView() {
        editAddressName = findViewById(R.id.edit_address_name);
        editAddress = findViewById(R.id.edit_address);
        tvConfirmAdd = findViewById(R.id.tv_confirm_add);
        // Both inputs and the confirm view are also registered with InputTextManager, while the
        // watcher below sets the enabled state itself from the same two fields.
        InputTextManager.with(this)
                .addView(editAddressName)
                .addView(editAddress)
                .setMain(tvConfirmAdd)
                .build();
        setOnClickListener(tvConfirmAdd);
    }

    @Override
    protected void initData() {
        // One watcher serves both fields, so editing either one re-checks both.
        editAddressName.addTextChangedListener(textWatcher);
        editAddress.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input counts as empty: a name of three spaces keeps the button
            // disabled.
            if (TextUtils.isEmpty(editAddressName.getText().toString().trim()) || TextUtils.isEmpty(editAddress.getText().toString().trim())) {
                tvConfirmAdd.setEnabled(false);
            } else {
                tvConfirmAdd.setEnabled(true);
            }

        }
    };

    @Override
    public void onClick(View view) {
        if (view == tvConfirmAdd){
            showDialog();
            // The values are trimmed again here, and the address is passed before the name.
            RequestServer.addNewUserAddress(this,editAddress.getText().toString().trim(),editAddressName.getText().toString().trim());

        }
    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        switch (code){
            // Only this request code gets extra handling, and every code goes through
            // super.onSuccess first.
            case RequestServer.ADDNEWUSERADDRESS:
                try{
                    showHintDialog("添加成功！");
                    // RESULT_OK is set before finish so the launching screen receives it.
                    setResult(RESULT_OK);
                    finish();
                }catch (Exception e){

                }
                break;
        }
    }
}
