package com.cyvonor.pay_center.model

/**
 * Setters are private, so instances are only filled by deserialization; data stays null when
 * absent.
 */
class ResponseData<T> {
    var code: Int = 0
        private set
    var data: T? = null
        private set
    var msg: String? = null
        private set
}


// The server reports success with code 1000.
val <T> ResponseData<T>.isSuccess: Boolean get() {
    return this.code==1000
}
