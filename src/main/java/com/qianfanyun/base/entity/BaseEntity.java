package com.qianfanyun.base.entity;

import com.pelmevex.app85648.entity.BaseResponseEntity;

/**
 * The envelope of every server answer: ret 0 is success, any other ret comes with a text for the user.
 * It is {@link BaseResponseEntity} under the name its callers import.
 */
public class BaseEntity<T> extends BaseResponseEntity<T> {
}
