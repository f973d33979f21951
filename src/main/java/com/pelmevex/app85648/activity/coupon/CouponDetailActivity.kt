/*
 * Shows one coupon's details. init reads the coupon id from the launching intent, shows a loading
 * view and calls getData. On success, getData fills one of two header layouts, the store links, a
 * QR code, the expiry line and optional description blocks. It stores the returned claim status in
 * userGetStatus, which showCon then turns into a mask and status icon. A failed or non-success
 * response goes to showFail, whose retry tap calls getData again, so a successful retry binds
 * every view and listener again.
 */
package com.pelmevex.app85648.activity.coupon

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import callback.HttpCallback
import com.pelmevex.app85648.R
import com.pelmevex.app85648.databinding.ActivityCouponDetailBinding
import com.pelmevex.app85648.util.ChannelUtils
import com.pelmevex.app85648.util.QrCodeHelper
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponBean
import com.wangjing.utilslibrary.ClickUtils
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ViewBackgroundHelper
import dateutil.DateFormatUtil
import e8.DisplayOptions
import image.ImageLoader
import network.ApiClient
import retrofit2.Call
import service.CouponDetailRequest

class CouponDetailActivity : BaseActivity() {
    /**
     * Read from the "coupon_id" intent extra and sent as the request parameter; it stays 0 when
     * the extra or the intent is missing.
     */
    var couponId: Int = 0
    /**
     * Copied from the last successful response, or 0 when the response has none; showCon reads
     * this field, so it must be set before that call.
     */
    var userGetStatus: Int = 0
    /**
     * Inflation happens on first access, which also calls initExtraViews and sets the content
     * view; that first access is the back-button setup in init, so the layout is attached there.
     */
    val binding by lazy {
        ActivityCouponDetailBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        couponId = intent?.getIntExtra("coupon_id", 0) ?: 0
        binding.backCouponDetail.setOnClickListener { finish() }
        mLoadingView.showLoading(true)
        getData()
    }

    override fun setAppTheme() {}

    fun getData() {
        ApiClient.getInstance().request(CouponDetailRequest::class.java)
            .addParam(couponId, 0)
            .enqueue(object : HttpCallback<BaseEntity<CouponBean>>() {
                override fun onSuc(response: BaseEntity<CouponBean>?) {
                    mLoadingView?.dismissLoadingView()
                    val data = response?.data
                    // A null response, null data and a missing icon all become an empty string,
                    // which selects the no-image layout below.
                    val icon = data?.icon ?: ""
                    // With an icon, the image header is shown and the no-image block with its own
                    // name and remark is hidden; without one, the visibility is reversed. Both
                    // sets of text views are filled below either way, so visibility alone decides
                    // which one appears.
                    if (!TextUtils.isEmpty(icon)) {
                        binding.llStoreNoimgCouponDetail.visibility = View.GONE
                        binding.rlTopCouponDetail.visibility = View.VISIBLE
                        binding.tvNameNoimgCouponDetail.visibility = View.GONE
                        binding.tvRemarkNoimgCouponDetail.visibility = View.GONE

                        ImageLoader.displayImage(binding.ivCouponDetail, icon)
                    } else {
                        binding.llStoreNoimgCouponDetail.visibility = View.VISIBLE
                        binding.rlTopCouponDetail.visibility = View.GONE
                        binding.tvNameNoimgCouponDetail.visibility = View.VISIBLE
                        binding.tvRemarkNoimgCouponDetail.visibility = View.VISIBLE
                    }
                    var radius = DensityUtil.dp2px(mContext, 10f).toFloat()
                    // The two header views get white backgrounds with the radius in the first four
                    // entries and zero in the last four; the body view below gets the mirrored
                    // array.
                    ViewBackgroundHelper.applyBackground(
                        binding.llStoreNoimgCouponDetail,
                        Color.WHITE,
                        floatArrayOf(
                            radius,
                            radius,
                            radius,
                            radius,
                            0f,
                            0f,
                            0f,
                            0f
                        )
                    )
                    ViewBackgroundHelper.applyBackground(
                        binding.rlTopCouponDetail,
                        Color.WHITE,
                        floatArrayOf(
                            radius,
                            radius,
                            radius,
                            radius,
                            0f,
                            0f,
                            0f,
                            0f
                        )
                    )
                    ViewBackgroundHelper.applyBackground(
                        binding.llBodyCouponDetail,
                        Color.WHITE,
                        floatArrayOf(
                            0f,
                            0f,
                            0f,
                            0f,
                            radius,
                            radius,
                            radius,
                            radius,
                        )
                    )
                    // Both store icon views load the same image, because only one header is
                    // visible at a time.
                    ImageLoader.displayImageWithOptions(
                        binding.iconNoimgCouponDetail,
                        data?.store_icon ?: "",
                        DisplayOptions.newBuilder().build()
                    )
                    ImageLoader.displayImageWithOptions(
                        binding.iconCouponDetail,
                        data?.store_icon ?: "",
                        DisplayOptions.newBuilder().build()
                    )
                    binding.tvStoreNameNoimgCouponDetail.text = data?.store_name
                    binding.tvStoreNameCouponDetail.text = data?.store_name
                    binding.tvNameCouponDetail.text = data?.name
                    binding.tvRemarkCouponDetail.text = data?.remark
                    binding.tvNameNoimgCouponDetail.text = data?.name
                    binding.tvRemarkNoimgCouponDetail.text = data?.remark
                    // The no-image store block and the store entry both open the same store_direct
                    // link. A second tap that comes too fast is dropped by the ClickUtils check,
                    // and a missing link is passed as an empty string.
                    binding.llStoreNoimgCouponDetail.setOnClickListener {
                        if (ClickUtils.isFastClick()) return@setOnClickListener
                        ChannelUtils.openUrl(mContext, data?.store_direct ?: "", false)
                    }
                    binding.storeEntryCouponDetail.setOnClickListener {
                        if (ClickUtils.isFastClick()) return@setOnClickListener
                        ChannelUtils.openUrl(mContext, data?.store_direct ?: "", false)
                    }
                    binding.ivQrcodeCouponDetail.setImageBitmap(
                        QrCodeHelper.createQrBitmap(
                            ("coupon://" + data?.qr_key) ?: "",
                            DensityUtil.dp2px(mContext, 150f),
                            DensityUtil.dp2px(mContext, 150f)
                        )
                    )
                    try {
                        // expire_at is treated as seconds and multiplied by 1000 before
                        // formatting, so 1700000000 becomes 1700000000000 milliseconds. If the
                        // conversion throws, the exception is only printed and the expiry text
                        // keeps its previous value.
                        val l = data?.expire_at?.toLong()?.times(1000)
                        val formatDate = DateFormatUtil.formatDate(l, "yyyy-MM-dd HH:mm:ss")
                        // The formatted date is followed by a fixed suffix.
                        binding.tvExpireCouponDetail.text = "$formatDate" + "过期"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Each description block is hidden when its text is null or empty, so a blank
                    // field leaves no empty section on screen.
                    if (TextUtils.isEmpty(data?.store_desc)) {
                        binding.storeDescLayoutCouponDetail.visibility = View.GONE
                    } else {
                        binding.storeDescLayoutCouponDetail.visibility = View.VISIBLE
                        binding.tvStoreDescCouponDetail.text = data?.store_desc
                    }
                    if (TextUtils.isEmpty(data?.desc)) {
                        binding.descLayoutCouponDetail.visibility = View.GONE
                    } else {
                        binding.descLayoutCouponDetail.visibility = View.VISIBLE
                        binding.tvDescCouponDetail.text = data?.desc
                    }
                    userGetStatus = data?.user_get_status ?: 0
                    showCon()
                }

                // The failure view gets the response's ret code here, while onFail below passes
                // the HTTP code instead.
                override fun onOtherRet(response: BaseEntity<CouponBean>?, ret: Int) {
                    showFail(ret)
                }

                override fun onFail(
                    call: Call<BaseEntity<CouponBean>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    showFail(httpCode)
                }

                override fun onAfter() {}

            })
    }

    fun showCon() {
        // Values 0, 1 and 5 hide the mask and status icon and show the expiry line. Values 2, 3
        // and 4 show the mask with the used, deleted or expired icon, in that order, and hide the
        // expiry line. Any other value changes nothing, so the views keep their current
        // visibility.
        when (userGetStatus) {
            0, 1 -> {
                binding.maskCouponDetail.visibility = View.GONE
                binding.ivStatusCouponDetail.visibility = View.GONE
                binding.tvExpireCouponDetail.visibility = View.VISIBLE
            }
            2 -> {
                binding.maskCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.setImageResource(R.mipmap.ic_used)
                binding.tvExpireCouponDetail.visibility = View.GONE
            }
            3 -> {
                binding.maskCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.setImageResource(R.mipmap.ic_deleted)
                binding.tvExpireCouponDetail.visibility = View.GONE
            }
            4 -> {
                binding.maskCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.setImageResource(R.mipmap.ic_expired)
                binding.tvExpireCouponDetail.visibility = View.GONE
            }
            5 -> {
                binding.maskCouponDetail.visibility = View.GONE
                binding.ivStatusCouponDetail.visibility = View.GONE
                binding.tvExpireCouponDetail.visibility = View.VISIBLE
            }
        }
    }

    fun showFail(
        code: Int
    ) {
        // Puts the loading view into its failed state for the given code; tapping it runs getData
        // again with the same couponId.
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener {
            getData()
        }
    }
}
