package com.qianfanyun.base.entity.chat;

/**
 * Declares no members, so it holds nothing beyond what Object gives.
 */
public class ChatPermissionEntity {
}
