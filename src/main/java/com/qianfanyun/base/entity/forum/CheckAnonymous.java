package com.qianfanyun.base.entity.forum;

/** Whether replies in a forum may be anonymous (anonymous 1) and whether the choice button is shown (select_anonymous_btn 1). */
public class CheckAnonymous {
    public int anonymous;
    /**
     * Both are 1 or 0 flags, and stay 0 when never set.
     */
    public int select_anonymous_btn;
}
