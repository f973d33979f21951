package com.pelmevex.app85648.entity.forum;

import com.pelmevex.app85648.entity.UserSend;

import java.util.List;

/** One page of a contribution ranking: the senders by rank. */
public class RankInfoEntity {
    /**
     * null when the answer has no list.
     */
    public List<UserSend> list;

    public List<UserSend> getList() {
        return list;
    }
}
