/*
 * Shows a QR code for a receiving address, in one of two modes picked by the integer "type" extra.
 * Mode 1 encodes the extra "wallet_address" and labels it with the address's last four characters.
 * Any other mode encodes the address of the serialized "coin_item" asset and shows its icon, name
 * and address text. initView reads the mode and sets which widgets are visible. initData then
 * builds the bitmap. Saving and copying run from onClick.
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
import com.elvonia.framwork.http.response.AssetInfoBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.other.WalletUtil;

import java.io.ByteArrayOutputStream;

public final class ChainReformQrCodeActivity extends AppActivity{


    private ImageView imgQrCode;
    private TextView tvCode;
    private TextView tvSaveQrCode;
    private TextView tvTransferInCode;
    private TextView tvCopyAddress;
    private AssetInfoBean item;
    /**
     * Mode read in initView with a default of 1. Here 1 means the wallet-address QR, and every
     * other value means a coin's transfer-in QR.
     */
    private int type;
    private TextView tvTitle;
    private ImageView imgIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.qr_code_activity;
    }

    @Override
    protected void initData() {

        if (type==1) {
            String address=getString("wallet_address");
            // The address needs at least four characters, or substring throws. For an address
            // ending "9F3a", the label becomes "尾号9F3a二维码".
            String lastCode = "尾号" + address.substring(address.length() - 4, address.length()) + "二维码";
            tvCode.setText(lastCode);
            Bitmap qrcode_bitmap = WalletUtil.createImage(address, SizeUtils.dp2px(250), SizeUtils.dp2px(250), null);
            if (qrcode_bitmap != null) {
                WalletUtil.loadImg(this,qrcode_bitmap,imgQrCode);
            }

        }else {
            // item stays null when no asset is passed, and then nothing is drawn. onClick reads
            // this field too.
            item= (AssetInfoBean) getSerializable("coin_item");
            if (item!=null){
                if (type!=1)
             GlideApp.with(getActivity()).load(item.getList().getIcon()).circleCrop().into(imgIcon);
                tvTransferInCode.setText(item.getList().getAddress());
                tvTitle.setText(item.getList().getAsset_name()+"转入地址");
                Bitmap qrcode_bitmap = WalletUtil.createImage(item.getList().getAddress(), SizeUtils.dp2px(220), SizeUtils.dp2px(220), null);

                if (qrcode_bitmap != null) {
                    loadImg(this,qrcode_bitmap,imgQrCode);
                }
            }
        }
    }

    /**
     * Encodes the bitmap as PNG into memory and lets Glide load the bytes into the view. PNG is
     * lossless, so the quality argument of 100 has no effect.
     */
    private void loadImg(Context context, Bitmap bitmap, ImageView imageView){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        Glide.with(context)
                .load(baos.toByteArray())
                .into(imageView);
    }

    @Override
    protected void initView() {
       type=getInt("type",1);
        setTitle(type==1?"二维码":"转入二维码");
        imgQrCode = findViewById(R.id.img_qr_code);
        tvCode = findViewById(R.id.tv_code);
        imgIcon = findViewById(R.id.img_icon);
        tvSaveQrCode = findViewById(R.id.tv_save_qr_code);
        tvCopyAddress = findViewById(R.id.tv_copy_address);
        tvTransferInCode = findViewById(R.id.tv_transfer_in_code);
        tvTitle = findViewById(R.id.tv_title);
        setOnClickListener(tvSaveQrCode);
        setOnClickListener(tvCopyAddress);
        // Mode 1 shows only the tail-number label. Other modes show the address text, the copy
        // button and the save button.
        tvCopyAddress.setVisibility(type==1?View.GONE:View.VISIBLE);
        tvTransferInCode.setVisibility(type==1?View.GONE:View.VISIBLE);
        tvCode.setVisibility(type==1?View.VISIBLE:View.GONE);
        tvSaveQrCode.setVisibility(type==1?View.GONE:View.VISIBLE);
        if (type==1){
            imgIcon.setImageResource(R.mipmap.icon_logo_qr);
        }
    }


    @Override
    public void onClick(View view) {
        if (tvSaveQrCode==view){
            // Renders the QR view as it is currently drawn and saves that rendering, not the
            // bitmap from initData.
            ViewHelper.saveImageToGallery(this,ViewHelper.makeViewToBitmap(imgQrCode));
        }else if (view==tvCopyAddress){
            // Copy does nothing when no asset was passed.
            if (item!=null)
            ViewHelper.copy(this,item.getList().getAddress());

        }
    }

}
