package com.qianfanyun.base.entity.event.my;

/** A collect folder was made, renamed or deleted. Folder lists reload on it. */
public class EditCollectFolderEvent {
}
