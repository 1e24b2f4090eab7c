/*
 * Loads and displays one company authentication record. initView sets the title and builds the
 * picture grid. initData sends a request only when the intent carries "xm_id". The reply arrives
 * in onSuccess under RequestServer.XAUTHENTICATION, where the JSON is parsed into
 * QueryBusinessInfoBean and copied into text views, the main picture and the grid. mAdapter is
 * used in onSuccess, so initView must run before any reply is handled.
 */
package com.elvonia.framwork.ui.activity.engineering

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.peldevia.retrofit.utils.GsonUtil
import com.elvonia.framwork.R
import com.elvonia.framwork.app.AppActivity
import com.elvonia.framwork.http.response.QueryBusinessInfoBean
import com.elvonia.framwork.net.RequestServer
import com.elvonia.framwork.other.GlideAppLoadUtils
import com.elvonia.framwork.other.TextViewUtils

class CompanyAuthDetailsActivity : AppActivity() {
    /**
     * Assigned only in initAdapter; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: RecyclerAdapter

    override fun initView() {
        setTitle(R.string.str_company_auth)
        initAdapter()
    }

    override fun initData() {
        intent.apply {
            // Without "xm_id" no dialog is shown and no request is sent, so the layout stays
            // unfilled.
            if (hasExtra("xm_id")) {
                val xm_id = getStringExtra("xm_id")
                showDialog()
                RequestServer.getXAuthentication(this@CompanyAuthDetailsActivity, xm_id)
            }
        }
    }

    override fun onSuccess(flag: Int, dataStr: String?) {
        super.onSuccess(flag, dataStr)
        // Any other flag falls into the empty else branch and changes nothing on screen.
        when (flag) {
            RequestServer.XAUTHENTICATION -> {
                try {
                    val dataBean =
                        GsonUtil.fromJson(dataStr, QueryBusinessInfoBean::class.java)
                    val strTitle = dataBean.name

                    // Both null and empty names hide the title view; any other name shows it.
                    if (!TextUtils.isEmpty(strTitle)) {
                        findViewById<TextView>(R.id.tv_company_title).visibility = View.VISIBLE
                        // The name is followed by two spaces and a fixed suffix, and the text is
                        // drawn with the auth icon on its right.
                        val tmp = "$strTitle  替换"
                        TextViewUtils.textViewDrawableRight(
                            this, findViewById<TextView>(R.id.tv_company_title), tmp,
                            R.mipmap.icon_v_auth_source
                        )
                    } else {
                        findViewById<TextView>(R.id.tv_company_title).visibility = View.GONE
                    }

                    GlideAppLoadUtils.getInstance().loadNoCache(
                        this,
                        dataBean.business_pic,
                        findViewById<ShapeableImageView>(R.id.iv_show_pic)
                    )
                    // Only a non-empty other_pic replaces the grid data; an empty list leaves the
                    // grid as it was.
                    if (dataBean.other_pic.size > 0) mAdapter.setNewInstance(dataBean.other_pic)
                    findViewById<TextView>(R.id.et_company_title).text = dataBean.name
                    findViewById<TextView>(R.id.tv_company_type).text = dataBean.type_name
                    findViewById<TextView>(R.id.et_company_address).text = dataBean.address
                    findViewById<TextView>(R.id.et_company_ceo).text = dataBean.legal
                    findViewById<TextView>(R.id.et_company_create_date).text = dataBean.establish
                    findViewById<TextView>(R.id.et_company_limit).text = dataBean.establish
                    findViewById<TextView>(R.id.et_company_limit_end).text = dataBean.term
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {}
        }
    }

    override fun onFailure(flag: Int, msg: String?): Boolean {

        // Hides the loading dialog opened in initData before returning false.
        hideDialog()

        return false
    }

    private fun initAdapter() {
        // Four pictures per row.
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this, 4)
        mAdapter = RecyclerAdapter()
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_auth_details
    }

    /**
     * Grid adapter over picture URLs, created with no initial data.
     */
    class RecyclerAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_pic2, null) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val list = holder.getView<ImageView>(R.id.iv_remove)
            val pic = holder.getView<ImageView>(R.id.iv_add)
            // The remove icon is hidden, so every cell only shows a picture and offers no delete
            // control.
            list.visibility = View.GONE

            // Each URL is loaded into the cell image through the no-cache loader.
            GlideAppLoadUtils.getInstance().loadNoCache(context, item, pic)
        }
    }


}
