package com.qianfanyun.base.base.kt

/** What a page's loading view shows for its last request. */
sealed class LoadState {
    object Loading : LoadState()
    object Empty : LoadState()
    object Success : LoadState()
    /**
     * A class, not an object: each failure is a new instance, so tell states apart by type, not by
     * equality.
     */
    class Failed(val code: Int) : LoadState()
}
