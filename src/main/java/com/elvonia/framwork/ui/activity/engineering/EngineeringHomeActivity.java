/*
 * Engineering home screen with four cards and a heading that appears only after the user scrolls
 * down. The opening and management cards first send a server request, and onSuccess chooses the
 * next screen from the reply according to the request code. The source card opens its search
 * screen directly, and the promise card opens CommonNotOpenActivity with the promise string as its
 * title. initData loads a description text from the system parameters into tvDesc.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ActivityUtils;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.OPenApplyResultBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.CommonNotOpenActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EngineeringHomeActivity extends AppActivity {
    private ConstraintLayout clSubtitle;
    private ConstraintLayout clOpen;
    private ConstraintLayout clSoruce;
    private ConstraintLayout clManager;
    private ConstraintLayout clPromise;
    private TextView tvDesc;
    private NestedScrollView mNestedScrollView;
    /**
     * Scroll offset in pixels past which the title is shown.
     */
    private int scrollSize = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_engineering_home;
    }

    @Override
    protected void initView() {
        setLightStatusBar(false);
        clSubtitle = findViewById(R.id.cl_subtitle);
        clOpen = findViewById(R.id.cl_open);
        clSoruce = findViewById(R.id.cl_soruce);
        clManager = findViewById(R.id.cl_manager);
        clPromise = findViewById(R.id.cl_promise);
        tvDesc = findViewById(R.id.tv_desc);
        mNestedScrollView = findViewById(R.id.mNestedScrollView);

        setOnClickListener(clOpen);
        setOnClickListener(clSoruce);
        setOnClickListener(clManager);
        setOnClickListener(clPromise);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the title
        // does not react to scrolling.
        if (Build.VERSION.SDK_INT >= 23) {
            mNestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Above 200 px the title shows; at 200 or less it is blank.
                    if (scrollY > scrollSize) {
                        setTitle(R.string.str_engineering);
                    } else {
                        setTitle("");
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        if (view == clOpen) {
            showDialog();
            // Only this request shows a dialog; its reply is handled under ONCLICKOPENING.
            RequestServer.onclickOpening(this, "");
        } else if (view == clSoruce) {
            ActivityUtils.startActivity(GeneralSourceSearchActivity.class);
        } else if (view == clManager) {
            // No dialog here; the reply decides which role type GeneralManagerActivity opens with.
            RequestServer.administration(this, "");
        } else if (view == clPromise) {
            startActivity(new Intent(this, CommonNotOpenActivity.class).putExtra("title", getString(R.string.str_general_promise)));
        }
    }

    @Override
    protected void initData() {
        // Asks for a single parameter key; the reply is handled under SYSPARAMS.
        RequestServer.getSysParams(this, "zhixin_text");
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == RequestServer.SYSPARAMS) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing key throws, and the exception is only logged, so the description keeps
                // its layout text.
                String zhixin_text = jsonObject.getString("zhixin_text");
                tvDesc.setText(zhixin_text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == RequestServer.ADMINSTRATION) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // boss takes priority over staff: boss 1 gives type 1 whatever staff is, otherwise
                // staff 1 gives type 2 and any other value gives type 3. If either field is
                // missing, getInt throws before any screen opens.
                int boss = jsonObject.getInt("boss");
                int staff = jsonObject.getInt("staff");
                Intent intent = new Intent(this, GeneralManagerActivity.class);
                if (boss == 1) {
                    //老板
                    intent.putExtra("type", 1);

                } else {
                    if (staff == 1) {
                        //员工
                        intent.putExtra("type", 2);
                    } else {
                        //都不是
                        intent.putExtra("type", 3);
                    }

                }
                ActivityUtils.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == RequestServer.ONCLICKOPENING) {//判断开业状态
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString throws on a missing key, so all three fields must be present or no
                // screen opens. A nested object comes back as its JSON text and is parsed again
                // below.
                String ready_made = jsonObject.getString("ready_made");
                String apply = jsonObject.getString("apply");
                String tips_text = jsonObject.getString("tips_text");
                // An empty ready_made leads to the open form. With no apply either, the form
                // starts with only the tips; otherwise it starts from the earlier application,
                // with type 1.
                if (TextUtils.isEmpty(ready_made)) {
                    if (TextUtils.isEmpty(apply)) {//没申请过,直接开业
                        Intent intent = new Intent(this, EngineeringOpenActivity.class);
                        intent.putExtra("tips_text", tips_text);
                        ActivityUtils.startActivity(intent);
                    } else {//有申请情况
                        JSONObject jsonObject1 = new JSONObject(apply);
                        String other_pic = jsonObject1.getString("other_pic");
                        OPenApplyResultBean oPenApplyResultBean;
                        // When other_pic is empty, the bean is filled field by field and gets an
                        // empty picture list instead of having that field decoded. Otherwise the
                        // whole apply text is mapped by GsonUtil.
                        if (TextUtils.isEmpty(other_pic)) {
                            oPenApplyResultBean = new OPenApplyResultBean();
                            oPenApplyResultBean.setName(jsonObject1.getString("name"));
                            oPenApplyResultBean.setType(jsonObject1.getString("type"));
                            oPenApplyResultBean.setAddress(jsonObject1.getString("address"));
                            oPenApplyResultBean.setLegal(jsonObject1.getString("legal"));
                            oPenApplyResultBean.setEstablish(jsonObject1.getString("establish"));
                            oPenApplyResultBean.setTerm(jsonObject1.getString("term"));
                            oPenApplyResultBean.setBusiness_pic(jsonObject1.getString("business_pic"));
                            List<String> other_pics = new ArrayList<>();
                            oPenApplyResultBean.setOther_pic(other_pics);
                            oPenApplyResultBean.setType_name(jsonObject1.getString("type_name"));
                            oPenApplyResultBean.setStatus(jsonObject1.getInt("status"));
                            oPenApplyResultBean.setWhy(jsonObject1.getString("why"));
                        } else {
                            oPenApplyResultBean = GsonUtil.fromJson(apply, OPenApplyResultBean.class);
                        }
                        Intent intent = new Intent(this, EngineeringOpenActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("oPenApplyResultBean", oPenApplyResultBean);
                        intent.putExtra("tips_text", tips_text);
                        ActivityUtils.startActivity(intent);

                    }
                } else {//重新开业
                    // A non-empty ready_made leads to the reopen screen, but only when it carries
                    // a non-empty id; otherwise the tap opens nothing.
                    JSONObject jsonObject1 = new JSONObject(ready_made);
                    String id = jsonObject1.getString("id");
                    String name = jsonObject1.getString("name");
                    if (!TextUtils.isEmpty(id)) {
                        // The reopen screen receives the application bean mapped from apply,
                        // together with the shop id and name.
                        OPenApplyResultBean oPenApplyResultBean = GsonUtil.fromJson(apply, OPenApplyResultBean.class);
                        Intent intent = new Intent(this, EngineeringOpenAgainActivity.class);
                        intent.putExtra("oPenApplyResultBean", oPenApplyResultBean);
                        intent.putExtra("id", id);
                        intent.putExtra("name", name);
                        ActivityUtils.startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
