/*
 * Image editing screen that decodes the picture named by the intent's "path" extra and lets the
 * user doodle, mosaic, clip and rotate it in the image view. Clicks on mode buttons go through
 * onModeClick, which toggles the view's mode and then calls refreshModeViews to match buttons and
 * panels to it. On finish, the edited bitmap is written to a timestamped JPEG, and the saved path
 * goes to the current UploadManager callback, which onDestroy clears.
 */
package com.pelmevex.app85648.activity.photo.editpic

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import bitmap.BitmapUtils
import com.pelmevex.app85648.R
import com.pelmevex.app85648.activity.photo.editpic.core.DoodleMaskCallbacks
import com.pelmevex.app85648.activity.photo.editpic.core.IMGMode
import com.pelmevex.app85648.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app85648.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.ImageSaver
import com.wangjing.utilslibrary.LogUtils
import compress.BitmapCompressor
import config.AppConfig
import upload.UploadManager
import java.io.File

class EditPicActivity : BaseActivity(), View.OnClickListener {
    /**
     * The first read of binding inflates the layout and sets it as the content view.
     */
    private val bindingDelegate = lazy(EditPicBindingInflater(this))

    val binding: ActivityEditPicBinding
        get() = bindingDelegate.value as ActivityEditPicBinding

    companion object {
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024
    }

    var originPath: String? = null

    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")

        binding.doodleButton.setOnClickListener(this)
        binding.clipButton.setOnClickListener(this)
        binding.mosaicButton.setOnClickListener(this)
        binding.undoButton.setOnClickListener(this)
        binding.mosaicStyleOne.isSelected = true

        binding.imgView.setDoodleMaskListener(object : DoodleMaskCallbacks.Listener {
            // onUndoStateChanged drives the mosaic back icon and onCancelStateChanged drives the
            // main undo icon; a true flag shows the enabled image.
            override fun onUndoStateChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.mosaicBackButton.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.mosaicBackButton.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onCancelStateChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.undoButton.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.undoButton.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })

        // The bitmap is decoded within the 1024 by 1024 bounds and is passed to the view even when
        // it is null.
        val bm: Bitmap? = BitmapUtils.decodeBitmap(originPath, MAX_WIDTH, MAX_HEIGHT)

        binding.imgView.setImageBitmap(bm)
        binding.imgView.setPenColor(Color.WHITE)

        // Any change in the group sets the pen to the group's checked color; the listener's
        // arguments are ignored.
        binding.colorGroup.setOnCheckedChangeListener { _, _ ->
            binding.imgView.setPenColor(binding.colorGroup.checkColor)

            LogUtils.debug(binding.colorGroup.checkColor.toString() + "颜色")

        }

    }

    /**
     * Clears both mode buttons and hides both tool panels, then shows only the pair for the
     * current mode. For CLIP and NONE all stay hidden here, since the clip panel is handled
     * elsewhere.
     */
    fun refreshModeViews() {
        binding.mosaicButton.isSelected = false
        binding.doodleButton.isSelected = false
        binding.doodlePanel.visibility = View.GONE
        binding.mosaicPanel.visibility = View.GONE
        when (binding.imgView.mode) {
            IMGMode.DOODLE -> {
                binding.doodleButton.isSelected = true
                binding.doodlePanel.visibility = View.VISIBLE
            }

            IMGMode.MOSAIC -> {
                binding.mosaicButton.isSelected = true
                binding.mosaicPanel.visibility = View.VISIBLE
            }

            else -> {
            }
        }

    }

    override fun onClick(v: View) {

        if (v.id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        }

        if (v.id == R.id.tv_club) {
            // Setting NONE first means CLIP is never the current mode when the second call runs,
            // so this button always enters clip mode instead of toggling it off.
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }

        if (v.id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }
        if (v.id == R.id.btn_undo) {
            val mode = binding.imgView.mode
            if (mode === IMGMode.DOODLE) {
                binding.imgView.undoDoodle()
            } else if (mode === IMGMode.MOSAIC) {
                binding.imgView.undoMosaic()
            }
        }
        if (v.id == R.id.iv_club_cancel) {
            // Cancel and finish both restore the bottom panel and leave clip mode; they differ
            // only in discarding or applying the crop.
            binding.imgView.cancelClip()
            binding.clipPanel.visibility = View.GONE
            binding.bottomPanel.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (v.id == R.id.iv_club_finish) {
            binding.imgView.finishClip()
            binding.clipPanel.visibility = View.GONE
            binding.bottomPanel.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (v.id == R.id.tv_original) {
            binding.imgView.resetToOriginal()
        }
        if (v.id == R.id.iv_rotate) {
            binding.imgView.rotate()
        }
        if (v.id == R.id.tv_msk_back) {
            binding.imgView.undoMosaic()
        }
        if (v.id == R.id.tv_msk_style_one) {
            binding.mosaicStyleOne.isSelected = true
            binding.mosaicStyleTwo.isSelected = false
            // Both style buttons keep mosaic mode, switch between the two styles and mark which
            // one is selected.
            binding.imgView.setModeWithStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (v.id == R.id.tv_msk_style_two) {
            binding.mosaicStyleOne.isSelected = false
            binding.mosaicStyleTwo.isSelected = true
            binding.imgView.setModeWithStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (v.id == R.id.iv_finish_activty) {
            onBackPressed()
        }

        if (v.id == R.id.tv_last_finish) {
            // The current bitmap is compressed at quality 100 into a file under
            // AppConfig.IMAGE_SAVE_PATH named by the current millisecond time, then saved.
            ImageSaver.saveBitmap(
                BitmapCompressor.compressToFile(
                    binding.imgView.currentBitmap,
                    File(AppConfig.IMAGE_SAVE_PATH + System.currentTimeMillis() + ".jpg"),
                    100,
                    true
                ),
                object : ImageSaver.SaveCallback {
                    override fun onSuccess(path: String) {
                        // The screen is closed before the callback gets the path; the !! throws if
                        // no callback is registered at that point.
                        onBackPressed()
                        val callback = UploadManager.Holder.instance.currentCallback()!!
                        callback.getData(path)
                    }

                    override fun onError(errorMessage: String) {
                        Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                    }
                })
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        UploadManager.Holder.instance.setCallback(null)
    }

    /**
     * Picking the active mode again switches to NONE, so doodle tapped twice goes DOODLE, then
     * NONE. Only entering CLIP shows the clip panel and hides the bottom bar.
     */
    fun onModeClick(mode: IMGMode) {
        var isMode = mode
        if (binding.imgView.mode == isMode) {
            isMode = IMGMode.NONE
        }
        binding.imgView.mode = isMode
        refreshModeViews()
        if (isMode == IMGMode.CLIP) {
            binding.clipPanel.visibility = View.VISIBLE
            binding.bottomPanel.visibility = View.GONE
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
