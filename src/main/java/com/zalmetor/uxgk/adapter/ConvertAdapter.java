/*
 * Renders a dynamic form in which each FormsBean's type picks its row layout: read-only text, a
 * tap-to-pick field, a multi-line input or a single-line input. Typed text is written straight
 * back into item.body, so the form list itself holds what the user entered. Each EditText keeps
 * its current TextWatcher in a tag under the key R.id.etNum, and convert removes that watcher
 * before binding. Taps on editable "select" and "linkage_select" rows go to the
 * OnItemSelectListener given to the constructor. Those rows display selectText, so a picked value
 * appears once it is stored there and the row is bound again.
 */
package com.zalmetor.uxgk.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.bean.ConvertData;
import com.elvonia.framwork.R;

public class ConvertAdapter extends BaseQuickAdapter<ConvertData.ListBean.FormsBean, BaseViewHolder> implements OnItemClickListener {

    private OnItemSelectListener mOnItemSelectListener;

    public ConvertAdapter(OnItemSelectListener onItemSelectListener) {
        // The adapter starts with no data; items are supplied later through the adapter's data
        // setters. It also registers itself as its own item click listener.
        super(R.layout.activity_convert_item, null);
        setOnItemClickListener(this);
        mOnItemSelectListener = onItemSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConvertData.ListBean.FormsBean item) {
        // Both fields must drop their old watcher before setText runs below. Otherwise the new
        // text would fire the previous row's watcher and overwrite that row's body.
        removeWatcher(helper.getView(R.id.etNum));
        removeWatcher(helper.getView(R.id.etSecondNum));
        // Every optional view is reset to one baseline before the type branches, because views are
        // recycled across rows of different types.
        helper.setText(R.id.tvTitle, item.display_name)
                .setText(R.id.tvSecondTitle, item.display_name)
                .setGone(R.id.llText, false)
                .setGone(R.id.rlText, false)
                .setGone(R.id.etNum, false)
                .setGone(R.id.tvNum, false)
                .setGone(R.id.ivArrow, false)
                .setText(R.id.tvInstructions, item.instructions);

        // The instructions text and bottomLine are always toggled opposite to each other.
        if (TextUtils.isEmpty(item.instructions)){
            helper.setGone(R.id.tvInstructions, false).setGone(R.id.bottomLine,true);
        }else {
            helper.setGone(R.id.tvInstructions, true).setGone(R.id.bottomLine,false);
        }

        // read_only takes precedence over type: body is put in tvNum and no watcher is attached.
        if (item.read_only) {
            helper.setGone(R.id.rlText, true)
                    .setGone(R.id.tvNum, true)
                    .setText(R.id.tvNum, item.body);
        } else {
            // "linkage_select" and "select" rows are rendered the same way. They differ only in
            // which listener method a tap calls.
            if ("linkage_select".equals(item.type)) {
                helper.setGone(R.id.rlText, true)
                        .setGone(R.id.etNum, false)
                        .setGone(R.id.tvNum, true)
                        .setText(R.id.tvNum, item.selectText)
                        .setGone(R.id.ivArrow, true);
            } else if ("textarea".equals(item.type)) {
                helper.setGone(R.id.llText, true).setText(R.id.etNum, item.body);
                // Here send_name is dereferenced, so a null send_name on a textarea row throws.
                // For "address" rows body is also copied into etSecondNum, but only etNum gets a
                // watcher.
                if (item.send_name.equals("address") && !TextUtils.isEmpty(item.body)) {
                    helper.setText(R.id.etSecondNum, item.body);
                }
                EditText editText = helper.getView(R.id.etNum);
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Trimming means a body of only spaces is stored as "".
                        item.body = s.toString().trim();
                    }
                };
                editText.addTextChangedListener(watcher);
                // The tag lets removeWatcher find this watcher on the next bind of the view.
                editText.setTag(R.id.etNum, watcher);
            } else if ("select".equals(item.type)) {
                helper.setGone(R.id.rlText, true)
                        .setGone(R.id.etNum, false)
                        .setGone(R.id.tvNum, true)
                        .setText(R.id.tvNum, item.selectText)
                        .setGone(R.id.ivArrow, true);
            } else if ("text".equals(item.type)) {
                // "text" rows take input in etSecondNum. Its watcher is tagged on etSecondNum
                // under the R.id.etNum key, which the removeWatcher call at the top of convert
                // looks up.
                EditText editText = helper.getView(R.id.etSecondNum);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                helper.setGone(R.id.rlText, true).setGone(R.id.etNum, true).setText(R.id.etSecondNum, item.body);
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.body = s.toString().trim();
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.etNum, watcher);

            }else {
                // Every other type, including null, ends up here: a numeric keyboard, unless
                // send_name is "email".
                EditText editText = helper.getView(R.id.etNum);
                if ("email".equals(item.send_name)) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.body = s.toString().trim();
                    }
                };
                // The watcher is attached before the setText below, so that setText fires
                // afterTextChanged and stores the trimmed body back. For example, " 5 " becomes
                // "5".
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.etNum, watcher);

                helper.setGone(R.id.rlText, true).setGone(R.id.etNum, true).setText(R.id.etNum, item.body);
            }
        }
    }


    /**
     * Tags are kept per view, so both EditTexts can use the R.id.etNum key without sharing a
     * watcher. A view with no watcher tagged is left as it is.
     */
    private static void removeWatcher(EditText editText) {
        Object old = editText.getTag(R.id.etNum);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
            editText.setTag(R.id.etNum, null);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        ConvertData.ListBean.FormsBean formBean = getItem(i);
        // If no bean is found at the clicked position, the method returns without notifying
        // anyone.
        if (formBean == null) return;
        // Read-only rows ignore taps. The adapter position is passed along so the caller can
        // update and refresh that one row.
        if (!formBean.read_only && "select".equals(formBean.type)) {
            if (mOnItemSelectListener != null) {
                mOnItemSelectListener.onItemSelect(formBean, i);
            }
        }
        if (!formBean.read_only && "linkage_select".equals(formBean.type)) {
            if (mOnItemSelectListener != null) {
                mOnItemSelectListener.onItemLinkSelect(formBean, i);
            }
        }
    }

    /**
     * Callback for picker rows: onItemSelect is called for "select" rows and onItemLinkSelect for
     * "linkage_select" rows.
     */
    public interface OnItemSelectListener {
        void onItemSelect(ConvertData.ListBean.FormsBean item, int position);
        void onItemLinkSelect(ConvertData.ListBean.FormsBean item, int position);
    }
}
