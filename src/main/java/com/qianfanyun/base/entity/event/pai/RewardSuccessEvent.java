package com.qianfanyun.base.entity.event.pai;

/** A reward (VIP) was paid for. */
public class RewardSuccessEvent {
}
