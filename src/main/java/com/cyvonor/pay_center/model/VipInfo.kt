/*
 * Membership level, description and period; a null or zero end_time means no active membership to
 * isVip.
 */
package com.cyvonor.pay_center.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VipInfo(
    var level: Int,
    var des: String,
    @SerializedName("begin_time")
    var beginTime: Long,
    @SerializedName("end_time")
    var endTime: Long?
):Serializable
