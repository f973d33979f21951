package com.qianfanyun.base.entity.my;

/**
 * The user's real-name (face) verification: status -1 not submitted, 1 passed, anything else under review or refused.
 */
public class FaceAuthResultEntity {
    /**
     * An Integer, not an int: it is null when the answer lacks it, and null matches none of the
     * listed statuses.
     */
    public Integer status;
}
