/*
 * Gesture-pattern screen that either sets up a new pattern or checks a stored one, chosen by the
 * integer "type" extra, and then logs the user in. Each finished drawing on the PatternLockerView
 * reaches onComplete, which rejects fewer than four cells and otherwise hands the cell list to
 * PatternHelper under a key built from "hhl" plus the id-card extra. In setting mode, updateMsg
 * and finishIfNeeded read the helper's message and isFinish values. In checking mode, a match
 * calls RequestServer.hhlLogin directly. onSuccess handles the result flagged HHLLOGIN by saving
 * the user's profile and opening HomeActivity.
 */
package com.elvonia.framwork.ui.activity.login

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.github.ihsg.patternlocker.DefaultLockerNormalCellView
import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView
import com.zalmetor.uxgk.utils.SharePreferenceUtil
import com.peldevia.retrofit.utils.GsonUtil
import com.elvonia.framwork.R
import com.elvonia.framwork.app.AppActivity
import com.elvonia.framwork.http.AppEngine
import com.elvonia.framwork.http.response.UserInfo
import com.elvonia.framwork.manager.ActivityManager
import com.elvonia.framwork.net.RequestServer
import com.elvonia.framwork.other.CacheUtil
import com.elvonia.framwork.other.PatternHelper
import com.elvonia.framwork.ui.activity.HomeActivity
import com.elvonia.framwork.widget.RippleLockerHitCellView
import com.umeng.analytics.MobclickAgent

class GestureUnlockingActivity : AppActivity() {

    private lateinit var patternHelper: PatternHelper

    /**
     * 0 means setting a new pattern; any other value, read from the "type" extra with default 0,
     * means checking an existing one.
     */
    internal var type: Int = 0

    internal var realName: String? = null
    internal var idCard: String? = null

    /**
     * Starts at 0 and only ever becomes 1; see onComplete.
     */
    internal var count = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_gesture_unlocking
    }

    override fun initView() {
        //获取传递进来的名字和身份证
        idCard = getIntent().getStringExtra("id")
        realName = getIntent().getStringExtra("name")
        type = getIntent().getIntExtra("type", 0)
        if (type == 0) {
            findViewById<TextView>(R.id.tv_note).setText(getString(R.string.str_set_gesture_password))
            findViewById<TextView>(R.id.tv_note_en).setText(getString(R.string.str_set_gesture_password_en))
        } else {
            findViewById<TextView>(R.id.tv_note).setText(getString(R.string.str_enter_gesture_password))
            findViewById<TextView>(R.id.tv_note_en).setText(getString(R.string.str_enter_gesture_password_en))
            findViewById<TextView>(R.id.tv_bottom_note).text = getString(R.string.str_forget_gesture_password)
        }

        patternHelper = PatternHelper()
        // Reads the default cell's hit and error colours so that the ripple hit cell drawn next
        // uses the same palette.
        val styleDecorator = (findViewById<PatternLockerView>(R.id.patternLockerView).normalCellView as DefaultLockerNormalCellView).styleDecorator

        findViewById<PatternLockerView>(R.id.patternLockerView).setHitCellView(RippleLockerHitCellView().setHitColor(styleDecorator.hitColor).setErrorColor(styleDecorator.errorColor))

        findViewById<PatternLockerView>(R.id.patternLockerView).setOnPatternChangedListener(object : OnPatternChangeListener {
            override fun onStart(view: PatternLockerView) {
            }

            override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {
            }

            override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {

                // A drawing that touches fewer than four cells is cleared at once and never
                // reaches PatternHelper, so it neither counts as a first entry nor as a failed
                // check.
                if (hitIndexList.size >= 4) {

                    if (type == 0) {//设置密码
                        val ok = isPatternOk(hitIndexList)
                        // updateStatus receives true when the pattern was rejected, which switches
                        // the view to its error state.
                        view.updateStatus(!ok)
                        updateMsg()
                        if (ok) {
                            // On the first accepted pattern count goes from 0 to 1 and then stays
                            // 1, so from then on every accepted pattern calls finishIfNeeded,
                            // which acts only when the helper reports isFinish.
                            if (count == 0) {
                                count++
                            }
                            if (count == 1) {
                                finishIfNeeded()
                            }
                        }
                    } else {//登录时校验密码
                        val checkResult = isPatternCheckOk(hitIndexList)
                        view.updateStatus(!checkResult)
                        if (checkResult) {
                            RequestServer.hhlLogin(this@GestureUnlockingActivity, realName, idCard, "", "")
                        } else {
                            toast(getString(R.string.str_gesture_password_error))
                            // The 500 ms delay keeps the red error state on screen before the
                            // cells are cleared for another try.
                            view.postDelayed({ view.clearHitState() }, 500)
                        }
                    }


                } else {
                    view.clearHitState()
                    toast(getString(R.string.str_at_last_four_point))
                }
            }

            override fun onClear(view: PatternLockerView) {


            }
        })
        setOnClickListener(findViewById<TextView>(R.id.tv_bottom_note))
    }

    override fun initData() {

    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Matches by identity against the view found by id. Only checking mode (type 1) reacts,
        // and it sends the id and name to face identification with "from" set to
        // "forgetGesturePassword".
        if (view === findViewById<View>(R.id.tv_bottom_note)) {
            if (type == 1) {
                val intents = Intent(this@GestureUnlockingActivity, FaceIdentifyActivity::class.java)
                intents.putExtra("id", idCard)
                intents.putExtra("name", realName)
                intents.putExtra("from", "forgetGesturePassword")
                startActivity(intents)
            }
        }
    }


    /**
     * 设置手势密码
     */
    private fun isPatternOk(hitIndexList: List<Int>): Boolean {
        // If idCard is null, Kotlin's string concatenation yields the key "hhlnull", so every user
        // without an id card shares one stored pattern.
        patternHelper.validateForSetting("hhl" + idCard, hitIndexList)
        return patternHelper.isOk
    }

    private fun isPatternCheckOk(hitIndexList: List<Int>): Boolean {
        patternHelper.validateForChecking("hhl" + idCard, hitIndexList)
        return patternHelper.isOk
    }

    private fun finishIfNeeded() {
        if (patternHelper.isFinish) {
            if (type == 0) {
                toast(getString(R.string.str_set_gesture_success))
            }

            // The one-second delay leaves the success toast visible before the login request is
            // sent.
            findViewById<PatternLockerView>(R.id.patternLockerView).postDelayed({
                RequestServer.hhlLogin(
                    this@GestureUnlockingActivity,
                    realName, idCard, "", ""
                )

            }, 1000)
        }
    }

    private fun updateMsg() {
        // Any other message, including success, shows the "draw again" prompt. Only this exact
        // helper message restores the first-draw prompt, so this must stay in step with the text
        // PatternHelper produces.
        if (patternHelper.message == "与上次绘制不一致，请重新绘制") {
            findViewById<TextView>(R.id.tv_note)
                .setText(getString(R.string.str_set_gesture_password))
            findViewById<TextView>(R.id.tv_note_en)
                .setText(getString(R.string.str_set_gesture_password_en))
        } else {
            findViewById<TextView>(R.id.tv_note)
                .setText(getString(R.string.str_set_gesture_password_again))
            findViewById<TextView>(R.id.tv_note_en)
                .setText(getString(R.string.str_set_gesture_password_again_en))
        }
    }

    override fun onSuccess(flag: Int, dataStr: String?) {
        super.onSuccess(flag, dataStr)
        if (flag == RequestServer.HHLLOGIN) {//HHL登录系统

            val baseHttpEntity = GsonUtil.fromJson(dataStr, UserInfo::class.java)

            // Appending "" after toString gives the analytics sign-in a string id, such as "42"
            // for id 42.
            MobclickAgent.onProfileSignIn(baseHttpEntity.id.toString() + "")
            // A null realName or idCard is stored as the literal text "null".
            CacheUtil.putString(this, "real_name", realName + "")
            CacheUtil.putString(this, "id_card", idCard + "")

            AppEngine.saveOrUpdateUserCertificate(baseHttpEntity)
            SPUtils.getInstance().put("userId", baseHttpEntity.id)
            SPUtils.getInstance().put("userName", baseHttpEntity.username)
            SPUtils.getInstance().put("nikename", baseHttpEntity.nick_name)
            SPUtils.getInstance().put("userAvatar", baseHttpEntity.pic)
            SPUtils.getInstance().put("erc_address", baseHttpEntity.erc_address)


            val approve_status = baseHttpEntity.approve_status
            // approve_status is written to both preference stores, so readers of either one see
            // the same value.
            SharePreferenceUtil.putString("approve_status", approve_status)
            SPUtils.getInstance().put("approve_status", approve_status)
            //跳转首页
            HomeActivity.start(this)
            // Home is started before ActivityManager is asked to finish activities with
            // HomeActivity's class as argument, and this screen then finishes itself.
            ActivityManager.getInstance().finishAllActivities(HomeActivity::class.java)
            finish()
        }
    }
}
