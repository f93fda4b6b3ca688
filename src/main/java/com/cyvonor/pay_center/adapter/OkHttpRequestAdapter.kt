/*
 * Sends a multipart form POST through one OkHttp client, built once per adapter with 5-second
 * connect, read and write timeouts and retry on connection failure. postData adds the file as an
 * image part under fileKey and each non-null param as a text field. It then runs the call
 * synchronously and returns the response body as text. An empty filePath or an IOException gives
 * null.
 */
package com.cyvonor.pay_center.adapter

import android.text.TextUtils
import com.syvovan.socialgo.core.adapter.impl.DefaultRequestAdapter
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class OkHttpRequestAdapter : DefaultRequestAdapter() {
    private val mOkHttpClient: OkHttpClient = buildOkHttpClient()

    private fun buildOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // Each timeout is in milliseconds, so a stalled connect, read or write fails after 5
        // seconds.
        builder.connectTimeout(5000, TimeUnit.MILLISECONDS)
        builder.readTimeout(5000, TimeUnit.MILLISECONDS)
        builder.writeTimeout(5000, TimeUnit.MILLISECONDS)
        builder.retryOnConnectionFailure(true)
        return builder.build()
    }

    override fun postData(url: String, params: Map<String, String>, fileKey: String, filePath: String): String? {
        val builder = MultipartBody.Builder()
        // Only uploads when a file is given; otherwise nothing is sent.
        if (!TextUtils.isEmpty(filePath)) {
            val file = File(filePath)
            val requestBody = file.asRequestBody("image/*".toMediaType())
            builder.addFormDataPart(fileKey, file.name, requestBody)
            builder.setType(MultipartBody.FORM)
            for (key in params.keys) {
                val value = params[key]
                // Params whose value is null are skipped instead of being sent as empty fields.
                if (value != null) {
                    builder.addFormDataPart(key, value)
                }
            }
            val request = Request.Builder().url(url).post(builder.build()).build()
            try {
                // execute() blocks the calling thread until a response arrives or a timeout
                // throws.
                val response = mOkHttpClient.newCall(request).execute()
                val body = response.body
                return body?.string()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return null
    }
}
