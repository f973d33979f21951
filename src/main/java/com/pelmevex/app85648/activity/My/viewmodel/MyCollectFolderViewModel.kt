/*
 * Fetches collect folders through MyCollectService on the view model's coroutine scope and exposes
 * them as read-only LiveData. Only a successful result is posted, so a failed request leaves
 * observers with their last list.
 */
package com.pelmevex.app85648.activity.My.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.MyCollectService
import com.qianfanyun.base.base.kt.BaseViewModel
import com.qianfanyun.base.base.kt.RequestResult
import com.qianfanyun.base.entity.my.CollectFolderEntity
import kotlinx.coroutines.launch

class MyCollectFolderViewModel : BaseViewModel() {
    private val mutableFolders = MutableLiveData<List<CollectFolderEntity>>()
    val folders: LiveData<List<CollectFolderEntity>> = mutableFolders

    fun requestData() {
        viewModelScope.launch {
            val res = request(MyCollectService::class.java) {

                it.getCollectFolders()
            }
            when (res) {
                is RequestResult.Success -> {
                    // postValue hands the list over to the main thread, so this works whichever
                    // thread the coroutine resumes on.
                    mutableFolders.postValue(res.data)
                }
                else -> {
                    // ignore error
                }
            }
        }
    }
}
