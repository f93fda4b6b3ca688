// Stand-in for the socialgo pay library (not served by any registry): why a payment failed.
package com.syvovan.socialgo.core

class SocialError(val code: Int, message: String) : Exception(message) {
    override fun toString() = "SocialError($code: $message)"

    companion object {
        const val NO_PLATFORM = 1
        const val BAD_ORDER = 2
        const val NO_PAY_APP = 3
        const val PAY_APP = 4
    }
}
