package com.pelmevex.app85648.entity.home;

import java.util.List;

/** One person's dating page: who, the base information lines, and whether I like (is_pair: both like) or block them. */
public class DatingHomeInfoEntity {
    public DatingHomeHeaderEntity user;
    public List<BaseJiaoyouEntity> base_info;
    /**
     * is_like, is_pair and is_black are 0 when absent.
     */
    public int is_like;
    public int is_pair;
    public int is_black;
}
