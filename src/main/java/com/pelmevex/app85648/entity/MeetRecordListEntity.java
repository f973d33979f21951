package com.pelmevex.app85648.entity;

/** One footprint: the person, how often the page was seen and when last. */
public class MeetRecordListEntity {
    /**
     * times_desc and last_access_desc arrive as ready text.
     */
    public MeetRecordListUserEntity user;
    public String times_desc;
    public String last_access_desc;
}
