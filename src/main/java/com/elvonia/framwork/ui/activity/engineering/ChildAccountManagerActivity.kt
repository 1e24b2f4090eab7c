/*
 * Manages the sub-account rows of project xmId: initData fetches the staff list with getMyStaff,
 * and onSuccess loads it into MyRecyclerAdapter. Saved rows show a locked phone field, while rows
 * added through llAdd are blank ListBean entries with an editable phone. The permission button of
 * a row checks the typed phone, then opens an editor for a saved row or an add screen for a new
 * one under request code 200, and a RESULT_OK result reloads the list. Delete asks for
 * confirmation, then either calls deleteStaff for a saved row, keeping its position in
 * currentPosition until the reply arrives, or drops an unsaved row locally.
 */
package com.elvonia.framwork.ui.activity.engineering

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peldevia.retrofit.utils.GsonUtil
import com.elvonia.framwork.R
import com.elvonia.framwork.app.AppActivity
import com.elvonia.framwork.http.AppEngine
import com.elvonia.framwork.http.response.MyEmployeesBean
import com.elvonia.framwork.net.RequestServer
import com.elvonia.framwork.other.MobileUtils
import com.elvonia.framwork.ui.activity.engineering.EngineeringNewHomeActivity.Companion.xmId
import com.elvonia.framwork.ui.dialog.TipsTitleDialog
import kotlinx.android.synthetic.main.activity_child_account_manager.*

class ChildAccountManagerActivity : AppActivity() {
    // Stays true until the first GETMYSTAFF reply is handled. Only that first empty reply gets a
    // blank starter row; later empty reloads leave the list empty.
    private var isFirst = true
    // Position of the row whose deleteStaff request is pending; onSuccess reads it back when
    // DELETESTAFF arrives.
    private var currentPosition = 0


    private lateinit var myAdapter: MyRecyclerAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_child_account_manager
    }

    override fun initView() {
        setTitle(R.string.str_child_account_manager)
        tvAccountPhone.text = AppEngine.findUserCertificate().phone
        tvCurrentNumber.text = EngineeringBasicInfoActivity.quantity.toString()
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        myAdapter = MyRecyclerAdapter()
        // Registering both view ids is what routes their taps to setOnItemChildClickListener
        // below.
        myAdapter.addChildClickViewIds(R.id.tvAddPermission, R.id.iv_delete)
        mRecyclerView.adapter = myAdapter
        setOnClickListener(llAdd)
        myAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvAddPermission -> {
                    // The number is read from the row's EditText, because nothing in this class
                    // writes typed text back into the ListBean.
                    val phone = myAdapter.getViewByPosition(
                        position,
                        R.id.etChildAccountPhone
                    ) as EditText
                    val phoneNum = phone.text.toString()
                    if (TextUtils.isEmpty(phoneNum)) {
                        toast(R.string.str_hint_phone)
                        return@setOnItemChildClickListener
                    }
                    if (!MobileUtils.isMobileNO(phoneNum)) {
                        toast(R.string.str_hint_correct_phone)
                        return@setOnItemChildClickListener
                    }

                    val item = myAdapter.getItem(position)
                    val intent = Intent()
                    intent.putExtra("phone", phoneNum)
                    intent.putExtra("xm_id", "" + xmId)
                    // A row counts as saved here when its phone is non-null. Saved rows go to the
                    // permission manager with their id as "st_id"; new rows send only phone and
                    // xm_id.
                    if (item?.phone != null) {
                        intent.setClass(
                            this@ChildAccountManagerActivity,
                            ChildAccountPermissionManagerActivity::class.java
                        )
                        intent.putExtra("st_id", item.id.toString())
                    } else {
                        intent.setClass(
                            this@ChildAccountManagerActivity,
                            AddChildAccountPermissionActivity::class.java
                        )
                    }

                    // Request code 200 is matched in onActivityResult, which re-fetches the staff
                    // list on RESULT_OK.
                    startActivityForResult(intent, 200)
                }
                R.id.iv_delete -> {
                    val tipsTitleDialog = TipsTitleDialog(
                        this,
                        R.style.messageDialog,
                        "是否确认删除该子账户",
                        "",
                        "确认",
                        "",
                        true
                    )
                    tipsTitleDialog.show()
                    tipsTitleDialog.tvOk.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(clickedView: View?) {
                            tipsTitleDialog.dismiss()
                            // The item is looked up again at confirm time, using the position
                            // captured when the dialog opened.
                            val item = myAdapter.getItem(position)
                            if (item?.phone != null) {
                                currentPosition = position
                                showDialog()
                                RequestServer.deleteStaff(this@ChildAccountManagerActivity, "" + item.id.toString())
                            } else {
                                // An unsaved row is removed without a request. The range notify
                                // with payload "title" rebinds only the rows after it, through the
                                // payload convert, and so renumbers them. Example: removing
                                // position 1 of 4 leaves size 3 and refreshes 3 - 1 = 2 rows,
                                // which are titled 2 and 3.
                                myAdapter.data.removeAt(position)
                                myAdapter.notifyItemRemoved(position)
                                myAdapter.notifyItemRangeChanged(position, myAdapter.data.size - position, "title")
                            }
                        }

                    })

                }
            }
        }
    }

    override fun initData() {

        RequestServer.getMyStaff(this, xmId)
    }


    override fun onClick(view: View?) {
        super.onClick(view)
        // The new ListBean is appended; convert shows it with an editable, empty phone field when
        // its id is 0.
        if (view == llAdd) {
            val data =
                MyEmployeesBean.ListBean()
            myAdapter.addData(data)
        }
    }


    override fun onSuccess(flag: Int, dataStr: String?) {
        super.onSuccess(flag, dataStr)
        // The dialog is hidden for every reply, which closes the one opened before deleteStaff.
        hideDialog()
        if (flag == RequestServer.GETMYSTAFF) {
            try {
                val myEmployeesBean = GsonUtil.fromJson(
                    dataStr,
                    MyEmployeesBean::class.java
                )
                val list: MutableList<MyEmployeesBean.ListBean> = myEmployeesBean.list
                // setNewInstance replaces the whole adapter list, so any unsaved blank rows are
                // discarded on each reload.
                myAdapter.setNewInstance(list)
                if (myAdapter.itemCount == 0 && isFirst) {
                    val data =
                        MyEmployeesBean.ListBean()
                    myAdapter.addData(data)
                }
                isFirst = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (flag == RequestServer.DELETESTAFF) {//删除员工
            try {
                // The row is removed locally at once, and the list is then re-fetched so the
                // server's list replaces local state.
                myAdapter.remove(currentPosition)
                myAdapter.notifyDataSetChanged()
                RequestServer.getMyStaff(this, xmId)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {

            RequestServer.getMyStaff(
                this,
                xmId
            )


        }
    }

    class MyRecyclerAdapter :
        BaseQuickAdapter<MyEmployeesBean.ListBean, BaseViewHolder>(
            R.layout.item_adapter_add_child_account
        ) {

        /**
         * Full bind: the title number is adapterPosition + 1, so the first row is 1. A row whose
         * id is non-zero shows its stored phone locked. Otherwise the field is cleared and
         * enabled, which also resets a recycled view that held a saved number.
         */
        override fun convert(holder: BaseViewHolder, item: MyEmployeesBean.ListBean) {
            holder.setText(
                R.id.tvChildAccountTitle,
                "子账户" + (holder.adapterPosition + 1).toString()
            )
            val editText = holder.getView<EditText>(R.id.etChildAccountPhone)
            if (item.id != 0) {
                editText.isEnabled = false
                editText.setText(item.phone)
            } else {
                editText.isEnabled = true
                editText.setText("")
            }
        }

        /**
         * Payload bind, reached through the "title" notify after a local removal, refreshes only
         * the title. Text typed into a row's EditText survives the renumbering.
         */
        override fun convert(holder: BaseViewHolder, item: MyEmployeesBean.ListBean, payloads: List<Any>) {
            holder.setText(
                R.id.tvChildAccountTitle,
                "子账户" + (holder.adapterPosition + 1).toString()
            )
        }
    }


}
