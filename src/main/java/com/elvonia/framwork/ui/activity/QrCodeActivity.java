/*
 * Shows a QR code for an address in one of two modes chosen by the "type" extra. Type 1, the
 * default, reads a plain "wallet_address" string and shows a caption naming its last four
 * characters. Any other type reads a serialized coin item and shows its icon, address text and
 * save/copy buttons. initView must run before initData, because it reads the type and finds the
 * views that initData fills. The QR bitmap comes from WalletUtil.createImage, and onClick either
 * saves what the image view shows or copies the item's address.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.AllWalletIndexBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.other.WalletUtil;

import java.io.ByteArrayOutputStream;

/**
 * <pre>
 *     desc   :  二维码界面
 * </pre>
 */
public final class QrCodeActivity extends AppActivity {


    private ImageView imgQrCode;

    private TextView tvCode;

    private ImageView imgIcon;

    private TextView tvSaveQrCode;

    private TextView tvCopyAddress;

    private TextView tvTransferInCode;

    private TextView tvTitle;


    /**
     * Mode read once in initView: 1 is the plain wallet-address screen, and any other value is the
     * coin transfer-in screen.
     */
    private int type;

    /**
     * Set only in the non-1 mode by initData; it stays null in type 1, so the copy branch in
     * onClick does nothing there.
     */
    private AllWalletIndexBean item;

    @Override
    protected int getLayoutId() {
        return R.layout.qr_code_activity;
    }

    @Override
    protected void initView() {
        type = getInt("type", 1);
        setTitle(type == 1 ? "二维码" : "转入二维码");
        imgQrCode = findViewById(R.id.img_qr_code);
        tvCode = findViewById(R.id.tv_code);
        imgIcon = findViewById(R.id.img_icon);
        tvSaveQrCode = findViewById(R.id.tv_save_qr_code);
        tvCopyAddress = findViewById(R.id.tv_copy_address);
        tvTransferInCode = findViewById(R.id.tv_transfer_in_code);
        tvTitle = findViewById(R.id.tv_title);
        setOnClickListener(tvSaveQrCode);
        setOnClickListener(tvCopyAddress);
        // Type 1 shows only the tail caption; other types hide it and show the copy button, the
        // address text and the save button.
        tvCopyAddress.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        tvTransferInCode.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        tvCode.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        tvSaveQrCode.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

        if (type == 1) {
            imgIcon.setImageResource(R.mipmap.icon_logo_qr);
        }
    }

    @Override
    protected void initData() {
        if (type == 1) {
            String address = getString("wallet_address");
            // The address must have at least four characters for this substring. For example, an
            // address ending in "9f3a" gives the caption "尾号9f3a二维码".
            tvCode.setText("尾号" + address.substring(address.length() - 4, address.length()) + "二维码");
            // The code is 250dp square here and 220dp in the other mode; a null bitmap leaves the
            // image view empty.
            Bitmap bitmap = WalletUtil.createImage(address, SizeUtils.dp2px(250f), SizeUtils.dp2px(250f), null);
            if (bitmap != null) {
                WalletUtil.loadImg(this, bitmap, imgQrCode);
            }
        } else {
            item = (AllWalletIndexBean) getSerializable("coin_item");
            if (item != null) {
                if (type != 1) {
                    GlideApp.with(getActivity())
                            .load(item.getIcon())
                            .circleCrop()
                            .into(imgIcon);
                }
                tvTransferInCode.setText(item.getAddress());
                tvTitle.setText(item.getAsset_name() + "转入地址");
                Bitmap bitmap = WalletUtil.createImage(item.getAddress(), SizeUtils.dp2px(220f), SizeUtils.dp2px(220f), null);
                if (bitmap != null) {
                    loadImg(this, bitmap, imgQrCode);
                }
            }
        }
    }


    /**
     * Encodes the bitmap as a full-quality PNG in memory and hands the bytes to Glide, so Glide
     * loads the image into the view.
     */
    private void loadImg(Context context, Bitmap bitmap, ImageView imageView) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        Glide.with(context).load(baos.toByteArray()).into(imageView);

    }

    @Override
    public void onClick(View view) {
        if (view == tvSaveQrCode) {
            // Saves a bitmap drawn from the image view as displayed, not the bitmap generated in
            // initData.
            ViewHelper.saveImageToGallery(this, ViewHelper.makeViewToBitmap(imgQrCode));
        } else {
            if (view == tvCopyAddress) {
                if (item != null) {
                    ViewHelper.copy(this, item.getAddress());
                }
            }
        }
    }
}
