package api

import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.CollectFolderEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/** The signed-in user's collections: the items collected and the folders they are sorted into. */
interface MyCollectService {
    /**
     * Suspend call: run it in a coroutine. It returns the body itself and throws on HTTP or
     * network failure.
     */
    @GET("collect/folders")
    suspend fun getCollectFolders(): BaseEntity<List<CollectFolderEntity>>

    /** A new folder with the name. */
    @FormUrlEncoded
    @POST("collect/add-folder")
    fun addFolder(@Field("name") name: String): Call<BaseEntity<CollectFolderEntity>>

    /**
     * Deletes the folder with this id, sent as a form field.
     */
    @FormUrlEncoded
    @POST("collect/delete-folder")
    fun deleteFolder(@Field("id") id: Int): Call<BaseEntity<String>>

    /** Every collected post, as {tid, title}. */
    @GET("collect/list")
    fun getCollects(): Call<BaseEntity<List<@JvmSuppressWildcards Map<String, Any>>>>
}
