package com.pelmevex.app85648.wedgit.dialog;

public class PageSelectDialog {
}
