/*
 * Starts a payment through SocialGo and folds its outcomes into the listener's two callbacks.
 * Success and dealing both report onSuccess, while failure and cancel both report onCancel.
 */
package com.cyvonor.pay_center

import android.content.Context
import com.syvovan.socialgo.core.SocialGo
import com.syvovan.socialgo.core.model.PayInfo

object PayHelper {

    fun doPay(context: Context?, type:Int, payInfo: PayInfo?, listener: UserController.PayResultListener?){
        // A null payInfo throws before anything starts. A null listener throws only once an
        // outcome callback runs.
        SocialGo.doPay(context, payInfo!!, type) {
            onStart {
            }
            onSuccess {
                listener!!.onSuccess()
            }
            onDealing {
                listener!!.onSuccess()
            }
            onFailure {
                print(it)
                listener!!.onCancel()
            }
            onCancel {
                listener!!.onCancel()
            }
        }
    }

}
