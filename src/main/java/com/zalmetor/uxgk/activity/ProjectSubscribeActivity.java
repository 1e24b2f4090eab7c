/*
 * Lets the user subscribe to a project by entering a quantity and, when the project carries no
 * user code, a typed code. initData copies the project from the "project_item" extra into fields
 * that submit and setViewPager read later, so it must run before either of them. submit checks the
 * input, shows a confirmation dialog, and its OK button starts the buyProject request. A reply
 * with request code EARNINGSLIST either shows a notice or goes straight to setViewPager, which may
 * open the project detail screen, posts a sticky event and closes this screen.
 */
package com.zalmetor.uxgk.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.BuyProjectBean;
import com.zalmetor.uxgk.bean.EventMsg;
import com.zalmetor.uxgk.bean.ProjectDetailData;
import com.zalmetor.uxgk.dialog.TipsDiaLog;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.MultiClickUtils;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

import org.greenrobot.eventbus.EventBus;

public class ProjectSubscribeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_code)
    TextView et_code;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * code is the value sent with the purchase while the code row is hidden: initData sets it to
     * recommend_code, and it stays null while the row is shown.
     */
    String project_id,recommend_code,user_code,code,asset_name;
    ProjectDetailData.ProjectDetail item;
    /**
     * This is the launch extra "type", and only the value SET_VIEWPAGER changes what setViewPager
     * does.
     */
    private String intentType;
    @Override
    protected void initView() {
        setToolBar("认购","提交");
        intentType = getStringExtra("type");
    }

    @Override
    public void initData() {
        item = (ProjectDetailData.ProjectDetail) getIntent().getSerializableExtra("project_item");
        project_id = item.project_id;
        recommend_code = item.recommend_code;
        user_code = item.user_code;
        asset_name = item.asset_name;
        // An empty user_code means the user must type a code, so the row is shown; otherwise the
        // row is hidden and the project's recommend_code is sent in its place.
        if (TextUtils.isEmpty(user_code)){
            rl_code.setVisibility(View.VISIBLE);
        }else {
            rl_code.setVisibility(View.GONE);
            code = recommend_code;
        }
    }

    @Override
    public void onClickRight(View v) {
        super.onClickRight(v);
        // The toolbar's right action and the btn_subscribe button both lead to the same submit
        // flow.
        submit();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // The loading dialog opened by the confirm click is closed before any request-specific
        // handling.
        dismissDialog();
        super.onSuccess(requestCode, result);
        if (requestCode == RequestServer.EARNINGSLIST){
            try {
                // The notice text sits in the list object of the parsed reply. An empty notice
                // skips the dialog and leaves at once.
                BuyProjectBean.ListBean bean = GsonUtil.fromJson(result, BuyProjectBean.class).getList();
                if(TextUtils.isEmpty(bean.getStr())){
                    setViewPager();
                }else{
                    showMessageTipDialog(bean.getStr());
                }
            }catch (Exception e){
                // If parsing fails, there is no notice to show, so it leaves at once.
                Log.d("", "onSuccess: ");
                setViewPager();
            }
        }
    }

    @Override
    public boolean onFailure(int requestCode, String result) {
        dismissDialog();
        return super.onFailure(requestCode, result);
    }

    private void submit(){
        try {
            // Double.valueOf both parses and checks the input: "2.5" passes, "0" and "-1" reach
            // the else toast, and "abc" or an empty field throw NumberFormatException, which is
            // caught below. The trimmed text, not the parsed number, is what gets sent.
            if (Double.valueOf(et_number.getText().toString().trim()) > 0) {
                // A code is required only while its row is visible.
                if (rl_code.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    ToastUtils.showShort("请输入申购码");
                } else {
                    TipsDiaLog messAgeDiaLog = new TipsDiaLog(ProjectSubscribeActivity.this, R.style.messageDialog,"您当前认购了"+asset_name+"数字数值"+et_number.getText().toString().trim()+"个");
                    messAgeDiaLog.show();
                    messAgeDiaLog.setTextOK("确定");
                    messAgeDiaLog.tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click goes on only when isFastClick returns true; otherwise it
                            // is dropped and the dialog stays open.
                            if (!MultiClickUtils.isFastClick()) {
                                return;
                            }
                            messAgeDiaLog.dismiss();
                            String user_code;
                            // Visibility is read again at click time, so the typed code or the
                            // stored code is chosen the same way as in the check above.
                            if (rl_code.getVisibility() == View.VISIBLE) {
                                user_code = et_code.getText().toString().trim();
                            } else {
                                user_code = code;
                            }
                            showLoadingDialog("正在提交...");
                            // The quantity is read from the field again here, so the value sent is
                            // whatever the field holds when the user confirms.
                            RequestServer.buyProject(ProjectSubscribeActivity.this, project_id, et_number.getText().toString().trim(), user_code);
                        }
                    });
                }
            } else {
                ToastUtils.showShort("请输入合法的数字");
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            ToastUtils.showShort("请输入合法的数字");
        }
    }

    /**
     * Shows str in a dialog that cannot be cancelled; its only button closes the dialog and
     * finishes the activity.
     */
    private void showTipDialog(String str) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_layout_password_tip);
        dialog.setCancelable(false);
        TextView tipTv = dialog.findViewById(R.id.tipTv);
        tipTv.setText(str);
        dialog.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                finish();
            }
        });

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // A transparent window background with 40dp side padding lets the layout's own background
        // show inset from the screen edges, at full width and with its height fitted to the
        // content.
        window.getDecorView().setPadding(SizeUtils.dp2px(40), 0, SizeUtils.dp2px(40), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_project_subscribe;
    }

    @OnClick({R.id.iv_back, R.id.btn_subscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_subscribe:
                submit();
                break;
        }
    }
    /**
     * Shows a notice that cannot be cancelled, with its title hidden; both its back and OK buttons
     * close it and then call setViewPager, so the screen leaves once the notice is dismissed.
     */
    private void showMessageTipDialog(String str) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_convert_tip);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvTip = dialog.findViewById(R.id.tvTip);
        Button btnOk = dialog.findViewById(R.id.btnOk);
        tvTitle.setVisibility(View.GONE);
        btnOk.setText("我已知晓");
        tvTip.setText(str);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btnBack).setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            setViewPager();
        });
        dialog.findViewById(R.id.btnOk).setOnClickListener(v -> {

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            setViewPager();
        });

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
    }
    /**
     * When the activity was launched with type SET_VIEWPAGER, this first opens
     * MineProjectDetailActivity for the project with type "3". In every case it posts a sticky
     * SET_VIEWPAGER event, which a subscriber that registers later still receives, and then
     * finishes.
     */
    public void setViewPager(){
        if (intentType != null && "SET_VIEWPAGER".equals(intentType)) {
            Intent intent = new Intent(this, MineProjectDetailActivity.class);
            intent.putExtra("project_id",item.project_id);
            intent.putExtra("type","3");
            startActivity(intent);
        }
        EventMsg msg = new EventMsg();
        msg.setAction("SET_VIEWPAGER");
        EventBus.getDefault().postSticky(msg);
        finish();
    }
}
