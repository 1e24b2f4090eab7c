/*
 * Lets the user manage up to three community assistant phone numbers and return them to the
 * caller. Numbers passed in are shown in the list and each also gets an EditText that is never
 * attached, while numbers added here are typed into rows appended to ll_container. editTextList
 * holds one EditText per assistant, presets first, and count tracks how many there are. showNum
 * turns count into the label, the add icon and the submit state, and submitting returns each
 * EditText's trimmed text as extras keyed "0", "1", "2" with result code 200.
 */
package com.elvonia.framwork.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.ui.dialog.CancelCofirmDialog;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class AddCommunityAssistantActivity extends AppActivity {
    /**
     * Number of assistants held, presets plus added rows; the add guard in onClick keeps it at
     * most 3, and showNum reads it.
     */
    private int count = 0;
    private RecyclerView recyclerview;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    public static AddCommunityAssistantActivity newInstance() {
        return new AddCommunityAssistantActivity();
    }

    private LinearLayout ll_container;
    private TextView tvNum;
    private RelativeLayout rl_add_assistant;
    private TextView tv_submit_back;
    private ImageView ivAddAssistant;

    /**
     * One entry per assistant in display order: presets first from initView, then each added row's
     * input from getFooterView, and submit reads them in this order.
     */
    private List<EditText> editTextList = new LinkedList<>();
    /**
     * Preset numbers behind the list adapter; index i here and index i in editTextList are the
     * same assistant, which deleteAssisMemberDialog relies on.
     */
    private List<String> linkedList = new LinkedList<>();

    @Override
    protected void initView() {
        setTitle("添加社区助理");
        ll_container = findViewById(R.id.ll_container);
        tvNum = findViewById(R.id.tvNum);
        rl_add_assistant = findViewById(R.id.rl_add_assistant);
        recyclerview = findViewById(R.id.recyclerview);
        tv_submit_back = findViewById(R.id.tv_submit_back);
        ivAddAssistant = findViewById(R.id.ivAddAssistant);
        setOnClickListener(rl_add_assistant, tv_submit_back);
        // Must run before the preset loop below, because that loop and the item click listener
        // both use adapter.
        initRecyclerview();

        // The caller must always pass this extra, even an empty one, because its size is read
        // without a null check.
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra("editTextList");
        if (stringArrayListExtra.size() > 0) {
            for (int i = 0; i < stringArrayListExtra.size(); i++) {
                linkedList.add(stringArrayListExtra.get(i));
                // Each preset gets an EditText that is never added to the layout, so submit can
                // read its text in the same way as typed rows.
                EditText editText = new EditText(this);
                editText.setText(stringArrayListExtra.get(i));
                editTextList.add(editText);
            }
            count = linkedList.size();
            adapter.setNewInstance(linkedList);
        }
        showNum();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                deleteAssisMemberDialog(position);

            }
        });
    }

    private void showNum() {
        // Negative counts show as 0. For example, count 2 gives "(2/3)" with the add icon shown
        // and submit enabled, while count 3 hides the icon.
        tvNum.setText("手机号（" + (count <= 0 ? 0 : count) + "/3）");
        if (count < 3) {
            ivAddAssistant.setVisibility(View.VISIBLE);
        } else {
            ivAddAssistant.setVisibility(View.GONE);
        }
        if (count == 0) {
            tv_submit_back.setEnabled(false);
        }
        if (count > 0) {
            tv_submit_back.setEnabled(true);
        }
    }

    private void initRecyclerview() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each list row binds its number to tv_asset_name.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_community_assistant) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
                baseViewHolder.setText(R.id.tv_asset_name, s.toString());
            }
        };
        recyclerview.setAdapter(adapter);
        // The adapter starts with an empty list, so it already has data before any presets arrive.
        adapter.setNewInstance(new LinkedList<>());
    }

    @Override
    protected void initData() {
    }

    private View getFooterView() {
        // The parent is passed only for layout params; onClick attaches the row to ll_container
        // later.
        View view = getLayoutInflater().inflate(R.layout.list_foot_button, (ViewGroup) recyclerview.getParent(), false);
        EditText edit_asset_name = view.findViewById(R.id.edit_asset_name);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This is the row's index among ll_container's children, and the branches
                    // below map it onto an editTextList index.
                    int position = ll_container.indexOfChild(view);
                    if (linkedList.size() > 0) {
                        // With one preset, editTextList holds the preset followed by the added
                        // rows. The view position picks which added entry is removed.
                        if (editTextList.size() > 1 && linkedList.size() == 1) {
                            // With one preset and two added rows, position 2 removes child 2 and
                            // the last entry; any other position removes child p and entry p.
                            if (2 == position) {
                                ll_container.removeViewAt(editTextList.size() - 1);
                                editTextList.remove(editTextList.size() - 1);
                                count--;
                            } else {
                                ll_container.removeViewAt(position);
                                editTextList.remove(position);
                                count--;
                            }
                        } else if (editTextList.size() > 1 && linkedList.size() == 2) {
                            // With two presets only one added row can exist, so child 1 and the
                            // last list entry are removed whatever the position.
                            ll_container.removeViewAt(1);
                            editTextList.remove(editTextList.size() - 1);
                            ll_container.invalidate();
                            count--;
                        }
                    } else {
                        // With no presets, container index p is treated as list index p - 1; with
                        // three rows, tapping position 3 removes child 3 and list entry 2.
                        if (editTextList.size() > 1) {
                            if (1 == position) {
                                ll_container.removeViewAt(position);
                                editTextList.remove(position - 1);
                                ll_container.invalidate();
                                count--;
                            } else if (2 == position) {
                                ll_container.removeViewAt(position);
                                editTextList.remove(position - 1);
                                ll_container.invalidate();
                                count--;
                            } else if (3 == position) {
                                ll_container.removeViewAt((editTextList.size()));
                                editTextList.remove(editTextList.size() - 1);
                                ll_container.invalidate();
                                count--;
                            }
                        } else if (editTextList.size() == 1) {
                            // A single remaining row is removed as child 1, and the list is
                            // emptied.
                            ll_container.removeViewAt(1);
                            editTextList.clear();
                            count--;
                        }
                    }
                    showNum();
                } catch (Exception e) {
                    // Any exception from the index arithmetic is logged and swallowed, and
                    // whatever was already removed stays removed.
                    e.printStackTrace();
                    Log.e("zzc", "异常：" + e.toString());
                }
            }
        });
        // The input is registered when the row is built, before onClick attaches it, so list order
        // follows the order in which rows were added.
        editTextList.add(edit_asset_name);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_community_assistant;
    }

    /**
     * Tells the user that at most three assistants are allowed; the confirm button only dismisses
     * the dialog.
     */
    private void maxAssisMemberDialog() {
        TipsTitleDialog tipsTitleDialog = new TipsTitleDialog(this, R.style.messageDialog, "社区助理最多可添加3个\n点击管理进行删除", "", "确认", "取消");
        tipsTitleDialog.show();
        tipsTitleDialog.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsTitleDialog.dismiss();
            }
        });
    }

    private void deleteAssisMemberDialog(int position) {
        CancelCofirmDialog tipsTitleDialog = new CancelCofirmDialog(this, R.style.messageDialog, "是否确认删除该助理", "", "确认", "取消");
        tipsTitleDialog.show();
        tipsTitleDialog.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsTitleDialog.dismiss();
                // position comes from the list click and indexes the presets, which sit at the
                // front of editTextList, so the same index removes the matching EditText.
                linkedList.remove(position);
                editTextList.remove(position);
                adapter.notifyDataSetChanged();
                count--;
                showNum();
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if (view == rl_add_assistant) {
            // With count 2 a tap adds the third row, and any further tap adds nothing and leaves
            // count at 3.
            if (count < 3) {
                ivAddAssistant.setVisibility(View.VISIBLE);
                count++;
                View footerView = getFooterView();
                ll_container.addView(footerView);
            }
            if (count >= 3) {
                ivAddAssistant.setVisibility(View.GONE);
            }
            showNum();
        } else if (view == tv_submit_back) {
            if (editTextList.size() > 0) {
                tv_submit_back.setEnabled(true);
            } else {
                tv_submit_back.setEnabled(false);
            }
            Intent intent = new Intent();
            // Keys are list indexes as strings, so a preset "a" followed by a typed "b" gives
            // extras "0"="a" and "1"="b".
            for (int i = 0; i < editTextList.size(); i++) {
                String editTextContent = editTextList.get(i).getText().toString().trim();
                intent.putExtra(String.valueOf(i), editTextContent);
            }
            setResult(200, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets count and empties both lists when the screen is destroyed.
        count = 0;
        if (!editTextList.isEmpty()) {
            editTextList.clear();
        }
        if (!linkedList.isEmpty()) {
            linkedList.clear();
        }
    }
}
