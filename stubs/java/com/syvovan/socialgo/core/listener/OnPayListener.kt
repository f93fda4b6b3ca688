// Stand-in for the socialgo pay library (not served by any registry): the doPay { } callbacks.
package com.syvovan.socialgo.core.listener

import com.syvovan.socialgo.core.SocialError

class OnPayListener {
    internal var start: () -> Unit = {}
    internal var success: () -> Unit = {}
    internal var dealing: () -> Unit = {}
    internal var failure: (SocialError) -> Unit = {}
    internal var cancel: () -> Unit = {}

    fun onStart(block: () -> Unit) {
        start = block
    }

    fun onSuccess(block: () -> Unit) {
        success = block
    }

    /** The pay app took the money but the result is not final yet; the stand-in never reports this. */
    fun onDealing(block: () -> Unit) {
        dealing = block
    }

    fun onFailure(block: (SocialError) -> Unit) {
        failure = block
    }

    fun onCancel(block: () -> Unit) {
        cancel = block
    }
}
