package com.qianfanyun.base.wedgit;

public class CommonDialog {
}
