// Stand-in for the socialgo pay library (not served by any registry): the JSON converter the app lends it.
package com.syvovan.socialgo.core.adapter

interface IJsonAdapter {
    fun <T> fromJson(jsonString: String, cls: Class<T>): T

    fun toJson(any: Any?): String
}
