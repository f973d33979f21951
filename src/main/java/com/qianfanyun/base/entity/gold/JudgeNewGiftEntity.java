package com.qianfanyun.base.entity.gold;

/**
 * Whether a new user's gift is waiting (server answer).
 */
public class JudgeNewGiftEntity {
    /**
     * Has no fields, so parsing the answer leaves nothing on it.
     */
    public static class DataEntity {
    }
}
