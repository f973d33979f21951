package com.pelmevex.app85648.wedgit.dialog;

/** A menu of actions shown from the bottom of the screen. */
public class BottomMenuDialog {
}
