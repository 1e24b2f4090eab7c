/*
 * Collects the sender's and recipient's names and an optional phone number, then starts
 * ConfessionCommitActivity with the Intent extras "from", "to" and "phone". Both names are
 * required. The phone extra is added only when the field is non-empty, so otherwise the next
 * screen reads null for it.
 */
package com.elvonia.framwork.ui.activity.confession;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.widget.EmojiExcludeFilter;

/**
 * 表白输入页面
 */
public class ConfessionChainEditActivity extends AppActivity {
    private EditText etFromName;
    private EditText etToName;
    private EditText etToPhone;
    private TextView tvCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confession_edit;
    }

    @Override
    protected void initView() {
        setLightStatusBar(false);
        etFromName = findViewById(R.id.et_from_name);
        etToName = findViewById(R.id.et_to_name);
        etToPhone = findViewById(R.id.et_to_phone);
        tvCommit = findViewById(R.id.tv_commit);
        // One filter instance is shared by both name fields. setFilters replaces each field's
        // whole filter array, so only this filter applies; the phone field is left unfiltered.
        EmojiExcludeFilter emojiFilter = new EmojiExcludeFilter();
        etToName.setFilters(new InputFilter[]{emojiFilter});
        etFromName.setFilters(new InputFilter[]{emojiFilter});
        setOnClickListener(tvCommit);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (tvCommit == v) {
            String fromName = etFromName.getText().toString();
            // The names are checked in order, so when both are empty only the sender prompt shows.
            // A name of only spaces passes, because isEmpty tests length alone.
            if (TextUtils.isEmpty(fromName)) {
                toast(getString(R.string.str_hint_intpu_you_name));
                return;
            }
            String toName = etToName.getText().toString();
            if (TextUtils.isEmpty(toName)) {
                toast(getString(R.string.str_hint_intpu_his_name));
                return;
            }
            // The names are passed as typed, untrimmed; the next screen shows them and sends them
            // with the submission.
            Intent intent = new Intent(this, ConfessionCommitActivity.class);
            intent.putExtra("from", fromName);
            intent.putExtra("to", toName);
            String toPhone = etToPhone.getText().toString();
            if (!TextUtils.isEmpty(etToPhone.getText().toString())) {
                intent.putExtra("phone", toPhone);
            }
            ActivityUtils.startActivity(intent);
        }
    }
}
