package com.qianfanyun.base.entity.cmd;

/**
 * The server says the user's info changed: screens showing it reload it.
 */
public class UpdateUserInfoEvent {
}
