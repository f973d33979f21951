package com.qianfanyun.base.wedgit.share;

public class ShareActionListener {
}
