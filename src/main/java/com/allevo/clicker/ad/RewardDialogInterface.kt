/*
 * The callback RewardConfirmDialog calls when its ok button is tapped.
 */
package com.allevo.clicker.ad

interface RewardDialogInterface {
    fun ok()
}
