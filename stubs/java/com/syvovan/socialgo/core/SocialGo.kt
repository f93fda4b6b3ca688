// Stand-in for the socialgo pay library (not served by any registry). No pay app is reachable
// from here, so doPay ends every order unpaid: onStart, then onFailure (NO_PAY_APP). Only a test
// may set payAppForTest: the order then waits, as with a real pay app, for the app's answer
// through BaseActionActivity.handleResp (WxActionActivity): errCode 0 paid, -2 cancelled, else failed.
package com.syvovan.socialgo.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.syvovan.socialgo.core.adapter.IJsonAdapter
import com.syvovan.socialgo.core.adapter.impl.DefaultRequestAdapter
import com.syvovan.socialgo.core.listener.OnPayListener
import com.syvovan.socialgo.core.model.PayInfo
import com.syvovan.socialgo.core.platform.IPlatform
import com.tencent.mm.opensdk.modelbase.BaseResp

object SocialGo {
    /** For tests only: true stands a pay app in that takes the order and answers later. */
    @JvmStatic
    var payAppForTest = false

    private lateinit var config: SocialGoConfig
    private val platforms = HashMap<Int, IPlatform>()
    var jsonAdapter: IJsonAdapter? = null
        private set
    var requestAdapter = DefaultRequestAdapter()
        private set
    private var pending: OnPayListener? = null

    fun init(config: SocialGoConfig): SocialGo {
        this.config = config
        platforms.clear()
        return this
    }

    fun registerWxPlatform(creator: IPlatform.Creator): SocialGo = register(creator)

    fun registerAliPlatform(creator: IPlatform.Creator): SocialGo = register(creator)

    private fun register(creator: IPlatform.Creator): SocialGo {
        val platform = creator.create(config)
        platforms[platform.target] = platform
        return this
    }

    fun setJsonAdapter(adapter: IJsonAdapter): SocialGo {
        jsonAdapter = adapter
        return this
    }

    fun setRequestAdapter(adapter: DefaultRequestAdapter): SocialGo {
        requestAdapter = adapter
        return this
    }

    /** Answers on the main thread, like a pay app's answer. */
    fun doPay(context: Context?, payInfo: PayInfo, target: Int, block: OnPayListener.() -> Unit) {
        val listener = OnPayListener().apply(block)
        Handler(Looper.getMainLooper()).post {
            listener.start()
            val platform = platforms[target]
            val unusable = platform?.unusable()
            val error = when {
                platform == null -> SocialError(SocialError.NO_PLATFORM, "no pay platform for target $target")
                unusable != null -> SocialError(SocialError.NO_PLATFORM, unusable)
                context == null -> SocialError(SocialError.BAD_ORDER, "no context to pay from")
                payInfo.payData.isNullOrEmpty() -> SocialError(SocialError.BAD_ORDER, "nothing to pay for $payInfo")
                !payAppForTest ->
                    SocialError(SocialError.NO_PAY_APP, "no ${platform.name} app here: $payInfo stays unpaid")
                else -> null
            }
            if (error != null) {
                Log.i("SocialGo", error.toString())
                listener.failure(error)
            } else {
                // A newer order replaces one still waiting; the older one gets no answer.
                pending = listener
            }
        }
    }

    /** The pay app's answer, from BaseActionActivity.handleResp. */
    internal fun onPayResp(errCode: Int, errStr: String?) {
        val listener = pending ?: return
        pending = null
        when (errCode) {
            BaseResp.ErrCode.ERR_OK -> listener.success()
            BaseResp.ErrCode.ERR_USER_CANCEL -> listener.cancel()
            else -> listener.failure(SocialError(SocialError.PAY_APP, "pay app answered $errCode ${errStr ?: ""}"))
        }
    }
}
