package com.qianfanyun.base.wedgit.expression.entity;

/**
 * One smiley: the code written in text (e.g. "[smile]") and the path of its picture.
 */
public class EveryExpression {
    /**
     * Set once in the constructor; the name includes the brackets, e.g. "[smile]".
     */
    private final String name;
    private final String localSmilePath;

    public EveryExpression(String name, String localSmilePath) {
        this.name = name;
        this.localSmilePath = localSmilePath;
    }

    public String getName() {
        return name;
    }

    public String getLocalSmilePath() {
        return localSmilePath;
    }
}
