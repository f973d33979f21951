package com.qianfanyun.base.entity.event.pai;

/** Posted on the bus when the stored drafts change. */
public class UpdateDraftEvent {
}
