package com.qianfanyun.base.entity.event.webview.oldwebview;

/** Posted on the event bus when a third-party platform has authorized the user: which platform, the user there, and who asked ("from_login"). */
public class Webview_ThirdWebLoginEvent {
    /**
     * fromType is "from_login" when the login asked for the authorization.
     */
    private final String fromType, thirdLoginPlatType, thirdLoginOpenId, thirdLoginUnionId, username;

    /**
     * Parameter names differ from the field names: platType, openId and unionId fill the
     * thirdLogin fields. All are Strings, so keep the order.
     */
    public Webview_ThirdWebLoginEvent(String fromType, String platType, String openId, String unionId, String username) {
        this.fromType = fromType;
        this.thirdLoginPlatType = platType;
        this.thirdLoginOpenId = openId;
        this.thirdLoginUnionId = unionId;
        this.username = username;
    }

    public String getFromType() {
        return fromType;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public String getUsername() {
        return username;
    }
}
