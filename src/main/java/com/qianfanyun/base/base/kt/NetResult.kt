package com.qianfanyun.base.base.kt

/** Outcome of one server call: its data (ret 0), or the refusal's ret and text (-1 when no answer came). */
sealed class NetResult<out T> {
    /**
     * data can be null even when ret is 0.
     */
    class Success<T>(val data: T?) : NetResult<T>()
    class Error(val ret: Int, val text: String?) : NetResult<Nothing>()
}
