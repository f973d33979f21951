/*
 * Hosts NewDetailVideoFragment in fl_content, taking its launch parameters from Intent extras and,
 * for ACTION_VIEW links, the scenario query parameter. jumpFragment either builds a new fragment
 * or restores the one saved by onSaveInstanceState. The loading view stays until the fragment
 * reports that it has finished loading. On back, goToMain decides between finishing and
 * finishAndGoToMain.
 */
package com.pelmevex.app85648.activity.Pai

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app85648.R
import com.pelmevex.app85648.fragment.pai.NewDetailVideoFragment
import com.qianfanyun.base.BaseFragment
import com.qianfanyun.base.base.BaseActivity
import com.wangjing.utilslibrary.LogUtils
import util.ActivityHelper

class VideoDetailActivity : BaseActivity() {
    // 返回时是否回到主页面
    private var goToMain = false
    private var fragment: BaseFragment? = null
    private var relateId = 0
    private var scenario: String? = null
    private var fragmentTag = ""
    private var mode = 2
    private var targetType=1
    private var targetId = "0"
    private var cursor = "0"

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai_detail)
        // A swipe closes the panel and then goes through onBackPressed, so swipe and the back key
        // share the goToMain choice.
        setSlideBack { swipePanel, swipeDistance ->
            swipePanel.close(true)
            onBackPressed()
        }
        val action = intent.action
        try {
            // For a link, goToMain is true only when this activity is the task root, meaning there
            // is no activity below it to return to.
            if (Intent.ACTION_VIEW == action) {
                val data = intent.data
                if (data != null) {
                    goToMain = isTaskRoot
                    scenario = data.getQueryParameter("scenario")
                }
            } else {
                val extras = intent.extras
                goToMain = extras?.getBoolean("isGoToMain", false) ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mLoadingView.showLoading()
        mLoadingView.getLoadingRootView().setFitsSystemWindows(false)

        // Read after the link branch, so SCENARIO overrides the link's scenario only when present.
        // The defaults differ from the field values; for example, an Intent without mode gives 3,
        // not 2, and one without first_target_type gives 0, not 1.
        if (getIntent() != null) {
            mode = getIntent().getIntExtra("mode", 3)
            targetType = getIntent().getIntExtra("first_target_type", 0)
            targetId = getIntent().getStringExtra("first_target_id")?:"0"
            relateId = getIntent().getIntExtra("first_relate_id", 0)
            cursor = getIntent().getStringExtra("mCursor")?:"0"
            scenario = getIntent().getStringExtra("SCENARIO") ?: scenario
        }

        jumpFragment(savedInstanceState)
    }

    fun jumpFragment(savedInstanceState: Bundle?) {
        fragmentTag = "video_detail"
        ActivityHelper.prepare(this);

        // After recreation the fragment comes from the state stored under video_detail instead of
        // being rebuilt, and the loading view is dismissed straight away below.
        if (savedInstanceState != null) {
            fragment =
                supportFragmentManager.getFragment(savedInstanceState, fragmentTag) as NewDetailVideoFragment?
        } else {
            // The target's position and size, each 0 when absent, passed to the fragment with the
            // other parameters.
            val x= getIntent().getIntExtra("target_x",0)
            val y= getIntent().getIntExtra("target_y",0)
            val width= getIntent().getIntExtra("target_width",0)
            val height= getIntent().getIntExtra("target_height",0)
            fragment = NewDetailVideoFragment.newInstance(
                mode,
                targetType,
                targetId,
                relateId,
                cursor,
                0,
                false,
                false,
                null, x, y, width,height, scenario
            )
        }

        if (savedInstanceState != null) {
            if (mLoadingView != null) {
                mLoadingView!!.dismissLoadingView()
            }
        }

        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_content, fragment!!)
                .commit()
            // The listener is attached after commit, and the loading view stays up until the
            // fragment calls it.
            fragment!!.setOnLoadFinishListener {
                LogUtils.d("Fragment加载结束")
                mLoadingView?.dismissLoadingView()
            }
        }


    }

    override fun onBackPressed() {
        if (goToMain) {
            finishAndGoToMain()
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // putFragment needs a fragment attached to this manager, hence the isAdded check;
        // otherwise nothing is stored for jumpFragment to restore.
        if (fragment != null && fragment!!.isAdded()) {
            supportFragmentManager.putFragment(outState, fragmentTag, fragment!!)
        }
        super.onSaveInstanceState(outState)
    }


    override fun setAppTheme() {

    }
}
