/*
 * Keeps the signed-in user, caches the product list and wraps each backend call the app makes: SMS
 * login, sending an SMS code, refreshing the user, logout, account cancel, feedback, ordering and
 * paying. init must run before anything that touches preferences, because it sets up SocialGo for
 * WeChat and Alipay, opens SharedPreferences and loads the stored user. Each call is enqueued on
 * ServiceController.loginService and answers through a listener, with the server msg or an empty
 * string on failure. Every change to the user goes through setUserData, which updates memory,
 * stores JSON and notifies watchers on the main thread.
 */
package com.cyvonor.pay_center

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.syvovan.socialgo.alipay.AliPlatform
import com.syvovan.socialgo.core.SocialGo
import com.syvovan.socialgo.core.SocialGoConfig
import com.syvovan.socialgo.core.model.PayInfo
import com.syvovan.socialgo.wechat.WxPlatform
import com.cyvonor.pay_center.adapter.OkHttpRequestAdapter
import com.cyvonor.pay_center.model.FeedbackBody
import com.cyvonor.pay_center.model.LoginSmsBody
import com.cyvonor.pay_center.model.OrderInfo
import com.cyvonor.pay_center.model.ProductData
import com.cyvonor.pay_center.model.ResponseData
import com.cyvonor.pay_center.model.ResponseEmpty
import com.cyvonor.pay_center.model.UserInfo
import com.cyvonor.pay_center.model.isSuccess
import java.lang.ref.SoftReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UserController {

    /**
     * Used by getProductList; after a server-side failure onFailure is followed by onChange with
     * whatever list is cached.
     */
    interface ProductListListener {
        fun onChange(list: ArrayList<ProductData>)

        fun onFailure(msg: String)
    }

    /**
     * Receives the new user, or null when setUserData clears it, always from a task posted to the
     * main looper.
     */
    interface UserWatcher {
        fun onChange(data: UserInfo?)
    }

    private lateinit var urlValue: String
    var url: String
        get() = urlValue
        set(value) {
            // An empty value is ignored, so url cannot be read until a non-empty value has been
            // set at least once.
            if (TextUtils.isEmpty(value)) {
                return
            }
            // A trailing slash is added when missing: "api/v1" is stored as "api/v1/", while
            // "api/v1/" is kept as given.
            urlValue = if (!value.endsWith("/")) {
                "$value/"
            } else {
                value
            }
        }
    /**
     * These lateinit fields are filled only by setBaseAppInfo, and reading one before that call
     * throws.
     */
    lateinit var appId: String
        private set;
    lateinit var channel: String
        private set;
    lateinit var packageName: String
        private set;
    lateinit var versionName: String
        private set;
    lateinit var versionCode: String
        private set;

    /**
     * Name of the private preferences file; USER_KEY holds the user serialized to JSON.
     */
    private const val SP_NAME = "user"
    private const val USER_KEY = "user_key"

    private lateinit var sharePreferences: SharedPreferences

    /**
     * Set by pay before the order request starts; the order callbacks read it when the response
     * arrives, so a later pay call replaces the listener that an earlier order reports to.
     */
    internal lateinit var payResultListener: PayResultListener

    /**
     * Soft references let the garbage collector reclaim watchers; cleared entries are skipped on
     * notify but stay in the list, and adding the same watcher twice notifies it twice.
     */
    private val userWatcherList = ArrayList<SoftReference<UserWatcher>>()

    /**
     * In-memory user, loaded from preferences by init and replaced only through setUserData.
     */
    internal var userInfoEntity: UserInfo? = null

    /**
     * Filled by getProductList; pay accepts only products that equal an entry here.
     */
    internal val productList = ArrayList<ProductData>()

    private val gson = Gson()

    /**
     * [wxAppId] 微信分配的appId
     * [wxSecretKey] 微信分配的secretKey
     * [wxApiKey] 微信支付的apiKey
     * [wxPartnerId] 微信支付的partnerId
     */
    fun init(
        context: Context,
        wxAppId: String,
        wxSecretKey: String,
        wxApiKey: String,
        wxPartnerId: String
    ): UserController {
        // WeChat credentials go into the SocialGo config before SocialGo.init, and both payment
        // platforms are registered before any pay runs.
        val socialGoConfig = SocialGoConfig.create(context)
        socialGoConfig.wechat(wxAppId, wxSecretKey, wxApiKey, wxPartnerId)

        val socialGo = SocialGo.init(socialGoConfig)
        socialGo.registerWxPlatform(WxPlatform.Creator())
        socialGo.registerAliPlatform(AliPlatform.Creator())
        socialGo.setJsonAdapter(GsonCovert())
            .setRequestAdapter(OkHttpRequestAdapter())
        // Preferences must be opened before getSPUserData, which reads from them on the next line.
        sharePreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        userInfoEntity = getSPUserData()

        return this
    }

    fun setUserWatcher(watcher: UserWatcher) {
        // Watchers are only appended; this file has no way to remove one.
        userWatcherList.add(SoftReference(watcher))
    }

    fun setUserData(newLoginEntity: UserInfo?) {
        // The memory update is synchronous, so getUserData returns the new value at once; the
        // preferences write finishes asynchronously through apply.
        userInfoEntity = newLoginEntity
        setSPUserData(newLoginEntity)
        // Watchers run in a posted task, so they are called on the main thread even when
        // setUserData is called from a network callback, and after the caller has returned.
        Handler(Looper.getMainLooper()).post {
            userWatcherList.forEach {
                it.get()?.onChange(newLoginEntity)
            }
        }
    }

    /**
     * Null when nothing was stored at init or the user was cleared with setUserData(null).
     */
    fun getUserData(): UserInfo? {
        return userInfoEntity
    }


    fun setBaseAppInfo(
        appId: String,
        channel: String,
        packageName: String,
        versionName: String,
        versionCode: String,
    ) {
        this.appId = appId
        this.channel = channel
        this.packageName = packageName
        this.versionName = versionName
        this.versionCode = versionCode
    }


    /**
     * A non-empty cache is answered synchronously without a request; otherwise the result arrives
     * in the Retrofit callback.
     */
    fun getProductList(
        activity: Activity,
        cardsListListener: ProductListListener,
    ) {
        if (productList.isNotEmpty()) {
            cardsListListener.onChange(productList)
            return
        }
        ServiceController.loginService
            .productList()
            .enqueue(object : Callback<ResponseData<ArrayList<ProductData>>> {
                override fun onResponse(
                    call: Call<ResponseData<ArrayList<ProductData>>>,
                    response: Response<ResponseData<ArrayList<ProductData>>>,
                ) {
                    val responseBody = response.body()
                    // A missing body or a non-success flag reports onFailure first, and the shared
                    // onChange below still runs with the unchanged cache.
                    if (responseBody == null || !responseBody.isSuccess) {
                        cardsListListener.onFailure(responseBody?.msg ?: "")
                    } else {
                        with(responseBody.data) {
                            // Null or empty data leaves the cache as it was, so an empty cache
                            // stays empty and the next call requests again.
                            if (!this.isNullOrEmpty()) {
                                productList.clear()
                                productList.addAll(this)
                            }
                        }
                    }
                    cardsListListener.onChange(productList)
                }

                override fun onFailure(
                    call: Call<ResponseData<ArrayList<ProductData>>>,
                    t: Throwable,
                ) {
                    // Transport errors call only onFailure, not onChange.
                    cardsListListener.onFailure(t.message ?: "")
                }

            })
    }


    /**
     * onCancel also stands for every failure in pay and order, since there is no separate error
     * callback.
     */
    interface PayResultListener {
        fun onSuccess()

        fun onCancel()
    }

    interface ResponseEmptyListener {
        fun onSuccess()

        fun onFailure(msg: String)
    }

    interface LoginBySmsListener {
        fun onSuccess(data: UserInfo)

        fun onFailure(msg: String)
    }

    fun pay(
        activity: Activity,
        cardEntity: ProductData,
        payTarget: Int,
        payResultListener: PayResultListener,
    ) {
        // The listener is stored before the checks so that the asynchronous order callbacks can
        // reach it.
        this.payResultListener = payResultListener
        // The product must already be in the cached list, so getProductList has to have loaded it;
        // otherwise onCancel fires at once and no request is sent.
        if (!productList.contains(cardEntity)) {
            payResultListener.onCancel()
            return
        }

        order(
            activity,
            OrderInfo(
                cardEntity.sn,
                cardEntity.id,
                cardEntity.name,
                payTarget,
                cardEntity.discountPrice,
                cardEntity.cnt,
            )
        )

    }

    /**
     * A successful order passes the returned PayInfo to PayHelper.doPay; a missing body, a failed
     * response or a transport error all end in onCancel.
     */
    private fun order(activity: Activity, orderBody: OrderInfo) {
        ServiceController.loginService
            .order(orderBody)
            .enqueue(object : Callback<ResponseData<PayInfo>> {
                override fun onResponse(
                    call: Call<ResponseData<PayInfo>>,
                    response: Response<ResponseData<PayInfo>>,
                ) {
                    val responseBody = response.body()
                    if (responseBody == null || !responseBody.isSuccess) {
                        payResultListener.onCancel()
                    } else {
                        val payInfo = responseBody.data
                        PayHelper.doPay(
                            activity,
                            if (orderBody.payMethod == 1) 66 else 65,
                            payInfo,
                            payResultListener
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseData<PayInfo>>, t: Throwable) {
                    payResultListener.onCancel()
                }
            })
    }


    /**
     * On success the user is stored before onSuccess runs, so getUserData inside the callback
     * already returns the new user, while watchers hear of it later through the posted task.
     */
    fun loginBySms(
        activity: Activity,
        loginSmsBody: LoginSmsBody,
        loginBySmsListener: LoginBySmsListener,
    ) {
        ServiceController.loginService
            .loginBySMS(loginSmsBody)
            .enqueue(object : Callback<ResponseData<UserInfo>> {
                override fun onResponse(
                    call: Call<ResponseData<UserInfo>>,
                    response: Response<ResponseData<UserInfo>>,
                ) {
                    val responseBody = response.body()
                    if (responseBody == null || !responseBody.isSuccess) {
                        loginBySmsListener.onFailure(responseBody?.msg ?: "")
                    } else {
                        setUserData(responseBody.data)
                        loginBySmsListener.onSuccess(responseBody.data!!)
                    }
                }

                override fun onFailure(call: Call<ResponseData<UserInfo>>, t: Throwable) {
                    loginBySmsListener.onFailure(t.message ?: "")
                }
            })
    }

    /**
     * Asks the server for the current user and passes it to setUserData in place of the in-memory
     * one.
     */
    fun userInfo(
        activity: Activity,
        responseEmptyListener: ResponseEmptyListener,
    ) {
        ServiceController.loginService
            .userInfo()
            .enqueue(object : Callback<ResponseData<UserInfo>> {
                override fun onResponse(
                    call: Call<ResponseData<UserInfo>>,
                    response: Response<ResponseData<UserInfo>>,
                ) {
                    val responseBody = response.body()
                    if (responseBody == null || !responseBody.isSuccess) {
                        responseEmptyListener.onFailure(responseBody?.msg ?: "")
                    } else {
                        // keep the token of the current session on the refreshed user info
                        val token = userInfoEntity?.token ?: ""
                        // With no current user the token becomes an empty string; if the success
                        // carries null data, setUserData(null) clears the stored user.
                        responseBody.data?.token = token
                        setUserData(responseBody.data)
                        responseEmptyListener.onSuccess()
                    }
                }

                override fun onFailure(call: Call<ResponseData<UserInfo>>, t: Throwable) {
                    responseEmptyListener.onFailure(t.message ?: "")
                }
            })
    }


    /**
     * Reports only success or failure and changes no local state.
     */
    fun sendSms(
        activity: Activity,
        loginSmsBody: LoginSmsBody,
        sendSmsListener: ResponseEmptyListener,
    ) {
        ServiceController.loginService
            .sendSMS(loginSmsBody)
            .enqueue(object : Callback<ResponseEmpty> {
                override fun onResponse(
                    call: Call<ResponseEmpty>,
                    response: Response<ResponseEmpty>,
                ) {
                    val responseBody = response.body()
                    if (responseBody == null || !responseBody.isSuccess) {
                        sendSmsListener.onFailure(responseBody?.msg ?: "")
                    } else {
                        sendSmsListener.onSuccess()
                    }
                }

                override fun onFailure(call: Call<ResponseEmpty>, t: Throwable) {
                    sendSmsListener.onFailure(t.message ?: "")
                }
            })
    }

    /**
     * Reports the server result only; userInfoEntity and the stored JSON are left as they are.
     */
    fun logout(
        activity: Activity,
        responseEmptyListener: ResponseEmptyListener,
    ) {
        ServiceController.loginService
            .logout()
            .enqueue(object : Callback<ResponseEmpty> {
                override fun onResponse(
                    call: Call<ResponseEmpty>,
                    response: Response<ResponseEmpty>,
                ) {
                    val responseBody = response.body()
                    if (responseBody == null || !responseBody.isSuccess) {
                        responseEmptyListener.onFailure(responseBody?.msg ?: "")
                    } else {
                        responseEmptyListener.onSuccess()
                    }
                }

                override fun onFailure(call: Call<ResponseEmpty>, t: Throwable) {
                    responseEmptyListener.onFailure(t.message ?: "")
                }
            })
    }

    /**
     * Like logout, this call reports the result and leaves local user state untouched.
     */
    fun userCancel(
        activity: Activity,
        responseEmptyListener: ResponseEmptyListener,
    ) {
        ServiceController.loginService
            .userCancel()
            .enqueue(object : Callback<ResponseEmpty> {
                override fun onResponse(
                    call: Call<ResponseEmpty>,
                    response: Response<ResponseEmpty>,
                ) {
                    val responseBody = response.body()
                    if (responseBody == null || !responseBody.isSuccess) {
                        responseEmptyListener.onFailure(responseBody?.msg ?: "")
                    } else {
                        responseEmptyListener.onSuccess()
                    }
                }

                override fun onFailure(call: Call<ResponseEmpty>, t: Throwable) {
                    responseEmptyListener.onFailure(t.message ?: "")
                }
            })
    }

    /**
     * Sends feedbackBody and reports the result without changing local state.
     */
    fun userFeedback(
        activity: Activity,
        feedbackBody: FeedbackBody,
        responseEmptyListener: ResponseEmptyListener,
    ) {
        ServiceController.loginService
            .userFeedback(feedbackBody)
            .enqueue(object : Callback<ResponseEmpty> {
                override fun onResponse(
                    call: Call<ResponseEmpty>,
                    response: Response<ResponseEmpty>,
                ) {
                    val responseBody = response.body()
                    if (responseBody == null || !responseBody.isSuccess) {
                        responseEmptyListener.onFailure(responseBody?.msg ?: "")
                    } else {
                        responseEmptyListener.onSuccess()
                    }
                }

                override fun onFailure(call: Call<ResponseEmpty>, t: Throwable) {
                    responseEmptyListener.onFailure(t.message ?: "")
                }
            })
    }

    /****************SharePreferences start******************/

    private fun setSPUserData(info: UserInfo?) {
        val editor = sharePreferences.edit()
        // A null user is written as an empty string rather than by removing the key; getSPUserData
        // reads an empty string the same way as a missing key.
        if (null == info) {
            editor.putString(USER_KEY, "")
        } else {
            editor.putString(USER_KEY, gson.toJson(info))
        }
        // apply writes in the background, so a process kill right after this can lose the change.
        editor.apply()
    }

    private fun getSPUserData(): UserInfo? {
        val string = sharePreferences.getString(USER_KEY, null)
        // A missing key gives null and an empty string gives null; both mean no stored user.
        if (string == null || string == "") {
            return null
        }
        // Gson throws if the stored text is not valid JSON for UserInfo.
        return gson.fromJson(string, UserInfo::class.java)
    }

}
