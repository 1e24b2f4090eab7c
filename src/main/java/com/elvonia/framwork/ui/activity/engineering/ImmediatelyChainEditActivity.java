package com.elvonia.framwork.ui.activity.engineering;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;

/**
 * Form for an immediate on-chain entry: photo, time, address, GPS, name and type fields. Views are
 * bound here; initData and onClick do nothing.
 */
public final class ImmediatelyChainEditActivity extends AppActivity {

    private TextView tvTips;
    private ImageView imgUpload;
    private EditText editTime;
    private EditText editLocation;
    private ImageView imgLocation;
    private EditText editGps;
    private EditText editName;
    private EditText editType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_immediately_chain_edit;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_immediately_up_chain);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        imgUpload = (ImageView) findViewById(R.id.img_upload);
        editTime = (EditText) findViewById(R.id.edit_time);
        editLocation = (EditText) findViewById(R.id.edit_location);
        imgLocation = (ImageView) findViewById(R.id.img_location);
        editGps = (EditText) findViewById(R.id.edit_gps);
        editName = (EditText) findViewById(R.id.edit_name);
        editType = (EditText) findViewById(R.id.edit_type);

        // Only the location icon is registered, so it is the only view that reaches onClick.
        setOnClickListener(imgLocation);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
    }
}
