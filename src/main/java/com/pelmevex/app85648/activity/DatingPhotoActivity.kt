/*
 * Shows the photos passed in the intent in a full-screen pager, starting at the one whose big URL
 * matches the url extra. Entries with a video URL are left out, and unless isAllVisible is set
 * only the first entry can be kept. The list is built in a coroutine and handed to the adapter on
 * the main thread. The adapter's position callback either opens the album screen with the same
 * data or just closes this one.
 */
package com.pelmevex.app85648.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app85648.activity.My.DatingalbumActivity
import com.pelmevex.app85648.activity.adapter.DatingBigPhotoAdapter
import com.pelmevex.app85648.databinding.ActivityDatingphotoBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.my.PhotoInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatingPhotoActivity : BaseActivity() {

    val binding: ActivityDatingphotoBinding by lazy {
        ActivityDatingphotoBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()

        val needMenu = intent.getBooleanExtra("showMenu", false)
        val isMySelf = intent.getBooleanExtra("isMySelf", false)
        val isAllVisible = intent.getBooleanExtra("isAllVisible", false)
        val stUrl = intent.getStringExtra("url") ?: ""
        // Entries may be null; a null entry never matches stUrl, and TextUtils.isEmpty treats its
        // missing video URL as empty, so it is kept like a photo.
        val data: MutableList<PhotoInfoEntity?> = intent.getSerializableExtra("data") as MutableList<PhotoInfoEntity?>
        var initPos = 0
        val allImg: MutableList<PhotoInfoEntity?> = arrayListOf()

        // Position 0 opens the album; every choice closes this screen
        val photoAdapter = DatingBigPhotoAdapter(this@DatingPhotoActivity.mContext, needMenu, { position ->
            when (position) {
                0 -> {
                    // The album opens read-only, with menu, dragging and selection off, and with
                    // the original data extra passed through unchanged.
                    val intent = Intent(mContext, DatingalbumActivity::class.java)
                    intent.putExtra("data", this.intent.getSerializableExtra("data"))
                    intent.putExtra("showMenu", false)
                    intent.putExtra("canDrag", false)
                    intent.putExtra("canSelect", false)
                    intent.putExtra("isAllVisible", isAllVisible)
                    intent.putExtra("isMySelf", isMySelf)
                    mContext.startActivity(intent)
                    finish()
                }
                else -> {
                    finish()
                }
            }
        })
        binding.viewPager.setAdapter(photoAdapter)

        // Collect the photos (videos skipped) off the main thread, then show them from the opened one
        GlobalScope.launch {
            // initPos is the index the matching entry takes in allImg, the list the adapter gets.
            data.indices.forEach { i ->
                val photoInfoEntity = data[i]
                if (photoInfoEntity?.getBig_url() == stUrl) {
                    // Set before the entry is added, so it names the index the entry will take.
                    // With isAllVisible set, the list photo A, video B, photo C and a stUrl
                    // matching C gives initPos 1. A later match overwrites an earlier one.
                    initPos = allImg.size
                }
                if (TextUtils.isEmpty(photoInfoEntity?.getVideo_url())) {
                    if (isAllVisible) {
                        allImg.add(photoInfoEntity)
                    } else {
                        // This is index 0 of data, not of allImg, so if the first entry is a video
                        // nothing is kept.
                        if (i == 0) {
                            allImg.add(photoInfoEntity)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                photoAdapter.data = allImg
                // Jumps straight to initPos with no scroll animation.
                binding.viewPager.setCurrentItem(initPos, false)
            }
        }
    }

    override fun setAppTheme() {

    }
}
