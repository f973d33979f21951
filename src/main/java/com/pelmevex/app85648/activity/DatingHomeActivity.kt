/*
 * Loads one user's dating profile from the server by id and fills the screen with it, then lets
 * the viewer like, greet or block that user. Both load and like pass the returned profile to show,
 * which also keeps it in info; sayHi and toggleBlack read info, so they act on the last profile
 * shown, and sayHi does nothing until a load has succeeded. Blocking or unblocking reloads the
 * whole profile rather than patching the labels.
 */
package com.pelmevex.app85648.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import api.DatingApi
import callback.HttpCallback
import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.adapter.DatingHomeBaseInfoAdapter
import com.pelmevex.app85648.entity.home.DatingHomeInfoEntity
import com.pelmevex.app85648.wedgit.dialog.HiSendDialog
import com.pelmevex.app85648.util.DatingHiUtil
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.util.ImageLoader
import network.ApiClient
import retrofit2.Call

/**
 * 交友主页: one person's dating page ("user_id"): avatar, name and base information (DatingHomeBaseInfoAdapter); like
 * (a mutual like opens PairSuccessActivity), say hi (HiSendDialog), and put on or take off the black list. Opening it
 * leaves a footprint on the server.
 */
class DatingHomeActivity : BaseActivity() {
    /**
     * Zero when the extra is missing or not a number; requests still go out with it.
     */
    private var userId = 0
    /**
     * Holds the last profile shown; while it is null, toggleBlack treats the user as not blocked
     * and asks to block.
     */
    private var info: DatingHomeInfoEntity? = null
    private lateinit var baseInfoAdapter: DatingHomeBaseInfoAdapter

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_dating_home)
        // The id arrives as a string: "1024" gives 1024, while "abc" or a missing extra gives 0.
        userId = intent.getStringExtra("user_id")?.toIntOrNull() ?: 0
        findViewById<ImageView>(R.id.iv_back_dating_home).setOnClickListener { finish() }
        val baseInfo = findViewById<RecyclerView>(R.id.rv_base_info_dating_home)
        baseInfo.layoutManager = GridLayoutManager(this, 3)
        baseInfoAdapter = DatingHomeBaseInfoAdapter(this, null)
        baseInfo.adapter = baseInfoAdapter
        findViewById<TextView>(R.id.tv_like_dating_home).setOnClickListener { like() }
        findViewById<TextView>(R.id.tv_hi_dating_home).setOnClickListener { sayHi() }
        findViewById<TextView>(R.id.tv_black_dating_home).setOnClickListener { toggleBlack() }
        // The loading view covers the screen until load answers; it is dismissed on success and
        // turned into a failure view otherwise.
        mLoadingView.showLoading(true)
        load()
    }

    private fun load() {
        ApiClient.getInstance().create(DatingApi::class.java).getDatingHomeInfo(userId)
            .enqueue(object : HttpCallback<BaseEntity<DatingHomeInfoEntity>>() {
                override fun onSuc(response: BaseEntity<DatingHomeInfoEntity>?) {
                    mLoadingView.dismissLoadingView()
                    // A success with no data returns here, leaving the page empty with the loading
                    // view already gone.
                    show(response?.data ?: return)
                }

                override fun onOtherRet(response: BaseEntity<DatingHomeInfoEntity>?, ret: Int) {
                    // Shows the failure view with the server's ret code; no retry listener is set
                    // on this path.
                    mLoadingView.showFailed(true, ret)
                }

                override fun onFail(call: Call<BaseEntity<DatingHomeInfoEntity>>?, t: Throwable?, httpCode: Int) {
                    mLoadingView.showFailed(true, httpCode)
                    // Tapping the failure view runs load again.
                    mLoadingView.setOnFailedClickListener { load() }
                }

                override fun onAfter() {}
            })
    }

    private fun show(data: DatingHomeInfoEntity) {
        info = data
        ImageLoader.loadImage(findViewById(R.id.iv_avatar_dating_home), data.user?.avatar)
        findViewById<TextView>(R.id.tv_name_dating_home).text = data.user?.username
        baseInfoAdapter.setData(data.base_info)
        // Labels follow the flags: is_like 1 shows the liked string and any other value the like
        // string; is_black sets the black-list button the same way.
        findViewById<TextView>(R.id.tv_like_dating_home).setText(if (data.is_like == 1) R.string.dating_liked else R.string.dating_like)
        findViewById<TextView>(R.id.tv_black_dating_home).setText(if (data.is_black == 1) R.string.black_remove else R.string.black_add)
    }

    private fun like() {
        ApiClient.getInstance().create(DatingApi::class.java).like(userId)
            .enqueue(object : HttpCallback<BaseEntity<DatingHomeInfoEntity>>() {
                override fun onSuc(response: BaseEntity<DatingHomeInfoEntity>?) {
                    // The like call answers with the updated profile, so the labels refresh
                    // without a reload.
                    val data = response?.data ?: return
                    show(data)
                    // is_pair 1 opens the pair screen with the user's id, name, avatar, age and
                    // height as extras; missing user fields go in as null.
                    if (data.is_pair == 1) {
                        val intent = Intent(mContext, PairSuccessActivity::class.java)
                        intent.putExtra("uid", userId)
                        intent.putExtra("name", data.user?.username)
                        intent.putExtra("avatar", data.user?.avatar)
                        intent.putExtra("age", data.user?.age)
                        intent.putExtra("height", data.user?.height)
                        startActivity(intent)
                    }
                }

                override fun onOtherRet(response: BaseEntity<DatingHomeInfoEntity>?, ret: Int) {
                    Toast.makeText(mContext, response?.text ?: "", Toast.LENGTH_SHORT).show()
                }

                override fun onFail(call: Call<BaseEntity<DatingHomeInfoEntity>>?, t: Throwable?, httpCode: Int) {}
                override fun onAfter() {}
            })
    }

    private fun sayHi() {
        // Returns until a profile has been shown, since the dialog needs the user's avatar, name
        // and VIP flag.
        val user = info?.user ?: return
        DatingHiUtil.loadHiList(userId) { entity, code ->
            if (code == 0) {
                // Reached only for code 0; an empty or missing greeting list shows the server's
                // text instead of the dialog.
                val list = entity?.data
                if (list.isNullOrEmpty()) {
                    Toast.makeText(mContext, "" + entity?.text, Toast.LENGTH_SHORT).show()
                } else {
                    HiSendDialog(mContext, "DatingHomeActivity").showHiList(userId, list, user.avatar, user.username, user.is_vip == 1)
                }
            }
        }
    }

    private fun toggleBlack() {
        // Sends the opposite of the shown state: a blocked user (is_black 1) gets 0, anyone else
        // 1.
        val black = info?.is_black == 1
        ApiClient.getInstance().create(ApiService::class.java).setMeetBlack(userId, if (black) 0 else 1)
            .enqueue(object : HttpCallback<BaseEntity<Any>>() {
                override fun onSuc(response: BaseEntity<Any>?) {
                    // Reloads the profile so info.is_black and the button label match the server.
                    load()
                }

                override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {
                    Toast.makeText(mContext, response?.text ?: "", Toast.LENGTH_SHORT).show()
                }

                override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {}
                override fun onAfter() {}
            })
    }
}
