/*
 * User-data load listener that clears the stored user data on failure and ignores success.
 */
package com.allevo.clicker.activities

import com.cyvonor.pay_center.UserController

class MainActivityLoadUserDataListener : UserController.ResponseEmptyListener {
    override fun onFailure(msg: String) {
        UserController.setUserData(null)
    }

    override fun onSuccess() {

    }
}
