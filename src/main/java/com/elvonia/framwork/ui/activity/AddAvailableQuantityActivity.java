/*
 * Shows a company's current available quantity, fetched by the company id passed in the intent;
 * pull-to-refresh fetches it again. The XMAVAILABLE reply supplies quantity, auth_status and name.
 * The name gets a badge image drawn over its last character, and the name row is shown only when
 * auth_status is "1". Taps open the transfer-in screen or the company auth details, both with the
 * same id as xm_id, or a not-open placeholder titled for buying.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.engineering.CompanyAuthDetailsActivity;
import com.elvonia.framwork.widget.CenterAlignImageSpan;

import org.json.JSONObject;

public class AddAvailableQuantityActivity extends AppActivity implements OnRefreshListener {

    private TextView tvCompanyName;
    private TextView tvCurrentAvailable;
    private TextView tvInto;
    private TextView tvBuy;
    private String mCompanyId;
    private String mAuth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_available_quantity;
    }

    @Override
    protected void initView() {
        setTitle("");
        tvCompanyName=findViewById(R.id.tv_company_name);
        tvCurrentAvailable=findViewById(R.id.tv_current_available);
        tvInto=findViewById(R.id.tv_into);
        tvBuy=findViewById(R.id.tv_buy);
        setOnClickListener(tvInto);
        setOnClickListener(tvBuy);
        setOnClickListener(tvCompanyName);
        // refreshLayout is inherited from AppActivity; only onRefresh is wired, with no load-more.
        refreshLayout.setOnRefreshListener(this);
        // mCompanyId is read only when the intent carries a "companyName" extra; otherwise it
        // stays null and is sent that way in every request.
        if(getIntent().hasExtra("companyName")){
            mCompanyId=getIntent().getStringExtra("companyId");
        }
    }

    private void setIsShowCompanyName(String isShow) {
        if("1".equals(isShow)){
            tvCompanyName.setVisibility(View.VISIBLE);
        }else {
            tvCompanyName.setVisibility(View.GONE);
        }
    }

    /**
     * The span covers only the last character, which the caller's two appended spaces turn into a
     * space. For example, "Acme  " has length 6, so the image covers index 5 and no letter of the
     * name.
     */
    private void setBussinessName(String companyName) {
        // The caller always appends two spaces, so with that caller this early return is never
        // taken.
        if(StringUtils.isEmpty(companyName)){
            return;
        }
        SpannableString spannableString = new SpannableString(companyName );
        Drawable drawable = null;
        // API 21 and later use the theme-aware getDrawable overload; older versions fall back to
        // the single-argument one.
        if (Build.VERSION.SDK_INT >= 21) {
            drawable = this.getResources().getDrawable(R.mipmap.img_bussiness_v_log, null);
        } else {
            drawable = this.getResources().getDrawable(R.mipmap.img_bussiness_v_log);
        }
        // An ImageSpan draws nothing useful without bounds, so the drawable is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new CenterAlignImageSpan(drawable), companyName.length() - 1, companyName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCompanyName.setText(spannableString);
    }

    @Override
    protected void initData() {
        // Only the first load shows the progress dialog; onRefresh sends the same request without
        // it.
        showDialog();
        RequestServer.getXmAvailable(this,mCompanyId);
    }

    @Override
    public void onClick(View v) {
         if(v==tvInto){
             Intent intent = new Intent(getActivity(), AssetTurnInActivity.class);
             intent.putExtra("xm_id", mCompanyId);
             ActivityUtils.startActivity(intent);
         }else if(v==tvBuy){
             ActivityUtils.startActivity(new Intent(this, CommonNotOpenActivity.class)
                     .putExtra("title","购买上链包"));
         }else if(v==tvCompanyName){
             Intent intent = new Intent(getActivity(), CompanyAuthDetailsActivity.class);
             intent.putExtra("xm_id", mCompanyId);
             ActivityUtils.startActivity(intent);
         }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RequestServer.getXmAvailable(this,mCompanyId);
    }

    @Override
    public void onSuccess(int tag, String json) {
        super.onSuccess(tag, json);
        try {
            hideDialog();
            if (tag == RequestServer.XMAVAILABLE) {
                // JSONObject.getString throws when a key is missing, so a reply without quantity
                // or auth_status updates no view. A reply missing only name updates none of the
                // three.
                JSONObject jsonObject = new JSONObject(json);
                String quantity = jsonObject.getString("quantity");
                String authStatus = jsonObject.getString("auth_status");
                setBussinessName(jsonObject.getString("name")+"  ");
                setIsShowCompanyName(authStatus);
                tvCurrentAvailable.setText(quantity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server message as a toast and closes the progress dialog for any failed tag.
     */
    @Override
    public boolean onFailure(int tag, String message) {
        toast(message);
        hideDialog();
        return false;
    }
}
