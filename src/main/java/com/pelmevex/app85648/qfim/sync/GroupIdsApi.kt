package com.pelmevex.app85648.qfim.sync

import com.pelmevex.app85648.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

/**
 * Resolves group ids to the app's own group ids.
 */
interface GroupIdsApi {
    @f_2("chatgroup/im-group-ids")
    fun fetchGroupIds(@t_2("huanxin_group_ids[]") ids: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
