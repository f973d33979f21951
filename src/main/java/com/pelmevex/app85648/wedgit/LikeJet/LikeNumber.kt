/*
 * Renders a non-negative integer as a row of digit images, starting at the view's top-left corner.
 * Bitmaps for digits 0–9 are decoded once at construction into an array indexed by digit value.
 * onMeasure sizes the view to the digits' summed widths and tallest height, and onDraw places each
 * digit after the widths of the digits before it. setNumber stores a new value and runs both
 * passes again.
 */
package com.pelmevex.app85648.wedgit.LikeJet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.pelmevex.app85648.R

class LikeNumber @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // 设置初始点赞数量
    private var number = 0

    // 画笔，用于绘制数字
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 数字图片数组，用于绘制数字
    private val digitBitmaps = Array<Bitmap?>(10) { null }
    private val digitResIds: Array<Int>

    init {
        // 加载数字图片
        digitResIds = arrayOf(
            R.mipmap.icon_like_num_0,
            R.mipmap.icon_like_num_1,
            R.mipmap.icon_like_num_2,
            R.mipmap.icon_like_num_3,
            R.mipmap.icon_like_num_4,
            R.mipmap.icon_like_num_5,
            R.mipmap.icon_like_num_6,
            R.mipmap.icon_like_num_7,
            R.mipmap.icon_like_num_8,
            R.mipmap.icon_like_num_9
        )
        for (i in digitResIds.indices) {
            digitBitmaps[i] = BitmapFactory.decodeResource(context.resources, digitResIds[i])
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制数字
        val numStr = number.toString()
        // Each character is parsed back to its digit value to pick a bitmap, so the number must be
        // non-negative; a '-' character would make toInt throw.
        for ((i, c) in numStr.withIndex()) {
            // 当前数字的横坐标为前面各数字图片宽度之和
            var x = 0f
            // x is rebuilt for each digit by summing the widths of every earlier digit; for 305
            // the 0 is drawn at width(3) and the 5 at width(3)+width(0).
            var r = 1
            while (r <= i) {
                val num= (numStr[r - 1].toString()).toInt()
                x += digitBitmaps[num]!!.width
                r++
            }
            val num=(c.toString()).toInt()
            val digitBitmap = digitBitmaps[num]
            if (digitBitmap != null) {
                canvas.drawBitmap(digitBitmap, x, 0f, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 设置图片大小
        var width = 0
        var height = 0
        for (c in number.toString()) {
            val num = (c.toString()).toInt()
            val digitBitmap = digitBitmaps[num]
            if (digitBitmap != null) {
                width += digitBitmap.width
                height = maxOf(height, digitBitmap.height)
            }
        }
        // The specs passed to super are overridden with the content size, so 12 measures
        // width(1)+width(2) wide and as tall as the taller of the two.
        setMeasuredDimension(width, height)
    }

    fun setNumber(num: Int) {
        this.number = num
        invalidate()
        // The width depends on how many digits there are, so a layout pass is needed as well as
        // the redraw.
        requestLayout()
    }
}
