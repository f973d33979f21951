package com.pelmevex.app85648.entity.live

/** A user in a row of avatars (ranking, viewers); an all-empty one stands for the row's trailing "more" slot. */
data class userBean(
    val uid: Int?,
    val user_id: Int?,
    val avatar: String?,
    val username: String?,
    val gender: String?,
    val level: String?,
    val badge: String?,
    val rank: String?,
    val score: String?,
    val direct: String?,
    val extra: String?
)
