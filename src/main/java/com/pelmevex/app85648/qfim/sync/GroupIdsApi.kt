/*
 * Declares a Retrofit GET endpoint that sends the given ids as a repeated array query parameter
 * and returns a wrapped GroupIdsEntity.
 */
package com.pelmevex.app85648.qfim.sync

import com.pelmevex.app85648.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GroupIdsApi {
    @GET("chatgroup/im-group-ids")
    fun fetchGroupIds(@Query("huanxin_group_ids[]") ids: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
