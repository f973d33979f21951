/*
 * Holds a feed entry's like, reply and feed-id values, all as strings.
 */
package com.pelmevex.app85648.entity.baiduflow;

public class BaiduInfoDetail {
    public String like_num;
    public String is_like;
    public String reply_url;
    public String reply_num;
    public String feed_id;
}
