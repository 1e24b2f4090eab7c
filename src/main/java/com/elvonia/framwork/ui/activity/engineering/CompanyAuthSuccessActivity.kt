/*
 * Shows the company authentication success screen with the company name from the intent. showMark
 * reads the "id" extra into id_2 during initData, and the Sure button forwards that id to
 * UploadCompanyInfoActivity.
 */
package com.elvonia.framwork.ui.activity.engineering

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.elvonia.framwork.R
import com.elvonia.framwork.app.AppActivity
import com.elvonia.framwork.other.TextViewUtils

class CompanyAuthSuccessActivity : AppActivity() {

    /**
     * Stays empty until showMark runs.
     */
    private var id_2 = ""

    override fun initView() {
        setTitle(getString(R.string.str_company_auth))

        findViewById<Button>(R.id.btnSure).setOnClickListener {
            val intent = Intent(this@CompanyAuthSuccessActivity, UploadCompanyInfoActivity::class.java)
            intent.putExtra("id", id_2)
            this@CompanyAuthSuccessActivity.startActivity(intent)
        }
    }

    override fun initData() {
        showMark()
    }

    private fun showMark() {
        val strTitle = intent.getStringExtra("name")
        // The string template turns a missing "id" extra into the text "null", not a null value.
        id_2 = "${intent.getStringExtra("id")}"

        // A missing "name" extra likewise shows as "null" before the fixed suffix.
        val title = "$strTitle 替换"
        TextViewUtils.textViewDrawableRight(
            this,
            findViewById<TextView>(R.id.tv_company),
            title,
            R.mipmap.icon_auth_success_mark
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_auth_success
    }
}
