package com.qianfanyun.base.entity.event.pai;

/** The dating profile was saved: the dating list should reload. */
public class PaiFriendRefreshEvent {
}
