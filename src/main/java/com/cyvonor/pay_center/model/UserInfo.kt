/*
 * Holds a signed-in user's profile, parsed by Gson from snake_case JSON keys, with optional
 * membership data. isVip counts someone as a member only while vipInfo's end time is nonzero and
 * later than the current clock. A null receiver or a missing vipInfo also means no membership.
 */
package com.cyvonor.pay_center.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserInfo(
    @SerializedName("user_id")
    var userId: Int,
    var token: String = "",
    @SerializedName("user_name")
    var userName: String,
    @SerializedName("user_code")
    var userCode: String,
    var email: String,
    @SerializedName("phone")
    var userPhone: String,
    var status: Int,
    var created: Long,
    var updated: Long,
    @SerializedName("vipInfo")
    var vipInfo: VipInfo?
):Serializable

// An end time of 0 means no membership
fun UserInfo?.isVip(): Boolean =
    this != null && this.vipInfo != null && this.vipInfo!!.endTime != null
                        && (this.vipInfo!!.endTime != 0L && this.vipInfo!!.endTime!!> System.currentTimeMillis())
