package com.cyvonor.pay_center.model

/**
 * Uses the same 1000 success code as ResponseData.isSuccess; keep both in step.
 */
fun ResponseEmpty.isSuccess() : Boolean {
return code==1000
}
