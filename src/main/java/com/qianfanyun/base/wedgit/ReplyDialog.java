package com.qianfanyun.base.wedgit;

/** The reply form shown over a post. */
public class ReplyDialog {
}
