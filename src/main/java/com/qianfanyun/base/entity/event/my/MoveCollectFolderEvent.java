package com.qianfanyun.base.entity.event.my;

/** Collected items were moved to another folder. Folder lists reload on it. */
public class MoveCollectFolderEvent {
}
