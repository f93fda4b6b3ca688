/*
 * Product record read by Gson; only static_img and discount_price need explicit names, and the
 * other keys match the property names.
 */
package com.cyvonor.pay_center.model

import com.google.gson.annotations.SerializedName

data class ProductData(

    var id : Int,
    var sn : String,
    var name : String,
    var title : String,
    var subtitle : String,
    var remark : String,
    var des : String,
    @SerializedName("static_img")
    var staticImg : String,
    @SerializedName("discount_price")
    var discountPrice : Int,
    var price : Int,
    var cnt : Int

    )
