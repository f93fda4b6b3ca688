package com.cyvonor.pay_center.model

/**
 * A reply that carries no data: only the code (1000 on success) and a message.
 */
data class ResponseEmpty(var code: Int, var msg: String?)

/**
 * Uses the same 1000 success code as ResponseData.isSuccess; keep both in step.
 */
val ResponseEmpty.isSuccess : Boolean get() {
return code==1000
}
