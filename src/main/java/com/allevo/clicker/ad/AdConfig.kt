/*
 * Fetches ad and dialog switches from a remote endpoint and publishes them in switchModel, which
 * LoadCSJAdsUtils reads before each load. getSwitch runs the GET request on a new thread.
 * streamTool turns the response body into text, each JSON key is read with its own fallback, and
 * showFeedback resolves the feedback mode against the current user. Callers should wait for the
 * callback before relying on switchModel, since until a fetch succeeds it keeps its default.
 */
package com.allevo.clicker.ad

import android.content.Context
import android.util.Log
import com.allevo.clicker.R
import com.cyvonor.pay_center.UserController
import com.cyvonor.pay_center.model.UserInfo
import com.cyvonor.pay_center.model.isVip
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

object AdConfig {

    /**
     * Default used until a fetch succeeds. By the positional order in getSwitch: splash, reward,
     * stream and full-screen ads on, star dialog on, reward dialog off, skip delay 1.5, skip off
     * and first-free off; the intervals take SwitchModel's defaults.
     */
    var switchModel = SwitchModel(
        true,
        true,
        true,
        true,
        true,
        false,
        1.5,
        false,
        false,
        showFeedback = false,
        qqGroup = QQ_GROUP
    )

    private lateinit var path: String
    private const val SPLASH_INTERVAL = 300 //闪屏间隔
    private const val FULL_SCREEN_INTERVAL = 1200 //全屏间隔
    /**
     * Fallback for qq_group when the response lacks it.
     */
    const val QQ_GROUP = "123456789"


    /**
     * Last model parsed from the server, replaced on every successful fetch.
     */
    private var switchModelTemp = SwitchModel()
    /**
     * Chosen on a first launch when the server sets first_free: all four ad types off, skip on and
     * firstFree on. Its qqGroup is overwritten with the fetched value.
     */
    var switchModelFree = SwitchModel(
        false,
        false,
        false,
        false,
        true,
        false,
        0.0,
        true,
        true,
        showFeedback = false,
        qqGroup = QQ_GROUP
    )


    /**
     * Returns at once; the request and the callback run on a new thread, so the callback must
     * switch threads itself before touching views.
     */
    @Synchronized
    fun getSwitch(mContext: Context, isFirst: Boolean, callback: () -> Unit) {

        object : Thread() {
            private var conn: HttpURLConnection? = null
            override fun run() {
                path = "${mContext.resources.getString(R.string.request_link)}?pkg=com.allevo.auto.clicker&channel=yingyongbao&vname=3.6.3&vcode=24"
                try {
                    val url = URL(path)
                    conn = url.openConnection() as HttpURLConnection
                    //设置请求参数 请求方式 请求时间
                    conn!!.apply {
                        // The 5000 ms connect and read limits keep a stalled server from holding
                        // back the callback for long.
                        connectTimeout = 5000
                        requestMethod = "GET"
                        readTimeout = 5000
                    }

                    // On any other status only the message is logged, and switchModel keeps its
                    // previous value.
                    if (conn!!.responseCode == HttpURLConnection.HTTP_OK) {
                        //请求数据成功
                        // 数据返回:字节数组 --> 字符串 --> json对象
                        //将字节数据转换成字符
                        val data = streamTool(conn!!.inputStream)
                        //将字符转换成json对象
                        val json = JSONObject(data)

                        // Each key is parsed on its own: a missing or non-integer value falls back
                        // to the default, and only 1 means on, so "splash": 2 gives false.
                        val splash = runCatching { json.getInt("splash") == 1 }.getOrDefault(true)
                        val reward = runCatching { json.getInt("reward") == 1 }.getOrDefault(true)
                        val stream = runCatching { json.getInt("stream") == 1 }.getOrDefault(true)
                        val interstitial =
                            runCatching { json.getInt("full_screen") == 1 }.getOrDefault(true)
                        val isStar =
                            runCatching { json.getInt("five_star_dialog") == 1 }.getOrDefault(true)
                        val rewardDialog =
                            runCatching { json.getInt("reward_dialog") == 1 }.getOrDefault(false)
                        val splashSkip =
                            runCatching { json.getInt("splash_skip") == 1 }.getOrDefault(false)
                        val splashSkipDelay =
                            runCatching { json.getInt("splash_skip_delay") * 1.0 }.getOrDefault(1.5)
                        val firstFree =
                            runCatching { json.getInt("first_free") == 1 }.getOrDefault(false)
                        val splashInterval =
                            runCatching { json.getInt("splash_interval") }.getOrDefault(
                                SPLASH_INTERVAL
                            )

                        val fullScreenInterval =
                            runCatching { json.getInt("full_screen_interval") }.getOrDefault(
                                FULL_SCREEN_INTERVAL
                            )

                        val feedback =
                            runCatching { json.getInt("feedback") }.getOrDefault(0)

                        val qqGroup =
                            runCatching { json.getString("qq_group") }.getOrDefault(QQ_GROUP)

                        // Uses the user data current at fetch time, so mode 2 reflects VIP status
                        // only as of this request.
                        val isFeedback = showFeedback(feedback, UserController.getUserData())

                        switchModelTemp =
                            SwitchModel(
                                splash,
                                reward,
                                stream,
                                interstitial,
                                isStar,
                                rewardDialog,
                                splashSkipDelay,
                                splashSkip,
                                firstFree,
                                splashInterval,
                                fullScreenInterval,
                                isFeedback,
                                qqGroup
                            )

                        // Only a first launch with first_free set swaps in the ad-free model;
                        // every other case publishes the parsed one. Example: isFirst true and
                        // first_free 0 gives switchModelTemp.
                        switchModel = if (isFirst) {
                            if (switchModelTemp.firstFree) {
                                switchModelFree.qqGroup = qqGroup
                                switchModelFree
                            } else {
                                switchModelTemp.qqGroup = qqGroup
                                switchModelTemp
                            }
                        } else {
                            switchModelTemp.qqGroup = qqGroup
                            switchModelTemp
                        }
                        Log.i("====switchModel", switchModel.toString())

                    } else {
                        Log.i("====switchModel", conn!!.responseMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs on success, on a non-200 status and on an exception alike, so the
                    // caller always proceeds; it runs before disconnect.
                    callback()
                    conn!!.disconnect()
                }
            }
        }.start()


    }

    fun streamTool(inputStream: InputStream?): String {
        //将字节流转换成字符串
        //1.将字节流转成字符流 2.读取一行追加一行 3.return;
        //定义一个读取流对象
        val br = BufferedReader(InputStreamReader(inputStream))
        //stringBuilder对象 可变字符
        val sb = StringBuilder()
        var line: String? = ""
        try {
            // Lines are appended without separators, so line breaks are dropped, which does not
            // matter for JSON.
            while (br.readLine().also { line = it } != null) {
                sb.append(line)
            }
            //关闭流
            br.close()
        } catch (e: IOException) {
            // On a read error the text gathered so far is returned, and JSONObject may then reject
            // it.
            e.printStackTrace()
        }
        return sb.toString()
    }

    /**
     * Maps the server's feedback mode: 0 hides, 1 shows, 2 shows only to VIP users, and any other
     * value hides.
     */
    fun showFeedback(feedback: Int, userData: UserInfo?): Boolean {
        return when (feedback) {
            0 -> {
                false
            }

            1 -> {
                true
            }

            2 -> {
                userData.isVip()
            }

            else -> false
        }
    }
}
