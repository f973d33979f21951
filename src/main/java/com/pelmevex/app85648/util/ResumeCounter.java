package com.pelmevex.app85648.util;

/**
 * Number of checks made since the last screen resumed; each resume sets it back to 0.
 */
public class ResumeCounter {
    /**
     * One count for the whole process, starting at 0.
     */
    public static int count;
}
