/*
 * A callback with one method that reports success or failure as a boolean.
 */
package com.pelmevex.app85648.qfim.sync

interface SyncCallback {
    fun onResult(isSuccess: Boolean)
}
