/*
 * Home screen for the engineering project: on start it requests project init data and stores the
 * returned id in the companion xmId, which the basic info screen opens with and checks permissions
 * against. Its two tiles open basic info and source search.
 */
package com.elvonia.framwork.ui.activity.engineering

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.elvonia.framwork.R
import com.elvonia.framwork.app.AppActivity
import com.elvonia.framwork.net.RequestServer

import org.json.JSONObject

class EngineeringNewHomeActivity : AppActivity() {

    companion object {
        /**
         * Written only by the XMEINIT reply; shared by all instances and compared by
         * EngineeringBasicInfoActivity to decide permissions.
         */
        var xmId: String = ""
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_engineering_new_home}

    override fun initView() {
        setOnClickListener(findViewById<ConstraintLayout>(R.id.clBaseInfo))
        setOnClickListener(findViewById<ConstraintLayout>(R.id.clSource))
    }

    override fun initData() {
        RequestServer.getXmeInit(this)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.clBaseInfo -> {
                val intent = Intent(this, EngineeringBasicInfoActivity::class.java)
                // Passes whatever xmId holds at tap time, so a tap before the init reply sends the
                // earlier value.
                intent.putExtra("id", xmId)
                startActivity(intent)
            }
            R.id.clSource ->
                ActivityUtils.startActivity(GeneralSourceSearchActivity::class.java)

        }

    }
    /**
     * Filled from the init reply but used only in the debug log.
     */
    var name : String= ""
    override fun onSuccess(flag: Int, dataStr: String) {
        super.onSuccess(flag, dataStr)
        if (flag == RequestServer.XMEINIT) {
            try {
                val jsonObject = JSONObject(dataStr)
                xmId = jsonObject.getString("xm_id")
                name = jsonObject.getString("name")
                Log.d("appdev", "onSuccess: xmId" + xmId + "=====name" + name)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
