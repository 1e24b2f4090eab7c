/*
 * Shows one tourist guide's profile, fetched by the id passed in the intent. initView shows a
 * dialog, reads the id and wires the click handlers. initData registers the expand listener and
 * sends the request. onSuccess parses TouristGuideDetailBean and fills the avatar, name, rating,
 * score, counts, qualifications, introduction and settle-in years. The dial button uses the mobile
 * number from that reply, back finishes the screen, and the other buttons open
 * CommonNotOpenActivity.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.TouristGuideDetailBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.widget.ExpandableTextView;
import com.elvonia.framwork.widget.RatingBar;
import com.elvonia.widget.view.RTextView;

import java.text.NumberFormat;

public final class TouristGuideDetailActivity extends AppActivity {

    private ImageView imgIcon;
    private TextView tvName;
    private RatingBar ratingBar;
    private TextView tvSorce;
    private TextView tvComment;
    private TextView tvServiceSumCount;
    private TextView tvConfirmRate;
    private TextView tvSettleInTime;
    private ExpandableTextView expandableText;
    private TextView tvContent;
    private TextView idExpandTextview;
    private TextView tvHometown;
    private TextView tvSchoolAddress;
    private TextView tvCertificate;
    private RTextView tvCollection;
    private ImageView imgBack;
    private TextView tvComplaint;
    private RTextView tvTel;
    private TextView tvChat;
    private TextView tvAuth;

    @Override
    protected int getLayoutId() {
        return R.layout.tourist_guide_detail_activity;
    }


    @Override
    protected boolean isStatusBarDarkFont() {
        // Inverts the base setting, which flips the status bar text colour for this screen.
        return !super.isStatusBarDarkFont();
    }

    private String id;

    @Override
    protected void initView() {
        showDialog();
        // Read under the same 'id' key the list screen writes; it must be set before getData runs
        // from initData.
        id = getString("id");
        imgIcon = findViewById(R.id.img_icon);
        tvName = findViewById(R.id.tv_name);
        ratingBar = findViewById(R.id.ratingBar);
        tvSorce = findViewById(R.id.tv_sorce);
        tvComment = findViewById(R.id.tv_comment);
        tvServiceSumCount = findViewById(R.id.tv_service_sum_count);
        tvConfirmRate = findViewById(R.id.tv_confirm_rate);
        tvSettleInTime = findViewById(R.id.tv_settle_in_time);
        expandableText = findViewById(R.id.expandable_text);
        tvContent = findViewById(R.id.tv_content);
        idExpandTextview = findViewById(R.id.id_expand_textview);
        tvHometown = findViewById(R.id.tv_hometown);
        tvSchoolAddress = findViewById(R.id.tv_school_address);
        tvCertificate = findViewById(R.id.tv_certificate);
        tvCollection = findViewById(R.id.tv_collection);
        imgBack = findViewById(R.id.img_back);
        tvComplaint = findViewById(R.id.tv_complaint);
        tvTel = findViewById(R.id.tv_tel);
        tvChat = findViewById(R.id.tv_chat);
        tvAuth = findViewById(R.id.tv_auth);


        setOnClickListener(tvComment);
        setOnClickListener(tvCollection);
        setOnClickListener(tvTel);
        setOnClickListener(tvChat);
        setOnClickListener(tvAuth);
        setOnClickListener(imgBack);
        setOnClickListener(tvComplaint);

    }

    @Override
    public void onRightClick(View view) {
        // The right title-bar action opens CommonNotOpenActivity with an empty title.
        startActivity(new Intent(getActivity(), CommonNotOpenActivity.class).putExtra("title", ""));
    }

    @Override
    protected void initData() {
        expandableText.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpanded) {
                // Stores the latest expand state so that the introduction set in onSuccess is
                // shown expanded or collapsed to match.
                flag = isExpanded;
            }
        });
        getData();
    }

    /**
     * Starts as true, so the introduction's first display passes true to setText.
     */
    boolean flag = true;

    @Override
    public void onClick(View v) {
        if (v == tvTel) {
            // mobile stays null until a reply arrives, so a tap before then, or a reply with no
            // number, does nothing.
            if (TextUtils.isEmpty(mobile))
                return;
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            startActivity(intent);
        } else if (v == imgBack) {
            finish();
        } else {
            // The comment, collection, chat, auth and complaint buttons all land here.
            startActivity(new Intent(getActivity(), CommonNotOpenActivity.class).putExtra("title", ""));
        }
    }

    private void getData() {
        RequestServer.getGuideInfo(this, id);
    }


    @Override
    public void onSuccess(int tag, String body) {
        super.onSuccess(tag, body);
        switch (tag) {
            case RequestServer.GUILDLISTINFO:

                try {
                    TouristGuideDetailBean bean = GsonUtil.fromJson(body, TouristGuideDetailBean.class);
                    mobile = bean.getMobile();
                    // Center-crops the image, then rounds its corners by 10 dp converted to
                    // pixels; at a display density of 3 the radius is 30 px.
                    GlideApp.with(this).load(bean.getHead()).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics())))).into(imgIcon);

                    tvName.setText(bean.getName());
                    ratingBar.setStar(bean.getStart());
                    // Example: a star value of 4 gives '4.0分'; the span covers every character but
                    // the last, so '4.0' is drawn at 12 sp and the final character keeps the
                    // view's text size.
                    SpannableString spannableString = new SpannableString(bean.getStart() + ".0分");
                    spannableString.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12)), 0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvSorce.setText(spannableString);
                    tvServiceSumCount.setText(bean.getService());
                    // The reply's confirm value is a whole percent: 95 becomes 0.95, which the
                    // default-locale percent format shows as, for example, 95%.
                    tvConfirmRate.setText(NumberFormat.getPercentInstance().format(bean.getConfirm()/100d));
                    tvHometown.setText("籍贯：" + bean.getQualifications().getFrom());
                    tvSchoolAddress.setText("毕业院校：" + bean.getQualifications().getSchool());
                    tvCertificate.setText("资格证书：" + bean.getQualifications().getBook());
                    expandableText.setText(bean.getIntroduce(), flag);
                    Integer year = bean.getTime().getYear();
                    // A year value of 0 is shown as one year: 0 gives '1年' and 3 gives '3年'.
                    tvSettleInTime.setText(year == 0 ? "1年" : year + "年");
                } catch (Exception e) {
                    // Any failure while parsing or filling the views, such as a null
                    // qualifications object, shows a short toast; fields already set before the
                    // failure keep their values.
                    e.printStackTrace();
                    Toast.makeText(this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }


                break;
            default:
                break;
        }
    }


    /**
     * Set from each successful reply and read by the dial button.
     */
    private String mobile;
}
