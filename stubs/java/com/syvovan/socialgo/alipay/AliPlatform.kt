// Stand-in for the socialgo pay library (not served by any registry): Alipay, doPay target 66.
package com.syvovan.socialgo.alipay

import com.syvovan.socialgo.core.SocialGoConfig
import com.syvovan.socialgo.core.platform.IPlatform

class AliPlatform private constructor() : IPlatform {
    override val target = 66
    override val name = "Alipay"

    /** Alipay needs no settings here: the server signs the order string. */
    override fun unusable(): String? = null

    class Creator : IPlatform.Creator {
        override fun create(config: SocialGoConfig): IPlatform = AliPlatform()
    }
}
