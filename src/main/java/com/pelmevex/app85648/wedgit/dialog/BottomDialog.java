package com.pelmevex.app85648.wedgit.dialog;

/** A dialog that slides up from the bottom of the screen. */
public class BottomDialog {
}
