/*
 * Shows one list of process steps fetched from the server, each with a photo, date, location,
 * device and chain data. initView reads the launch extras and sets up the list, its child-click
 * handling and the company header. initData fills the header and sends the list request, whose
 * reply comes back through onSuccess under RequestServer.GETSOURCETHELIST. The parsed entries go
 * straight into the adapter, which numbers each row by its position. Refresh and load-more are
 * switched off, so the list is loaded only by initData.
 */
package com.elvonia.framwork.ui.activity.engineering

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.peldevia.retrofit.utils.GsonUtil
import com.elvonia.framwork.R
import com.elvonia.framwork.app.AppActivity
import com.elvonia.framwork.http.response.SourceAllUpChainDetailsBean
import com.elvonia.framwork.net.RequestServer
import com.elvonia.framwork.other.DigitalConversionUtil
import com.elvonia.framwork.other.GlideAppLoadUtils
import com.elvonia.framwork.other.PreviewPhoto
import com.elvonia.framwork.other.TextViewUtils
import kotlinx.android.synthetic.main.activity_source_all_details.*

class SourceAllDetailsActivity: AppActivity(), OnRefreshLoadMoreListener{

    // Created in initView; onSuccess and the click listener both use it, so initView must run
    // before a reply arrives.
    private lateinit var mAdapter: RecyclerAdapter
    // Read from the "auth" extra and is 0 when that extra is absent. 0 shows the plain company
    // title, and any other value shows it with the auth icon. Only exactly 1 makes a tap on the
    // title open CompanyAuthDetailsActivity.
    private var auth = 0
    private var companyTitle: String? = null
    private var shopTitle: String? = null
    private var xm_id: String? = null
    private var xg_id: String? = null

    override fun initView() {
        setTitle(R.string.str_general_source)
        auth = intent.getIntExtra("auth", 0)
        companyTitle = intent.getStringExtra("company")
        shopTitle = intent.getStringExtra("name")
        // Passed with the activity to getSourceTheList in initData.
        xg_id = intent.getStringExtra("id")
        // Used only as the "xm_id" extra when the company title is tapped.
        xm_id = intent.getStringExtra("xm_id")
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = RecyclerAdapter()
        //添加各个item的点击事件
        mAdapter.addChildClickViewIds(R.id.tv_block_browser,R.id.tv_copy, com.widegather.YellowRiverChain.R.id.iv_show_pic)
        mRecyclerView.adapter = mAdapter

        // With both gestures off, pulling the list does not reach the empty onRefresh and
        // onLoadMore below.
        mSmartRefreshLayout.setEnableLoadMore(false)
        mSmartRefreshLayout.setEnableRefresh(false)

        //公司跳转详情
        setOnClickListener(tv_company_title)

        //每一个item的点击事件
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The row's entry, looked up by the adapter position passed to the listener.
                val bean = mAdapter.getItem(position)
                when (view.id) {
                    //	区块链浏览器
                    R.id.tv_block_browser -> {
                        // The row's http_url, which convert also shows as the text of this same
                        // view.
                        val content_url: Uri = Uri.parse(bean.http_url)
                        val intent = Intent(Intent.ACTION_VIEW, content_url)
                        startActivity(intent)
                    }
                    //	复制哈希值或交易地址
                    R.id.tv_copy -> {
                        val manager: ClipboardManager =
                            this@SourceAllDetailsActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        // 将文本内容放到系统剪贴板里。
                        val content = bean.chain_address
                        // "Label" is only the clip's description. The pasted text is the row's
                        // chain_address, the same value shown in tv_hash.
                        manager.setPrimaryClip(ClipData.newPlainText("Label", content))
                        toast("复制成功")
                    }
                    com.widegather.YellowRiverChain.R.id.iv_show_pic -> {
                        // Previews the row's pic, the same value loaded into the thumbnail by
                        // convert.
                        PreviewPhoto.get().previewPhoto(this@SourceAllDetailsActivity, bean.pic)
                    }

                }
            }
        })
    }

    override fun initData() {
        // TextUtils.isEmpty treats null and "" alike, so a missing "company" extra hides the title
        // row.
        if (!TextUtils.isEmpty(companyTitle)) {
            tv_company_title.visibility = View.VISIBLE
            if (auth==0){
                tv_company_title.text = companyTitle
            }else{
                // For a non-zero auth, the title gets two spaces and a suffix, and the auth icon
                // is drawn on its right.
                TextViewUtils.textViewDrawableRight(this@SourceAllDetailsActivity,tv_company_title,"$companyTitle  替换", R.mipmap.icon_v_auth_source)
            }
        } else {
            tv_company_title.visibility = View.GONE
        }

        tv_shop_title.text = shopTitle

        // The reply is asynchronous and is handled in onSuccess under the GETSOURCETHELIST flag.
        RequestServer.getSourceTheList(this@SourceAllDetailsActivity,xg_id)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_source_all_details
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Matches on view instances, not ids.
        when (view) {
            //公司跳转详情
            tv_company_title -> {
                // A tap does nothing unless auth is exactly 1.
                if (auth==1){
                    val intent = Intent(this@SourceAllDetailsActivity, CompanyAuthDetailsActivity::class.java)
                    intent.putExtra("xm_id", xm_id)
                    startActivity(intent)
                }
            }
        }
    }


    override fun onSuccess(flag: Int, dataStr: String?) {
        super.onSuccess(flag, dataStr)
        when (flag) {
            RequestServer.GETSOURCETHELIST -> {
                try {
                    // The whole reply body is parsed as SourceAllUpChainDetailsBean, and its list
                    // replaces the adapter's data.
                    val entity = GsonUtil.fromJson(
                        dataStr,
                        SourceAllUpChainDetailsBean::class.java
                    )
                    // If parsing throws, the catch logs the error and sets the empty view, which
                    // shows while the list is empty.
                    mAdapter.setNewInstance(entity.list)
                    // An empty list leaves no rows, so the placeholder layout is set.
                    if (mAdapter.itemCount == 0) {
                        mAdapter.setEmptyView(R.layout.layout_empty_view2)
                    }
                } catch (e: Exception) {
                    Log.e("SourceAllDetails", "Failed to read source list", e)
                    mAdapter.setEmptyView(R.layout.layout_empty_view2)
                }
            }
        }
    }

    class RecyclerAdapter :
        BaseQuickAdapter<SourceAllUpChainDetailsBean.ListBean, BaseViewHolder>(
            R.layout.item_source_all_details
        ) {
        override fun convert(
            holder: BaseViewHolder,
            data: SourceAllUpChainDetailsBean.ListBean
        ) {
            GlideAppLoadUtils.getInstance().loadNoCache(context,data.pic, holder.getView(com.widegather.YellowRiverChain.R.id.iv_show_pic))
            // layoutPosition is 0-based, so the first row gives 1 and the third gives 3. The
            // number is converted by int2chineseNum and used in both the name and number labels.
            val num = holder.layoutPosition+1
            val postion_num: String = DigitalConversionUtil.int2chineseNum(num)
            holder.setText(R.id.tv_process_name,"流程${postion_num}")
            holder.setText(R.id.tv_process_number,"流程${postion_num}")
            holder.setText(R.id.tv_process_title,data.pr_name)
            holder.setText(R.id.tv_date,data.create_time)
            holder.setText(R.id.tv_location,data.address)
            holder.setText(R.id.tv_gps,data.lat_lng)
            holder.setText(R.id.tv_device,data.machine)
            // String concatenation turns each value into a non-null String for setText, so a null
            // field is shown as the text "null".
            holder.setText(R.id.tv_chain_number,""+data.chain_code)
            holder.setText(R.id.tv_hash,data.chain_address+"")
            holder.setText(R.id.tv_operator,data.user_name+"")
            holder.setText(R.id.tv_block_browser,data.http_url+"")

        }
    }

}
