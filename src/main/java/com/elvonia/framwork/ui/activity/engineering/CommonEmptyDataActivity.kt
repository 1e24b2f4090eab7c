/*
 * Shows an empty-state notice, and the text of its create button is set from the int "type" extra:
 * types 1 and 2 report a missing production line, and type 3 reports missing sub-accounts. A tap
 * opens CreateProcedureListActivity for types 1 and 2, passing on the "id" value. For type 3 it
 * opens ChildAccountManagerActivity only when the "isHaveProductLines" extra was true, and
 * otherwise shows a tip dialog.
 */
package com.elvonia.framwork.ui.activity.engineering

import android.content.Intent
import android.view.View
import com.elvonia.framwork.R
import com.elvonia.framwork.app.AppActivity
import com.elvonia.framwork.ui.dialog.TipsSureDialog
import kotlinx.android.synthetic.main.activity_common_not_open.*

class CommonEmptyDataActivity : AppActivity() {

    // Comes from the "isHaveProductLines" extra, false when absent, and is read only for type 3.
    private var isHaveProductLines = false;
    private var type = 0;

    override fun getLayoutId(): Int {
        return R.layout.activity_common_not_open

    }

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        isHaveProductLines = intent.getBooleanExtra("isHaveProductLines", false)

        // Any non-zero type makes the button visible and listened to, even one not handled below.
        // Such a type keeps the layout texts, and its click matches no branch.
        if (type != 0) {
            btnCreate.visibility = View.VISIBLE
            setOnClickListener(btnCreate)
        }
        when (type) {
            1 -> {
                btnCreate.text = "立即创建生产线"
                tvNotice.text = "暂未创建生产线"
            }
            2 -> {
                btnCreate.text = "创建生产线"
                tvNotice.text = "暂未创建生产线"
            }
            3 -> {
                btnCreate.text = "立即添加子账户"
                tvNotice.text = "暂未添加子账户"

            }

        }
    }

    override fun initData() {

    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view) {
            btnCreate -> {
                when (type) {
                    1, 2 -> {
                        val intent =
                            Intent(this, CreateProcedureListActivity::class.java)
                        // The value getString returns for "id" is passed on under the same key.
                        intent.putExtra("id", getString("id"))
                        startActivity(intent)
                    }
                    3 -> {
                        // Sub-accounts need an existing production line, so without one only the
                        // tip is shown.
                        if (!isHaveProductLines) {
                            showTips()
                        } else {
                            startActivity(ChildAccountManagerActivity::class.java)
                        }
                    }
                }


            }

        }
    }

    // Shows a tip dialog whose OK button only dismisses it; nothing else happens on confirm.
    private fun showTips() {
        val tipsSureDialog = TipsSureDialog(
            this,
            "您暂未创建生产线\n不能添加子账户",
            true
        )
        tipsSureDialog.show()
        tipsSureDialog.tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View?) {
                tipsSureDialog.dismiss()
            }

        })
    }


}
