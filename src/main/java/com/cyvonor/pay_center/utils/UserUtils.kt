/*
 * Saves the current user as Gson JSON in the private "user" SharedPreferences and reads it back,
 * with helpers for the membership end time and its date text. Writing null stores an empty string,
 * which getUserData reads as no user.
 */
package com.cyvonor.pay_center.utils

import android.content.Context
import com.google.gson.Gson
import com.cyvonor.pay_center.model.UserInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 用户公共信息

object UserUtils {
    private val gson = Gson()

    private const val SP_NAME = "user"
    private const val USER_KEY = "user_key"

    fun setUserData(context: Context, userInfo: UserInfo?) {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val edit = sp.edit()
        userInfo ?: run {
            edit.putString(USER_KEY, "")
            edit.apply()
            return
        }
        edit.putString(USER_KEY, gson.toJson(userInfo))
        edit.apply()
    }

    fun getUserData(context: Context): UserInfo? {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sp.getString(USER_KEY, null)?.let {
            if (it == "") return null
            gson.fromJson(it, UserInfo::class.java)
        }
    }
    
    /**
     * Returns 0 when there is no user, vipInfo or end time, the same value isVip treats as no
     * membership.
     */
    fun getEndTime(context: Context):Long = getUserData(context)?.vipInfo?.endTime ?:0L

    /**
     * Formats epoch milliseconds as a date in the default time zone and locale.
     */
    fun endTimeFormatter(time: Long): String = SimpleDateFormat(
       "yyyy-MM-dd",
       Locale.getDefault(),
    ).format(Date(time))


}
