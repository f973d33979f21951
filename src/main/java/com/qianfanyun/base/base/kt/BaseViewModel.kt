package com.qianfanyun.base.base.kt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qianfanyun.base.entity.BaseEntity
import kotlinx.coroutines.CancellationException
import network.ApiClient
import retrofit2.HttpException

/**
 * View model base: request calls one service of the app's server and reports its progress in
 * loadState (Loading, then Success, Empty for no data, or Failed with the server's ret, the HTTP
 * code of an HTTP error, or -1 when no answer came), as the app's HttpCallback reports them.
 */
open class BaseViewModel : ViewModel() {
    private val mutableLoadState = MutableLiveData<LoadState>()
    val loadState: LiveData<LoadState> = mutableLoadState

    suspend fun <S, T> request(service: Class<S>, call: suspend (S) -> BaseEntity<T>): RequestResult<T> {
        // postValue delivers on the main thread, and values posted before it runs collapse to the
        // last one. A fast answer can therefore skip Loading for observers.
        mutableLoadState.postValue(LoadState.Loading)
        return try {
            val entity = call(ApiClient.getInstance().create(service))
            if (entity.ret == 0) {
                val data = entity.data
                // Only null data or an empty Collection counts as Empty. An empty Map or array is
                // posted as Success.
                val empty = data == null || (data is Collection<*> && data.isEmpty())
                mutableLoadState.postValue(if (empty) LoadState.Empty else LoadState.Success)
                RequestResult.Success(data)
            } else {
                mutableLoadState.postValue(LoadState.Failed(entity.ret))
                RequestResult.Refused(entity.ret, entity.text)
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation ends the coroutine instead of being posted as Failed.
            // CancellationException is an Exception and would otherwise be caught below.
            throw e
        } catch (e: Exception) {
            // For example, an HTTP 404 posts Failed(404), while an IOException posts Failed(-1).
            mutableLoadState.postValue(LoadState.Failed((e as? HttpException)?.code() ?: -1))
            RequestResult.Failed(e)
        }
    }
}
