// Stand-in for the social SDK's platform names (the SDK is not served by any registry).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA
}
