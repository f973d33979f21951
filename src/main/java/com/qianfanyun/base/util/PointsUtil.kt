package com.qianfanyun.base.util

import android.content.Context
import android.util.Log

/** Points the user earns for actions (type 2: following a user); the points service is not part of this build, so awards are logged. */
object PointsUtil {
    fun addPoints(context: Context, type: Int) {
        // Only logs; context is unused and no points are awarded here.
        Log.d("PointsUtil", "points for action type $type")
    }
}
