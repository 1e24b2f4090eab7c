/*
 * Collects a name, a phone and a reason from three text fields and sends them with
 * RequestServer.subRecommendInfo. Each field has a MyTextWatcher whose afterTextChanged re-runs
 * editViewContentIsEmpty, so after any edit the commit button is enabled only when all three
 * fields are non-empty. The watcher of type 3 also writes the reason's length into tv_kong. A
 * reply whose flag is SUBRECOMMENDINFO shows a toast and closes the screen.
 */
package com.elvonia.framwork.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.zalmetor.uxgk.utils.MultiClickUtils
import com.elvonia.framwork.R
import com.elvonia.framwork.app.AppActivity
import com.elvonia.framwork.net.RequestServer
import kotlinx.android.synthetic.main.activity_change_recommend_relation.*

class ChangeRecommendRelationActivity : AppActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_change_recommend_relation
    }

    override fun initView() {
        setTitle("修改推荐人")
        //字数监听
        et_name.addTextChangedListener(MyTextWatcher(1))
        et_iphone.addTextChangedListener(MyTextWatcher(2))
        edit_reason.addTextChangedListener(MyTextWatcher(3))
        setOnClickListener(btn_commit)
    }

    override fun initData() {

    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // 限制快速点击
        if (!MultiClickUtils.isFastClick()) return
        when (view) {
            btn_commit -> {

                val name = et_name.text.toString()
                val iphone = et_iphone.text.toString()
                val reason = edit_reason.text.toString()

                // The loading dialog is opened before the request goes out.
                showDialog()
                RequestServer.subRecommendInfo(
                    this,
                    name,
                    iphone,
                    reason
                )
            }
        }
    }

    override fun onSuccess(flag: Int, dataStr: String?) {
        super.onSuccess(flag, dataStr)
        // Only the submit reply is handled here; replies with other flags fall through with
        // nothing done.
        if (flag == RequestServer.SUBRECOMMENDINFO) {
            try {

                toast("提交成功")
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //监听输入框
    fun editViewContentIsEmpty() {


        val name = et_name.text.toString()
        val iphone = et_iphone.text.toString()
        val reason = edit_reason.text.toString()
        // Only emptiness is checked, so whitespace counts as text: a reason of " " still enables
        // the button.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(iphone) || TextUtils.isEmpty(reason)) {
            btn_commit.isEnabled = false
        } else {
            btn_commit.isEnabled = true
        }


    }

    inner class MyTextWatcher(val type: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only type 3, the reason field, updates a counter; types 1 and 2 match no branch and
            // only drive the check in afterTextChanged. For example, typing "abc" sets tv_kong to
            // "3".
            when (type) {

                3 -> if (TextUtils.isEmpty(s)) {
                    tv_kong.text = "0"
                } else {
                    tv_kong.text = s.toString().length.toString()
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            editViewContentIsEmpty()
        }
    }
}
