package com.qianfanyun.base.base.kt

import com.qianfanyun.base.entity.BaseEntity
import kotlinx.coroutines.CancellationException

object NetKits {
    /** Runs one server call and turns its answer, or its failure, into a NetResult. */
    suspend fun <T> safeRequest(call: suspend () -> BaseEntity<T>): NetResult<T> = try {
        val entity = call()
        if (entity.ret == 0) NetResult.Success(entity.data) else NetResult.Error(entity.ret, entity.text)
    } catch (e: CancellationException) {
        // Rethrown so a cancelled call stays cancelled instead of becoming an Error.
        throw e
    } catch (e: Exception) {
        // Every exception, HTTP errors included, becomes ret -1 with its message. The HTTP code is
        // not kept.
        NetResult.Error(-1, e.message)
    }
}
