package com.qianfanyun.base.entity.forum.newforum;

public class ForumItemEntity {
}
