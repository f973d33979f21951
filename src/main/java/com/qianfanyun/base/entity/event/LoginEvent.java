package com.qianfanyun.base.entity.event;

/** Posted on the event bus when the user signs in. */
public class LoginEvent {
}
