package com.qianfanyun.base.entity.event.my;

/** A collected item was removed. Folder lists reload on it. */
public class RemoveCollectEvent {
}
