// Stand-in for the socialgo pay library (not served by any registry): WeChat pay, doPay target 65.
package com.syvovan.socialgo.wechat

import com.syvovan.socialgo.core.SocialGoConfig
import com.syvovan.socialgo.core.platform.IPlatform

class WxPlatform private constructor(private val config: SocialGoConfig) : IPlatform {
    override val target = 65
    override val name = "WeChat"

    override fun unusable(): String? =
        if (config.wxAppId.isNullOrEmpty() || config.wxPartnerId.isNullOrEmpty()) "WeChat app id or partner id not set" else null

    class Creator : IPlatform.Creator {
        override fun create(config: SocialGoConfig): IPlatform = WxPlatform(config)
    }
}
