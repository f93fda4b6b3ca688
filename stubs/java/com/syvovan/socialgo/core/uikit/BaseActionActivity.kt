// Stand-in for the socialgo pay library (not served by any registry): the screen a pay app opens
// with its answer; handleResp hands the answer to SocialGo, which tells the waiting doPay listener.
package com.syvovan.socialgo.core.uikit

import android.app.Activity
import android.os.Bundle
import com.syvovan.socialgo.core.SocialGo
import com.tencent.mm.opensdk.modelbase.BaseResp

open class BaseActionActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    protected fun handleResp(resp: BaseResp) {
        SocialGo.onPayResp(resp.errCode, resp.errStr)
        finish()
    }
}
