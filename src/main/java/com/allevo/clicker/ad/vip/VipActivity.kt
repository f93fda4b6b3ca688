/*
 * Shows the VIP purchase screen: the signed-in user's name and VIP status, a product list from
 * UserController and a two-option payment type picker. onCreate reads the cached user record and
 * registers a watcher so that every change to it reruns updateUserInfo. It then binds views, wires
 * listeners, requests products, asks UserController to refresh the user record and draws the user
 * header. Tapping a product calls UserController.pay with the picked type, and success triggers
 * loadUserData again. Neither loadUserData's success callback nor logout touches the views, so the
 * header changes only through the watcher or the direct call in onCreate.
 */
package com.allevo.clicker.ad.vip

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allevo.clicker.R
import com.allevo.clicker.activities.WebActivity
import com.allevo.clicker.ad.AdConfig
import com.allevo.clicker.ad.Utils
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.cyvonor.common_view_kit.DialogUtils
import com.cyvonor.pay_center.UserController
import com.cyvonor.pay_center.model.ProductData
import com.cyvonor.pay_center.model.UserInfo
import com.cyvonor.pay_center.model.isVip
import com.cyvonor.pay_center.utils.UserUtils
import com.umeng.analytics.MobclickAgent
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Calendar

class VipActivity : AppCompatActivity() {


    private lateinit var mTopBar: QMUITopBarLayout
    /**
     * The adapter receives this same list, so initData appends to it in place and the click
     * callback indexes it by adapter position.
     */
    private val productList: ArrayList<ProductData> = ArrayList()
    /**
     * Null means signed out. The watcher and onCreate set it, and the click and header code branch
     * on it.
     */
    private var userInfo: UserInfo? = null
    private lateinit var  iv1: ImageView
    private lateinit var  iv2: ImageView
    private lateinit var llUserInfo: LinearLayout
    private lateinit var tvUser: TextView
    private lateinit var tvVipTime: TextView
    private lateinit var ivUserVipTag: ImageView

    private lateinit var tvLogout: TextView
    private lateinit var tvVipDes: TextView
    private lateinit var tvVipAgreement: TextView
    private lateinit var type1: LinearLayout
    private lateinit var type2: LinearLayout
    private lateinit var rvProducts: RecyclerView
    private lateinit var vipProductAdapter: VipProductAdapter

    // Payment type chosen in the type picker (1 or 2)
    private var type = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_vip)
        // With edge-to-edge enabled the layout draws behind the system bars, so the root gets
        // padding equal to their insets to keep content clear.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        userInfo = UserController.getUserData()
        // The watcher stores the new record and redraws the header. updateUserInfo uses views that
        // are bound only in initView.
        UserController.setUserWatcher(object : UserController.UserWatcher {
            override fun onChange(data: UserInfo?) {
                userInfo = data
                updateUserInfo()
            }
        })
        // initView must run before initData and updateUserInfo, because the product callback calls
        // vipProductAdapter and the header code writes to lateinit views.
        initView()
        initListener()
        initData()
        loadUserData()
        updateUserInfo()
    }

    private fun initView() {
        mTopBar = findViewById(R.id.topbar)
        mTopBar.setBottomDividerAlpha(0)
        mTopBar.setBackgroundColor(ContextCompat.getColor(this, R.color.windowBackground))
        llUserInfo = findViewById(R.id.llUserInfo)
        tvUser = findViewById(R.id.tvUser)
        tvVipTime = findViewById(R.id.tvVipTime)
        tvLogout = findViewById(R.id.tvLogout)
        tvVipDes = findViewById(R.id.tvVipDes)
        // The service description string is formatted with the QQ group from AdConfig.switchModel.
        tvVipDes.text = resources.getString(R.string.vip_service_description,AdConfig.switchModel.qqGroup)
        tvVipAgreement = findViewById(R.id.tvVipAgreement)

        ivUserVipTag = findViewById(R.id.ivUserVipTag)
        rvProducts = findViewById(R.id.rvProducts)
        rvProducts.layoutManager = LinearLayoutManager(this)
        // The callback gets the tapped position. A signed-out user gets a toast and the login
        // screen instead of a payment.
        vipProductAdapter = VipProductAdapter(this,productList,{ position ->
            val ctx = this
            if (userInfo == null){
                Toast.makeText(ctx,"请先登陆",Toast.LENGTH_SHORT).show()
                startActivity(Intent(ctx, LoginActivity::class.java))
                return@VipProductAdapter
            }
            DialogUtils.showLoading(ctx)
            // Because type is only ever set to 1 or 2, this passes the picker's value through
            // unchanged. The loading dialog shown above is hidden in both result callbacks.
            UserController.pay(ctx,productList[position],if (type==1) 1 else 2,object :
                UserController.PayResultListener {
                override fun onSuccess() {
                    DialogUtils.hideLoading()
                    // After a successful payment the user record is fetched again so the VIP
                    // status can change.
                    loadUserData()
                }

                override fun onCancel() {
                    DialogUtils.hideLoading()
                    Toast.makeText(ctx,"支付未完成", Toast.LENGTH_SHORT).show()
                }
            })
        })
        rvProducts.adapter = vipProductAdapter
        initTypeView()
    }

    private fun initListener() {
        llUserInfo.setOnClickListener {
            startActivity(Intent(this,LoginActivity::class.java))
        }

        // Stored user data is cleared whether the server logout succeeds or fails, so the app is
        // signed out locally in either case.
        tvLogout.setOnClickListener {
            UserController.logout(this, object : UserController.ResponseEmptyListener {
                override fun onFailure(msg: String) {
                    UserController.setUserData(null)
                }

                override fun onSuccess() {
                    UserController.setUserData(null)
                }
            })
        }
        tvVipDes.setOnClickListener {
            Utils.jumpQQ(this)
            MobclickAgent.onEvent(this, "quick_join_qq")
        }

        tvVipAgreement.setOnClickListener{
            // The agreement URL comes from a format template filled with the app name and the
            // company string. Any exception while building or launching the intent is printed and
            // the tap is ignored.
            try {
                val intent = Intent()
                intent.putExtra("EXTRA_TITLE", resources.getString(R.string.vip_agreement))
                val urlTemplate = resources.getString(R.string.hyfwxy)
                val formattedUrl = String.format(urlTemplate, resources.getString(R.string.app_name), resources.getString(R.string.company))
                intent.putExtra("EXTRA_URL", formattedUrl)
                intent.setClass(this, WebActivity::class.java)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    private fun initData() {
        UserController.getProductList(this,object : UserController.ProductListListener {
            override fun onChange(list: ArrayList<ProductData>) {
                // An empty result is ignored. Each non-empty result is appended rather than
                // replacing the list, so calling this twice would duplicate products.
                if (list.isNotEmpty()){
                    productList.addAll(list)
                    vipProductAdapter.notifyDataSetChanged()
                }
            }
            override fun onFailure(msg: String) {

            }
        })
    }

    /**
     * The type views are bound here, and updateUI is called once so the initial type 1 is shown
     * before any tap.
     */
    private fun initTypeView() {
        type1 = findViewById(R.id.type1)
        type2 = findViewById(R.id.type2)
        iv1 = findViewById(R.id.iv1)
        iv2 = findViewById(R.id.iv2)
        updateUI()
        type1.setOnClickListener {
            type = 1
            updateUI()
        }
        type2.setOnClickListener {
            type = 2
            updateUI()
        }
    }

    /**
     * Keeps the selected state and check icons in step with type. Any value other than 1 renders
     * the second option as chosen.
     */
    private fun updateUI() {
        if (type == 1){
            type1.isSelected = true
            type2.isSelected = false
            iv1.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check))
            iv2.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.uncheck))
        }else{
            type1.isSelected = false
            type2.isSelected = true
            iv1.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.uncheck))
            iv2.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check))
        }
    }


    /**
     * The success callback does nothing here. A failed refresh clears stored user data, so the
     * screen falls back to the signed-out state.
     */
    internal fun loadUserData() {
        UserController.userInfo(this,object :UserController.ResponseEmptyListener{
            override fun onSuccess() {

            }

            override fun onFailure(msg: String) {
                UserController.setUserData(null)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateUserInfo() {
        // VIP status is read from the controller's current data, while the name and end time come
        // from the userInfo field.
        val hasVip = UserController.getUserData().isVip()
        if (userInfo!=null){
            tvUser.text = userInfo!!.userName
            tvLogout.visibility = View.VISIBLE
            if (hasVip){
                ivUserVipTag.visibility = View.VISIBLE
                tvVipTime.visibility = View.VISIBLE
                // The cutoff is 2099-01-01 00:00 in milliseconds. Above API 26 it is computed in
                // UTC. Older devices use Calendar in the default time zone, so with UTC+8 the
                // cutoff lands 8 hours earlier.
                val endTimeLimitAt = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    LocalDateTime.of(2099, 1, 1, 0, 0).toEpochSecond(ZoneOffset.UTC) * 1000
                } else {
                    // 使用 Calendar 方法设置日期为 2099-01-01 0:00:00
                    val calendar = Calendar.getInstance()
                    calendar.set(2099, Calendar.JANUARY, 1, 0, 0, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    calendar.timeInMillis
                }
                // A missing end time counts as 0. An end time past the cutoff is shown as
                // permanent: the VIP description if it is non-empty, otherwise "永久VIP".
                if ((userInfo?.vipInfo?.endTime ?: 0L) > endTimeLimitAt){
                    tvVipTime.text = if (userInfo!!.vipInfo!!.des.isNotEmpty())userInfo?.vipInfo?.des else "永久VIP"
                }else{
                    // Otherwise the label shows "VIP到期" followed by the end time as formatted by
                    // UserUtils.endTimeFormatter.
                    tvVipTime.text = "VIP到期" + UserUtils.endTimeFormatter(userInfo!!.vipInfo!!.endTime!!)
                }
            }else{
                // A signed-in user without VIP sees no tag and the "未开通" label.
                ivUserVipTag.visibility = View.GONE
                tvVipTime.visibility = View.VISIBLE
                tvVipTime.text = "未开通"
            }
        }else{
            // A signed-out user sees the login prompt, and the logout link, VIP tag and time are
            // hidden.
            tvUser.text = "登陆/注册"
            tvLogout.visibility = View.GONE
            ivUserVipTag.visibility = View.GONE
            tvVipTime.visibility = View.GONE
        }
    }
}
