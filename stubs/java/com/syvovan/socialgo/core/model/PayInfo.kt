// Stand-in for the socialgo pay library (not served by any registry): an order as the server's
// order call returns it, ready to hand to a pay app.
package com.syvovan.socialgo.core.model

class PayInfo(
    /** The server's order number. */
    var orderId: String? = null,
    /** 1 Alipay, 2 WeChat, as the order was asked for. */
    var payMethod: Int = 0,
    /** What the pay app takes: Alipay's signed order string or WeChat's pay request. */
    var payData: String? = null,
) {
    override fun toString() = "PayInfo(orderId=$orderId, payMethod=$payMethod)"
}
