package com.pelmevex.app85648.entity.home;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/** One page of the home hot list: the most replied threads. */
public class HomeHotEntity extends BaseEntity<List<HomeHotEntity.DataEntity>> {

    public static class DataEntity {
        /**
         * tid and replies are 0 when absent.
         */
        public int tid;
        public String subject;
        public String author;
        public int replies;
    }
}
