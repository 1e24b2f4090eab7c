/*
 * Shows a project's basic info screen and sends its actions (create or manage production lines,
 * child accounts, on-chain quantity, company certification) to other activities. Every request
 * goes through RequestServer with this activity as the callback, and onSuccess handles each reply
 * by its flag. On resume it requests project init data, prefers the cached project id and name
 * over the server's, then requests admin info, whose reply fills plIndex, isSwitch and quantity
 * and ends the loading dialog. Permission checks compare the current id with
 * EngineeringNewHomeActivity.xmId and the mine flag. Switching company rewrites the shared id,
 * name and auth and the cached values.
 */
package com.elvonia.framwork.ui.activity.engineering

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.fastjson.JSONArray
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.peldevia.retrofit.utils.GsonUtil
import com.elvonia.base.BaseDialog
import com.elvonia.framwork.R
import com.elvonia.framwork.app.AppActivity
import com.elvonia.framwork.http.response.CompanyListBean
import com.elvonia.framwork.http.response.MyEmployeesBean
import com.elvonia.framwork.http.response.OPenApplyResultBean
import com.elvonia.framwork.manager.StringUtils
import com.elvonia.framwork.net.RequestServer
import com.elvonia.framwork.other.LiveDataBus
import com.elvonia.framwork.ui.activity.AddAvailableQuantityActivity
import com.elvonia.framwork.ui.dialog.SwitchBussinessDialog

import java.util.ArrayList

import org.json.JSONObject

/**
 *  @Description: 基础信息（项目工程）
 */
class EngineeringBasicInfoActivity : AppActivity() {
    /**
     * Set once the admin reply is handled; until then onSuccess keeps showing the loading dialog,
     * so the init-then-admin chain reads as one load.
     */
    private var isLoadFinish = false
    /**
     * Filled from is_switch in the admin reply; only the value 1 adds the right title text, while
     * onRightClick itself does not check it.
     */
    private var isSwitch: Int = 0//是否显示切换

    override fun getLayoutId(): Int {
        return R.layout.activity_engineering_basic_info
    }

    /**
     * Comes from pl_index in the admin reply; 0 sends production-line actions to the empty-data
     * screen instead of the list screens.
     */
    private var plIndex = 0

    override fun initView() {
        // The intent id is only a starting value; the XMEINIT reply and a company switch both
        // overwrite xmId.
        xmId = getString("id")
        setOnClickListener(findViewById<ConstraintLayout>(R.id.clCreateProductLine))
        setOnClickListener(findViewById<ConstraintLayout>(R.id.clManagerProductLine))
        setOnClickListener(findViewById<LinearLayout>(R.id.llChildAccount))
        setOnClickListener(findViewById<LinearLayout>(R.id.llAddNumber))
        setOnClickListener(findViewById<LinearLayout>(R.id.llCompanyAuth))

        // A post on the basicInfo bus key refetches admin info for the current project while this
        // activity is observing.
        LiveDataBus.getInstance().get("basicInfo").observe(this) {
            getAdminInfo(xmId)
        }
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        // Requests the related company list; the GETMYRELEVANTX branch of onSuccess opens the
        // picker.
        switchCompany()

    }

    override fun initData() {
        showDialog()
        // The reply lands in the SYSPARAMS branch, which puts the zhixin_text value into tvZXDesc.
        RequestServer.getSysParams(this, "zhixin_text")
    }

    private var xmId = ""


    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.clCreateProductLine -> {
                //创建生产线
                if (isHasPermission()) return
                // With plIndex 0 the empty screen opens with type 1 and no production lines; any
                // other value opens the creation list for this project.
                if (plIndex == 0) {
                    toEmptyActivity(1, false)
                } else {
                    //跳转到创建列表
                    val intent = Intent(this, CreateProcedureListActivity::class.java)
                    intent.putExtra("id", xmId)
                    startActivity(intent)
                }
            }
            // No permission check here: when mine is "0" the manager opens directly, otherwise
            // plIndex decides as for creation, with empty-screen type 2.
            R.id.clManagerProductLine, ->
                //管理生产线
                if ("0" == mine) {
                    goProductLineManager()
                } else {
                    if (plIndex == 0) {
                        toEmptyActivity(2, false)
                    } else {
                        goProductLineManager()
                    }
                }
            R.id.llChildAccount -> {
                //子账户管理
                if (isHasPermission()) return
                showDialog()
                // The GETMYSTAFF branch picks the child-account screen or the empty screen from
                // this reply.
                RequestServer.getMyStaff(this, xmId)
            }
            // Not gated by isHasPermission; passes the shared company name and auth, with xmId as
            // companyId.
            R.id.llAddNumber -> {
                //添加上链数量
                val intent = Intent(this, AddAvailableQuantityActivity::class.java)
                intent.putExtra("companyName", companyName)
                intent.putExtra("companyId", xmId)
                intent.putExtra("auth", auth)
                ActivityUtils.startActivity(intent)
            }
            R.id.llCompanyAuth -> {
                //企业认证
                if (isHasPermission()) return
                showDialog()
                // The ONCLICKOPENING branch picks the blank application, the pending application
                // or the success screen from this reply.
                RequestServer.onclickOpening(this, xmId)
            }
        }

    }

    private fun goProductLineManager() {
        val intent =
            Intent(this, ProductLineManagerActivity::class.java)
        intent.putExtra("name", companyName)
        intent.putExtra("id", xmId)
        // Type "1" when the open project is the one loaded on the home screen, "0" for any other
        // project reached by switching.
        if (EngineeringNewHomeActivity.xmId == xmId) {
            intent.putExtra("type", "1")
        } else {
            intent.putExtra("type", "0")
        }
        intent.putExtra("auth", auth)
        startActivity(intent)
    }

    /**
     * Returns true, after a toast, when the action must be blocked: the current project differs
     * from the home screen's project, or mine is "0". Callers return at once on true. mine is only
     * set by a company switch, so before a switch only the id comparison can block.
     */
    private fun isHasPermission(): Boolean {
        if (EngineeringNewHomeActivity.xmId != xmId) {
            toast("暂无权限")
            return true
        } else {
            if ("0" == mine) {
                toast("暂无权限")
                return true
            }
        }
        return false
    }

    override fun onSuccess(flag: Int, dataStr: String) {
        super.onSuccess(flag, dataStr)
        try {
            // Reshows the loading dialog on each reply until admin info is handled; the end of the
            // method hides it only once isLoadFinish is true, and before that only the catch or
            // onFailure closes it.
            if (!isLoadFinish) {
                showDialog()
            }
            when (flag) {
                RequestServer.GETMYSTAFF -> {
                    val result = GsonUtil.fromJson(dataStr, MyEmployeesBean::class.java)
                    if (result.list.size > 0) {
                        startActivity(ChildAccountManagerActivity::class.java)
                    } else {
                        // The flag tells the empty screen whether production lines exist: true for
                        // any nonzero plIndex.
                        toEmptyActivity(3, if (plIndex == 0) false else true)
                    }


                }
                RequestServer.ADMINSTRATION -> {
                    val jsonObject = JSONObject(dataStr)
                    // getInt throws on a missing or non-numeric key; the catch then only hides the
                    // dialog and isLoadFinish stays false.
                    isSwitch = jsonObject.getInt("is_switch")
                    quantity = jsonObject.getInt("quantity")
                    plIndex = jsonObject.getInt("pl_index")
                    if (1 == isSwitch) {
                        // The right title is only ever set, never cleared, so once shown it stays
                        // for the activity's life.
                        titleBar!!.setRightTitle("切换企业")
                    }
                    val tvAvailableQuantity = findViewById<TextView>(R.id.tv_available_quantity)
                    tvAvailableQuantity.text = "上链可用量:" + quantity
                    isLoadFinish = true
                }
                RequestServer.SYSPARAMS -> {
                    val jsonObject = JSONObject(dataStr)
                    val tvZXDesc = findViewById<TextView>(R.id.tvZXDesc)
                    tvZXDesc.text = jsonObject.getString("zhixin_text")
                }
                RequestServer.GETMYRELEVANTX ->{
                    val jsonObject = JSONObject(dataStr)
                    // fastjson parses the list field straight into CompanyListBean items; an empty
                    // list shows no picker.
                    val jsonArray = JSONArray.parseArray(jsonObject.getString("list"), CompanyListBean::class.java)
                    if (jsonArray.size > 0) {
                        SwitchBussinessDialog.Builder(this@EngineeringBasicInfoActivity).setData(jsonArray, xmId)
                            .selectSingle(true)
                            .setListener(object : SwitchBussinessDialog.OnListener {
                                override fun onConfirm(dialog: BaseDialog, list: MutableList<CompanyListBean>) {
                                    dialog.dismiss()
                                    // Only the first selected item is used. Saving the new id and
                                    // name to SPUtils makes the next XMEINIT reply keep this
                                    // company instead of the server's default.
                                    if (StringUtils.isNotEmpty(list)) {
                                        companyName = list[0].name
                                        xmId = list[0].xm_id
                                        auth = list[0].auth
                                        mine = list[0].mine
                                        titleBar!!.setTitle(companyName)
                                        //刷新全局公司id
                                        SPUtils.getInstance().put("xmId", xmId)
                                        SPUtils.getInstance().put("xmName", companyName)
                                        getAdminInfo(xmId)
                                    }
                                }
                            }).show()
                    }
                }
                RequestServer.XMEINIT -> { //初始化项目信息，优先使用缓存的公司
                    val jsonObject = JSONObject(dataStr)
                    xmId = jsonObject.getString("xm_id")
                    companyName = jsonObject.getString("name")
                    auth = jsonObject.getString("auth")

                    // A non-empty cached id wins over the server's id and name, but auth keeps the
                    // server value. Example: server xm_id A, cached B with name N gives xmId B and
                    // title N.
                    val catchXmId = SPUtils.getInstance().getString("xmId")
                    if (!TextUtils.isEmpty(catchXmId)) {
                        xmId = catchXmId
                        companyName = SPUtils.getInstance().getString("xmName")
                    }

                    setTitle(companyName)

                    // Chains admin info after init, so each resume ends with an admin reply that
                    // closes the loading dialog.
                    getAdminInfo(xmId)

                }
                RequestServer.ONCLICKOPENING -> {
                    val jsonObject = JSONObject(dataStr)
                    val readyMade = jsonObject.getString("ready_made")
                    val apply = jsonObject.getString("apply")
                    val tipsText = jsonObject.getString("tips_text")

                    // An empty ready_made means no finished company yet: an empty apply opens a
                    // blank application, otherwise the pending application opens with type 1.
                    if (TextUtils.isEmpty(readyMade)) {
                        if (TextUtils.isEmpty(apply)) {
                            val intent = Intent(this, EngineeringOpenActivity::class.java)
                            intent.putExtra("tips_text", tipsText)
                            ActivityUtils.startActivity(intent)
                        } else {
                            var json = JSONObject(apply)
                            var oPenApplyResultBean: OPenApplyResultBean
                            // When other_pic is empty the bean is filled field by field with an
                            // empty other_pic list instead of being parsed whole by Gson.
                            if (TextUtils.isEmpty(json.getString("other_pic"))) {
                                oPenApplyResultBean = OPenApplyResultBean()
                                oPenApplyResultBean.name = json.getString("name")
                                oPenApplyResultBean.type = json.getString("type")
                                oPenApplyResultBean.address = json.getString("address")
                                oPenApplyResultBean.legal = json.getString("legal")
                                oPenApplyResultBean.establish = json.getString("establish")
                                oPenApplyResultBean.term = json.getString("term")
                                oPenApplyResultBean.business_pic = json.getString("business_pic")
                                oPenApplyResultBean.other_pic = ArrayList()
                                oPenApplyResultBean.type_name = json.getString("type_name")
                                oPenApplyResultBean.status = json.getInt("status")
                                oPenApplyResultBean.why = json.getString("why")
                            } else {
                                oPenApplyResultBean = GsonUtil.fromJson(apply, OPenApplyResultBean::class.java)
                            }
                            val intent = Intent(this, EngineeringOpenActivity::class.java)
                            intent.putExtra("type", 1)
                            intent.putExtra("oPenApplyResultBean", oPenApplyResultBean)
                            intent.putExtra("tips_text", tipsText)
                            ActivityUtils.startActivity(intent)

                        }

                    } else {
                        // A non-empty ready_made with a non-empty id opens the success screen,
                        // passing apply parsed as a bean plus the company id and name; an empty id
                        // does nothing.
                        val json = JSONObject(readyMade)
                        val id = json.getString("id")
                        val name = json.getString("name")
                        if (!TextUtils.isEmpty(id)) {
                            val result = GsonUtil.fromJson(apply, OPenApplyResultBean::class.java)
                            val intent = Intent(this, CompanyAuthSuccessActivity::class.java)
                            intent.putExtra("oPenApplyResultBean", result)
                            intent.putExtra("id", id)
                            intent.putExtra("name", name)
                            ActivityUtils.startActivity(intent)
                        }
                    }
                }
            }
            if (isLoadFinish) {
                hideDialog()
            }
        } catch (e: Exception) {
            // Any parse or lookup failure in a branch ends the loading state here without a
            // message to the user.
            e.printStackTrace()
            hideDialog()
        }
    }

    override fun onFailure(flag: Int, msg: String): Boolean {
        // Each failed request shows its message and closes the dialog; false is handed back to
        // whatever invoked this callback.
        toast(msg)
        hideDialog()
        return false
    }

    /**
     * type picks what the empty screen shows: 1 from create, 2 from manage, 3 from child accounts.
     */
    private fun toEmptyActivity(type: Int, isHaveProductLines: Boolean) {
        val intent = Intent(this, CommonEmptyDataActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("isHaveProductLines", isHaveProductLines)
        intent.putExtra("id", xmId)
        startActivity(intent)
    }

    /**
     * Kept in the companion, so the values are shared by all instances and outlive this one;
     * XMEINIT and the switch write companyName and auth, the admin reply writes quantity.
     */
    companion object {
        var companyName: String = ""
        var auth: String = ""
        var quantity = 0
    }


    /**
     * 切换企业
     */
    private fun switchCompany() {
        // The dialog stays until a reply path hides it; an empty company list shows no picker and
        // hides the dialog only if admin info already loaded.
        showDialog()
        RequestServer.getMyRelevantX(this)
    }

    private fun getAdminInfo(xmId: String) {
        RequestServer.administration(this, xmId)
    }

    /**
     * Set only from a picked company; "0" blocks create, child-account and certification actions
     * and makes manage skip the plIndex check.
     */
    private var mine: String = ""
    override fun onResume() {
        super.onResume()
        // Runs on each return to this screen, restarting the init-then-admin chain so changes made
        // elsewhere are reloaded.
        RequestServer.getXmeInit(this)
    }


}
