/*
 * Builds one Retrofit ILoginService whose every request passes through HeaderInterceptor. The
 * interceptor collects app identity values, a millisecond timestamp and a random nonce, signs them
 * with AesUtils, and sends the signed map plus the user token as headers. After a successful
 * response with a body, it reads a copy of the body and clears the stored user data when the
 * response code begins with 800.
 */
package com.cyvonor.pay_center

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.cyvonor.pay_center.api.ILoginService
import com.cyvonor.pay_center.model.ResponseEmpty
import com.cyvonor.pay_center.utils.AesUtils
import java.nio.charset.Charset
import java.security.SecureRandom
import kotlin.math.abs
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceController {

    /**
     * Assigned once in init, on first access to this object, so UserController.url must already
     * hold the base address by then.
     */
    var loginService: ILoginService


    init {
        val client = OkHttpClient().newBuilder()
            .addInterceptor(HeaderInterceptor())
        .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(UserController.url)
            .client(client)
            // Answers on the main thread, as Retrofit does by itself only where it sees Dalvik.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(GsonCovert.gson))
            .build()

        loginService = retrofit.create(ILoginService::class.java)
    }


    class HeaderInterceptor: Interceptor{
        override fun intercept(chain: Interceptor.Chain): Response {

            val headerParams = HashMap<String,String>()

            UserController.apply {
                headerParams["versionName"] = versionName
                headerParams["channel"] = channel
                headerParams["versionCode"] = versionCode
                headerParams["packageName"] = packageName
                headerParams["appId"] = appId
                headerParams["timeStamp"] = (System.currentTimeMillis()).toString()
                headerParams["nonceStr"] = abs(SecureRandom().nextLong()).toString()
            }
            // The headers sent are the entries of the map signMapResult returns, not headerParams
            // directly.
            val signMap = AesUtils.signMapResult(headerParams)
            val builder =  chain.request().newBuilder()
                .addHeader("Content-Type","application/json")
                .addHeader("token",UserController.getUserData()?.token ?: "")
            signMap.forEach { builder.addHeader(it.key,it.value) }

            val proceed = chain.proceed(builder.build())
            // Unsuccessful HTTP statuses are returned without looking at the body.
            if(proceed.isSuccessful && proceed.body != null){

                proceed.body?.source()?.let { source ->
                    source.request(Long.MAX_VALUE)
                    // The whole body is buffered and then read from a clone, so the original bytes
                    // remain for the converter that later consumes proceed.
                    val buffer = source.buffer
                    val bodyText = buffer.clone().readString(Charset.defaultCharset())
                    // An empty or non-object body gives null and is passed on as it is.
                    val response: ResponseEmpty? = try { Gson().fromJson(bodyText,ResponseEmpty::class.java) } catch (e: JsonParseException) { null }
                    // 返回码以800开头时清除用户数据
                    if(response != null && response.code.toString().startsWith("800")){
                        // For example code 8001 or 800 clears the user data and 1800 does not. The
                        // response is returned unchanged either way.
                        UserController.setUserData(null)
                    }
                }
            }

            return proceed
        }

    }
}
