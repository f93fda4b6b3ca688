// Stand-in for the socialgo pay library (not served by any registry): a pay platform, known by the
// doPay target it serves.
package com.syvovan.socialgo.core.platform

import com.syvovan.socialgo.core.SocialGoConfig

interface IPlatform {
    val target: Int
    val name: String

    /** Why this platform can't take orders (e.g. no app id set), or null. */
    fun unusable(): String?

    interface Creator {
        fun create(config: SocialGoConfig): IPlatform
    }
}
