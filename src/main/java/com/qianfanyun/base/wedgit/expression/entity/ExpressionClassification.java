package com.qianfanyun.base.wedgit.expression.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One smiley pack and its smileys.
 */
public class ExpressionClassification {
    public String name;
    /**
     * Never null after construction; ExpressionManager appends to it directly.
     */
    public List<EveryExpression> allExpression = new ArrayList<>();
}
