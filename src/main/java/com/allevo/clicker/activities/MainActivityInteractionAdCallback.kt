/*
 * Interaction-ad callback that ignores both the dismiss and show events.
 */
package com.allevo.clicker.activities

import com.allevo.clicker.ad.AdInterface

class MainActivityInteractionAdCallback : AdInterface.GetCSJInteractionAdCallback {
    override fun onAdDismiss() {

    }

    override fun onAdShow() {

    }
}
