/*
 * Startup screen that styles the system bars, shows a loading dialog and requests a remote
 * configuration document whose address is decoded from the companion's short table. On success the
 * nested JSON is unpacked into the companion's static fields, and the user is sent to HomeActivity
 * when stored credentials exist or to LoginActivity otherwise. Parse failures open DebugActivity
 * with a message, and request errors close the task's activities. The static fields hold empty
 * collections until onSuccess replaces them, so they reflect the configuration only after a
 * successful request.
 */
package com.zenrotro.apps.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.CoreStringDecoder

import com.gyf.immersionbar.ImmersionBar
import com.zenrotro.apps.base.BaseActivity
import com.zenrotro.apps.databinding.ActivityFirstBinding

import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.HashMap

import app.util.ActivityCallback
import app.util.UiHelper

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import http.HttpRequest


class FirstActivity : BaseActivity<ActivityFirstBinding>() {
    companion object {
        /**
         * JvmField exposes each list as a plain static field to Java callers; onSuccess swaps in a
         * new collection rather than filling this one.
         */
        @JvmField
        var inform:ArrayList<HashMap<String,Any>> = ArrayList();
        @JvmField
        var task:ArrayList<HashMap<String,Any>> = ArrayList();
        @JvmField
        var config:HashMap<String,Any> = HashMap()
        @JvmField
        var atlas_api:ArrayList<HashMap<String,Any>> = ArrayList()
        @JvmField
        var donate:ArrayList<HashMap<String,Any>> = ArrayList()
        @JvmField
        var shortvideo_api:ArrayList<HashMap<String,Any>> = ArrayList()
        @JvmField
        var lanzou:ArrayList<HashMap<String,Any>> = ArrayList()
        @JvmField
        var hotTools:ArrayList<HashMap<String,Any>> = ArrayList()
        @JvmField
        var banner:ArrayList<HashMap<String,Any>> = ArrayList()
        /**
         * Casts the argument to BaseActivity, so any other type throws ClassCastException.
         */
        @JvmStatic
        fun contextOf(activity: Any):Context
        {    return (activity as BaseActivity<*>).context
        }
        /**
         * Used as three back-to-back segments: offsets 0 to 60 (61 values) for the request
         * address, 61 to 65 (5 values) for an intent extra key, and 66 to 87 (22 values) for its
         * value; together they cover all 88 entries.
         */
        private val shortTable = shortArrayOf(
            287, 259, 259, 263, 333, 344, 344, 270, 275, 285, 345, 270, 258, 275, 286, 278,
            281, 345, 278, 260, 286, 278, 344, 273, 286, 283, 274, 274, 276, 287, 280, 345, 263, 287,
            263, 328, 258, 260, 274, 261, 330, 278, 275, 282, 286, 281, 321, 321, 321, 337, 273, 286,
            283, 274, 330, 270, 275, 345, 259, 271, 259, 2852, 2867, 2867, 2862, 2867, 25882, 27874,
            -1881, 29338, 18725, -26906, 30917, 25132, 28616, -31716, 21629, -27982, -29628, -1881,
            23639, -31137, 32160, 22820, 21380, 21763, 24218, -30066
        )
        @JvmStatic
        fun loadShortTable():ShortArray?{
            return shortTable}
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        var fitsWindows=false
        var darkStatusFont = false
        var darkNavigationIcons=false

        val immersionBar = ImmersionBar.with(this)
        // Set unconditionally, so fitsSystemWindows is always true here.
        fitsWindows = true
        immersionBar.fitsSystemWindows(fitsWindows)

        // darkStatusFont is true only when the UI mode value is not 33.
        if(resources.configuration.uiMode != 33)
        {    darkStatusFont =true
        }
        immersionBar.statusBarDarkFont(darkStatusFont)

        // Because fitsWindows is already true, dark icons are requested exactly when the UI mode
        // value is not 33.
        if (resources.configuration.uiMode != 33)
        {
            darkNavigationIcons = fitsWindows
        }
        immersionBar.navigationBarDarkIcon(darkNavigationIcons)
        // The bar settings take effect only when init runs, after every option is set.
        immersionBar.init()

        // Both callback paths dismiss this dialog through UiHelper.loadingDialog.
        UiHelper.showLoadingDialog(contextOf(this))

        try {
            val request = HttpRequest()
            val shortArray = loadShortTable()
            // offset, length and key into the short table
            request.url = CoreStringDecoder.decodeChars(shortArray, 0, 61, 375)
            val callback = object : ActivityCallback<Any>(1) {
                override fun onSuccess(result: Any) {
                    val json =result as String
                    UiHelper.loadingDialog.dismiss()
                    try {
                        // The payload nests as data.file.data. For example,
                        // {"data":{"file":{"data":"{...}"}}} holds the configuration as a JSON
                        // string inside the innermost field.
                        val response: HashMap<String, Any> = Gson().fromJson(json, object :
                            TypeToken<HashMap<String, Any>?>() {}.type)
                        // The toJson and fromJson round trip turns the generic map Gson produced
                        // for "data" into a HashMap.
                        val data =
                            Gson().fromJson<HashMap<String, Any>>(
                                Gson().toJson(response.get("data")),
                                object : TypeToken<HashMap<String, Any>?>() {}.type
                            )
                        val file =
                            Gson().fromJson<HashMap<String, Any>>(
                                Gson().toJson(data.get("file")),
                                object : TypeToken<HashMap<String, Any>?>() {}.type
                            )
                        // String.valueOf passes the inner field's text to Gson, which parses it a
                        // second time as its own JSON object.
                        val fileData =
                            Gson().fromJson<HashMap<String, Any>>(
                                java.lang.String.valueOf(file.get("data")),
                                object : TypeToken<HashMap<String, Any>?>() {}.type
                            )
                        config = fileData
                        // Each list is read from one key of the configuration, such as software
                        // categories, official notices, the donation list, task steps, home banner
                        // images and short video endpoints. Numeric values inside these maps come
                        // out of Gson as Double.
                        lanzou = Gson().fromJson(
                            Gson().toJson(config.get("软件分类")),
                            object : TypeToken<ArrayList<HashMap<String, Any>?>?>() {}.type
                        )
                        inform = Gson().fromJson(
                            Gson().toJson(config.get("官方通知")),
                            object : TypeToken<ArrayList<HashMap<String, Any>?>?>() {}.type
                        )
                        donate = Gson().fromJson(
                            Gson().toJson(config.get("捐赠榜单")),
                            object : TypeToken<ArrayList<HashMap<String, Any>?>?>() {}.type
                        )
                        task = Gson().fromJson(
                            Gson().toJson(config.get("任务步骤")),
                            object : TypeToken<ArrayList<HashMap<String, Any>?>?>() {}.type
                        )
                        banner = Gson().fromJson(
                            Gson().toJson(config.get("首页轮播图")),
                            object : TypeToken<ArrayList<HashMap<String, Any>?>?>() {}.type
                        )
                        shortvideo_api = Gson().fromJson(
                            Gson().toJson(config.get("短视频接口")),
                            object : TypeToken<ArrayList<HashMap<String, Any>?>?>() {}.type
                        )
                        // Preferences file "config" in mode 0: both the account and password
                        // entries must be non-empty, and an absent entry reads as "", which routes
                        // to login.
                        if (!this@FirstActivity.getSharedPreferences("config", 0).getString("账号", "").equals("")
                            && !this@FirstActivity.getSharedPreferences("config", 0).getString("密码", "").equals("")
                        ) {
                            startActivity(Intent(contextOf(this@FirstActivity), HomeActivity::class.java))
                        } else startActivity(Intent(contextOf(this@FirstActivity),
                            LoginActivity::class.java))
                    } catch (ex: Exception) {
                        // Only JSON parse errors and null pointers, such as a missing nested
                        // field, lead to the debug screen; any other exception propagates.
                        if (ex !is JsonParseException && ex !is NullPointerException) throw ex
                        ex.printStackTrace()
                        val debugIntent =Intent(this@FirstActivity.applicationContext, DebugActivity::class.java)
                        // The message says the configuration document could not be fetched, so the
                        // app failed to start.
                        debugIntent.putExtra("error", "抱歉，由于配置文档获取错误，导致程序启动失败")
                        startActivity(debugIntent)
                    }
                }

                override fun onError(error: Exception) {
                    UiHelper.loadingDialog.dismiss()
                    // finishAffinity closes this activity and those below it with the same
                    // affinity in the task.
                    this@FirstActivity.finishAffinity()
                }
            }
            // The callback reports back through onSuccess or onError.
            request.enqueue(callback)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            val intent = Intent(applicationContext, DebugActivity::class.java)
            // Both the extra key and its text come from the table's trailing segments.
            val key = CoreStringDecoder.decodeChars(loadShortTable(), 61, 5, 2881)
            intent.putExtra(key, CoreStringDecoder.decodeChars(loadShortTable(), 66, 22, 1963))
            startActivity(intent)
        }
        return
    }
}
