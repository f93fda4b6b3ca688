/*
 * Receives the button choice from OpenVipDialog after that dialog closes.
 */
package com.allevo.clicker.ad.vip

interface OpenDialogInterface {
    fun cancel()
    fun ok()
}
