/*
 * Shows a form of fields fetched from the server, lets the user fill in or pick values, checks
 * them, and passes them as a JSON string to PdfActivity. The convert_type extra read in initView
 * sets the mode: "PROJECT_EXCHANGE" requests the exchange form, and any other value requests the
 * order form. The same value later decides whether house_id is sent. onSuccess parses the response
 * into ConvertAdapter rows and turns linkage_select bodies into TreeData trees ahead of time. Row
 * callbacks open either a list dialog or a three-level picker, and both write the choice into the
 * row's selectText, which the submit handler reads back.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmetor.uxgk.adapter.ConvertAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.ConvertData;
import com.zalmetor.uxgk.bean.TreeData;
import com.zalmetor.uxgk.dialog.ChooseConvertNumDialog;
import com.zalmetor.uxgk.net.RequestServer;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.zalmetor.uxgk.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ConvertActivity extends BaseActivity {

    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvHelp)
    TextView tvHelp;
    @BindView(R.id.tvCheckText)
    TextView tvCheckText;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.btn_convert)
    TextView btnConvert;
    /**
     * Holds the FormsBean rows that the dialogs, the picker and the submit handler all read and
     * change, so a value picked earlier is still on the bean at submission.
     */
    ConvertAdapter mAdapter;
    String project_id = "";
    String contract_id = "";
    String house_id = "";
    String order_id = "";
    /**
     * Supplies the help link and title; a click on tvHelp does nothing while this is null.
     */
    ConvertData.ListBean.TextBean mTextBean;
    /**
     * Compared against "PROJECT_EXCHANGE"; null or any other value selects the signing/order flow.
     */
    String type;
    /**
     * Kept as a field because the finish and cancel listeners in the custom layout are created
     * before build() returns and use the picker later.
     */
    OptionsPickerView pvOptions;

    @Override
    public int getLayout() {
        return R.layout.activity_convert;
    }

    @Override
    protected void initView() {
        project_id = getIntent().getStringExtra("project_id");
        contract_id = getIntent().getStringExtra("convert_contract_id");
        house_id = getIntent().getStringExtra("convert_house_id");
        order_id = getIntent().getStringExtra("convert_order_id");
        type = getIntent().getStringExtra("convert_type");
        // contract_id and order_id fall back to an empty string so the request and the JSON never
        // get null for them; project_id and house_id are kept as delivered and may be null.
        if(TextUtils.isEmpty(contract_id))contract_id = "";
        if(TextUtils.isEmpty(order_id))order_id = "";
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mInstances));
        mAdapter = new ConvertAdapter(new ConvertAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(ConvertData.ListBean.FormsBean bean, int position) {
                ChooseConvertNumDialog dialog = new ChooseConvertNumDialog(mInstances);
                // The choices arrive as one comma-separated string, e.g. "1,2,5" becomes a list of
                // three entries.
                dialog.setNumberList(Arrays.asList(bean.body.split(",")));
                dialog.setOnClickItemListener(selectText -> {
                    dialog.dismiss();
                    // Writes the pick into the same bean the adapter holds, then redraws only that
                    // row.
                    bean.selectText = selectText;
                    mAdapter.notifyItemChanged(position);
                });
                dialog.show();
            }

            @Override
            public void onItemLinkSelect(ConvertData.ListBean.FormsBean bean, int position) {
                showPickerView(bean, position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The loading dialog is closed again in both onSuccess and onFailure.
        showLoadingDialog("加载中");
        // The toolbar title, the button text and the request all follow type, and the matching
        // response code is handled in onSuccess.
        if ("PROJECT_EXCHANGE".equals(type)) {
            setToolBar("兑换", "");
            btnConvert.setText("兑换");
            RequestServer.getProjectExchangeFrom(this, project_id, contract_id);
        } else {
            setToolBar("签约", "");
            btnConvert.setText("签约");
            RequestServer.getProjectOrderFrom(this, order_id, contract_id);
        }
    }

    @Override
    public void onSuccess(int code, String result) {
        // The dialog is closed before delegating, whatever request code answered.
        dismissDialog();
        super.onSuccess(code, result);
        // responses of the exchange / order form requests
        if (code == RequestServer.GETPROJECTEXCHANGEFROM || code == RequestServer.GETPROJECTORDERFROM) {
            // Any parse or null error is caught and only logged, so the list stays as it was and
            // the button's visibility is not changed.
            try {
                ConvertData convertData = GsonUtil.fromJson(result, ConvertData.class);
                for (ConvertData.ListBean.FormsBean bean : convertData.list.forms) {
                    // For linkage_select rows, body is a JSON array of TreeData and is parsed once
                    // into treeData for showPickerView; rows with an empty body keep treeData
                    // unchanged.
                    if ("linkage_select".equals(bean.type) && !TextUtils.isEmpty(bean.body)) {
                        bean.treeData = new Gson().fromJson(bean.body, new TypeToken<List<TreeData>>() {
                        }.getType());
                    }
                }
                mAdapter.setNewData(convertData.list.forms);
                // The submit button is made visible only after a form has loaded and parsed
                // without error.
                btnConvert.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.d("", "onSuccess: ");
            }
        }
    }

    @Override
    public boolean onFailure(int code, String message) {
        dismissDialog();
        return super.onFailure(code, message);
    }

    @OnClick({R.id.btn_convert, R.id.tvHelp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_convert:
                KeyboardUtils.hideSoftInput(this);
                // Stops at the first invalid editable row in adapter order and shows a toast for
                // it; read-only rows are never checked.
                for (ConvertData.ListBean.FormsBean bean : mAdapter.getData()) {
                    if (!bean.read_only) {
                        if ("select".equals(bean.type)) {
                            if (TextUtils.isEmpty(bean.selectText)) {
                                showToast("请选择" + bean.display_name);
                                return;
                            }
                        } else if ("number".equals(bean.type)) {
                            // A number row is rejected when either compare call returns true, one
                            // testing min against body and the other body against max; number rows
                            // get no separate empty check.
                            if (BigDecimalUtils.compare(bean.min, bean.body) || BigDecimalUtils.compare(bean.body, bean.max)) {
                                showToast("请输入" + bean.display_name + "大于" + bean.min + "小于" + bean.max + "的数字");
                                return;
                            }
                        } else if ("email".equals(bean.send_name) && !bean.body.matches("^[a-z0-9A-Z]+[- |a-z0-9A-Z._]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-z]{2,}$")) {
                            showToast("请输入正确的" + bean.display_name);
                            return;
                        } else if (TextUtils.isEmpty(bean.body)) {
                            showToast("请输入" + bean.display_name);
                            return;
                        }
                    }
                }
                // Builds the submission: house_id only in exchange mode, contract_id always, then
                // one key per row named by send_name. Editable select rows send selectText and
                // every other row sends body; a repeated send_name overwrites the earlier value.
                JSONObject object = new JSONObject();
                try {
                    if ("PROJECT_EXCHANGE".equals(type)) {
                        object.put("house_id", house_id);
                    }
                    object.put("contract_id", contract_id);
                    for (ConvertData.ListBean.FormsBean bean : mAdapter.getData()) {
                        if (!bean.read_only) {
                            if ("select".equals(bean.type)) {
                                object.put(bean.send_name, bean.selectText);
                            } else {
                                object.put(bean.send_name, bean.body);
                            }
                        } else {
                            object.put(bean.send_name, bean.body);
                        }
                    }
                } catch (Exception e) {
                    // A JSON error is only printed, and the activity still starts with whatever
                    // was put before the failure.
                    e.printStackTrace();
                }
                // The form data travels as a JSON string extra with the ids and type, so
                // PdfActivity continues in the same mode.
                Intent intent = new Intent(mInstances, PdfActivity.class);
                intent.putExtra("project_id", project_id);
                intent.putExtra("convert_contract_id", contract_id);
                intent.putExtra("convert_params", object.toString());
                intent.putExtra("convert_type", type);
                intent.putExtra("convert_order_id", order_id);
                startActivity(intent);
                break;
            case R.id.tvHelp:
                if (mTextBean == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("url", mTextBean.help_url);
                bundle.putString("title", mTextBean.help_text);
                ActivityUtils.startActivity(bundle, WebActivity.class);
                break;
        }
    }

    /**
     * Flattens bean.treeData into the three parallel lists the picker expects: level one is the
     * TreeData items, level two each item's data entry values, and level three each entry's
     * data.value list. Column labels come from the first item's display_name and its first entry's
     * names, and they stay empty when the tree is empty.
     */
    private void showPickerView(ConvertData.ListBean.FormsBean bean, int position) {
        //选项2
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        //选项3
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        String text;
        String moveText;
        String isText;
        List<TreeData> items = new ArrayList<>();
        // Copies the tree into a new list so the confirm callback indexes a fixed list.
        items.addAll(bean.treeData);

        text = "";
        moveText = "";
        isText = "";

        for (int i = 0; i < items.size(); i++) {
            ArrayList<String> options2Ids = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Ids = new ArrayList<>();
            if (i == 0) {
                text = items.get(i).display_name;
            }
            for (int j = 0; j < items.get(i).data.size(); j++) {
                options2Ids.add(items.get(i).data.get(j).value);
                ArrayList<String> idss = new ArrayList<>();
                idss.addAll(items.get(i).data.get(j).data.value);
                options3Ids.add(idss);
                if (j == 0) {
                    moveText = items.get(i).data.get(j).display_name;
                    isText = items.get(i).data.get(j).data.display_name;
                }
            }
            options2Items.add(options2Ids);
            options3Items.add(options3Ids);
        }
        String finalText = text;
        String finalMoveText = moveText;
        String finalIsText = isText;
        // On confirm the three chosen texts are joined without a separator; e.g. options 0, 1, 2
        // give items[0].getPickerViewText() + options2Items[0][1] + options3Items[0][1][2], and
        // empty level lists add empty strings.
        pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = (items.size() > 0
                    ? items.get(options1).getPickerViewText() : "") +
                    (options2Items.size() > 0
                            && options2Items.get(options1).size() > 0
                            ? options2Items.get(options1).get(options2) : "") +//如果为空 就不显示了
                    (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0
                            ? options3Items.get(options1).get(options2).get(options3) : "");
            bean.selectText = tx;
            mAdapter.notifyItemChanged(position);
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            TextView tvLabelOne = v.findViewById(R.id.tvLabelOne);
            TextView tvLabelTwo = v.findViewById(R.id.tvLabelTwo);
            TextView tvLabelThree = v.findViewById(R.id.tvLabelThree);
            tvLabelOne.setText(finalText);
            tvLabelTwo.setText(finalMoveText);
            tvLabelThree.setText(finalIsText);
            //自定义布局中的控件初始化及事件处理
            v.findViewById(R.id.tv_finish).setOnClickListener(v1 -> {
                // returnData fires the selection callback above, and only then is the picker
                // closed.
                pvOptions.returnData();
                pvOptions.dismiss();
            });

            // Cancel closes the picker without calling the selection callback, so selectText is
            // left unchanged.
            v.findViewById(com.elvonia.widget.R.id.tv_cancel).setOnClickListener(v12 -> pvOptions.dismiss());
        })
                .setDividerColor(0xFFEBEBEB)
                .setTextColorCenter(0xFF000000) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        // The three lists must stay index-aligned with items, which the loop above ensures by
        // adding one entry per item.
        pvOptions.setPicker(items, options2Items, options3Items);
        pvOptions.show();
    }
}
