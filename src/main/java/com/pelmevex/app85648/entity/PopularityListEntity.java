package com.pelmevex.app85648.entity;

import java.util.List;

/** A popularity list: the senders by rank, and the signed-in user's own place (user_send). */
public class PopularityListEntity {
    public List<UserSend> list;
    /**
     * null when the answer has no user_send.
     */
    public UserSend user_send;
}
