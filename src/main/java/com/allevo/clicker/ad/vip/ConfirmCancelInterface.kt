/*
 * Receives the button choice from ConfirmCancelDialog after that dialog closes.
 */
package com.allevo.clicker.ad.vip

interface ConfirmCancelInterface {
    fun cancel()
    fun ok()
}
