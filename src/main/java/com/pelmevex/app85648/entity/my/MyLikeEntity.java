/*
 * Like-list page whose data, through BaseEntity's type argument, is a list of MyLikeData entries.
 */
package com.pelmevex.app85648.entity.my;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

/** One page of a like list. */
public class MyLikeEntity extends BaseEntity<List<MyLikeEntity.MyLikeData>> {

    public static class MyLikeData {
        public String user_id;
        public String username;
        public String avatar;
    }
}
