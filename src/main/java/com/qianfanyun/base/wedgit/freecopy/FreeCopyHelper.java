package com.qianfanyun.base.wedgit.freecopy;

/** A text selection that can be cleared. */
public interface FreeCopyHelper {
    /**
     * Clears the selection; FreeCopy forwards this as onDismiss when a callback is set.
     */
    void reset();
}
