package com.qianfanyun.base.wedgit;

/** The app's plain message dialog. */
public class CommonDialog {
}
