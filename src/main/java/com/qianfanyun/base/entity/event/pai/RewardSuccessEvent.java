package com.qianfanyun.base.entity.event.pai;

/** A reward (VIP) was paid for; changliaoka: it was a chat card, after which the album screen closes. */
public class RewardSuccessEvent {
    /**
     * True for a chat card, after which the album screen closes. False leaves it open.
     */
    private final boolean changliaoka;

    public RewardSuccessEvent(boolean changliaoka) {
        this.changliaoka = changliaoka;
    }

    public boolean isChangliaoka() {
        return changliaoka;
    }
}
