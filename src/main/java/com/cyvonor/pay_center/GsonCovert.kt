/*
 * Adapts one shared Gson instance to IJsonAdapter, so JSON handling matches elsewhere.
 */
package com.cyvonor.pay_center

import com.google.gson.Gson
import com.syvovan.socialgo.core.adapter.IJsonAdapter

class GsonCovert : IJsonAdapter {

    companion object {
        /**
         * ServiceController passes this same instance to Retrofit's converter.
         */
        val gson: Gson = Gson().newBuilder().create()
    }

    override fun <T> fromJson(jsonString: String, cls: Class<T>): T {
        return gson.fromJson(jsonString, cls)
    }

    override fun toJson(any: Any?): String {
        return gson.toJson(any)
    }
}
