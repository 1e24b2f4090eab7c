/*
 * Drives the community home screen: a refresh requests the community center page, the user's info
 * and the president info, and the replies fill a banner, a four-column grid of entry tabs and a
 * flipping notice strip. Every reply arrives in onSuccess, keyed by request code. A grid tap
 * either opens a screen at once or sends a request and sets a flag that the matching reply handler
 * reads and clears. User-info replies check whether WeChat is bound and prompt for it in a dialog.
 * A "refreshState" bus event fetches user and president info again.
 */
package com.elvonia.framwork.ui.activity.community;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.response.CommunityCenterBean;
import com.elvonia.framwork.http.response.JudgeJoinCommunityBean;
import com.elvonia.framwork.http.response.PresidentInfoBean;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.LiveDataBus;
import com.elvonia.framwork.other.ScreenUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.CommonNotOpenActivity;
import com.elvonia.framwork.ui.dialog.SupportSingleBtnDialog;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener itself, so both pull-to-refresh and the automatic refresh started
 * in initData run onRefresh; request results come back through the overridden onSuccess and
 * onFailure.
 */
public final class CommunityCenterActivity extends AppActivity implements OnRefreshListener {
    private ConstraintLayout cl_top;
    private TextView tv1;
    private TextView tv2;
    private ImageView iv_bg;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<CommunityCenterBean.TabDTO, BaseViewHolder> mGridAdapter;
    private ViewFlipper ftvHomeNotice;
    private ConstraintLayout tvNotNotice;
    /**
     * Written on each user-info reply: true only when is_bind_wechat equals "1", false for any
     * other value.
     */
    private boolean isHasBindWeachat = false;
    private ImageView ivMore;
    /**
     * True whenever the last president-info reply parsed to a non-null bean, whatever its status;
     * the status itself is checked separately in presidentCheckStatus.
     */
    private boolean isPresident = false;
    private TextView tvTipsDes;

    /**
     * Status string from the last president-info reply, compared with "0", "1" and "2"; it starts
     * empty, so no status branch matches before the first reply.
     */
    private String presidentCheckStatus = "";
    /**
     * Timestamp from the last president-info reply, forwarded with the status to
     * JoinCommunityStateActivity.
     */
    private String ctime;
    private TextView tvIntroduContent;
    /**
     * Set by a grid tap and cleared by the PRESIDENTINFO handler, so that only a reply following a
     * tap navigates; replies to refresh requests leave navigation alone.
     */
    private boolean clickApplyPersident = false;
    private boolean clickCreateCommunity = false;

    @Override
    protected void initView() {
        setTitle(getString(R.string.str_chainup_community));

        cl_top = findViewById(R.id.cl_top);
        iv_bg = findViewById(R.id.iv_bg);
        tvIntroduContent = findViewById(R.id.tvIntroduContent);
        ftvHomeNotice = findViewById(R.id.ftv_home_notice);
        mRecyclerView = findViewById(R.id.rv_product);
        tvTipsDes = findViewById(R.id.tvTipsDes);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        ivMore = findViewById(R.id.ivMore);
        tvNotNotice = findViewById(R.id.tvNotNotice);

        smartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);
        // The activity itself handles refresh, so initData's autoRefresh also goes through
        // onRefresh.
        smartRefreshLayout.setOnRefreshListener(this);
        initMenu();
        setBotViewConfig();
        tvNotNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CommunityNoticeRecodeActivity.class);
            }
        });
        // Bound to this activity's lifecycle. It fetches user and president info again but not the
        // center page, so a user who is still unbound gets the WeChat dialog again.
        LiveDataBus.getInstance().get("refreshState").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object isUpdate) {
                Log.e("zzc", "refreshState --------");
                RequestServer.getUserInfoById(CommunityCenterActivity.this);
                RequestServer.presidentInfo(CommunityCenterActivity.this);
            }
        });
    }

    private void setBotViewConfig() {
        // Both animations move bottom to top, so each notice slides up to replace the previous
        // one.
        ftvHomeNotice.setInAnimation(this, R.anim.trans_bottom_to_top_in_fast);
        ftvHomeNotice.setOutAnimation(this, R.anim.trans_bottom_to_top_out_fast);
        //设置动画时间间隔
        ftvHomeNotice.setFlipInterval(3 * 1000);
        //开始执行动画
        ftvHomeNotice.startFlipping();
    }

    private void initMenu() {
        // Four columns, so tabs fill rows of four in server order.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mGridAdapter = new BaseQuickAdapter<CommunityCenterBean.TabDTO, BaseViewHolder>(R.layout.item_product_llist) {
            @Override
            protected void convert(BaseViewHolder holder, CommunityCenterBean.TabDTO dto) {
                // Each cell shows the tab's name and loads its icon URL into the cell image.
                holder.setText(R.id.tvTitle, dto.getName());
                ImageView view = holder.getView(R.id.imageView);
                GlideAppLoadUtils.getInstance()
                        .loadSmallPic(getContext(), dto.getIcon(), view);
            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {
                // Clears the image when a holder is recycled, so a reused cell starts without the
                // previous tab's icon.
                super.onViewRecycled(holder);
                ImageView view = holder.getView(R.id.imageView);
                GlideAppLoadUtils.getInstance().clearImageView(getContext(), view);
            }
        };
        mRecyclerView.setAdapter(mGridAdapter);
        mGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                // Branches on the tab's url string used as an action key rather than a web
                // address; keys not listed below fall to the default branch.
                CommunityCenterBean.TabDTO item = mGridAdapter.getItem(pos);
                String url = item.getUrl();
                switch (url) {
                    case "apply_for_president":
                        //申请社长
                        RequestServer.presidentInfo(CommunityCenterActivity.this);
                        clickApplyPersident = true;
                        break;
                    case "creating_communities":
                        //创建社区
                        RequestServer.presidentInfo(CommunityCenterActivity.this);
                        clickCreateCommunity = true;
                        break;
                    case "join_the_community":
                        //判断是否已经加入了社区
                        RequestServer.isJoin(CommunityCenterActivity.this, "");
                        break;
                    case "my_community":
                        ActivityUtils.startActivity(MyCommunityActivity.class);
                        break;
                    default:
                        // Any other key opens the not-yet-open screen, titled with the tapped
                        // tab's name.
                        startActivity(new Intent(getActivity(), CommonNotOpenActivity.class).putExtra("title", item.getName()));
                        break;
                }
            }
        });


    }

    /**
     * Builds the WeChat binding prompt from a custom layout; it appears after each user-info reply
     * that is not bound.
     */
    private void showWezchatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_unbind_weachat, null);
        EditText editWeachatNum = view.findViewById(R.id.editWeachatNum);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvOk = view.findViewById(R.id.tvOk);
        tvTitle.setText("绑定微信号，可查看社区");
        Dialog wezchatDialog = builder.create();
        // Touching outside does not close it, so only the two buttons end the prompt.
        wezchatDialog.setCanceledOnTouchOutside(false);
        wezchatDialog.show();
        // The custom view is set on the window after show(), replacing the content AlertDialog
        // installs when it is shown.
        wezchatDialog.getWindow().setContentView(view);
        Window window = wezchatDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.message_dialog_bg);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width minus 80dp on the two sides together; for example a 1080px
        // screen at 3x density gives 1080 - 240 = 840px.
        lp.width = ScreenUtils.getScreenWidth(CommunityCenterActivity.this) - ScreenUtils.dpToPx(CommunityCenterActivity.this, 80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
        // Plain assignment replaces every window flag rather than adding to them; dimAmount below
        // sets how dark the backdrop becomes.
        lp.flags = 2;
        lp.dimAmount = 0.45f;
        window.setAttributes(lp);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wezchatDialog.dismiss();
                // Cancelling also closes this activity, so the user cannot stay on the community
                // screen without binding.
                finish();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wechatNum = editWeachatNum.getText().toString().trim();
                // Input is trimmed first, so a value of only spaces counts as empty and the dialog
                // stays open with a toast.
                if (TextUtils.isEmpty(wechatNum)) {
                    ToastUtils.showShort("请输入微信账号");
                } else {
                    wezchatDialog.dismiss();
                    // The dialog closes before the request; success is handled in the BIND_WX
                    // case.
                    RequestServer.bind_Wx(CommunityCenterActivity.this, wechatNum);
                }

            }
        });
    }

    /**
     * Single-button notice shown when creating a community is tapped while the president status is
     * "0" or "2"; the button only dismisses it.
     */
    private void iKnowDialog() {
        SupportSingleBtnDialog dialog = new SupportSingleBtnDialog(
                this, R.style.messageDialog,
                "您的社长申请还未通过\n暂无权限创建社区", "",
                "知道了", "");
        dialog.show();
        dialog.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown when creating a community is tapped and the last president-info reply was null.
     */
    private void isCanCreatePresidentDialog() {
        TipsTitleDialog tipsTitleDialog = new TipsTitleDialog(
                this, R.style.messageDialog,
                "无法创建\n请前往申请社长", "",
                "去申请", "取消");
        tipsTitleDialog.show();
        tipsTitleDialog.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsTitleDialog.dismiss();
                // Status "0" or "2" opens the status screen with status and ctime; any other
                // value, including the initial empty string, opens the application form.
                if ("0".equals(presidentCheckStatus) || "2".equals(presidentCheckStatus)) {
                    Intent intent = new Intent(CommunityCenterActivity.this, JoinCommunityStateActivity.class);
                    intent.putExtra("presidentCheckStatus", String.valueOf(presidentCheckStatus));
                    intent.putExtra("ctime", ctime);
                    startActivity(intent);
                } else {
                    applyPresident();
                }
            }
        });
    }

    private void applyPresident() {
        // Opens the president application form with type "0".
        Intent intent = new Intent(this, ApplyPresidentActivity.class);
        intent.putExtra("type", "0");
        startActivity(intent);
    }

    /**
     * Shown when the join check returns role "3" with is_join "0"; its confirm button opens the
     * member view of the given community id.
     */
    private void isHasJoinCommunityDialog(String community_id) {
        TipsTitleDialog tipsTitleDialog = new TipsTitleDialog(
                this, R.style.messageDialog,
                "您已经加入了社区\n无法再次加入", "",
                "去查看", "取消");
        tipsTitleDialog.show();
        tipsTitleDialog.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsTitleDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("community_id", community_id);
                ActivityUtils.startActivity(bundle, CommunityDetailByMemberActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the refresh animation and triggers onRefresh, which sends the first three
        // requests.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * The three requests are independent and their replies may arrive in any order; each reply
     * that reaches the end of onSuccess closes the refresh indicator.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //社区首页
        RequestServer.communityCenter(this);
        //获取UserInfo是否绑定微信
        RequestServer.getUserInfoById(this);
        //获取社长信息
        RequestServer.presidentInfo(this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);

        // Codes not listed here skip every case but still reach the closeRefresh call after the
        // switch.
        switch (requestCode) {
            case RequestServer.COMMUNITYCENTER:
                CommunityCenterBean centerBean = GsonUtil.fromJson(result, CommunityCenterBean.class);
                if (centerBean != null) {
                    // Banner background image and description come from the banner object; the tip
                    // text goes below the grid.
                    String back_img = centerBean.getBanner().getBack_img();
                    String describe = centerBean.getBanner().getDescribe();
                    GlideAppLoadUtils.getInstance().loadNoCache(this, back_img, iv_bg);
                    tvIntroduContent.setText(describe);
                    List<CommunityCenterBean.TabDTO> tab = centerBean.getTab();
                    // setNewInstance replaces the grid's whole list, so tabs from an earlier
                    // refresh do not remain.
                    mGridAdapter.setNewInstance(tab);
                    tv1.setVisibility(View.VISIBLE);
                    tv2.setVisibility(View.VISIBLE);
                    String tip = centerBean.getTip();
                    tvTipsDes.setText(tip);
                    //公告
                    try {
                        List<CommunityCenterBean.NoticesDTO> noticesList = centerBean.getNotices();
                        // With at least one notice, each becomes a flipper page reading "恭喜", the
                        // notice title, "社区创建成功" and its ctime.
                        if (result != null && noticesList != null && !noticesList.isEmpty()) {
                            tvNotNotice.setVisibility(View.VISIBLE);
                            // Existing pages are removed first, so repeated refreshes do not stack
                            // duplicate notices.
                            ftvHomeNotice.removeAllViews();
                            for (CommunityCenterBean.NoticesDTO notice : noticesList) {
                                View dialogView = getLayoutInflater().inflate(R.layout.item_bot_view_flipper, null);
                                TextView tv1 = dialogView.findViewById(R.id.tv1);
                                TextView tv2 = dialogView.findViewById(R.id.tv2);
                                TextView tv3 = dialogView.findViewById(R.id.tv3);
                                TextView tv4 = dialogView.findViewById(R.id.tv4);
                                tv1.setText("恭喜");
                                tv2.setText(notice.getTitle());
                                tv3.setText("社区创建成功");
                                tv4.setText(notice.getCtime());
                                ftvHomeNotice.addView(dialogView);
                            }
                        } else {
                            // With a null or empty notice list, one placeholder "暂无通知" page is
                            // built instead, with the other three text fields hidden.
                            List<CommunityCenterBean.NoticesDTO> dtoList = new ArrayList<>();
                            CommunityCenterBean.NoticesDTO dto = new CommunityCenterBean.NoticesDTO();
                            dto.setTitle("暂无通知");
                            dto.setCtime("");
                            dtoList.add(dto);
                            if (!dtoList.isEmpty()) {
                                tvNotNotice.setVisibility(View.VISIBLE);
                                ftvHomeNotice.removeAllViews();
                                for (CommunityCenterBean.NoticesDTO notice : dtoList) {
                                    View dialogView = getLayoutInflater().inflate(R.layout.item_bot_view_flipper, null);
                                    TextView tv1 = dialogView.findViewById(R.id.tv1);
                                    TextView tv2 = dialogView.findViewById(R.id.tv2);
                                    TextView tv3 = dialogView.findViewById(R.id.tv3);
                                    TextView tv4 = dialogView.findViewById(R.id.tv4);
                                    tv1.setText(notice.getTitle());
                                    tv2.setVisibility(View.INVISIBLE);
                                    tv3.setVisibility(View.INVISIBLE);
                                    tv4.setVisibility(View.INVISIBLE);
                                    ftvHomeNotice.addView(dialogView);
                                }
                            } else {
                                tvNotNotice.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while building notice pages falls back to the same single
                        // placeholder page as an empty list.
                        List<CommunityCenterBean.NoticesDTO> dtoList = new ArrayList<>();
                        CommunityCenterBean.NoticesDTO dto = new CommunityCenterBean.NoticesDTO();
                        dto.setTitle("暂无通知");
                        dto.setCtime("");
                        dtoList.add(dto);
                        if (!dtoList.isEmpty()) {
                            tvNotNotice.setVisibility(View.VISIBLE);
                            ftvHomeNotice.removeAllViews();
                            for (CommunityCenterBean.NoticesDTO notice : dtoList) {
                                View dialogView = getLayoutInflater().inflate(R.layout.item_bot_view_flipper, null);
                                TextView tv1 = dialogView.findViewById(R.id.tv1);
                                TextView tv2 = dialogView.findViewById(R.id.tv2);
                                TextView tv3 = dialogView.findViewById(R.id.tv3);
                                TextView tv4 = dialogView.findViewById(R.id.tv4);
                                tv1.setText(notice.getTitle());
                                tv2.setVisibility(View.INVISIBLE);
                                tv3.setVisibility(View.INVISIBLE);
                                tv4.setVisibility(View.INVISIBLE);
                                ftvHomeNotice.addView(dialogView);
                            }
                        } else {
                            tvNotNotice.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case RequestServer.GERUSERINFO:

                // The user-info reply only updates the binding flag; an unbound account opens the
                // binding dialog each time this reply arrives.
                UserInfo userInfo = GsonUtil.fromJson(result, UserInfo.class);
                if (userInfo != null) {
                    //先判断是不是绑定微信号，没绑定则弹窗去绑定
                    if ("1".equals(userInfo.getIs_bind_wechat())) {
                        isHasBindWeachat = true;
                    } else {
                        isHasBindWeachat = false;
                        showWezchatDialog();
                    }
                }
                break;
            case RequestServer.ISJOIN:
                //判断用户是否已经加入了社区
                JudgeJoinCommunityBean communityBean = GsonUtil.fromJson(result, JudgeJoinCommunityBean.class);
                // Only role "3" with is_join "0" shows the already-joined dialog; every other
                // combination opens the community list.
                if ("3".equals(communityBean.getRole())) {
                    if ("0".equals(communityBean.getIs_join())) {
                        isHasJoinCommunityDialog(communityBean.getCommunity_id());
                    } else {
                        //社区广场
                        startActivity(new Intent(this, SelectCommunityListActivity.class));
                    }
                } else {
                    //社区广场
                    startActivity(new Intent(this, SelectCommunityListActivity.class));
                }
                break;
            case RequestServer.BIND_WX:
                ToastUtils.showShort("绑定微信成功");
                // Fetches user info again after binding, and also marks the locally stored user
                // record as bound so later reads see "1".
                RequestServer.getUserInfoById(CommunityCenterActivity.this);
                //更新数据库里的用户信息
                UserInfo newInfo = AppEngine.findUserCertificate();
                newInfo.setIs_bind_wechat("1");
                AppEngine.saveOrUpdateUserCertificate(newInfo);

                break;
            case RequestServer.PRESIDENTINFO:
                PresidentInfoBean infoBean = GsonUtil.fromJson(result, PresidentInfoBean.class);
                if (infoBean != null) {
                    // A parsed bean counts as having applied for president; status and ctime are
                    // kept for the dialogs and for the status screen.
                    isPresident = true;
                    presidentCheckStatus = infoBean.getStatus();
                    ctime = infoBean.getCtime();
                } else {
                    isPresident = false;
                }
                // Apply flow: with no application it opens the form; status "1", "0" or "2" opens
                // the status screen; any other status does nothing.
                if (clickApplyPersident) {
                    clickApplyPersident = false;
                    if (!isPresident) {
                        //没申请过
                        applyPresident();
                        // Returning here skips the create-community check and the closeRefresh
                        // call at the end.
                        return;
                    } else {
                        if (isPresident && "1".equals(presidentCheckStatus)) {
                            Intent intent = new Intent(this, JoinCommunityStateActivity.class);
                            intent.putExtra("presidentCheckStatus", String.valueOf(presidentCheckStatus));
                            intent.putExtra("ctime", ctime);
                            startActivity(intent);
                        } else if ("0".equals(presidentCheckStatus) || "2".equals(presidentCheckStatus)) {
                            Intent intent = new Intent(this, JoinCommunityStateActivity.class);
                            intent.putExtra("presidentCheckStatus", String.valueOf(presidentCheckStatus));
                            intent.putExtra("ctime", ctime);
                            startActivity(intent);
                        }
                    }
                }
                // Create flow: status "1" opens community creation with type "0", status "0" or
                // "2" shows the notice dialog, and no application shows the prompt to apply.
                if (clickCreateCommunity) {
                    clickCreateCommunity = false;
                    if (!isPresident) {
                        //没申请过社长，不能创建
                        isCanCreatePresidentDialog();
                        // As in the apply flow, this return skips closing the refresh indicator.
                        return;
                    } else {
                        if (isPresident && "1".equals(presidentCheckStatus)) {
                            Intent intent = new Intent(CommunityCenterActivity.this, CreateCommunityActivity.class);
                            intent.putExtra("type", "0");
                            startActivity(intent);
                        } else if ("0".equals(presidentCheckStatus) || "2".equals(presidentCheckStatus)) {
                            iKnowDialog();
                        }
                    }
                }
                break;
        }
        // Reached by every handled code except the two early returns above, ending the
        // pull-to-refresh animation.
        SmartRefreshLayoutUtil.closeRefresh(smartRefreshLayout);

    }

    @Override
    public boolean onFailure(int requestCode, String message) {
        // Shows the server message as a toast before the base activity's own failure handling,
        // whose result is returned.
        ToastUtils.showShort(message);
        return super.onFailure(requestCode, message);
    }


    @Override
    protected int getLayoutId() {
        // Layout that holds every view looked up in initView.
        return R.layout.activity_community_center;
    }
}
