/*
 * Pairs a phone string with a code string as one request body.
 */
package com.cyvonor.pay_center.model

data class LoginSmsBody(
    var phone: String,
    var code: String)
