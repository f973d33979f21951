package com.pelmevex.app85648.entity;

import com.pelmevex.app85648.entity.home.DatingHomeHeaderEntity;

/** One row of the meet lists: the other person. */
public class MeetRecordListUserEntity {
    /**
     * The person sits one level down, under data.
     */
    public DatingHomeHeaderEntity data;

    public DatingHomeHeaderEntity getData() {
        return data;
    }
}
