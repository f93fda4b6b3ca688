// Stand-in for the socialgo pay library (not served by any registry): the pay platforms' settings.
package com.syvovan.socialgo.core

import android.content.Context

class SocialGoConfig private constructor(val context: Context) {
    internal var wxAppId: String? = null
    internal var wxPartnerId: String? = null

    /** The secret and API key sign orders on the server side; the stand-in pays nothing and keeps them not. */
    fun wechat(appId: String, secretKey: String, apiKey: String, partnerId: String): SocialGoConfig {
        wxAppId = appId
        wxPartnerId = partnerId
        return this
    }

    companion object {
        @JvmStatic
        fun create(context: Context): SocialGoConfig = SocialGoConfig(context.applicationContext)
    }
}
