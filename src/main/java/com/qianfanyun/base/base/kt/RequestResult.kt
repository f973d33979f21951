package com.qianfanyun.base.base.kt

/** Outcome of a server request: its data, a server refusal (ret != 0) or a failure to get an answer. */
sealed class RequestResult<out T> {
    /**
     * A success with null data is still Success; only loadState shows it as Empty.
     */
    class Success<T>(val data: T?) : RequestResult<T>()
    class Refused(val ret: Int, val text: String?) : RequestResult<Nothing>()
    class Failed(val error: Throwable) : RequestResult<Nothing>()
}
