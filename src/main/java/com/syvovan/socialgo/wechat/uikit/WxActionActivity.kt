/*
 * Receives WeChat SDK callbacks as an IWXAPIEventHandler. Incoming requests are ignored, and each
 * response is passed to handleResp inherited from BaseActionActivity.
 */
package com.syvovan.socialgo.wechat.uikit

import android.os.Bundle
import com.syvovan.socialgo.core.uikit.BaseActionActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

internal class WxActionActivity : BaseActionActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Requests started by WeChat get no handling here.
     */
    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp) {
        handleResp(resp)
    }

}
