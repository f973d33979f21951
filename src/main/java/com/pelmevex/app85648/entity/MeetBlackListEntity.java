package com.pelmevex.app85648.entity;

import com.pelmevex.app85648.entity.home.DatingHomeHeaderEntity;

import java.util.List;

/** One page of the dating black list. */
public class MeetBlackListEntity {
    /**
     * null when the answer has no list.
     */
    public List<DatingHomeHeaderEntity> list;

    public List<DatingHomeHeaderEntity> getList() {
        return list;
    }
}
