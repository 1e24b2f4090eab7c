/*
 * Presents the immediate up-chain form, with fields for time, location, coordinates, name and type
 * plus an upload image. Only the location icon is registered for clicks. onClick has an empty
 * body, so taps produce no action and no entered values are read.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;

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
        tvTips = findViewById(R.id.tv_tips);
        imgUpload = findViewById(R.id.img_upload);
        editTime = findViewById(R.id.edit_time);
        editLocation = findViewById(R.id.edit_location);
        imgLocation = findViewById(R.id.img_location);
        editGps = findViewById(R.id.edit_gps);
        editName = findViewById(R.id.edit_name);
        editType = findViewById(R.id.edit_type);

        // The one click registration in this class; the taps it routes reach the empty onClick.
        setOnClickListener(imgLocation);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
    }
}
