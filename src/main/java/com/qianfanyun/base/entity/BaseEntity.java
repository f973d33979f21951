package com.qianfanyun.base.entity;

import com.pelmevex.app85648.entity.BaseResponseEntity;

/**
 * The envelope of every server answer: ret 0 is success, any other ret comes with a text for the user.
 * The first commit holds it as {@link BaseResponseEntity}; this is the name its callers import.
 */
public class BaseEntity<T> extends BaseResponseEntity<T> {
}
