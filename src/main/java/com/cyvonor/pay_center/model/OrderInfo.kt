/*
 * Order record whose Gson names map snake_case JSON keys such as product_sn onto camelCase
 * properties; prices and amount are plain Int values.
 */
package com.cyvonor.pay_center.model

import com.google.gson.annotations.SerializedName

data class OrderInfo(
    @SerializedName("product_sn")
    var productSN: String,
    @SerializedName("product_id")
    var productID: Int,
    @SerializedName("product_name")
    var productName: String,

    @SerializedName("pay_method")
    var payMethod: Int,
    @SerializedName("real_price")
    var realPrice: Int,
    @SerializedName("amount")
    var amount: Int
)
