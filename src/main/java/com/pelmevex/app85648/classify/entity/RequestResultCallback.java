package com.pelmevex.app85648.classify.entity;

/**
 * 请求结果回调
 */
public interface RequestResultCallback {
    /**
     * 请求结果
     * @param error 结果码
     */
    void result(int error);
}
