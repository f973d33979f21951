package com.pelmevex.app85648.entity;

/** One sender on a popularity list: rank, who, and the gold of the gifts given. */
public class UserSend {
    /**
     * rank arrives as text; score is the gold of the gifts given, 0 when absent.
     */
    public String rank;
    public String user_id;
    public String username;
    public String avatar;
    public int score;

    public String getRank() {
        return rank;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }
}
