/*
 * Displays one feedback entry from intent extras: the name formatted by TextFormatUtil, the phone
 * number with its middle digits masked, the content as given, and a status badge whose text, color
 * and background depend on the integer extra "u".
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.other.TextFormatUtil;
import com.elvonia.widget.view.RoundTextView;

public class FeedbackthedetailsActivity extends AppActivity {

    private Button mFeedNo;
    private TitleBar mTitleBar;
    private TextView mTvName;
    private TextView mTvMobile;
    private RoundTextView mTvContent;
    private TextView tvName;
    private TextView tvMobile;
    private RoundTextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedbackthedetails;
    }

    @Override
    protected void initView() {

        setTitle(R.string.str_feedback_detail);

        tvName = findViewById(R.id.tv_name);
        tvMobile = findViewById(R.id.tv_mobile);
        tvContent = findViewById(R.id.tv_content);
        mFeedNo = findViewById(R.id.feed_no);
        Intent intent = getIntent();
        String tvNameIntent = intent.getStringExtra("name");
        String tvMobileIntent = intent.getStringExtra("Phone");
        String tvContentIntent = intent.getStringExtra("Content");
        // A missing "u" extra defaults to 0, so the badge then shows the in-progress state.
        int status = intent.getIntExtra("u", 0);
        tvContent.setText(tvContentIntent);
        tvName.setText(TextFormatUtil.getNameFormat(tvNameIntent));

        // A null or empty phone leaves the mobile view with its layout text.
        if (tvMobileIntent != null && tvMobileIntent.length() > 0) {
            // Masks the middle four of eleven consecutive digits, so 12345678901 becomes
            // 123****8901; a string without such a run is shown unchanged.
            String preMobile = tvMobileIntent.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvMobile.setText(preMobile);
        }

        // Only 0 and 1 are handled; any other status keeps the badge's layout text, color and
        // background.
        if (status == 0) {
            mFeedNo.setText("处理中");
            mFeedNo.setTextColor(0xFF1560AD);
            mFeedNo.setBackgroundResource(R.drawable.shap_feedback_thefetails);
        } else if (status == 1) {
            mFeedNo.setText("已处理");
            mFeedNo.setTextColor(0xFF999999);
            mFeedNo.setBackgroundResource(R.drawable.shap_feedback_thefetail);
        }


    }

    @Override
    protected void initData() {

    }
}
