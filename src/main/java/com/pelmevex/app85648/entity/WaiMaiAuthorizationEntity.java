package com.pelmevex.app85648.entity;

/**
 * Holds an auth_url pair of mobile and plain URLs, a redirect string and a bind value.
 */
public class WaiMaiAuthorizationEntity {

    public AuthUrlBean auth_url;
    public String elm_url;//授权后跳地址
    /**
     * bind is a boxed Integer and may be null, so unboxing it then throws.
     */
    public Integer bind;

    public static class AuthUrlBean {

        public String mobile_url;
        public String url;
    }
}
